package ttssettings;

/** Told when the read-aloud settings dialog closes; changed says whether a setting was changed. */
public interface TtsDismissListener {
    void onDismiss(boolean changed);
}
