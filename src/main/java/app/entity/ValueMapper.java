package app.entity;

import sqlite.Connection;
import sqlite.SqlStatement;
import functions.UnaryFunction;
import collections.ArrayListUtils;
import collections.CollectionOpsKt;
import collections.MatchGroups;
import builders.IntList;
import text.RegexMatch;
import text.StringReplace;
import text.StringOps;
import intrinsics.KotlinIntrinsics;
import app.audio2.ViewerSettings;
import app.coroutines.Call;
import app.logon.JsScriptBuilder;
import chars.CharSplitter;
import http.HttpBody;
import nodes.KeyValue;
import com.bdb.BdbAesHelper;
import com.bumptech.glide.d_2;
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
import tuples.Box;
import calls.RetryableCall;

/**
 * Each which code selects one mapping. Code 27 and any code above 28 both fall through to regex
 * quoting.
 */
public final class ValueMapper implements UnaryFunction {
    public final int which;

    public ValueMapper(int i) {
        this.which = i;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return RecordDao_Impl.countPurchaseNonMaxRemoveDuplicate((Connection) obj);
            case 1:
                return RecordDao_Impl.checkPurchaseMaxAladin((Connection) obj);
            case 2:
                return RecordDao_Impl.getPurchaseLoadFavor((Connection) obj);
            case 3:
                return RecordDao_Impl.getPurchaseMaxLoadLibraryList((Connection) obj);
            case 4:
                return RecordDao_Impl.getPurchaseList((Connection) obj);
            case 5:
                return RecordDao_Impl.getPurchaseMaxLoadLibraryListNotDown((Connection) obj);
            case 6:
                return RecordDao_Impl.getPurchaseMaxLoadLibraryListNotDownCount((Connection) obj);
            case 7:
                Object[] args = new Object[1];
                args[0] = (Integer) obj;
                ((Integer) obj).intValue();
                // Negative ints print as two's-complement hex, e.g. -1 gives "#FFFFFFFF" and
                // 0xFF00FF00 gives "#FF00FF00".
                return String.format("#%08X", Arrays.copyOf(args, 1));
            case 8:
                return BdbAesHelper.formatByte((Byte) obj);
            case 9:
                return BdbAesHelper.convertByte((Byte) obj);
            case 10:
                String part = (String) obj;
                KotlinIntrinsics.checkNotNullParameter(part, "part");
                // Empty parts and parts already starting with "[" pass through unchanged; any
                // other part gets an index, e.g. "div" becomes "div[1]".
                if (part.length() <= 0 || StringOps.startsWith(part, "[", false)) {
                    return part;
                }
                return ((Object) part) + "[1]";
            case 11:
                // True only for a null input.
                return obj == null ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                Call call = (Call) obj;
                if (call instanceof RetryableCall) {
                    return (RetryableCall) call;
                }
                return null;
            case 13:
                HttpBody it = (HttpBody) obj;
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                return it.source().inputStream();
            case 14:
                Map.Entry param = (Map.Entry) obj;
                KotlinIntrinsics.checkNotNullParameter(param, "it");
                String paramValue;
                // The content and strSearch values are sent as they are; every other value is
                // encoded.
                if (!KotlinIntrinsics.areEqual(param.getKey(), "content") && !KotlinIntrinsics.areEqual(param.getKey(), "strSearch")) {
                    String encoded;
                    try {
                        // UTF-8 is supported on every Java platform, so this catch is not expected
                        // to run.
                        encoded = URLEncoder.encode((String) param.getValue(), StandardCharsets.UTF_8.toString());
                    } catch (UnsupportedEncodingException e) {
                        throw rethrow(e);
                    }
                    KotlinIntrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    // Turns form encoding into percent encoding, e.g. "a b*~" encodes to "a+b*%7E"
                    // and ends as "a%20b%2A~".
                    paramValue = StringReplace.replace(StringReplace.replace(StringReplace.replace(encoded, "+", "%20", false), "*", "%2A", false), "%7E", "~", false);
                } else {
                    paramValue = (String) param.getValue();
                }
                return param.getKey() + "=" + paramValue;
            case 15:
                HttpBody body = (HttpBody) obj;
                KotlinIntrinsics.checkNotNullParameter(body, "it");
                return body.string();
            case 16:
                HttpBody responseBody = (HttpBody) obj;
                KotlinIntrinsics.checkNotNullParameter(responseBody, "responseBody");
                return responseBody.source().inputStream();
            case 17:
                SqlStatement cursor = (SqlStatement) obj;
                KotlinIntrinsics.checkNotNullParameter(cursor, "it");
                // Advances the cursor by one row and returns what step reports.
                return cursor.step();
            case 18:
                SqlStatement statement = (SqlStatement) obj;
                KotlinIntrinsics.checkNotNullParameter(statement, "statement");
                IntList intList = new IntList();
                // Reads column 0 of every remaining row; the int cast keeps only the low 32 bits
                // of each long.
                while (statement.step()) {
                    intList.add((int) statement.getLong(0));
                }
                return d_2.d(intList);
            case 19:
                KeyValue pair = (KeyValue) obj;
                KotlinIntrinsics.checkNotNullParameter(pair, "it");
                ViewerSettings settings = pair.settings;
                // Returns null unless the settings object is itself a KeyValue.
                if (settings instanceof KeyValue) {
                    return settings;
                }
                return null;
            case 20:
                KeyValue keyValue = (KeyValue) obj;
                KotlinIntrinsics.checkNotNullParameter(keyValue, "it");
                return keyValue.key + "=" + keyValue.value;
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                KotlinIntrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = JsScriptBuilder.builderWith(key, " : ");
                // Object arrays print element by element instead of as an identity string;
                // primitive arrays do not match this check and append as they are.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    KotlinIntrinsics.checkNotNullExpressionValue(value, "toString(...)");
                }
                builder.append(value);
                return builder.toString();
            case 22:
                char charValue = ((Character) obj).charValue();
                List list;
                // Split a precomposed Hangul syllable into its conjoining jamo, dropping an empty final.
                if ('가' <= charValue && charValue < 55204) {
                    // Worked example: '한' is 54620, so offset 10588 gives initial 18, medial 0 and
                    // final 4, which map to jamo 4370, 4449 and 4523.
                    int offset = charValue - 44032;
                    // 588 is 21 medials times 28 finals, so each initial covers 588 consecutive
                    // syllables; 55204 is one past the last syllable.
                    int initialIndex = offset / 588;
                    int medialIndex = (offset % 588) / 28;
                    int finalIndex = offset % 28;
                    String initial = String.valueOf((char) (initialIndex + 4352));
                    String medial = String.valueOf((char) (medialIndex + 4449));
                    String finalJamo = finalIndex != 0 ? String.valueOf((char) (finalIndex + 4519)) : "";
                    ArrayList filtered = new ArrayList<>();
                    for (Object jamo : (Iterable<?>) ArrayListUtils.asList(new String[]{initial, medial, finalJamo})) {
                        if (((String) jamo).length() > 0) {
                            filtered.add(jamo);
                        }
                    }
                    list = filtered;
                } else {
                    // Characters outside the syllable block are not decomposed by the arithmetic
                    // above.
                    list = CharSplitter.listOf(String.valueOf(charValue));
                }
                return CollectionOpsKt.collect((Iterable) list);
            case 23:
                RegexMatch matchResult = (RegexMatch) obj;
                KotlinIntrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Keeps capture group 1 and appends a fixed medial vowel jamo; case 24 does the
                // same with a different vowel.
                return ((MatchGroups) matchResult.getGroupValues()).get(1) + "ᅦ";
            case 24:
                RegexMatch vowelMatch = (RegexMatch) obj;
                KotlinIntrinsics.checkNotNullParameter(vowelMatch, "matchResult");
                return ((MatchGroups) vowelMatch.getGroupValues()).get(1) + "ᅵ";
            case 25:
                Box box = (Box) obj;
                KotlinIntrinsics.checkNotNullParameter(box, "it");
                return (CharSequence) box.value;
            case 26:
                RegexMatch match = (RegexMatch) obj;
                KotlinIntrinsics.checkNotNullParameter(match, "match");
                String str = (String) KoreanG2p.dtdTagReplacements.get(match.getValue());
                // A match with no replacement entry is kept as it is.
                return str == null ? match.getValue() : str;
            case 27:
                String literal = (String) obj;
                KotlinIntrinsics.checkNotNullParameter(literal, "it");
                // Quoting makes every regex metacharacter in the literal match only itself.
                String quote = Pattern.quote(literal);
                KotlinIntrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            case 28:
                RegexMatch found = (RegexMatch) obj;
                KotlinIntrinsics.checkNotNullParameter(found, "it");
                return found.getValue();
            default:
                String input = (String) obj;
                KotlinIntrinsics.checkNotNullParameter(input, "it");
                String quoted = Pattern.quote(input);
                KotlinIntrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
                return quoted;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
