/*
 * Turns a string into a LibraryList along one of two paths, chosen by AppPreferences.packageName.
 * One path reads JSON with Gson and copies it field by field into maps; the other parses XML with
 * AuthXmlHandler and collects it in a LibraryListHandler.
 */
package app.library;

import android.util.Base64;

import base.BaseParser;

import com.google.gson.Gson;

import config.ReaderConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xml.LibraryListHandler;

import libmodel.LibraryItem;
import libmodel.LibraryResponse;

import app.util.AppPreferences;

import com.google.gson.reflect.TypeToken;

import xml.AuthXmlHandler;

public final class LibraryParser extends BaseParser {
    public static LibraryList parseLibraries(String str) {
        String configValue = ReaderConfig.value;
        // The input is read as JSON only when packageName equals this one fixed value; any other
        // value takes the XML path.
        if (AppPreferences.packageName.equals("com.example.nlibrary")) {
            LibraryResponse response = (LibraryResponse) new Gson().fromJson(str, TypeToken.get(LibraryResponse.class));
            LibraryList libraryList = new LibraryList();
            ArrayList arrayList = new ArrayList();
            for (LibraryItem item : (List<LibraryItem>) response.getItems()) {
                HashMap map = new HashMap();
                // Copies each field declared on the item's own runtime class, but not inherited
                // ones, under the field's name as its toString value; null fields are left out.
                for (Field field : item.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    try {
                        // A field that cannot be read is skipped, and the rest of the item still
                        // goes into the map.
                        Object obj = field.get(item);
                        if (obj != null) {
                            String string = obj.toString();
                            if ("lib_name".equals(field.getName())) {
                                // lib_name arrives Base64-encoded and is stored decoded.
                                byte[] bytes = Base64.decode(string, 0);
                                string = new String(bytes);
                            }
                            map.put(field.getName(), string);
                        }
                    } catch (Exception ignored) {
                    }
                }
                arrayList.add(map);
            }
            libraryList.libraries = arrayList;
            return libraryList;
        }
        byte[] data = str.getBytes(StandardCharsets.UTF_8);
        InputStream byteArrayInputStream = new ByteArrayInputStream(data);
        LibraryListHandler countingView = new LibraryListHandler();
        // The result and both links, parser to handler and handler to parser, must be set before
        // parse runs. finish comes after parse and before the result is read.
        countingView.result = new LibraryList();
        AuthXmlHandler authXmlHandler = new AuthXmlHandler();
        countingView.parser = authXmlHandler;
        authXmlHandler.listener = countingView;
        authXmlHandler.strictMode = false;
        authXmlHandler.parse(byteArrayInputStream);
        countingView.finish();
        try {
            byteArrayInputStream.close();
        } catch (IOException ignored) {
        }
        return (LibraryList) countingView.result;
    }
}
