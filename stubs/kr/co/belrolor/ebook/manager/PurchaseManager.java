// Stand-in for the purchase server client (series lookup of a purchased book); there is no server here.
package kr.co.belrolor.ebook.manager;

import android.content.Context;

import app.entity.PurchaseRecord;
import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo;

public final class PurchaseManager {
    private PurchaseManager() {
    }

    /** The series neighbours of itemId as the server lists them; null when it can't be asked. */
    public static PurchaseSeriesInfo fetchSeriesInfo(Context context, String seriesId, String itemId) {
        return null;
    }

    /** Reports a purchased book's record to the server once it is opened; nothing is sent here. */
    public static void syncRecord(Context context, PurchaseRecord record, boolean notify) {
    }
}
