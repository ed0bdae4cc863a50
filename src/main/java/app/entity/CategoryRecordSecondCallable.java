package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Reads the sub categories of the captured main category (kind 0 is the only kind). */
public final class CategoryRecordSecondCallable implements Function1 {
    public final int cat1;
    public final int kind;

    public CategoryRecordSecondCallable(int cat1, int kind) {
        this.cat1 = cat1;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordDao_Impl.runGetCategoryRecordSecond(cat1, (SQLiteConnection) obj);
    }
}
