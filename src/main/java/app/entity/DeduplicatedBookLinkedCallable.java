package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/**
 * Bundle-child queries that take a bundle code and a flag: 0 counts the linked books, 1 lists the
 * download targets, 2 lists the linked books.
 */
public final class DeduplicatedBookLinkedCallable implements Function1 {
    public final String bundleCode;
    public final int kind;
    public final boolean flag;

    public DeduplicatedBookLinkedCallable(String bundleCode, int kind, boolean flag) {
        this.bundleCode = bundleCode;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return RecordDao_Impl.runDeduplicatedBookLinkedCount(bundleCode, flag, connection);
            case 1:
                return RecordDao_Impl.runGetDownloadTargetBundleChild(bundleCode, flag, connection);
            default:
                return RecordDao_Impl.runGetDeduplicatedBookLinkedList(bundleCode, flag, connection);
        }
    }
}
