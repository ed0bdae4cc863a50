/*
 * Saves each newly checked eraser width index under KEY_PDF_ERASER_WIDTH_INDEX, the same key
 * EraserPopup reads, and then notifies the popup's widthCallback.
 */
package app.reader.ui;

import common.AppHolder;
import app.util.AppPreferences;
import kr.co.belrolor.lib.widget.RadioGridGroup;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class EraserWidthListener implements RadioGridGroup.OnCheckedIndexListener {
    public final EraserPopup owner;

    public EraserWidthListener(EraserPopup eraserPopup) {
        this.owner = eraserPopup;
    }

    @Override
    public final void onCheckedChanged(int index) {
        AladinElibApplication app = AppHolder.application;
        // The save happens before the callback, so a callback that reads the preference sees the
        // new index.
        AppPreferences.putInt(index, "KEY_PDF_ERASER_WIDTH_INDEX");
        this.owner.widthCallback.invoke();
    }
}
