/*
 * Holds the reader's text display settings: stored levels, plus values such as mFontSize that are
 * derived from them. loadFontStyle fills an instance from a SharedPreferences or a
 * FontSettingData, save writes the level fields back, and initFontStyle resets them to defaults.
 * getInstance lazily creates one shared instance, and clearInstance drops it so the next call
 * builds a fresh default one. Static helpers read a few preferences straight from the
 * "font_setting" file without an instance.
 */
package kr.co.belrolor.epubreader.definition;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.Keep;

import com.bumptech.glide.d_2;

import com.keph.crema.module.db.object.FontInfo;

import config.AppConfig;

import fontsetting.FontSettingData;

@Keep
public class FontStyle {
    private static FontStyle instance = null;
    public String m_szFontName;
    public String m_szFontFace;
    public String m_szFontLocalPath;
    public int mFontSizeLevel;
    public int mLineHeightLevel;
    public int mMargin = MIN_MARGIN;
    public int mParagraphHeight;
    public int mTextIndent;
    public int mMarginLevel;
    public int mParagraphHeightLevel;
    public int mTextIndentLevel;
    public String mTextAlign;
    public String mBackgroundColor;
    public String mForegroundColor;
    public int mFontSize;
    public int mLineHeight;
    public int mColorMode;
    public boolean mTextBold;
    public static final int MIN_MARGIN = 0;
    public static final int MIN_INDENT = 5;

    /**
     * These defaults differ from the stored ones: alignment is "justify" here but "원본" in
     * loadFontStyle and initFontStyle, and mFontSizeLevel and mMarginLevel start at 0 rather than
     * -100 and -3.
     */
    public FontStyle() {
        m_szFontName = "원본 글꼴";
        m_szFontFace = "";
        m_szFontLocalPath = "";
        mTextAlign = "justify";
        mBackgroundColor = "default";
        mForegroundColor = "default";
        mLineHeight = -1;
    }

    /**
     * Reads levels, line height, names, colors, color mode and the bold flag; mMargin,
     * mParagraphHeight and mTextIndent keep their current values.
     */
    public void loadFontStyle(SharedPreferences sharedPreferences, Context context) {
        m_szFontName = sharedPreferences.getString("FONT_NAME", "원본 글꼴");
        // Must run before FONT_FontFace and FONT_LOCAL_PATH are read: for a built-in font name it
        // commits that font's face and path first, so the reads below pick them up.
        setDefaultFont(m_szFontName, sharedPreferences);
        mFontSizeLevel = sharedPreferences.getInt("FONT_SIZE", -100);
        // mFontSize is recomputed from the level, not stored; with no saved level the level is
        // -100.
        mFontSize = d_2.k(mFontSizeLevel);
        mLineHeightLevel = sharedPreferences.getInt("LINE_HEIGHTLEVEL", -1);
        // Line height is stored as its own value, separate from its level.
        mLineHeight = sharedPreferences.getInt("LINE_HEIGHT", -1);
        m_szFontFace = sharedPreferences.getString("FONT_FontFace", "");
        m_szFontLocalPath = sharedPreferences.getString("FONT_LOCAL_PATH", "");
        mMarginLevel = sharedPreferences.getInt("MARGIN", -3);
        mParagraphHeightLevel = sharedPreferences.getInt("PARAGRAPH_HEIGHT", -1);
        mTextIndentLevel = sharedPreferences.getInt("TEXT_INDENT", -1);
        mTextAlign = sharedPreferences.getString("TEXT_ALIGN", "원본");
        mBackgroundColor = sharedPreferences.getString("BACKGROUND_COLOR", "default");
        mForegroundColor = sharedPreferences.getString("FOREGROUND_COLOR", "default");
        mColorMode = sharedPreferences.getInt("ColorMode", 1);
        mTextBold = sharedPreferences.getBoolean("TEXT_BOLD", false);

    }

    public FontStyle(String szFontName, String szFontFace, String szFontPath) {
        m_szFontName = szFontName;
        m_szFontFace = szFontFace;
        m_szFontLocalPath = szFontPath;
    }

    /**
     * Font name stays null, and every level, the color mode and the bold flag keep Java defaults
     * (0 and false).
     */
    public FontStyle(int fontSize, int lineHeight, String szFontFace, String szFontPath) {
        mFontSize = fontSize;
        mLineHeight = lineHeight;
        m_szFontFace = szFontFace;
        m_szFontLocalPath = szFontPath;
        mTextAlign = "justify";
        mBackgroundColor = "default";
        mForegroundColor = "default";
    }

    /**
     * Takes every field, including mMargin, mParagraphHeight and mTextIndent, which the preference
     * version leaves alone; preferences are not touched.
     */
    public void loadFontStyle(FontSettingData fontSettingData) {
        this.m_szFontName = fontSettingData.fontName;
        this.m_szFontLocalPath = fontSettingData.fontLocalPath;
        this.mFontSizeLevel = fontSettingData.fontSizeLevel;
        this.mLineHeightLevel = fontSettingData.lineHeightLevel;
        this.mMargin = fontSettingData.margin;
        this.mParagraphHeight = fontSettingData.paragraphHeight;
        this.mTextIndent = fontSettingData.textIndent;
        this.m_szFontFace = fontSettingData.fontFace;
        this.mMarginLevel = fontSettingData.marginLevel;
        this.mParagraphHeightLevel = fontSettingData.paragraphHeightLevel;
        this.mTextIndentLevel = fontSettingData.textIndentLevel;
        this.mTextAlign = fontSettingData.textAlign;
        this.mBackgroundColor = fontSettingData.backgroundColor;
        this.mForegroundColor = fontSettingData.foregroundColor;
        this.mFontSize = fontSettingData.fontSize;
        this.mLineHeight = fontSettingData.lineHeight;
        this.mColorMode = fontSettingData.colorMode;
        // textBold is an int: 1 means bold, any other value means not bold.
        this.mTextBold = fontSettingData.textBold == 1;
    }

    /**
     * Copies every instance field; the String fields point to the same immutable strings.
     */
    public FontStyle(FontStyle fontStyle) {
        m_szFontName = fontStyle.m_szFontName;
        m_szFontFace = fontStyle.m_szFontFace;
        m_szFontLocalPath = fontStyle.m_szFontLocalPath;
        mFontSizeLevel = fontStyle.mFontSizeLevel;
        mLineHeightLevel = fontStyle.mLineHeightLevel;
        mMargin = fontStyle.mMargin;
        mParagraphHeight = fontStyle.mParagraphHeight;
        mTextIndent = fontStyle.mTextIndent;
        mMarginLevel = fontStyle.mMarginLevel;
        mParagraphHeightLevel = fontStyle.mParagraphHeightLevel;
        mTextIndentLevel = fontStyle.mTextIndentLevel;
        mTextAlign = fontStyle.mTextAlign;
        mBackgroundColor = fontStyle.mBackgroundColor;
        mForegroundColor = fontStyle.mForegroundColor;
        mFontSize = fontStyle.mFontSize;
        mLineHeight = fontStyle.mLineHeight;
        mColorMode = fontStyle.mColorMode;
        mTextBold = fontStyle.mTextBold;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Reads the stored background without an instance: "default" gives -1 (the same int as
     * Color.WHITE), and a string Color.parseColor rejects also falls back to -1 instead of
     * throwing.
     */
    public static int getBackColor(Context context) {
        int color;
        String bg_color = context.getSharedPreferences("font_setting", Context.MODE_PRIVATE).getString("BACKGROUND_COLOR", "default");
        if (bg_color.equals("default")) {
            color = -1;
        } else {
            try {
                color = Color.parseColor(bg_color);
            } catch (Exception e) {
                color = -1;
            }

        }
        return color;
    }

    /**
     * True only when ColorMode is stored as 0; the default of 1 gives false.
     */
    public static boolean getISUserColorSelect(Context context) {
        return context.getSharedPreferences("font_setting", Context.MODE_PRIVATE).getInt("ColorMode", 1) == 0;
    }

    public static FontStyle getInstance() {
        if (instance == null) {
            instance = new FontStyle();
        }
        return instance;
    }

    public static boolean getTextUnderLine(Context context) {
        return context.getSharedPreferences("font_setting", Context.MODE_PRIVATE).getBoolean("TEXT_UNDERLINE", false);
    }

    /**
     * commit writes synchronously. TEXT_UNDERLINE lives only in preferences and in no field, so
     * isDifferent and save ignore it.
     */
    public static void setTextUnderLine(Context ctx, boolean isUnderLine) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("font_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("TEXT_UNDERLINE", isUnderLine);
        editor.commit();
    }

    /**
     * Unlike getBackColor, an unparseable color string is not caught here, so Color.parseColor's
     * IllegalArgumentException reaches the caller.
     */
    public int getBackgroundColor() {
        int color;
        if (mBackgroundColor.equals("default")) {
            color = -1;
        } else {
            color = Color.parseColor(mBackgroundColor);
        }
        return color;
    }

    public int getFontSizeLevel() {
        return mFontSizeLevel;
    }

    /**
     * "default" gives 0, the same int as Color.TRANSPARENT, where the background default gives -1.
     */
    public int getForegroundColor() {
        int color;
        if (mForegroundColor.equals("default")) {
            color = 0;
        } else {
            color = Color.parseColor(mForegroundColor);
        }
        return color;
    }

    /**
     * Resets every field to the same defaults loadFontStyle uses for missing keys, zeroes mMargin,
     * mParagraphHeight and mTextIndent, and clears the stored underline flag. If "원본 글꼴" is one of
     * FontInfo's built-in names, setDefaultFont also commits that font's face and path to
     * preferences.
     */
    public void initFontStyle(SharedPreferences sharedPreferences, Context context) {
        m_szFontName = "원본 글꼴";
        setDefaultFont(m_szFontName, sharedPreferences);
        m_szFontFace = "";
        m_szFontLocalPath = "";
        mFontSizeLevel = -100;
        mLineHeightLevel = -1;
        mMargin = 0;
        mParagraphHeight = 0;
        mTextIndent = 0;
        mMarginLevel = -3;
        mParagraphHeightLevel = -1;
        mTextIndentLevel = -1;
        mTextAlign = "원본";
        mBackgroundColor = "default";
        mForegroundColor = "default";
        mFontSize = d_2.k(mFontSizeLevel);
        mLineHeight = -1;
        mColorMode = 1;
        mTextBold = false;
        setTextUnderLine(context, false);
        d_2.v(this);
    }

    /**
     * Compares levels, line height, font face and path, color mode, alignment, colors and bold.
     * Font name, mFontSize, mMargin, mParagraphHeight and mTextIndent are not compared, so two
     * styles differing only in font name count as equal. The argument's string fields must be
     * non-null, since equals is called on them.
     */
    public boolean isDifferent(FontStyle fontStyle) {
        int value = AppConfig.value;
        return !(fontStyle.mLineHeightLevel == mLineHeightLevel
                && fontStyle.m_szFontFace.equals(m_szFontFace)
                && fontStyle.m_szFontLocalPath.equals(m_szFontLocalPath)
                && fontStyle.mFontSizeLevel == mFontSizeLevel
                && fontStyle.mLineHeight == mLineHeight
                && fontStyle.mMarginLevel == mMarginLevel
                && fontStyle.mParagraphHeightLevel == mParagraphHeightLevel
                && fontStyle.mTextIndentLevel == mTextIndentLevel
                && fontStyle.mColorMode == mColorMode
                && fontStyle.mTextAlign.equals(mTextAlign)
                && fontStyle.mBackgroundColor.equals(mBackgroundColor)
                && fontStyle.mForegroundColor.equals(mForegroundColor)
        && fontStyle.mTextBold == mTextBold);
    }

    /**
     * Writes only what loadFontStyle(SharedPreferences, Context) reads back, using commit so the
     * write is finished on return; mFontSize is not saved because loading derives it from the
     * level.
     */
    public void save(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("FONT_SIZE", mFontSizeLevel);
        editor.putInt("LINE_HEIGHTLEVEL", mLineHeightLevel);
        editor.putString("FONT_NAME", m_szFontName);
        editor.putString("FONT_FontFace", m_szFontFace);
        editor.putString("FONT_LOCAL_PATH", m_szFontLocalPath);
        editor.putInt("MARGIN", mMarginLevel);
        editor.putInt("PARAGRAPH_HEIGHT", mParagraphHeightLevel);
        editor.putInt("TEXT_INDENT", mTextIndentLevel);
        editor.putString("TEXT_ALIGN", mTextAlign);
        editor.putString("BACKGROUND_COLOR", mBackgroundColor);
        editor.putString("FOREGROUND_COLOR", mForegroundColor);
        editor.putInt("ColorMode", mColorMode);
        editor.putInt("LINE_HEIGHT", mLineHeight);
        editor.putBoolean("TEXT_BOLD", mTextBold);
        editor.commit();
    }

    /**
     * Relies on DEFAULT_FONT_NAMES, DEFAULT_FONT_FAMILIES and DEFAULT_FONT_PATHS being parallel,
     * so the face and path at the matching index go with that name. A name with no match changes
     * nothing, though commit still runs; with duplicate names the last match wins.
     */
    public void setDefaultFont(String szFontName, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = 0; i < FontInfo.DEFAULT_FONT_NAMES.length; i++) {
            if (szFontName.equals(FontInfo.DEFAULT_FONT_NAMES[i])) {
                editor.putString("FONT_NAME", FontInfo.DEFAULT_FONT_NAMES[i]);
                editor.putString("FONT_FontFace", FontInfo.DEFAULT_FONT_FAMILIES[i]);
                editor.putString("FONT_LOCAL_PATH", FontInfo.DEFAULT_FONT_PATHS[i]);
            }
        }
        editor.commit();
    }

    public void setFontSizeLevel(int fontSizeLevel) {
        mFontSizeLevel = fontSizeLevel;
    }
}
