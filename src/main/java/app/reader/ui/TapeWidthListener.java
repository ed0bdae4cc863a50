/*
 * Saves the newly checked stroke width index under the key that TapeSettingPopup reads to restore
 * the selection.
 */
package app.reader.ui;

import common.AppHolder;
import app.util.AppPreferences;

import kr.co.belrolor.lib.widget.RadioGridGroup;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class TapeWidthListener implements RadioGridGroup.OnCheckedIndexListener {
    @Override
    public final void onCheckedChanged(int index) {
        AladinElibApplication mApp = AppHolder.application;

        AppPreferences.putInt(index, "KEY_PDF_TAPE_WIDTH_INDEX");

    }
}
