package app.fontsetting;

/** State of a reader settings panel: the option row last selected, and its click guard. */
public final class SettingsPanel {
    /** Row of the option last selected. */
    public static int selectedIndex;
    /** Clicks since the guard was cleared; while nonzero further clicks are ignored. */
    public int clickCount;
}
