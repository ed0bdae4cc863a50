/*
 * Holds library records as string-keyed HashMaps and finds them by lib_id. The lookup merges extra
 * fields stored in app preferences into the matching record, and namesOf relies on that lookup to
 * produce display names.
 */
package app.library;

import android.util.Base64;

import base.BaseResult;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import libraryinfo.Library;

import app.util.AppPreferences;

import kotlin.text.Charsets;

import com.google.gson.reflect.TypeToken;

public final class LibraryList extends BaseResult {
    public ArrayList libraries = new ArrayList();

    /** The lib_name of each logon's library, or its lib_id when the list has no name for it. */
    public final String[] namesOf(List<Library> logons) {
        String[] names = new String[logons.size()];
        for (int i = 0; i < names.length; i++) {
            HashMap library = findLibrary(logons.get(i).libId);
            Object name = library == null ? null : library.get("lib_name");
            names[i] = name == null ? logons.get(i).libId : (String) name;
        }
        return names;
    }

    public final HashMap findLibrary(String lib_id) {
        Intrinsics.checkNotNullParameter(lib_id, "lib_id");
        ArrayList arrayList = this.libraries;
        if (arrayList == null) {
            return null;
        }
        HashMap hashMap = null;
        for (Object item : arrayList) {
            HashMap library = (HashMap) item;
            if (Intrinsics.areEqual(library.get("lib_id"), lib_id)) {
                // Extra info lives under a per-library key, for example libAddInfo@ABC for lib_id
                // ABC, as a JSON object of strings.
                String extraInfo = AppPreferences.getString("libAddInfo@" + lib_id);
                if (extraInfo.length() > 0) {
                    TypeToken typeToken = new LibraryMapTypeToken();
                    Object parsed = new Gson().fromJson(extraInfo, typeToken.getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    HashMap map = (HashMap) parsed;
                    String encodedName = (String) map.get("lib_name");
                    if (encodedName != null) {
                        // The stored lib_name is Base64 text, decoded as UTF-8 before merging.
                        byte[] bytes = Base64.decode(encodedName, 0);
                        Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                        map.put("lib_name", new String(bytes, Charsets.UTF_8));
                    }
                    // Writes into the record kept in libraries, so stored values replace list
                    // values and remain for later calls.
                    library.putAll(map);
                }
                // The loop keeps going after a match, so with duplicate lib_ids the last one is
                // returned and every match is merged.
                hashMap = library;
            }
        }
        return hashMap;
    }
}
