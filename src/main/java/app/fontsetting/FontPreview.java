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
