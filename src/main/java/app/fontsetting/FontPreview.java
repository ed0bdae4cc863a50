package app.fontsetting;

import android.webkit.WebView;

import kr.co.belrolor.epubreader.definition.FontStyle;

/**
 * Shows a font style on the preview page of the settings dialogs by calling the page's style
 * sheet script.
 */
public final class FontPreview {
    public FontStyle fontStyle;
    public WebView webView;

    /** Sets property to value on the preview page; an empty value gives it back to the page. */
    private void setStyle(String property, String value) {
        this.webView.loadUrl("javascript:changeStyleSheet2('" + property + "', '" + value + "')");
    }

    public final void applyFontFace() {
        setStyle("font-family", this.fontStyle.m_szFontFace == null ? "" : this.fontStyle.m_szFontFace);
    }

    /** Level -100 is the book's own size; others are 100% + 10% a step. */
    public final void applyFontSize(int level) {
        setStyle("font-size", level == -100 ? "" : (100 + level * 10) + "%");
    }

    /** Level -1 is the book's own line height; others are 120% + 20% a step. */
    public final void applyLineHeight() {
        int level = this.fontStyle.mLineHeightLevel;
        setStyle("line-height", level < 0 ? "" : (120 + level * 20) + "%");
    }

    /** Level -3 is the book's own margin; others are 2% a step on each side. */
    public final void applyMargin() {
        int level = this.fontStyle.mMarginLevel;
        String value = level <= -3 ? "" : ((level + 3) * 2) + "%";
        this.webView.loadUrl("javascript:changeStyleSheet2('padding-left', '" + value + "', 'padding-right', '" + value + "')");
    }

    /** Level -1 is the book's own indent; others are one em a step. */
    public final void applyTextIndent() {
        int level = this.fontStyle.mTextIndentLevel;
        setStyle("text-indent", level < 0 ? "" : (level + 1) + "em");
    }

    /** Level -1 is the book's own paragraph spacing; others are half an em a step. */
    public final void applyParagraphHeight() {
        int level = this.fontStyle.mParagraphHeightLevel;
        setStyle("margin-bottom", level < 0 ? "" : ((level + 1) * 5 / 10f) + "em");
    }

    /** "원본" is the book's own alignment. */
    public final void applyTextAlign() {
        String align = this.fontStyle.mTextAlign;
        setStyle("text-align", align == null || align.equals("원본") ? "" : align);
    }

    /**
     * Applies the style's text colour, and its background colour too when withBackground is set.
     * "default" colours reset the property to the page's own.
     */
    public final void applyColors(boolean withBackground) {
        String foreground = this.fontStyle.mForegroundColor.equals("default") ? "" : this.fontStyle.mForegroundColor;
        String background = this.fontStyle.mBackgroundColor.equals("default") ? "" : this.fontStyle.mBackgroundColor;
        String script = "javascript:changeStyleSheet2('color', '" + foreground + "'";
        if (withBackground) {
            script += ", 'background-color', '" + background + "'";
        }
        this.webView.loadUrl(script + ")");
    }
}
