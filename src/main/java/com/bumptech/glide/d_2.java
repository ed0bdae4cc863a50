package com.bumptech.glide;

import android.content.Context;

import common.AppHolder;

import kr.co.belrolor.epubreader.definition.FontStyle;

/** Static helpers of the reader's text style (an R8-merged class; only the app's methods are here). */
public final class d_2 {
    private d_2() {
    }

    /**
     * Font size for a size level, in percent of the book's own size: level 0 is 100, each level
     * adds 10. The default level -100 gives -1, which keeps the book's size.
     */
    public static int k(int level) {
        return level == -100 ? -1 : 100 + level * 10;
    }

    /** Stores style as the reader's text style ("font_setting"). */
    public static void v(FontStyle style) {
        style.save(AppHolder.application.getSharedPreferences("font_setting", Context.MODE_PRIVATE));
    }
}
