package widget;

import android.view.View;

import com.keph.crema.module.db.object.FontInfo;

/**
 * Hooks a presenter gets from its views: clicks, index changes and the font picker's choices.
 */
public interface MenuPresenterHooks {
    void onClick(View v);

    void onIndexChanged(int index);

    /** The picked style becomes the current font. */
    void applyFont();

    /** Asks the user for an image file. */
    void chooseImage();

    /** A font was picked; kind tells which picker list it came from. */
    void onFontSelected(int kind, String fontName, FontInfo info);
}
