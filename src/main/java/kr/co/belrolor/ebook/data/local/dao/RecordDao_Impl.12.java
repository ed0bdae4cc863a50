package kr.co.belrolor.ebook.data.local.dao;

import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import androidx.media3.session.legacy.b_2;

import sqlite.Connection;
import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// RecordDao implementation. These private helpers run purchase record queries on a
// connection and map each row to a PurchaseRecord.
public final class RecordDao_Impl implements RecordDao {

    /**
     * Returns every purchase record in the bundle whose saleType is 4, mapped column by column.
     */
    private static List _lambda$getPurchaseBundleChildListMax$25(final String string, final Connection sqLiteConnection) {
        try {
            // Rows with saleType = 4 only. The sibling query takes every other saleType for the
            // same bundleCode.
            final SqlStatement prepare = sqLiteConnection.prepare("SELECT * FROM purchaseRecord WHERE bundleCode = ? AND saleType = 4");
            try {
                // A null code is bound as SQL NULL. "bundleCode = NULL" is never true, so a null
                // argument always gives an empty list, never an error.
                if (string == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, string);
                }
                // Every column index is looked up once, before the loop, and reused for each row.
                // The 36 names must match the column names produced by "SELECT *" on
                // purchaseRecord.
                final int p = b_2.p(prepare, "uid");
                final int p2 = b_2.p(prepare, "itemId");
                final int p3 = b_2.p(prepare, "originItemId");
                final int p4 = b_2.p(prepare, "ebookId");
                final int p5 = b_2.p(prepare, "title");
                final int p6 = b_2.p(prepare, "author");
                final int p7 = b_2.p(prepare, "publisher");
                final int p8 = b_2.p(prepare, "readDirection");
                final int p9 = b_2.p(prepare, "rating");
                final int p10 = b_2.p(prepare, "fileSize");
                final int p11 = b_2.p(prepare, "cat1");
                final int p12 = b_2.p(prepare, "cat2");
                final int p13 = b_2.p(prepare, "contentsType");
                final int p14 = b_2.p(prepare, "cover");
                final int p15 = b_2.p(prepare, "publishTime");
                final int p16 = b_2.p(prepare, "setItemId");
                final int p17 = b_2.p(prepare, "orderNo");
                final int p18 = b_2.p(prepare, "saleType");
                final int p19 = b_2.p(prepare, "payDate");
                final int p20 = b_2.p(prepare, "bundleCode");
                final int p21 = b_2.p(prepare, "bundleNumber");
                final int p22 = b_2.p(prepare, "bundleName");
                final int p23 = b_2.p(prepare, "rentPeriod");
                final int p24 = b_2.p(prepare, "rentStartDate");
                final int p25 = b_2.p(prepare, "rentEndDate");
                final int p26 = b_2.p(prepare, "rentEndDateS");
                final int p27 = b_2.p(prepare, "rentDownloadDate");
                final int p28 = b_2.p(prepare, "rentIsDownload");
                final int p29 = b_2.p(prepare, "maxStatus");
                final int p30 = b_2.p(prepare, "maxLibraryExpireDate");
                final int p31 = b_2.p(prepare, "maxAddDate");
                final int p32 = b_2.p(prepare, "maxDeleteDate");
                final int p33 = b_2.p(prepare, "maxHasSummary");
                final int p34 = b_2.p(prepare, "isBuyBack");
                final int p35 = b_2.p(prepare, "buyPayBackDay");
                final int p36 = b_2.p(prepare, "isUserBook");
                final ArrayList<PurchaseRecord> list = new ArrayList<PurchaseRecord>();
                // Each stepped row becomes one PurchaseRecord. No rows gives an empty list, never
                // null.
                while (prepare.step()) {
                    String text;
                    // Text columns check isNull first, so SQL NULL maps to Java null. Integer
                    // columns further down are read with getLong and no isNull check.
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    // The long is narrowed to int, which keeps only the low 32 bits. 4294967297
                    // becomes 1. Every int field in the record is read this way.
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    String text15;
                    if (prepare.isNull(p17)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text16;
                    if (prepare.isNull(p19)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p19);
                    }
                    String text17;
                    if (prepare.isNull(p20)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text18;
                    if (prepare.isNull(p22)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text19;
                    if (prepare.isNull(p24)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p24);
                    }
                    String text20;
                    if (prepare.isNull(p25)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p25);
                    }
                    String text21;
                    if (prepare.isNull(p26)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p26);
                    }
                    String text22;
                    if (prepare.isNull(p27)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text23;
                    if (prepare.isNull(p30)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p30);
                    }
                    String text24;
                    if (prepare.isNull(p31)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p31);
                    }
                    String text25;
                    if (prepare.isNull(p32)) {
                        text25 = null;
                    }
                    else {
                        text25 = prepare.getText(p32);
                    }
                    final int n8 = (int)prepare.getLong(p33);
                    final int n9 = (int)prepare.getLong(p34);
                    final int n10 = (int)prepare.getLong(p35);
                    // The PurchaseRecord arguments are positional and many have the same type.
                    // Swapping two String or int arguments still compiles but puts values in the
                    // wrong fields. The order must follow the constructor, not the select list.
                    list.add(new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, text15, n3, text16, text17, n4, text18, n5, text19, text20, text21, text22, n6, n7, text23, text24, text25, n8, n9, n10, (int)prepare.getLong(p36)));
                }
                // The list is fully built before the statement is closed in the finally block. The
                // returned records therefore hold plain values and do not read from the statement
                // afterwards.
                return list;
            }
            finally {
                // Closes the statement on every path: a normal return, a failed bind, or a failed
                // step.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            // This method has no throws clause, so anything thrown inside is passed to rethrow$,
            // and whatever rethrow$ returns is thrown from here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike the other helpers, this one declares throws Exception and has no catch, so failures
     * reach the caller unchanged. prepare runs before the try, so if prepare itself throws, there
     * is no statement to close.
     */
    private static int[] _lambda$getPurchaseDistinctCat1$46(final Connection sqLiteConnection) throws Exception {
        // cat1 is read as text by the other queries, and this CAST turns it into integers before
        // DISTINCT is applied. Text that means the same number collapses: '012' and '12' both
        // become 12. Text with no leading digits casts to 0, for example 'abc' gives 0, and
        // '12abc' gives 12, so 0 can appear in the result.
        final SqlStatement prepare = sqLiteConnection.prepare("SELECT DISTINCT CAST(cat1 AS INTEGER) FROM PurchaseRecord WHERE cat1 IS NOT NULL");
        try {
            final ArrayList<Integer> list = new ArrayList<Integer>();
            while (prepare.step()) {
                Integer value;
                // The IS NOT NULL filter and the CAST mean no NULL reaches this point. That
                // matters because unboxing a null Integer into the int[] below would throw
                // NullPointerException.
                if (prepare.isNull(0)) {
                    value = null;
                }
                else {
                    value = (int)prepare.getLong(0);
                }
                list.add(value);
            }
            // Converts to a primitive array of the same length. An empty table gives a zero-length
            // array, not null. There is no ORDER BY, so the order of the values is whatever SQLite
            // returns.
            final int[] array = new int[list.size()];
            final Iterator<Integer> iterator = list.iterator();
            int n = 0;
            while (iterator.hasNext()) {
                array[n] = iterator.next();
                ++n;
            }
            return array;
        }
        finally {
            prepare.close();
        }
    }

    /**
     * Returns every purchase record in the bundle whose saleType is not 4. The column mapping is
     * the same as in the saleType = 4 query.
     */
    private static List _lambda$getPurchaseBundleChildListNotMax$26(final String s, final Connection sqLiteConnection) {
        try {
            // This filter is the complement of the saleType = 4 query. Between them they cover
            // every row with the bundle code, except rows whose saleType is NULL. NULL != 4 is not
            // true in SQL, so those rows appear in neither list.
            final SqlStatement prepare = sqLiteConnection.prepare("SELECT * FROM purchaseRecord WHERE bundleCode = ? AND saleType != 4");
            try {
                // A null code is bound as SQL NULL and matches no row, so the result is an empty
                // list.
                if (s == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, s);
                }
                // Column indexes are looked up once per query and reused for every row. The names
                // must match the purchaseRecord columns.
                final int p = b_2.p(prepare, "uid");
                final int p2 = b_2.p(prepare, "itemId");
                final int p3 = b_2.p(prepare, "originItemId");
                final int p4 = b_2.p(prepare, "ebookId");
                final int p5 = b_2.p(prepare, "title");
                final int p6 = b_2.p(prepare, "author");
                final int p7 = b_2.p(prepare, "publisher");
                final int p8 = b_2.p(prepare, "readDirection");
                final int p9 = b_2.p(prepare, "rating");
                final int p10 = b_2.p(prepare, "fileSize");
                final int p11 = b_2.p(prepare, "cat1");
                final int p12 = b_2.p(prepare, "cat2");
                final int p13 = b_2.p(prepare, "contentsType");
                final int p14 = b_2.p(prepare, "cover");
                final int p15 = b_2.p(prepare, "publishTime");
                final int p16 = b_2.p(prepare, "setItemId");
                final int p17 = b_2.p(prepare, "orderNo");
                final int p18 = b_2.p(prepare, "saleType");
                final int p19 = b_2.p(prepare, "payDate");
                final int p20 = b_2.p(prepare, "bundleCode");
                final int p21 = b_2.p(prepare, "bundleNumber");
                final int p22 = b_2.p(prepare, "bundleName");
                final int p23 = b_2.p(prepare, "rentPeriod");
                final int p24 = b_2.p(prepare, "rentStartDate");
                final int p25 = b_2.p(prepare, "rentEndDate");
                final int p26 = b_2.p(prepare, "rentEndDateS");
                final int p27 = b_2.p(prepare, "rentDownloadDate");
                final int p28 = b_2.p(prepare, "rentIsDownload");
                final int p29 = b_2.p(prepare, "maxStatus");
                final int p30 = b_2.p(prepare, "maxLibraryExpireDate");
                final int p31 = b_2.p(prepare, "maxAddDate");
                final int p32 = b_2.p(prepare, "maxDeleteDate");
                final int p33 = b_2.p(prepare, "maxHasSummary");
                final int p34 = b_2.p(prepare, "isBuyBack");
                final int p35 = b_2.p(prepare, "buyPayBackDay");
                final int p36 = b_2.p(prepare, "isUserBook");
                // The list is raw-typed, but only PurchaseRecord objects are added to it.
                final ArrayList list = new ArrayList();
                while (prepare.step()) {
                    String text;
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    // Narrowed to int in the same way as the other integer columns: only the low
                    // 32 bits are kept.
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    String text15;
                    if (prepare.isNull(p17)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text16;
                    if (prepare.isNull(p19)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p19);
                    }
                    String text17;
                    if (prepare.isNull(p20)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text18;
                    if (prepare.isNull(p22)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text19;
                    if (prepare.isNull(p24)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p24);
                    }
                    String text20;
                    if (prepare.isNull(p25)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p25);
                    }
                    String text21;
                    if (prepare.isNull(p26)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p26);
                    }
                    String text22;
                    if (prepare.isNull(p27)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text23;
                    if (prepare.isNull(p30)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p30);
                    }
                    String text24;
                    if (prepare.isNull(p31)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p31);
                    }
                    String text25;
                    if (prepare.isNull(p32)) {
                        text25 = null;
                    }
                    else {
                        text25 = prepare.getText(p32);
                    }
                    final int n8 = (int)prepare.getLong(p33);
                    final int n9 = (int)prepare.getLong(p34);
                    final int n10 = (int)prepare.getLong(p35);
                    // Positional constructor call. It must keep the same argument order as in the
                    // saleType = 4 query.
                    list.add(new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, text15, n3, text16, text17, n4, text18, n5, text19, text20, text21, text22, n6, n7, text23, text24, text25, n8, n9, n10, (int)prepare.getLong(p36)));
                }
                return list;
            }
            finally {
                // The statement is closed whether the loop finishes or throws.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            // Every failure is passed to rethrow$, and its result is thrown.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the single preferred purchase record for an itemId, or null when nothing matches.
     */
    private static PurchaseRecord _lambda$getPurchaseItemIdByOrderRule$19(final String s, final Connection sqLiteConnection) {
        try {
            // Picks exactly one record for the item and skips rows whose isUserBook is not 0. The
            // ORDER BY decides which row wins when there are several: the lowest saleType first,
            // then the shortest rentPeriod, then the latest rentEndDate, and the largest orderNo
            // last. LIMIT 1 keeps only that winner. Changing the order of the sort keys changes
            // which purchase is returned.
            final SqlStatement prepare = sqLiteConnection.prepare("\n   SELECT *\n    FROM purchaseRecord\n    WHERE itemId = ?\n    AND isUserBook = 0\n    ORDER BY\n      saleType    ASC,     -- 1) \ube44\ub300\uc5ec \uc6b0\uc120\n      rentPeriod  ASC,     -- 2) \uc2e4\uc0ac\uc6a9 \uae30\uac04 \uc21c\n      rentEndDate DESC,    -- 3) \ub9cc\ub8cc\uc77c \ub2a6\uc740 \uc21c\n      orderNo     DESC     -- 4) orderNo \ud070 \uc21c\n    LIMIT 1;\n    ");
            try {
                // A null itemId is bound as SQL NULL. No row can match "itemId = NULL", so the
                // method returns null.
                if (s == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, s);
                }
                // The indexes are looked up before step(), so they are available for the one row
                // that is read.
                final int p = b_2.p(prepare, "uid");
                final int p2 = b_2.p(prepare, "itemId");
                final int p3 = b_2.p(prepare, "originItemId");
                final int p4 = b_2.p(prepare, "ebookId");
                final int p5 = b_2.p(prepare, "title");
                final int p6 = b_2.p(prepare, "author");
                final int p7 = b_2.p(prepare, "publisher");
                final int p8 = b_2.p(prepare, "readDirection");
                final int p9 = b_2.p(prepare, "rating");
                final int p10 = b_2.p(prepare, "fileSize");
                final int p11 = b_2.p(prepare, "cat1");
                final int p12 = b_2.p(prepare, "cat2");
                final int p13 = b_2.p(prepare, "contentsType");
                final int p14 = b_2.p(prepare, "cover");
                final int p15 = b_2.p(prepare, "publishTime");
                final int p16 = b_2.p(prepare, "setItemId");
                final int p17 = b_2.p(prepare, "orderNo");
                final int p18 = b_2.p(prepare, "saleType");
                final int p19 = b_2.p(prepare, "payDate");
                final int p20 = b_2.p(prepare, "bundleCode");
                final int p21 = b_2.p(prepare, "bundleNumber");
                final int p22 = b_2.p(prepare, "bundleName");
                final int p23 = b_2.p(prepare, "rentPeriod");
                final int p24 = b_2.p(prepare, "rentStartDate");
                final int p25 = b_2.p(prepare, "rentEndDate");
                final int p26 = b_2.p(prepare, "rentEndDateS");
                final int p27 = b_2.p(prepare, "rentDownloadDate");
                final int p28 = b_2.p(prepare, "rentIsDownload");
                final int p29 = b_2.p(prepare, "maxStatus");
                final int p30 = b_2.p(prepare, "maxLibraryExpireDate");
                final int p31 = b_2.p(prepare, "maxAddDate");
                final int p32 = b_2.p(prepare, "maxDeleteDate");
                final int p33 = b_2.p(prepare, "maxHasSummary");
                final int p34 = b_2.p(prepare, "isBuyBack");
                final int p35 = b_2.p(prepare, "buyPayBackDay");
                final int p36 = b_2.p(prepare, "isUserBook");
                PurchaseRecord purchaseRecord;
                // Uses if, not while: at most one row is read, matching LIMIT 1. When there is no
                // row, the method returns null instead of throwing.
                if (prepare.step()) {
                    String text;
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    // The name differs from the text variables in the list queries, but the value
                    // goes into the same constructor position.
                    String orderNo;
                    if (prepare.isNull(p17)) {
                        orderNo = null;
                    }
                    else {
                        orderNo = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text15;
                    if (prepare.isNull(p19)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p19);
                    }
                    String text16;
                    if (prepare.isNull(p20)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text17;
                    if (prepare.isNull(p22)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text18;
                    if (prepare.isNull(p24)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p24);
                    }
                    String text19;
                    if (prepare.isNull(p25)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p25);
                    }
                    String text20;
                    if (prepare.isNull(p26)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p26);
                    }
                    String text21;
                    if (prepare.isNull(p27)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text22;
                    if (prepare.isNull(p30)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p30);
                    }
                    String text23;
                    if (prepare.isNull(p31)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p31);
                    }
                    String text24;
                    if (prepare.isNull(p32)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p32);
                    }
                    // The last four int columns are read inline and narrowed to int in the same
                    // way.
                    purchaseRecord = new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, orderNo, n3, text15, text16, n4, text17, n5, text18, text19, text20, text21, n6, n7, text22, text23, text24, (int)prepare.getLong(p33), (int)prepare.getLong(p34), (int)prepare.getLong(p35), (int)prepare.getLong(p36));
                }
                else {
                    purchaseRecord = null;
                }
                return purchaseRecord;
            }
            finally {
                // Closes the statement whether a record was found or not.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
