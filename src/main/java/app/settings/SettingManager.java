package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.belrolor.epubreader.definition.FontStyle;
import settings.EnvSetting;

/**
 * The reader's stored settings: the environment settings and the font style, kept in the
 * "epub_env_setting" preferences. A book with a style of its own keeps it in "epub_font_<book id>".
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
        fontStyle.loadFontStyle(book.contains("FONT_NAME") ? book : this.prefs, this.context);
        return fontStyle;
    }
}
