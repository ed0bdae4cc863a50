/*
 * Reads the table.csv asset and flattens it into a list of Triples, one for each non-empty cell
 * outside the first column. Each Triple holds a key made of the row's first cell followed by the
 * column header, then the cell text, then any slash-separated variants from a parenthesised part.
 * The first line is the header and the rest are rows. The reader is closed on both success and
 * failure.
 */
package app.dictionary;

import kotlin.collections.EmptyList;

import content.AssetLoader;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.Charsets;



public final class TableCsvLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public TableCsvLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TableCsvLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((TableCsvLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // Opens the asset directly and decodes it with Charsets.UTF_8 through an
            // 8192-character buffer.
            InputStream inputStream = this.assets.context.getAssets().open("table.csv");
            // Throws NullPointerException, naming open(...), if the asset manager returned null
            // instead of a stream.
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            Charset charset = Charsets.UTF_8;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            ArrayList arrayList;
            try {
                ArrayList lines = (ArrayList) kotlin.io.TextStreamsKt.readLines(bufferedReader);
                // An empty file makes first throw NoSuchElementException. Header names are taken
                // as they are, with no trimming of spaces around commas.
                List header = kotlin.text.StringsKt.split((CharSequence) kotlin.collections.CollectionsKt.first((List) lines), new String[]{","}, false, 0);
                arrayList = new ArrayList();
                Iterator it = ((List) kotlin.collections.CollectionsKt.drop(lines, 1)).iterator();
                while (it.hasNext()) {
                    // Kotlin's split with limit 0 keeps trailing empties, so "x,a," gives three
                    // cells, and an empty line gives one empty cell and adds nothing.
                    List row = kotlin.text.StringsKt.split((String) it.next(), new String[]{","}, false, 0);
                    String rowKey = (String) kotlin.collections.CollectionsKt.firstOrNull(row);
                    if (rowKey != null) {
                        int i = 0;
                        for (Object columnName : header) {
                            int next = i + 1;
                            String column = (String) columnName;
                            // Columns follow the header, so a short row just stops early and cells
                            // beyond the header's width are dropped.
                            if (i < row.size()) {
                                String cell = (String) row.get(i);
                                // Column 0 only supplies the key. Example: header "k,a,b" and row
                                // "x,foo(p/q)," give key "xa" with cell "foo(p/q)" at i=1, while
                                // the empty cell at i=2 is skipped.
                                if (!(cell.length() == 0) && i != 0) {
                                    String key = rowKey + column;
                                    Pair box;
                                    // A cell like "text(a/b)" holds the text and its slash-separated variants.
                                    if (kotlin.text.StringsKt.contains(cell, "(", false)) {
                                        // Only the text before the first "(" and the text between
                                        // the first and second "(" are used. "a(b(c)" yields
                                        // reading "a" and variants [b], and "foo(p/q)" yields
                                        // "foo" and [p, q].
                                        List parts = kotlin.text.StringsKt.split(cell, new String[]{"("}, false, 0);
                                        String reading = (String) parts.get(0);
                                        List variants = kotlin.text.StringsKt.split(kotlin.text.StringsKt.removeSuffix((String) parts.get(1), ")"), new String[]{"/"}, false, 0);
                                        box = new Pair(reading, variants);
                                    } else {
                                        // With no "(" the whole cell is the text and the variants
                                        // list is empty, not null.
                                        box = new Pair(cell, EmptyList.INSTANCE);
                                    }
                                    String text = (String) box.getFirst();
                                    List variantList = (List) box.getSecond();
                                    arrayList.add(new kotlin.Triple(key, text, variantList));
                                }
                            }
                            i = next;
                        }
                    }
                }
            } catch (Throwable throwable) {
                // closeFinally closes the reader and, if closing fails too, adds that error as
                // suppressed on the original, which is then rethrown.
                try {
                    throw throwable;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, throwable);
                }
            }
            bufferedReader.close();
            return arrayList;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged to the coroutine's caller, including a checked
            // IOException from opening, reading or closing.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
