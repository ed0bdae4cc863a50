/*
 * Resets the font settings dialog: it clears the sub view stack, reapplies the font settings with
 * true and puts the main title back.
 */
package app.fontsetting;

import android.view.View;

import kr.co.belrolor.epubreader.R;

public final class ResetFontClickListener implements View.OnClickListener {

    public final FontSettingDialog fontSettingsView;

    public ResetFontClickListener(FontSettingDialog fontSettingsView) {
        this.fontSettingsView = fontSettingsView;
    }

    @Override
    public final void onClick(View view) {
        FontSettingDialog controller = this.fontSettingsView;
        controller.subViewManager.reset();
        controller.applyFontSettings(true);
        // The title is restored after the reset because opening a sub view, as
        // TextAlignClickListener does, replaces it.
        controller.titleView.setText(R.string.al_fontsetting_title);
    }
}
