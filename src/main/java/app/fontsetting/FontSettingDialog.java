package app.fontsetting;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import app.colorpicker.ColorPickerView;
import app.util.AppPreferences;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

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
