package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.belrolor.epubreader.definition.FontStyle;
import settings.EnvSetting;

/**
 * The reader's stored settings: the environment settings, kept in the "epub_env_setting"
 * preferences, and the font style, kept in "font_setting" for every book (d_2.v) or in
 * "epub_font_<book id>" for a book with a style of its own.
 */
public final class SettingManager {
    public final Context context;
    public final SharedPreferences prefs;
    public final EnvSetting setting;

    public SettingManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(EnvSetting.PREFS, Context.MODE_PRIVATE);
        this.setting = new EnvSetting();
        this.setting.loadFrom(this.prefs);
        this.setting.loadFromContext(this.prefs, context);
    }

    public final SharedPreferences bookPrefs(String bookId) {
        return this.context.getSharedPreferences("epub_font_" + bookId, Context.MODE_PRIVATE);
    }

    /** The book's own style when one was saved for it, otherwise the common style. */
    public final FontStyle loadFontStyle(String bookId) {
        SharedPreferences book = bookPrefs(bookId);
        FontStyle fontStyle = new FontStyle();
        fontStyle.loadFontStyle(book.contains("FONT_NAME") ? book
                : this.context.getSharedPreferences("font_setting", Context.MODE_PRIVATE), this.context);
        return fontStyle;
    }

    /** Stores style as the common style, which every book then follows (forAll), or as the book's own. */
    public final void saveFontStyle(String bookId, FontStyle style, boolean forAll) {
        if (forAll) {
            bookPrefs(bookId).edit().clear().commit();
            com.bumptech.glide.d_2.v(style);
        } else {
            style.save(bookPrefs(bookId));
        }
    }
}
