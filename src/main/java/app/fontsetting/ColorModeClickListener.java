/*
 * Handles a tap on a color-mode option of the font settings dialog and writes the choice into the
 * dialog's shared fontStyle. With dark set, it stores black text on white at once. Otherwise it
 * opens the font color sub-view and seeds the color picker from the stored colors. Both paths then
 * set color mode 0, refresh the preview and save the settings.
 */
package app.fontsetting;

import android.graphics.Color;
import android.view.View;

import app.colorpicker.ColorPickerView;
import config.AppConfig;
import app.logon.LogonPresenter;
import kr.co.belrolor.epubreader.R;

public final class ColorModeClickListener implements View.OnClickListener {
    public final FontSettingDialog dialog;
    /**
     * Chooses the branch in onClick: true writes fixed colors, false opens the color picker.
     */
    public final boolean dark;

    public ColorModeClickListener(FontSettingDialog readerController, boolean dark) {
        this.dialog = readerController;
        this.dark = dark;
    }

    @Override
    public final void onClick(View view) {
        boolean dark = this.dark;
        FontSettingDialog readerController = this.dialog;
        // These are the fallbacks for a stored value of "default": -16777216 is opaque black
        // (0xFF000000) and -1 is white (0xFFFFFFFF).
        int foregroundColor = -16777216;
        int backgroundColor = -1;
        if (dark) {
            readerController.fontStyle.mForegroundColor = FontSettingDialog.toColorString(-16777216);
            readerController.fontStyle.mBackgroundColor = FontSettingDialog.toColorString(-1);
        } else {
            if (!readerController.fontStyle.mForegroundColor.equals("default")) {
                foregroundColor = Color.parseColor(readerController.fontStyle.mForegroundColor);
            }
            if (!readerController.fontStyle.mBackgroundColor.equals("default")) {
                backgroundColor = Color.parseColor(readerController.fontStyle.mBackgroundColor);
            }
            // The strings are rewritten only when both are "default". If just one is, the stored
            // strings stay as they are, while the picker still shows black or white for that one.
            if (readerController.fontStyle.mForegroundColor.equals("default") && readerController.fontStyle.mBackgroundColor.equals("default")) {
                readerController.fontStyle.mForegroundColor = FontSettingDialog.toColorString(foregroundColor);
                readerController.fontStyle.mBackgroundColor = FontSettingDialog.toColorString(backgroundColor);
            }
            String mForegroundColor = readerController.fontStyle.mForegroundColor;
            int debugLevel = AppConfig.debugLevel;
            ColorPickerView colorPicker = readerController.colorPicker;
            colorPicker.listener = new LogonPresenter(this);
            colorPicker.setBackgroundColorValue(backgroundColor);
            colorPicker.setForegroundColorValue(foregroundColor);
            readerController.subViewManager.pushSubView(readerController.rootView, "SUBVIEWTAG_FONTCOLOR");
            readerController.setMenuVisible(false);
            readerController.titleView.setText(readerController.context.getString(R.string.al_fontsetting_background_color));
        }
        readerController.fontStyle.mColorMode = 0;
        readerController.previewHelper.applyColors(true);
        readerController.saveSettings();
    }
}
