/*
 * Persists the batch download list in the private SharedPreferences file named batch: the items as
 * one Gson JSON array under batch_items, plus integer counters under their own keys. addItems
 * reads the stored list, merges new records into it by uid, and writes it back along with
 * batch_total. loadBatch and addItems synchronize on INSTANCE, so two merges cannot interleave;
 * the static saveBatch and putInt take no lock.
 */
package batch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import app.entity.PurchaseRecord;

/** The batch kept across restarts: its items (as JSON) and the batch_total / batch_done counters. */
public final class BatchStore {
    public static final BatchStore INSTANCE = new BatchStore();

    private static final String PREFS = "batch";
    private static final String KEY_ITEMS = "batch_items";

    private BatchStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized ArrayList<BatchItem> loadBatch(Context context) {
        ArrayList<BatchItem> items = new ArrayList<>();
        // A missing key gives an empty list, and Gson may return null for blank JSON, hence the
        // second check.
        String json = prefs(context).getString(KEY_ITEMS, null);
        if (json != null) {
            BatchItem[] saved = new Gson().fromJson(json, BatchItem[].class);
            if (saved != null) {
                Collections.addAll(items, saved);
            }
        }
        return items;
    }

    public static void saveBatch(Context context, ArrayList<BatchItem> items) {
        // apply commits in the background, but a later read in this process already sees the new
        // value.
        prefs(context).edit().putString(KEY_ITEMS, new Gson().toJson(items)).apply();
    }

    public static void putInt(int value, String key, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Appends the records not stored yet and sets batch_total to the new item count. */
    public synchronized void addItems(Context context, ArrayList<PurchaseRecord> records) {
        ArrayList<BatchItem> items = loadBatch(context);
        // Existing uids keep their stored item and its filePath. A uid repeated within records is
        // added only once, because the new item joins items before the next record is checked.
        for (PurchaseRecord record : records) {
            boolean stored = false;
            for (BatchItem item : items) {
                if (record.uid.equals(item.uid)) {
                    stored = true;
                    break;
                }
            }
            if (!stored) {
                items.add(new BatchItem(record));
            }
        }
        saveBatch(context, items);
        // batch_total counts all stored items, old and new, not just those added here.
        putInt(items.size(), "batch_total", context);
    }
}
