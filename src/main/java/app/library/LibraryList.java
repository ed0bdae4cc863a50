package app.library;

import android.util.Base64;

import base.BaseResult;

import com.google.gson.Gson;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import prefs.AppPreferences;

import text.TextCharsets;

import types.TypeHolder;

public final class LibraryList extends BaseResult {
    public ArrayList libraries = new ArrayList();

    /**
     * Returns the last entry whose lib_id matches, or null if none matches or the list is null.
     * Extra info saved under "libAddInfo@" plus the id is merged into that entry in place.
     */
    public final HashMap findLibrary(String lib_id) {
        KotlinIntrinsics.checkParameterNotNull(lib_id, "lib_id");
        ArrayList arrayList = this.libraries;
        if (arrayList == null) {
            return null;
        }
        HashMap hashMap = null;
        for (Object item : arrayList) {
            HashMap library = (HashMap) item;
            if (KotlinIntrinsics.areEqual(library.get("lib_id"), lib_id)) {
                String extraInfo = AppPreferences.getString("libAddInfo@" + lib_id);
                // An empty saved string means there is no extra info, and the entry is returned
                // unchanged.
                if (extraInfo.length() > 0) {
                    TypeHolder typeToken = new LibraryMapTypeToken();
                    Object parsed = new Gson().fromJson(extraInfo, typeToken.type);
                    KotlinIntrinsics.checkValueNotNull(parsed, "fromJson(...)");
                    HashMap map = (HashMap) parsed;
                    // The saved lib_name is Base64 and is decoded first. The merge then overwrites
                    // the entry's own lib_name.
                    String encodedName = (String) map.get("lib_name");
                    if (encodedName != null) {
                        byte[] bytes = Base64.decode(encodedName, 0);
                        KotlinIntrinsics.checkValueNotNull(bytes, "decode(...)");
                        map.put("lib_name", new String(bytes, TextCharsets.DEFAULT));
                    }
                    // This changes the map held in libraries, so later lookups see the merged
                    // values.
                    library.putAll(map);
                }
                hashMap = library;
            }
        }
        return hashMap;
    }
}
