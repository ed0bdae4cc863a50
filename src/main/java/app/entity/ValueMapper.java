/*
 * Implements a Kotlin Function1 whose behaviour is fixed by the which value given at construction;
 * invoke casts its argument to the type that case expects and returns the mapped value. The cases
 * run RecordDao_Impl queries on a connection, format colours and bytes, read OkHttp response
 * bodies, step SQLite statements, build query-string and log lines, split Hangul syllables into
 * jamo and rewrite regex matches. An argument of the wrong type fails with ClassCastException, and
 * many cases reject null through Kotlin parameter checks. Values above 28, and negative ones,
 * reach the default quoting case.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.collections.AbstractList;
import kotlin.text.MatchResult;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewParent;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.ResponseBody;
import nodes.KeyValue;
import com.bdb.BdbAesHelper;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import phonetics.KoreanG2p;
import kotlin.collections.IndexedValue;

public final class ValueMapper implements Function1 {
    public final int which;

    public ValueMapper(int i) {
        this.which = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.which) {
            // Cases 0 to 6 run RecordDao_Impl statements; their bridges declare throws Exception, so a
            // failure leaves through rethrow unchanged.
            case 0:
                try { return RecordDao_Impl.runGetPurchaseDistinctCat1((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 1:
                try { return RecordDao_Impl.runCountPurchaseNonMaxRemoveDuplicate((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 2:
                try { return RecordDao_Impl.runCountPurchaseMaxRemoveDuplicate((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 3:
                try { return RecordDao_Impl.runGetDownCompleteList((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 4:
                try { return RecordDao_Impl.runDeleteBundleAll((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 5:
                try { return RecordDao_Impl.runDeletePurchaseAllAladin((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 6:
                try { return RecordDao_Impl.runGetBookInfoDifferentContentOrBundle((SQLiteConnection) obj); } catch (Exception e) { throw rethrow(e); }
            case 7:
                Object[] args = new Object[1];
                args[0] = (Integer) obj;
                ((Integer) obj).intValue();
                // Formats the integer as eight zero-padded uppercase hex digits, so 255 becomes
                // "#000000FF" and -1 becomes "#FFFFFFFF".
                return String.format("#%08X", Arrays.copyOf(args, 1));
            case 8:
                return BdbAesHelper.formatByte((Byte) obj);
            case 9:
                return BdbAesHelper.convertByte((Byte) obj);
            case 10:
                String part = (String) obj;
                Intrinsics.checkNotNullParameter(part, "part");
                // An empty part or one already starting with "[" is returned unchanged; otherwise
                // "div" becomes "div[1]".
                if (part.length() <= 0 || kotlin.text.StringsKt.startsWith(part, "[", false)) {
                    return part;
                }
                return ((Object) part) + "[1]";
            case 11:
                // Maps null to true and every non-null value to false.
                return obj == null ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                CoroutineContext.Element call = (CoroutineContext.Element) obj;
                // Keeps the context element only when it is a CoroutineDispatcher; any other
                // element gives null.
                if (call instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) call;
                }
                return null;
            case 13:
                ResponseBody it = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Hands back a stream over the body's source, so reading the stream consumes the
                // body.
                return it.source().inputStream();
            case 14:
                Map.Entry param = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(param, "it");
                String paramValue;
                // The "content" and "strSearch" values pass through raw; every other value is
                // UTF-8 percent-encoded.
                if (!Intrinsics.areEqual(param.getKey(), "content") && !Intrinsics.areEqual(param.getKey(), "strSearch")) {
                    String encoded;
                    try {
                        encoded = URLEncoder.encode((String) param.getValue(), StandardCharsets.UTF_8.toString());
                    } catch (UnsupportedEncodingException e) {
                        throw rethrow(e);
                    }
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    // URLEncoder writes space as "+", leaves "*" and escapes "~", so these swaps
                    // turn "a b*~" into "a%20b%2A~".
                    paramValue = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(encoded, "+", "%20", false), "*", "%2A", false), "%7E", "~", false);
                } else {
                    paramValue = (String) param.getValue();
                }
                return param.getKey() + "=" + paramValue;
            case 15:
                ResponseBody body = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(body, "it");
                // Reads the whole body into a String; an IOException leaves through rethrow
                // unchanged.
                try { return body.string(); } catch (java.io.IOException e) { throw rethrow(e); }
            case 16:
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(responseBody, "responseBody");
                return responseBody.source().inputStream();
            case 17:
                SQLiteStatement cursor = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(cursor, "it");
                // Advances the statement one row and returns whether a row is now available.
                return cursor.step();
            case 18:
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                ArrayList<Integer> intList = new ArrayList<>();
                // Collects column 0 of every row, narrowing each long to int; a query with no rows
                // gives an empty array.
                while (statement.step()) {
                    intList.add((int) statement.getLong(0));
                }
                return kotlin.collections.CollectionsKt.toIntArray(intList);
            case 19:
                View pair = (View) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                ViewParent settings = pair.getParent();
                // Returns null unless the parent is itself a View.
                if (settings instanceof View) {
                    return settings;
                }
                return null;
            case 20:
                KeyValue keyValue = (KeyValue) obj;
                Intrinsics.checkNotNullParameter(keyValue, "it");
                // Joins the pair as "key=value", relying on the string conversion of both fields.
                return keyValue.key + "=" + keyValue.value;
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = new StringBuilder().append(key).append(" : ");
                // Only Object[] values are expanded, so ("ids", a String array of "1" and "2")
                // gives "ids : [1, 2]", while a primitive array prints through its default
                // toString.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                }
                builder.append(value);
                return builder.toString();
            case 22:
                char charValue = ((Character) obj).charValue();
                List list;
                // Split a precomposed Hangul syllable into its conjoining jamo, dropping an empty final.
                if ('가' <= charValue && charValue < 55204) {
                    // Offsets from U+AC00 encode 19 initials by 588 (21 medials times 28 finals);
                    // for '한' the offset 10588 gives initial 18, medial 0 and final 4, which is ᄒ,
                    // ᅡ and ᆫ.
                    int offset = charValue - 44032;
                    int initialIndex = offset / 588;
                    int medialIndex = (offset % 588) / 28;
                    int finalIndex = offset % 28;
                    String initial = String.valueOf((char) (initialIndex + 4352));
                    String medial = String.valueOf((char) (medialIndex + 4449));
                    String finalJamo = finalIndex != 0 ? String.valueOf((char) (finalIndex + 4519)) : "";
                    ArrayList filtered = new ArrayList<>();
                    for (Object jamo : (Iterable<?>) kotlin.collections.ArraysKt.asList(new String[]{initial, medial, finalJamo})) {
                        if (((String) jamo).length() > 0) {
                            filtered.add(jamo);
                        }
                    }
                    list = filtered;
                } else {
                    list = kotlin.collections.CollectionsKt.listOf(String.valueOf(charValue));
                }
                // A limit of -1 means no truncation, so all jamo are joined with no separator.
                return kotlin.collections.CollectionsKt.joinToString(list, "", "", "", -1, "...", null);
            case 23:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Keeps capture group 1 and appends the conjoining vowel ᅦ; the pattern must
                // define at least one group or get(1) throws.
                return ((AbstractList) matchResult.getGroupValues()).get(1) + "ᅦ";
            case 24:
                MatchResult vowelMatch = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(vowelMatch, "matchResult");
                // Keeps capture group 1 and appends the conjoining vowel ᅵ; the pattern must
                // define at least one group.
                return ((AbstractList) vowelMatch.getGroupValues()).get(1) + "ᅵ";
            case 25:
                IndexedValue box = (IndexedValue) obj;
                Intrinsics.checkNotNullParameter(box, "it");
                // Drops the index and returns the wrapped value, which must be a CharSequence.
                return (CharSequence) box.getValue();
            case 26:
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "match");
                String str = (String) ((Map) KoreanG2p.dtdTagReplacements).get(match.getValue());
                // Matched text with an entry in KoreanG2p.dtdTagReplacements is replaced by it;
                // any other match is kept as is.
                return str == null ? match.getValue() : str;
            case 27:
                String literal = (String) obj;
                Intrinsics.checkNotNullParameter(literal, "it");
                // Quoting makes regex metacharacters literal, so "a.b" becomes "\Qa.b\E" and
                // matches only the text "a.b".
                String quote = Pattern.quote(literal);
                Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            case 28:
                MatchResult found = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(found, "it");
                // Returns just the matched text of the match.
                return found.getValue();
            default:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // Quotes the input the same way as case 27, so "1+1" becomes "\Q1+1\E".
                String quoted = Pattern.quote(input);
                Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
                return quoted;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(e)", since this
        // method never returns.
        throw (T) thrown;
    }
}
