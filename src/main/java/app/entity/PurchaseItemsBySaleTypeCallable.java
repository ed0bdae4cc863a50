package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Reads the purchase rows of an item with one sale type (kind 0 is the only kind). */
public final class PurchaseItemsBySaleTypeCallable implements Function1 {
    public final String itemId;
    public final int saleType;
    public final int kind;

    public PurchaseItemsBySaleTypeCallable(String itemId, int saleType, int kind) {
        this.itemId = itemId;
        this.saleType = saleType;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordDao_Impl.runGetPurchaseItemsBySaleType(itemId, saleType, (SQLiteConnection) obj);
    }
}
