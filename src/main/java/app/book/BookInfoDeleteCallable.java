package app.book;

import androidx.sqlite.SQLiteConnection;

import app.entity.BookInfo;
import app.entity.BookInfoPurchaseItem;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kr.co.belrolor.ebook.data.remote.model.noti.MaintenanceNotice;
import kr.co.belrolor.elibrary.data.VersionCheck;

import version.VersionCheckCallback;

/**
 * One-argument callback with three captured values, typed by kind. Kind 1 deletes a book
 * (RecordDao_Impl.deleteBookInfo) on the connection passed to invoke. Kind 3 takes the answer of
 * MainActivity's version check (the JSON text, null when the request failed) and hands it to the
 * captured VersionCheckCallback, read as a MaintenanceNotice when it has maintenance_start, else
 * as a VersionCheck.
 */
public final class BookInfoDeleteCallable implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BookInfoDeleteCallable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                return RecordDao_Impl.runDeleteBookInfo((RecordDao_Impl) first, (BookInfo) second,
                        (BookInfoPurchaseItem) third, (SQLiteConnection) obj);
            default: {
                String text = (String) obj;
                Object answer = null;
                if (text != null) {
                    try {
                        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                        answer = new Gson().fromJson(json, json.has("maintenance_start") ? MaintenanceNotice.class : VersionCheck.class);
                    } catch (JsonParseException | IllegalStateException e) {
                        // not a version answer: reported like a failed request
                    }
                }
                ((VersionCheckCallback) third).onResult(answer);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /** The observer form of invoke (LiveDataObserverWrapper kind 1). */
    public final void accept(Object value) {
        invoke(value);
    }
}
