package app.colorpicker;

import android.content.Context;
import android.widget.FrameLayout;

import colorpicker.ColorPickerCallback;

/**
 * The font settings' text and background colour chooser. It holds the two colours being chosen
 * and hands them to listener when the choice is confirmed.
 */
public final class ColorPickerView extends FrameLayout {
    public ColorPickerCallback listener;
    public int backgroundColorValue;
    public int foregroundColorValue;

    public ColorPickerView(Context context) {
        super(context);
    }

    public final void setBackgroundColorValue(int color) {
        this.backgroundColorValue = color;
    }

    public final void setForegroundColorValue(int color) {
        this.foregroundColorValue = color;
    }

    public final void confirm() {
        ColorPickerCallback listener = this.listener;
        if (listener != null) {
            listener.setColors(this.foregroundColorValue, this.backgroundColorValue);
        }
    }
}
