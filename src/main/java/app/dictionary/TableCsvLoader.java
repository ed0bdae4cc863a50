package app.dictionary;

import collections.EmptyItemList;
import collections.ListOps;

import content.AssetLoader;

import core.Box;
import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import intrinsics.KotlinIntrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

import text.TextCharsets;

import textio.ReaderUtils;

import util.JamoUtils;

/**
 * Two-argument coroutine body that reads table.csv into a list of entries, one per non-empty value
 * cell.
 */
public final class TableCsvLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public TableCsvLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new TableCsvLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((TableCsvLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
            ResultUnwrapper.throwIfFailure(obj);
            // Opens the asset directly and decodes it with TextCharsets.DEFAULT through an
            // 8192-character buffer.
            InputStream inputStream = this.assets.context.getAssets().open("table.csv");
            KotlinIntrinsics.checkValueNotNull(inputStream, "open(...)");
            Charset charset = TextCharsets.DEFAULT;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            ArrayList arrayList;
            try {
                ArrayList lines = ReaderUtils.readLines(bufferedReader);
                // The first line is the header and names the columns. Every later line is a data
                // row.
                List header = W6.k.h0((CharSequence) ListOps.first(lines), new String[]{","}, 6);
                arrayList = new ArrayList();
                Iterator it = ((List) ListOps.dropFirst(lines)).iterator();
                while (it.hasNext()) {
                    List row = W6.k.h0((String) it.next(), new String[]{","}, 6);
                    String rowKey = (String) ListOps.firstOrNull(row);
                    // A row with no first cell is skipped entirely.
                    if (rowKey != null) {
                        int i = 0;
                        for (Object columnName : header) {
                            int next = i + 1;
                            String column = (String) columnName;
                            // If a row is shorter than the header, its missing trailing columns
                            // produce no entries. Cells beyond the header length are ignored.
                            if (i < row.size()) {
                                String cell = (String) row.get(i);
                                // Column 0 holds the row key rather than a value, and empty cells
                                // produce no entry.
                                if (!(cell.length() == 0) && i != 0) {
                                    // The entry key is the row key followed by the column name.
                                    // For example, row key "a" in column "b" gives "ab".
                                    String key = rowKey + column;
                                    Box box;
                                    // A cell like "text(a/b)" holds the text and its slash-separated variants.
                                    if (W6.k.L(cell, "(", false)) {
                                        List parts = W6.k.h0(cell, new String[]{"("}, 6);
                                        String reading = (String) parts.get(0);
                                        List variants = W6.k.h0(W6.k.e0((String) parts.get(1), ")"), new String[]{"/"}, 6);
                                        box = new Box(reading, variants);
                                    } else {
                                        // A cell without "(" keeps its whole text and gets no
                                        // variants.
                                        box = new Box(cell, EmptyItemList.INSTANCE);
                                    }
                                    String text = (String) box.first;
                                    List variantList = (List) box.second;
                                    arrayList.add(new z6.k(key, text, variantList));
                                }
                            }
                            i = next;
                        }
                    }
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    JamoUtils.closeWithCause(bufferedReader, throwable);
                }
            }
            // Only the success path reaches this close; the failure path has already closed the
            // reader.
            bufferedReader.close();
            return arrayList;
        } catch (Throwable thrown) {
            // Any throwable, including checked IOException from open, reaches the caller
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
