package util;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.util.AppPreferences;

/** Colour helpers of the pen and colour pickers, and their lists of recently used colours. */
public final class ColorMath {
    private ColorMath() {
    }

    /** Alpha of a colour, 0..255. */
    public static int alpha(int color) {
        return Color.alpha(color);
    }

    /** The recent colours stored under key (newest first), or null when none are stored. */
    public static ArrayList<Integer> loadList(String key) {
        String json = AppPreferences.getString(key);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() { }.getType());
    }

    public static void saveList(String key, ArrayList<Integer> list) {
        AppPreferences.putString(key, new Gson().toJson(list));
    }
}
