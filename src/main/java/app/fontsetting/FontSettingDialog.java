package app.fontsetting;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.keph.crema.module.db.object.FontInfo;

import app.colorpicker.ColorPickerView;
import app.util.AppPreferences;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.RadioGridGroup;

/**
 * Font settings dialog of the reader. fontStyle is the style being edited; it reaches the book
 * through apply and is stored by saveSettings.
 */
public final class FontSettingDialog extends BaseDialog {
    public final ReadONBookRenderActivity activity;
    public FontStyle fontStyle;
    public final FontPreview previewHelper = new FontPreview();
    public final SubViewManager subViewManager = new SubViewManager();
    /** The colour page, shown as a sub view. */
    public View rootView;
    public ColorPickerView colorPicker;
    public TextView titleView;
    /** The bottom menu of the root page. */
    public View menuView;
    /** On when the reader uses the user's own colours (colour mode 0). */
    public CompoundButton modeSwitch;
    public ScrollView scrollView;

    /** The inline setting panels of the root page; at most one is open. */
    public View fontSizeFixed;
    public View fontSizeCustom;
    public View lineHeightPanel;
    public View marginPanel;
    public View indentPanel;
    public View paragraphPanel;
    /** Fixed sizes (0) or the user's own sizes (1). */
    public RadioGridGroup wheelGroup;
    /** The list dialog that stands in for the panels while Tracker is busy. */
    public AlertDialog settingsDialog;
    /** On: the style is used for every book, not only this one. */
    public boolean applyToAll;
    public View applyAllButton;
    public View fontApplyButton;
    public ListView fontListView;
    public WebView previewWebView;
    public Handler handler;
    /** Set when the style was reset to the stored defaults. */
    public boolean fontReset;
    /** Height the soft keyboard takes (0 when closed), and the window height to give back when it closes. */
    public int keyboardHeight;
    public int savedWindowHeight;

    /** Rows of the fixed font sizes: each is a size level negated (levels -5 to 37). */
    public static final String[] fontSizeValues = levelRows(43, -5, true);
    /** Rows of the user's own font sizes: the row is the level. */
    public static final String[] fontSizeCustomValues = levelRows(43, 0, false);
    /** Row = level + 1; row 0 is the book's own. */
    public static final String[] lineHeightValues = levelRows(10, -1, false);
    /** Row = level + 3; row 0 is the book's own. */
    public static final String[] marginValues = levelRows(10, -3, false);
    /** Row = level + 1; row 0 is the book's own. */
    public static final String[] indentValues = levelRows(10, -1, false);
    /** Row = level + 1; row 0 is the book's own. */
    public static final String[] paragraphHeightValues = levelRows(10, -1, false);
    /** The alignments by row; "원본" keeps the book's own. */
    public static final String[] textAlignValues = {"원본", "left", "justify", "center", "right"};

    private static String[] levelRows(int count, int firstLevel, boolean negated) {
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            int level = firstLevel + i;
            rows[i] = String.valueOf(negated ? -level : level);
        }
        return rows;
    }

    public FontSettingDialog(ReadONBookRenderActivity activity, int dialogType, int layoutRes, int titleRes) {
        super(activity, dialogType, layoutRes, titleRes, true);
        this.activity = activity;
    }

    /** "#AARRGGBB", the form the style's colour strings take. */
    public static String toColorString(int color) {
        return AppPreferences.toColorString(color);
    }

    public final void setMenuVisible(boolean visible) {
        if (this.menuView != null) {
            this.menuView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Stores the edited style as the common style. */
    public final void saveSettings() {
        SharedPreferences prefs = this.activity.settingManager.prefs;
        this.fontStyle.save(prefs);
    }

    /** Shows the edited style in the book and stores it. */
    public final void apply() {
        this.activity.curFontStyle = new FontStyle(this.fontStyle);
        this.activity.bookController.applyStyle(this.activity.curFontStyle, this.activity.curEnvSetting, false);
        this.previewHelper.applyColors(true);
        saveSettings();
    }

    public final void setFontSize(int row) {
        this.fontStyle.mFontSizeLevel = -Integer.parseInt(fontSizeValues[row]);
        this.fontStyle.mFontSize = d_2.k(this.fontStyle.mFontSizeLevel);
    }

    public final void setCustomFontSize(int row) {
        this.fontStyle.mFontSizeLevel = row;
        this.fontStyle.mFontSize = d_2.k(row);
    }

    public final void setLineHeight(int row) {
        this.fontStyle.mLineHeightLevel = row - 1;
    }

    public final void setMargin(int row) {
        this.fontStyle.mMarginLevel = row - 3;
    }

    public final void setTextIndent(int row) {
        this.fontStyle.mTextIndentLevel = row - 1;
    }

    public final void setParagraphHeight(int row) {
        this.fontStyle.mParagraphHeightLevel = row - 1;
    }

    public final void setTextAlign(int row) {
        this.fontStyle.mTextAlign = textAlignValues[row];
    }

    public final String getTextAlign() {
        return this.fontStyle.mTextAlign;
    }

    /** Makes the font chosen in the list the edited style's font. */
    public final void selectFont(String name, FontInfo fontInfo) {
        this.fontStyle.m_szFontName = name;
        this.fontStyle.m_szFontFace = fontInfo.fontFamily == null ? "" : fontInfo.fontFamily;
        this.fontStyle.m_szFontLocalPath = fontInfo.path == null ? "" : fontInfo.path;
        this.previewHelper.applyFontFace();
    }

    /** Shows the check on the edited style's font again. */
    public final void refreshFontList() {
        if (this.fontListView != null && this.fontListView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) this.fontListView.getAdapter()).notifyDataSetChanged();
        }
    }

    public final void updateApplyAllButton() {
        if (this.applyAllButton != null) {
            this.applyAllButton.setSelected(this.applyToAll);
        }
    }

    /** Shows every value of the edited style in the preview. */
    public final void refreshPreview() {
        FontPreview preview = this.previewHelper;
        preview.fontStyle = this.fontStyle;
        preview.applyFontFace();
        preview.applyFontSize(this.fontStyle.mFontSizeLevel);
        preview.applyLineHeight();
        preview.applyMargin();
        preview.applyTextIndent();
        preview.applyParagraphHeight();
        preview.applyTextAlign();
        preview.applyColors(true);
    }

    /** Back on the root page: the menu shows again with showMenu, and the preview shows the edited style. */
    public final void applyFontSettings(boolean showMenu) {
        setMenuVisible(showMenu);
        if (this.previewHelper.webView != null) {
            refreshPreview();
        }
    }

    /**
     * Shows style in the preview and the book and stores it; force lays the book out again even
     * when the style did not change.
     */
    public final void refreshBook(FontStyle style, boolean force) {
        if (this.previewHelper.webView != null) {
            refreshPreview();
        }
        this.activity.curFontStyle = new FontStyle(style);
        this.activity.bookController.applyStyle(this.activity.curFontStyle, this.activity.curEnvSetting, force);
        saveSettings();
    }

    @Override
    public final void scrollToTop() {
        if (this.scrollView != null && this.subViewManager.isAtRoot()) {
            this.scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void scrollToBottom() {
        if (this.scrollView != null && this.subViewManager.isAtRoot()) {
            this.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
