package app.fontsetting;

/**
 * What the reader menu (MenuDialogFragment) asks of the reader.
 */
public interface MenuEventListener {
    void onToolbarButtonClick(int buttonId);

    void onMenuButtonClick(int buttonId);

    /** Opens another volume of the series; status is the menu's state of that volume. */
    void onSeriesItemClick(int status, String itemId);

    boolean hasValidPages();

    int getCurrentPage();

    int getTotalPages();
}
