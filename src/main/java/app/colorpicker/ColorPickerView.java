package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import colorpicker.ColorPickerCallback;
import kr.co.belrolor.ebook.ui.custom.CustomColorPickerPalette;

/**
 * The font settings' text and background colour chooser. It holds the two colours being chosen
 * and hands them to listener when the choice is confirmed: the text or the background tab picks
 * which colour the field sets, the sample shows both, confirmButton confirms.
 */
public final class ColorPickerView extends FrameLayout {
    public ColorPickerCallback listener;
    public int backgroundColorValue;
    public int foregroundColorValue;
    /** On while the field sets the background colour. */
    public boolean editingBackground;
    public final CustomColorPickerPalette palette;
    public final TextView foregroundTab;
    public final TextView backgroundTab;
    public final TextView sample;
    public final Button confirmButton;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        this.foregroundTab = tab(context, tabs, "글자색", false);
        this.backgroundTab = tab(context, tabs, "배경색", true);
        column.addView(tabs);
        this.palette = new CustomColorPickerPalette(context);
        // The field handles the touch itself (the listener returns false); the colour follows once it has.
        this.palette.setOnTouchListener((v, event) -> {
            v.post(() -> pick(this.palette.getSelectedColor()));
            return false;
        });
        column.addView(this.palette, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        this.sample = new TextView(context);
        this.sample.setText("가나다 ABC");
        this.sample.setGravity(Gravity.CENTER);
        this.sample.setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        column.addView(this.sample);
        this.confirmButton = new Button(context);
        this.confirmButton.setText("확인");
        column.addView(this.confirmButton);
        addView(column);
        showTab(true);
    }

    private TextView tab(Context context, LinearLayout tabs, String label, boolean background) {
        TextView tab = new TextView(context);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        tab.setOnClickListener(v -> showTab(background));
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    /** The field sets the background (or the text) colour from now on. */
    public final void showTab(boolean background) {
        this.editingBackground = background;
        this.backgroundTab.setSelected(background);
        this.foregroundTab.setSelected(!background);
        this.backgroundTab.setTextColor(background ? Color.BLACK : Color.GRAY);
        this.foregroundTab.setTextColor(background ? Color.GRAY : Color.BLACK);
        this.palette.setSelectedColor(background ? this.backgroundColorValue : this.foregroundColorValue);
    }

    /** The colour of the tab shown becomes color. */
    public final void pick(int color) {
        if (this.editingBackground) {
            setBackgroundColorValue(color);
        } else {
            setForegroundColorValue(color);
        }
    }

    public final void setBackgroundColorValue(int color) {
        this.backgroundColorValue = color;
        this.sample.setBackgroundColor(color);
    }

    public final void setForegroundColorValue(int color) {
        this.foregroundColorValue = color;
        this.sample.setTextColor(color);
    }

    public final void confirm() {
        ColorPickerCallback listener = this.listener;
        if (listener != null) {
            listener.setColors(this.foregroundColorValue, this.backgroundColorValue);
        }
    }
}
