/*
 * Holds fixed references to the colour picker dialog's views, stored once by the constructor with
 * no lookup of its own. getRoot returns the outer LinearLayoutCompat that holds them all.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.ui.custom.CustomAddCircleView;
import kr.co.belrolor.ebook.ui.custom.CustomColorPickerPalette;
import kr.co.belrolor.lib.widget.ButtonHeader;

/** View binding of the colour picker dialog (layout dialog_color_picker). */
public final class ColorPickerBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final CustomAddCircleView addCircleView;
    public final ButtonHeader alTempHeaderButtonBack;
    public final CustomColorPickerPalette customColorPalette;
    public final AppCompatTextView percent;
    /**
     * A framework SeekBar rather than an AppCompat one, unlike the seek bars of the reader menu's
     * bottom bar.
     */
    public final SeekBar seekbar;
    public final AppCompatImageView seekbarBg;
    public final AppCompatImageView selectedColor;

    /**
     * Stores the arguments as given; none is checked, so a null view only shows up when its field
     * is used.
     */
    public ColorPickerBinding(LinearLayoutCompat rootView, CustomAddCircleView addCircleView, ButtonHeader alTempHeaderButtonBack,
            CustomColorPickerPalette customColorPalette, AppCompatTextView percent, SeekBar seekbar, AppCompatImageView seekbarBg,
            AppCompatImageView selectedColor) {
        this.rootView = rootView;
        this.addCircleView = addCircleView;
        this.alTempHeaderButtonBack = alTempHeaderButtonBack;
        this.customColorPalette = customColorPalette;
        this.percent = percent;
        this.seekbar = seekbar;
        this.seekbarBg = seekbarBg;
        this.selectedColor = selectedColor;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
