/*
 * On click, resets the dialog's page settings, shows the font settings with true, and puts the
 * settings title back on the dialog's title view.
 */
package app.fontsetting;

import android.view.View;

import kr.co.belrolor.epubreader.R;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final EnvSettingDialog settings;

    public SettingsClickListener2(EnvSettingDialog settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        EnvSettingDialog mdlg = this.settings;
        mdlg.pageSettings.reset();
        mdlg.showFontSettings(true);
        mdlg.titleView.setText(R.string.al_envsetting_title);
    }
}
