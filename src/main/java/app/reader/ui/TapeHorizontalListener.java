/*
 * Saves the horizontal tape lock switch to preferences and sets the TapeSettings.horizontalState
 * cache to 1 or 0. TapeSettingPopup then uses the new value without reading preferences again.
 */
package app.reader.ui;

import android.widget.CompoundButton;

import app.pdf.TapeSettings;
import common.AppHolder;
import app.util.AppPreferences;

import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class TapeHorizontalListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AladinElibApplication mApp = AppHolder.application;

        AppPreferences.putBoolean("KEY_PDF_TAPE_HORIZONTAL", isChecked);

        TapeSettings.horizontalState = isChecked ? 1 : 0;
    }
}
