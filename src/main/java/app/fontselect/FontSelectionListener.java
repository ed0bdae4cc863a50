package app.fontselect;

import android.view.View;

import com.keph.crema.module.db.object.FontInfo;

/**
 * Told what happens in the font selection list of the font settings.
 */
public interface FontSelectionListener {
    /** The row at position now shows name as its choice. */
    void showSelectedItem(int position, String name);

    /** The font list is closed. */
    void dismiss();

    /** A font file from the device is asked for. */
    void openFilePicker();

    /** The font list view is to be shown. */
    void showFontList(View view);

    /** fontInfo, named fontName, was chosen in the row at position. */
    void applyFont(int position, String fontName, FontInfo fontInfo);
}
