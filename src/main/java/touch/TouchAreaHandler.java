package touch;

/** Told when a touch-area layout is chosen for the settings stored under touchAreaMode. */
public interface TouchAreaHandler {
    void onSelectedTouchMode(String touchAreaMode);
}
