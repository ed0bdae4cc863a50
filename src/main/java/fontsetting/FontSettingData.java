package fontsetting;

/** A stored text style, field for field as FontStyle keeps it; textBold is 1 for bold. */
public final class FontSettingData {
    public String fontName;
    public String fontLocalPath;
    public String fontFace;
    public int fontSizeLevel;
    public int lineHeightLevel;
    public int margin;
    public int paragraphHeight;
    public int textIndent;
    public int marginLevel;
    public int paragraphHeightLevel;
    public int textIndentLevel;
    public String textAlign;
    public String backgroundColor;
    public String foregroundColor;
    public int fontSize;
    public int lineHeight;
    public int colorMode;
    public int textBold;
}
