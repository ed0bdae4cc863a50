/*
 * Gathers unrelated static helpers behind an abstract Glide lifecycle listener whose start and
 * stop callbacks do nothing. One group reads fields of a safe-parcelable Parcel: H checks an
 * object header and returns its end position, D decodes each field's size, the typed readers
 * consume a field and then jump to its declared end, and q checks that reading stopped exactly at
 * the object's end. Another group changes shared batch state under BatchRegistry.lock: G queues a
 * purchase record and f wipes everything. The rest cover stream copying, clamping, themed drawable
 * lookup, array formatting, a dictionary parse, and purchase or series lookups in the book
 * database.
 */
package com.bumptech.glide;

import app.dictionary.DictCache;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;

import parsing.DictionaryParser;

import batch.BatchItem;
import batch.BatchNotifier;
import batch.BatchRegistry;
import batch.BatchStore;
import androidx.core.app.NotificationManagerCompat;

import androidx.media3.common.util.Assertions;

import java.util.Collection;

import app.util.AppPreferences;
import app.util.BuildConstants;

import config.ReaderConfig;

import androidx.media3.decoder.DecoderInputBuffer;

import dialog.BatchDialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.manager.LifecycleListener;

import kotlin.Unit;


import androidx.media3.common.Metadata;


import androidx.core.content.res.ResourcesCompat;



import androidx.appcompat.view.ContextThemeWrapper;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo;
import kr.co.belrolor.ebook.manager.BatchListener;
import kr.co.belrolor.ebook.manager.PurchaseManager;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public abstract class f_2 implements LifecycleListener {

    /**
     * Turned to false by s the first time y throws NoClassDefFoundError, so later calls to s skip
     * y and go straight to ResourcesCompat; volatile so the change is seen across threads.
     */
    public static volatile boolean a = true;

    /**
     * Requires the buffer to sit at position 0 and be backed by an array with zero offset, so the
     * backing array lines up with the content from index 0 before p runs; any other buffer makes
     * checkArgument throw. The getClass() call throws NullPointerException when data is null.
     */
    public Metadata o(DecoderInputBuffer source) {
        ByteBuffer byteBuffer = source.data;
        byteBuffer.getClass();
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return p(source, byteBuffer);
    }

    /**
     * Decodes metadata from a buffer that o has already checked; subclasses supply the format.
     */
    public abstract Metadata p(DecoderInputBuffer source, ByteBuffer byteBuffer);

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased
     * at runtime. Callers write "throw rethrow(...)" so the compiler sees that the statement ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Nulls the slots from start inclusive to end exclusive so their objects can be collected;
     * nothing happens when start >= end, and indices outside the array throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final void E(Object[] input, int start, int end) {
        Intrinsics.checkNotNullParameter(input, "<this>");
        while (start < end) {
            input[start] = null;
            start++;
        }
    }

    /**
     * Reads the stream to its end through i and returns all the bytes. The buffer starts at the
     * larger of 8192 and available(), which is only a hint, and grows as needed; the stream is not
     * closed here.
     */
    public static final byte[] A(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
        i(input, output);
        byte[] result = output.toByteArray();
        Intrinsics.checkNotNullExpressionValue(result, "toByteArray(...)");
        return result;
    }

    /**
     * Wraps the array as Kotlin EnumEntries; a null array fails the parameter check.
     */
    public static final EnumEntries r(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        return EnumEntriesKt.enumEntries(enumArr);
    }

    /**
     * Copies in 8192-byte chunks until read returns -1 and returns the total byte count; a read of
     * 0 bytes writes nothing and loops again. Neither stream is flushed or closed.
     */
    public static final long i(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read = input.read(buffer);
        long copied = 0;
        while (read >= 0) {
            output.write(buffer, 0, read);
            copied += read;
            read = input.read(buffer);
        }
        return copied;
    }

    /**
     * Formats length elements starting at index start, e.g. "[a, b]". An element that is the same
     * object as collection prints as "(this Collection)", so a collection that holds itself does
     * not recurse. Length 0 gives "[]", and the capacity length * 3 + 2 is only an initial guess.
     */
    public static final String d(Object[] array, int start, int length, Collection collection) {
        int maxSize;
        maxSize = length * 3 + 2;
        StringBuilder sb = new StringBuilder(maxSize);
        sb.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = array[start + i];
            if (obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Skips a field the caller does not read: D takes its size (consuming one more int when the
     * size is extended), then the position moves past that many bytes.
     */
    public static void F(Parcel parcel, int header) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        parcel.setDataPosition(pos + size);
    }

    /**
     * Adds th2 as suppressed on th unless both are the same object, since Java does not let a
     * throwable suppress itself. Any throwable from these calls is passed on unchanged through
     * rethrow.
     */
    public static void e(Throwable th, Throwable th2) {
        try {
            Intrinsics.checkNotNullParameter(th, "<this>");
            Intrinsics.checkNotNullParameter(th2, "exception");
            if (th != th2) {
                kotlin.ExceptionsKt.addSuppressed(th, th2);
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Clears all batch state under BatchRegistry.lock. With a context set, it deletes each stored
     * item's file, saves an empty batch with both counters at 0 under a lock on BatchStore, clears
     * batch notifications and cancels two notification ids, ignoring any failure. The in-memory
     * maps are cleared and every listener is dismissed even when context is null.
     */
    public static void f() {
        synchronized (BatchRegistry.lock) {
            Context context = BatchRegistry.context;
            if (context != null) {
                ArrayList<BatchItem> items = BatchStore.INSTANCE.loadBatch(context);
                for (BatchItem item : items) {
                    String path = item.filePath;
                    if (path != null) {
                        try {
                            // A failed delete is swallowed so one bad path does not stop the
                            // others.
                            new File(path).delete();
                        } catch (Throwable t) {
                            kotlin.ResultKt.createFailure(t);
                        }
                    }
                }
                synchronized (BatchStore.INSTANCE) {
                    BatchStore.saveBatch(context, new ArrayList());
                    BatchStore.putInt(0, "batch_total", context);
                    BatchStore.putInt(0, "batch_done", context);
                }
                BatchNotifier.clearNotifications(context);
                try {
                    NotificationManagerCompat.from(context).cancel(21000001);
                } catch (Exception ignored) {
                }
                try {
                    NotificationManagerCompat.from(context).cancel(21000000);
                } catch (Exception ignored) {
                }
            }
            BatchRegistry.pending.clear();
            BatchRegistry.completed.clear();
            BatchRegistry.records.clear();
            BatchRegistry.stale.clear();
            BatchRegistry.failed.clear();
            BatchRegistry.cache.clear();
            // Each listener is cast to BatchDialog before dismiss(). Iterating a
            // CopyOnWriteArraySet walks a snapshot, so listeners that leave the set during dismiss
            // do not break the loop.
            for (BatchListener listener : (CopyOnWriteArraySet<BatchListener>) BatchRegistry.listeners) {
                Dialog dialog = (BatchDialog) listener;
                dialog.getClass();
                int level = BuildConstants.logLevel;
                dialog.dismiss();
            }
        }
    }

    /**
     * Clamps value into [min, max], e.g. g(5, 0, 3) gives 3 and g(-1, 0, 3) gives 0. When min >
     * max, a value below min returns min. NaN fails both tests and comes back unchanged.
     */
    public static float g(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Queues the record as pending unless it is already pending or completed, then stores it.
     */
    public static void G(final PurchaseRecord purchaseRecord) {
        ArrayList dummyRes = new ArrayList();
        if (purchaseRecord != null) {
            dummyRes.add(purchaseRecord);
        }
        // A null record leaves the maps and the store unchanged and takes no lock.
        if (dummyRes.isEmpty()) return;

        synchronized (BatchRegistry.lock) {
            Iterator dummyObj1 = dummyRes.iterator();

            while(dummyObj1.hasNext()) {
                PurchaseRecord dummyObj = (PurchaseRecord)dummyObj1.next();
                // A uid that is already pending or completed keeps its current map entries, but
                // the record is still passed to BatchStore.addItems below.
                if (!BatchRegistry.completed.containsKey(dummyObj.uid) &&
                        !BatchRegistry.pending.containsKey(dummyObj.uid)) {
                    // A newly queued uid is dropped from stale and entered in both records and
                    // pending.
                    BatchRegistry.stale.remove(dummyObj.uid);
                    BatchRegistry.records.put(dummyObj.uid, dummyObj);
                    BatchRegistry.pending.put(dummyObj.uid, dummyObj);
                }
            }

            Context dummyContext = BatchRegistry.context;
            if(dummyContext != null) {
                BatchStore.INSTANCE.addItems(dummyContext, dummyRes);
            }

            Iterator it = BatchRegistry.listeners.iterator();

            while(it.hasNext()) {
                BatchListener dummyBL = (BatchListener)it.next();
                ((BatchDialog) dummyBL).getClass();
                int level = BuildConstants.logLevel;
            }

        }
    }

    /**
     * Reads an object header int and its size, then returns the absolute position where the object
     * ends, for q to check once all fields are read. The end is rejected if adding the size
     * overflowed (end < start) or if it lies past dataSize(); e.g. position 4 with size 20 gives
     * end 24.
     */
    public static int H(Parcel parcel) {
        int objectStart = parcel.readInt();
        int objectSize = D(parcel, objectStart);
        int currentPosition = parcel.dataPosition();
        // 0x4f45 marks the start of a safe-parcelable object
        if (((char) objectStart) == 20293) {
            int endOfObject = objectSize + currentPosition;
            if (endOfObject < currentPosition || endOfObject > parcel.dataSize()) {
                StringBuilder sb = new StringBuilder("Size read is invalid start=");
                sb.append(currentPosition);
                sb.append(" end=");
                sb.append(endOfObject);
                throw new SafeParcelReader.ParseException(sb.toString(), parcel);
            }
            return endOfObject;
        }
        throw new SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(objectStart))), parcel);
    }

    // The field size sits in the header's upper 16 bits; 0xffff means it follows as a separate int.
    public static int D(Parcel parcel, int header) {
        // -65536 is the mask 0xffff0000. For example, header 0x00080003 gives size 8 through the
        // char cast, while header 0xffff0003 reads the next int as the size.
        if ((header & -65536) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Throws ParseException naming the expected size and the actual one, the latter also in hex; J
     * does the same after decoding the size from a header.
     */
    public static void I(Parcel parcel, int size, int expectedSize) {
        if (size != expectedSize) {
            StringBuilder sb = new StringBuilder("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            String hexSize = Integer.toHexString(size);
            sb.append(hexSize);
            sb.append(")");
            String message = sb.toString();
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Integer form of g, e.g. h(10, 0, 7) gives 7 and h(-2, 0, 7) gives 0.
     */
    public static int h(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Used by the fixed-width readers B, C and z, so a field of the wrong width fails before any
     * of its bytes are read.
     */
    public static void J(Parcel parcel, int header, int expectedSize) {
        int size = D(parcel, header);
        if (size != expectedSize) {
            StringBuilder sb = new StringBuilder("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            String hexSize = Integer.toHexString(size);
            sb.append(hexSize);
            sb.append(")");
            String message = sb.toString();
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * With a theme, wraps the context in a ContextThemeWrapper that uses that theme and the
     * configuration of the theme's resources, so AppCompat resolves attributes and qualifiers
     * against them; without a theme the context is used as it is.
     */
    public static Drawable y(Context context, int id, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            Resources resources = theme.getResources();
            Configuration config = resources.getConfiguration();
            wrapper.applyOverrideConfiguration(config);

            context = wrapper;
        }
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Reads an int field, which must be exactly 4 bytes.
     */
    public static int B(Parcel parcel, int header) {
        J(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Reads a long field, which must be exactly 8 bytes.
     */
    public static long C(Parcel parcel, int header) {
        J(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Loads a drawable, going through y while a is true. A NoClassDefFoundError turns a off for
     * good. An IllegalStateException is retried through context2.getDrawable only when the two
     * contexts have different package names, and is rethrown otherwise. NotFoundException falls
     * through to ResourcesCompat, which uses context2's resources and, when no theme is given,
     * context2's theme.
     */
    public static Drawable s(Context context, Context context2, int id, Resources.Theme theme) {
        try {
            if (a) {
                return y(context2, id, theme);
            }
        } catch (NoClassDefFoundError unused) {
            a = false;
        } catch (IllegalStateException e) {
            if (!context.getPackageName().equals(context2.getPackageName())) {
                return context2.getDrawable(id);
            }
            throw e;
        } catch (Resources.NotFoundException ignored) {
        }
        if (theme == null) {
            theme = context2.getTheme();
        }
        Resources resources = context2.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * Returns an empty set when the class or method is absent, the call fails, the result is null,
     * or any element is not an int[]; otherwise it returns the set the method gave.
     */
    public static Set t() {
        try {
            // Via Reflection, we check if EmojiConsistency exists and use it to retrieve the set.
            Object result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null);
            if (result == null) {
                return Collections.emptySet();
            } else {
                Set resultSet = (Set) result;
                for (Object p : resultSet) {
                    if (!(p instanceof int[])) {
                        return Collections.emptySet();
                    }
                }
                return resultSet;
            }

        } catch (Throwable disregard) {
            return Collections.emptySet();
        }
    }

    /**
     * Reads a boolean stored as a 4-byte int; any nonzero value is true.
     */
    public static boolean z(Parcel parcel, int header) {
        J(parcel, header, 4);
        if (parcel.readInt() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -100 when restricted, for a null context, or for a null, empty or "0" id. Returns
     * 201 when the book is on this device; otherwise 202 if it is purchased, or 200 if it is not
     * or the purchase query threw.
     */
    public static final int u(Context context, String bookId) {
        if (ReaderConfig.isRestricted() || context == null || bookId == null || TextUtils.isEmpty(bookId) || bookId.equals("0")) {
            return -100;
        }

        // A book-info record for the id is checked first and wins over any purchase record.
        if (BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfoRecordItemid(bookId) != null) {
            return 201;
        } else {
            PurchaseRecord record = null;
            Object result;
            try {
                record = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getPurchaseItemIdOne(bookId);
                if (record == null) record = null;

                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = kotlin.ResultKt.createFailure(throwable);
            }
            return (((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) == null) ? record : null) == null ? 200 : 202;
        }
    }

    /**
     * Same checks and lookups as u but with its own codes: -100 for rejected input, 101 when a
     * book-info record exists, 102 when a purchase record is found, and 100 when none is found or
     * the query threw.
     */
    public static final int v(Context context, String bookId) {
        if (ReaderConfig.isRestricted() || context == null || bookId == null || TextUtils.isEmpty(bookId) || bookId.equals("0")) {
            return -100;
        }

        if (BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfoRecordItemid(bookId) != null) {
            return 101;
        } else {
            PurchaseRecord record = null;
            Object result;
            try {
                record = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getPurchaseItemIdOne(bookId);
                if (record == null) record = null;

                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = kotlin.ResultKt.createFailure(throwable);
            }

            return (((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) == null) ? record : null) == null ? 100 : 102;
        }
    }

    /**
     * Reads a Bundle field. A size of 0 means null and reads nothing further; otherwise the
     * position is then set to the field's declared end, so the next header lines up whatever the
     * Bundle read consumed.
     */
    public static Bundle j(Parcel parcel, int header) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Bundle bundle = parcel.readBundle();
            parcel.setDataPosition(pos + size);
            return bundle;
        }
    }

    /**
     * Trims the cached dictionary text, splits it into blocks at each "\n\n", and passes the
     * blocks together with 2 to DictionaryParser.parse.
     */
    public static final LinkedHashMap w() {
        String dictText = kotlin.text.StringsKt.trim((CharSequence) DictCache.cachedText).toString();
        return DictionaryParser.parse(2, kotlin.text.StringsKt.split(dictText, new String[]{"\n\n"}, false, 0));
    }

    public static Parcelable k(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // As in j, a zero size means null, and after the creator reads, the position jumps to the
        // field's declared end.
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return parcelable;
    }

    public static String l(Parcel parcel, int header) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same pattern as j, for a String field.
        String str = parcel.readString();
        parcel.setDataPosition(pos + size);
        return str;
    }

    public static Object[] m(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same pattern as j, for a typed array built by the creator.
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return array;
    }

    public static ArrayList n(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = D(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same pattern as j, for a typed ArrayList built by the creator.
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return list;
    }

    /**
     * Checks that reading stopped exactly at the end H returned; stopping short or reading past it
     * both throw ParseException.
     */
    public static void q(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder("Overread allowed size end=");
            sb.append(end);
            String message = sb.toString();
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    public static final void x(Context context, BookInfo bookInfo) {
        PurchaseRecord purchase = bookInfo.purchaseRecord;
        BookSyncRecord syncRecord = bookInfo.bookSyncRecord;
        // Syncs only a purchased (not user-imported) book of a series, and only with preferences
        // enabled and no restriction.
        if (context == null || !AppPreferences.isEnabled(context) || purchase.isUserBook != 0 || TextUtils.isEmpty(purchase.setItemId) || ReaderConfig.isRestricted()) {
            return;
        }

        // A null seriesInfo leaves the sync record unchanged. Otherwise each of the previous and
        // next item ids is stored when it is non-null, not "0" and different from the stored one,
        // with an upsert after each change, so a change to both ids means two writes.
        PurchaseSeriesInfo seriesInfo = PurchaseManager.fetchSeriesInfo(context, purchase.setItemId, bookInfo.bookInfoRecord.itemId);
        if (seriesInfo != null) {
            String prevItemId = seriesInfo.getPrevItemId();
            if (prevItemId != null && !kotlin.text.StringsKt.equals(seriesInfo.getPrevItemId(), "0", false) && !Intrinsics.areEqual(syncRecord.prevItemId, seriesInfo.getPrevItemId())) {
                syncRecord.prevItemId = seriesInfo.getPrevItemId();
                BookInfoDatabase bookInfoDatabase = BookDatabaseHolder.bookInfoDatabaseMainThread;
                if (bookInfoDatabase == null) {
                    // Throws when the main-thread database was never set; the "throw null" only
                    // tells the compiler the branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabase");
                    throw null;
                }
                bookInfoDatabase.recordDao().upsertBookSyncRecord(syncRecord);
                int level = BuildConstants.logLevel;
            }

            String nextItemId = seriesInfo.getNextItemId();
            if (nextItemId != null && !kotlin.text.StringsKt.equals(seriesInfo.getNextItemId(), "0", false) && !Intrinsics.areEqual(syncRecord.nextItemId, seriesInfo.getNextItemId())) {
                syncRecord.nextItemId = seriesInfo.getNextItemId();
                BookInfoDatabase bookInfoDatabase2 = BookDatabaseHolder.bookInfoDatabaseMainThread;
                if (bookInfoDatabase2 != null) {
                    bookInfoDatabase2.recordDao().upsertBookSyncRecord(syncRecord);
                    int level = BuildConstants.logLevel;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabase");
                    throw null;
                }
            }
        }
    }
}
