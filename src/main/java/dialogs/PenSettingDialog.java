/*
 * Builds the pen settings dialog in code: a vertical LinearLayout with a width label, a seek bar,
 * a colour button and one or two switches. Most controls report to the Listener as soon as they
 * change, but the width is reported only when a drag ends, and closing the dialog calls onDismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The PDF viewer's pen setting: the ink width (1-30), the ink colour (its button opens the colour
 * picker), and the straight-line and pen-only switches (pen-only shows only while a pen device is
 * in use). Changes go to the listener.
 */
public final class PenSettingDialog extends Dialog {
    public interface Listener {
        void onWidthChanged(int width);

        void onOptionChanged(String key, boolean on);

        void onDismiss();

        /** The colour button: the pen's colour is to be picked. */
        void onColorClick();
    }

    private static final int MAX_WIDTH = 30;

    public final int inkColor;

    public PenSettingDialog(Context context, int width, int inkColor, boolean straight, boolean penDevice,
            boolean penOnly, Listener listener) {
        super(context);
        this.inkColor = inkColor;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView widthText = new TextView(context);
        widthText.setText(String.valueOf(Math.max(1, width)));
        widthText.setTextColor(inkColor);
        root.addView(widthText);
        SeekBar widthBar = new SeekBar(context);
        // The bar runs from 0 to 29 and stands for widths 1 to 30, so progress is width minus 1.
        widthBar.setMax(MAX_WIDTH - 1);
        // Out-of-range widths are clamped first: 45 becomes progress 29, and 0 becomes progress 0.
        widthBar.setProgress(Math.max(1, Math.min(width, MAX_WIDTH)) - 1);
        widthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb while dragging; the listener hears nothing until the
                // touch ends.
                widthText.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onWidthChanged(seekBar.getProgress() + 1);
            }
        });
        root.addView(widthBar);
        TextView colorButton = new TextView(context);
        colorButton.setText("색상");
        colorButton.setTextColor(inkColor);
        colorButton.setPadding(0, 16, 0, 16);
        colorButton.setOnClickListener(v -> {
            // The dialog closes before the listener is asked to open the colour picker.
            dismiss();
            listener.onColorClick();
        });
        root.addView(colorButton);
        root.addView(option(context, "직선 그리기", "DRAW_ONLY_STRAIGHT", straight, listener));
        if (penDevice) {
            root.addView(option(context, "펜으로만 그리기", "DRAW_ONLY_PEN", penOnly, listener));
        }
        setContentView(root);
        // Set last, so it fires for any dismissal, including the colour button's.
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    private static SwitchCompat option(Context context, String title, String key, boolean on, Listener listener) {
        SwitchCompat option = new SwitchCompat(context);
        option.setText(title);
        // setChecked runs before the change listener is attached, so the starting state is not
        // reported back.
        option.setChecked(on);
        option.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> listener.onOptionChanged(key, checked));
        return option;
    }
}
