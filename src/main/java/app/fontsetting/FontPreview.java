package app.fontsetting;

import android.webkit.WebView;

import com.bumptech.glide.d_2;

import kr.co.belrolor.epubreader.definition.FontStyle;

/**
 * Shows a font style on the preview page of the settings dialogs by calling the page's style
 * sheet script (changeStyleSheet2 of the reader's page script). The static helpers give the CSS
 * value of each level, "" for the book's own; the chapters are laid out with the same values.
 */
public final class FontPreview {
    public FontStyle fontStyle;
    public WebView webView;

    /** Level -100 is the book's own size; others are 100% + 10% a step. */
    public static String fontSize(int level) {
        return level == -100 ? "" : d_2.k(level) + "%";
    }

    /** Level -1 is the book's own line height; others are 120% + 20% a step. */
    public static String lineHeight(int level) {
        return level < 0 ? "" : (120 + level * 20) + "%";
    }

    /** Level -3 is the book's own margin; others are 2% a step on each side. */
    public static String margin(int level) {
        return level <= -3 ? "" : ((level + 3) * 2) + "%";
    }

    /** Level -1 is the book's own indent; others are one em a step. */
    public static String textIndent(int level) {
        return level < 0 ? "" : (level + 1) + "em";
    }

    /** Level -1 is the book's own paragraph spacing; others are half an em a step. */
    public static String paragraphHeight(int level) {
        return level < 0 ? "" : ((level + 1) * 5 / 10f) + "em";
    }

    /** "원본" is the book's own alignment. */
    public static String textAlign(String align) {
        return align == null || align.equals("원본") ? "" : align;
    }

    /** "default" is the page's own colour. */
    public static String color(String color) {
        return color == null || color.equals("default") ? "" : color;
    }

    /** Sets property to value on the preview page; an empty value gives it back to the page. */
    private void setStyle(String property, String value) {
        this.webView.loadUrl("javascript:changeStyleSheet2('" + property + "', '" + value + "')");
    }

    /** The style's font, with its file when it is one of the device's. */
    public final void applyFontFace() {
        String face = this.fontStyle.m_szFontFace == null ? "" : this.fontStyle.m_szFontFace;
        String path = this.fontStyle.m_szFontLocalPath == null ? "" : this.fontStyle.m_szFontLocalPath;
        this.webView.loadUrl("javascript:fontAdded(\"" + face + "\", \"" + path + "\", \"null\")");
    }

    public final void applyFontSize(int level) {
        setStyle("font-size", fontSize(level));
    }

    public final void applyLineHeight() {
        setStyle("line-height", lineHeight(this.fontStyle.mLineHeightLevel));
    }

    public final void applyMargin() {
        String value = margin(this.fontStyle.mMarginLevel);
        this.webView.loadUrl("javascript:changeStyleSheet2('padding-left', '" + value + "', 'padding-right', '" + value + "')");
    }

    public final void applyTextIndent() {
        setStyle("text-indent", textIndent(this.fontStyle.mTextIndentLevel));
    }

    public final void applyParagraphHeight() {
        setStyle("margin-bottom", paragraphHeight(this.fontStyle.mParagraphHeightLevel));
    }

    public final void applyTextAlign() {
        setStyle("text-align", textAlign(this.fontStyle.mTextAlign));
    }

    /**
     * Applies the style's text colour, and its background colour too when withBackground is set.
     * "default" colours reset the property to the page's own.
     */
    public final void applyColors(boolean withBackground) {
        String script = "javascript:changeStyleSheet2('color', '" + color(this.fontStyle.mForegroundColor) + "'";
        if (withBackground) {
            script += ", 'background-color', '" + color(this.fontStyle.mBackgroundColor) + "'";
        }
        this.webView.loadUrl(script + ")");
    }
}
