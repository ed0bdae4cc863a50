/*
 * Callbacks the reader menu dialog uses to query the host viewer and to forward button actions,
 * identified by R.id values, and series-item opens.
 */
package app.reader.ui;

import android.graphics.Bitmap;

public interface MenuEventListener {
    Bitmap getPageBitmap(int width, int height);

    int getCurrentPage();

    String getBookId();

    int getPageCount();

    boolean isPurchased();

    boolean isSeriesLoaded();

    void onDismiss();

    void onMenuButtonClick(int buttonId);

    void onMenuButtonTap(int buttonId);

    /**
     * Receives the stored item status and the item id taken from PurchaseSeriesInfo.
     */
    void openSeriesItem(int itemStatus, String itemId);

    void setPageMode(int mode);
}
