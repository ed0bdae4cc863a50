package app.fontsetting;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.d_2;
import com.keph.crema.module.db.object.FontInfo;

import app.colorpicker.ColorPickerView;
import app.util.AppPreferences;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.lib.widget.RadioGridGroup;
import wheel.WheelTextAdapter;

/**
 * Font settings dialog of the reader. fontStyle is the style being edited; it reaches the book
 * through apply and is stored by saveSettings. initViews binds the layout
 * (inpage_fontsetting_dialog) before it shows; previewWebView is the page shown in the reader.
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
    /** The alignments by row (labels in R.array.text_align_type); "원본" keeps the book's own. */
    public static final String[] textAlignValues = {"원본", "left", "justify", "center", "right"};

    /** The fonts of the list: the built-in ones, then the font files taken from the device. */
    public final ArrayList<String> fontNames = new ArrayList<>();
    public final ArrayList<FontInfo> fontInfos = new ArrayList<>();
    public FontSelectionCallback fontCallback;
    /** The rows of the root page, each showing one value of the edited style. */
    private static final int[] ROWS = {R.id.inpage_allset_font, R.id.inpage_allset_fontsize_layout, R.id.inpage_allset_lineheight_layout,
            R.id.inpage_allset_margin_layout, R.id.inpage_allset_textindent_layout,
            R.id.inpage_allset_paragraph_height_layout, R.id.inpage_allset_textalign_layout};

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

    /** Stores the edited style: as the style of every book with apply-to-all, else as this book's own. */
    public final void saveSettings() {
        this.activity.settingManager.saveFontStyle(this.activity.bookInfo.bookInfoRecord.ebookId, this.fontStyle, this.applyToAll);
    }

    /** Shows the edited style in the book and stores it. */
    public final void apply() {
        this.activity.curFontStyle = new FontStyle(this.fontStyle);
        this.activity.bookController.applyStyle(this.activity.curFontStyle, this.activity.curEnvSetting, false);
        this.previewHelper.applyColors(true);
        saveSettings();
        showValues();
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

    /** The label of the edited style's alignment. */
    public final String getTextAlign() {
        CharSequence[] labels = this.context.getResources().getTextArray(R.array.text_align_type);
        for (int i = 0; i < textAlignValues.length; i++) {
            if (textAlignValues[i].equals(this.fontStyle.mTextAlign)) {
                return labels[i].toString();
            }
        }
        return labels[0].toString();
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
        if (this.fontListView != null) {
            this.fontListView.setItemChecked(this.fontNames.indexOf(this.fontStyle.m_szFontName), true);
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
        showValues();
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

    /** Imported font files are kept here, each under its font's name. */
    public static File fontDir(Context context) {
        return new File(context.getFilesDir(), "fonts");
    }

    /** Binds the layout to the edited style, webView being the page that previews it. */
    public final void initViews(WebView webView) {
        this.titleView = findViewById(R.id.inpage_setting_title);
        this.titleView.setText(R.string.al_fontsetting_title);
        ButtonHeader okButton = findViewById(R.id.setting_ok);
        okButton.setOnClickListener(new SettingsClickListener3(this, 0));
        ButtonHeader prevButton = findViewById(R.id.setting_prev);
        prevButton.setOnClickListener(new ResetFontClickListener(this));
        this.subViewManager.views[0] = findViewById(R.id.inpage_setting_view);
        this.subViewManager.okButton = okButton;
        this.subViewManager.prevButton = prevButton;
        this.scrollView = findViewById(R.id.inpage_allset_insideview);
        this.menuView = findViewById(R.id.inpage_setting_menu);
        this.previewWebView = webView;
        this.previewHelper.fontStyle = this.fontStyle;
        this.previewHelper.webView = webView;
        this.handler = new Handler(Looper.getMainLooper());

        View fontRow = findViewById(R.id.inpage_allset_font);
        this.fontCallback = new FontSelectionCallback(this, fontRow);
        View fontList = findViewById(R.id.inpage_font_list_view);
        fontRow.setOnClickListener(v -> this.fontCallback.showFontList(fontList));
        FontSettingsClickListener panels = new FontSettingsClickListener(this);
        String[] captions = {"글꼴", "글자 크기", "줄 간격", "여백", "들여쓰기", "문단 간격", "문단 정렬"};
        for (int i = 0; i < ROWS.length; i++) {
            View row = findViewById(ROWS[i]);
            ((TextView) row.findViewById(R.id.ep_selection_view_item_caption)).setText(captions[i]);
            if (i > 0 && i < ROWS.length - 1) {
                row.setOnClickListener(panels);
            }
        }
        WheelScrollListener wheels = new WheelScrollListener(this);
        this.fontSizeFixed = wheel(R.id.inpage_setting_fontsize_wheel_view_org, fontSizeValues, -5, wheels);
        this.fontSizeCustom = wheel(R.id.inpage_setting_fontsize_wheel_view_custom, fontSizeCustomValues, 0, wheels);
        this.lineHeightPanel = wheel(R.id.inpage_setting_lineheight_wheel_view, lineHeightValues, -1, wheels);
        this.marginPanel = wheel(R.id.inpage_setting_margin_wheel_view, marginValues, -3, wheels);
        this.indentPanel = wheel(R.id.inpage_setting_textindent_wheel_view, indentValues, -1, wheels);
        this.paragraphPanel = wheel(R.id.inpage_setting_paragraph_height_wheel_view, paragraphHeightValues, -1, wheels);
        this.wheelGroup = findViewById(R.id.inpage_allset_fontsize_type);
        this.wheelGroup.checkPosition(0);
        // Fixed or own sizes: the size of the other wheel is taken, and its panel shown.
        this.wheelGroup.setOnCheckedIndexListener(index -> {
            panels.onClick(null);
            panels.onClick(findViewById(R.id.inpage_allset_fontsize_layout));
            if (index == 0) {
                setFontSize(((WheelView) this.fontSizeFixed).getCurrentItem());
            } else {
                setCustomFontSize(((WheelView) this.fontSizeCustom).getCurrentItem());
            }
            refreshBook(this.fontStyle, false);
        });
        findViewById(R.id.inpage_allset_textalign_layout).setOnClickListener(
                new TextAlignClickListener(this, this.context.getResources().getTextArray(R.array.text_align_type)));

        ViewGroup schemes = findViewById(R.id.inpage_allset_color_modes);
        for (int i = 0; i < schemes.getChildCount(); i++) {
            schemes.getChildAt(i).setOnClickListener(new ColorModeClickListener2(this, i));
        }
        findViewById(R.id.inpage_allset_color_default).setOnClickListener(new ColorModeClickListener(this, true));
        this.rootView = findViewById(R.id.inpage_font_color_picker);
        this.colorPicker = (ColorPickerView) this.rootView;
        this.colorPicker.confirmButton.setOnClickListener(v -> {
            this.colorPicker.confirm();
            new ResetFontClickListener(this).onClick(v);
        });
        this.modeSwitch = findViewById(R.id.inpage_allset_color_user);
        // On: the user's own colours, chosen in the colour picker; off: the book's colours.
        this.modeSwitch.setOnClickListener(v -> (this.modeSwitch.isChecked() ? new ColorModeClickListener(this, false)
                : new ColorModeClickListener2(this, 0)).onClick(v));

        this.applyAllButton = findViewById(R.id.apply_set_all_btn);
        this.applyToAll = AppPreferences.getBoolean("viewer_setting_apply_set_all");
        updateApplyAllButton();
        this.applyAllButton.setOnClickListener(new SettingsClickListener3(this, 1));
        findViewById(R.id.apply_reset_btn).setOnClickListener(new SettingsClickListener3(this, 2));

        this.fontListView = findViewById(R.id.inpage_font_listview);
        loadFonts();
        this.fontListView.setOnItemClickListener((parent, view, position, id) -> {
            this.fontCallback.applyFont(0, this.fontNames.get(position), this.fontInfos.get(position));
            this.fontCallback.showSelectedItem(0, this.fontNames.get(position));
        });
        findViewById(R.id.inpage_font_import).setOnClickListener(v -> this.fontCallback.openFilePicker());
        this.fontApplyButton = findViewById(R.id.inpage_font_apply);
        this.fontApplyButton.setOnClickListener(v -> {
            apply();
            this.fontCallback.dismiss();
        });
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        showValues();
    }

    /** A wheel of rows labelled by level (firstLevel at row 0), on the edited style's row. */
    private View wheel(int id, String[] rows, int firstLevel, WheelScrollListener listener) {
        String[] labels = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            labels[i] = label(id, firstLevel + i);
        }
        WheelView wheel = findViewById(id);
        wheel.setViewAdapter(new WheelTextAdapter(this.context, labels));
        wheel.addScrollListener(listener);
        return wheel;
    }

    /** How a level of the setting of the wheel with id shows; the book's own is "원본". */
    private static String label(int id, int level) {
        String value = id == R.id.inpage_setting_lineheight_wheel_view ? FontPreview.lineHeight(level)
                : id == R.id.inpage_setting_margin_wheel_view ? FontPreview.margin(level)
                : id == R.id.inpage_setting_textindent_wheel_view ? FontPreview.textIndent(level)
                : id == R.id.inpage_setting_paragraph_height_wheel_view ? FontPreview.paragraphHeight(level)
                : FontPreview.fontSize(level);
        return value.isEmpty() ? "원본" : value;
    }

    /** The built-in fonts and those taken from the device, in the list, the edited style's checked. */
    public final void loadFonts() {
        this.fontNames.clear();
        this.fontInfos.clear();
        for (int i = 0; i < FontInfo.DEFAULT_FONT_NAMES.length; i++) {
            this.fontNames.add(FontInfo.DEFAULT_FONT_NAMES[i]);
            this.fontInfos.add(fontpicker.FontPicker.builtInFont(i));
        }
        File[] files = fontDir(this.context).listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                FontInfo info = new FontInfo();
                info.fontPosType = "local";
                info.fontFamily = file.getName();
                info.path = file.getPath();
                this.fontNames.add(file.getName());
                this.fontInfos.add(info);
            }
        }
        this.fontListView.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_single_choice, this.fontNames));
        refreshFontList();
    }

    /** The rows and wheels show the edited style's values. */
    public final void showValues() {
        if (this.wheelGroup == null) {
            return;
        }
        FontStyle style = this.fontStyle;
        String[] values = {style.m_szFontName, label(0, style.mFontSizeLevel),
                label(R.id.inpage_setting_lineheight_wheel_view, style.mLineHeightLevel),
                label(R.id.inpage_setting_margin_wheel_view, style.mMarginLevel),
                label(R.id.inpage_setting_textindent_wheel_view, style.mTextIndentLevel),
                label(R.id.inpage_setting_paragraph_height_wheel_view, style.mParagraphHeightLevel), getTextAlign()};
        for (int i = 0; i < ROWS.length; i++) {
            ((TextView) findViewById(ROWS[i]).findViewById(R.id.ep_selection_view_selected_item)).setText(values[i]);
        }
        ((WheelView) this.fontSizeFixed).setCurrentItem(style.mFontSizeLevel + 5);
        ((WheelView) this.fontSizeCustom).setCurrentItem(style.mFontSizeLevel);
        ((WheelView) this.lineHeightPanel).setCurrentItem(style.mLineHeightLevel + 1);
        ((WheelView) this.marginPanel).setCurrentItem(style.mMarginLevel + 3);
        ((WheelView) this.indentPanel).setCurrentItem(style.mTextIndentLevel + 1);
        ((WheelView) this.paragraphPanel).setCurrentItem(style.mParagraphHeightLevel + 1);
        this.modeSwitch.setChecked(style.mColorMode == 0);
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
