package batch;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import app.entity.PurchaseRecord;
import kr.co.belrolor.ebook.manager.BatchListener;

/**
 * In-memory state of the batch download: records by uid, the listeners shown while it runs.
 * Guarded by lock; take BatchStore.INSTANCE only inside it.
 */
public final class BatchRegistry {
    public static final Object lock = new Object();

    // application context of the running batch; null when no batch was started
    public static Context context;

    public static final LinkedHashMap<String, PurchaseRecord> pending = new LinkedHashMap<>();
    public static final LinkedHashMap<String, PurchaseRecord> completed = new LinkedHashMap<>();
    public static final LinkedHashMap<String, PurchaseRecord> records = new LinkedHashMap<>();
    public static final LinkedHashMap<String, PurchaseRecord> failed = new LinkedHashMap<>();
    // uids whose stored item no longer matches the queue
    public static final LinkedHashSet<String> stale = new LinkedHashSet<>();
    // stored items by uid
    public static final LinkedHashMap<String, BatchItem> cache = new LinkedHashMap<>();

    public static final CopyOnWriteArraySet<BatchListener> listeners = new CopyOnWriteArraySet<>();

    private BatchRegistry() {
    }
}
