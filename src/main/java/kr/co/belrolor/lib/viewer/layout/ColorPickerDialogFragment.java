package kr.co.belrolor.lib.viewer.layout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import kr.co.belrolor.ebook.ui.custom.CustomColorPickerPalette;

/**
 * Colour picker dialog: a swatch of the colour, the colour field and, when showAlpha is set, an
 * opacity slider. When the dialog closes the listener gets the picked colour (OK) or the starting
 * colour (cancel, back).
 */
public class ColorPickerDialogFragment extends DialogFragment {
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public final OnColorPickedListener listener;
    public final int initialColor;
    public final boolean showAlpha;
    private int pickedColor;

    public ColorPickerDialogFragment(OnColorPickedListener listener, int initialColor, boolean showAlpha) {
        this.listener = listener;
        this.initialColor = initialColor;
        this.showAlpha = showAlpha;
        this.pickedColor = initialColor;
    }

    /** Made again by the system: the dialog that asked is gone, so the picker closes at once. */
    public ColorPickerDialogFragment() {
        this(null, 0, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * density);
        content.setPadding(padding, padding, padding, 0);

        View swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, Math.round(40 * density));
        CustomColorPickerPalette palette = new CustomColorPickerPalette(context);
        palette.setSelectedColor(initialColor);
        LinearLayout.LayoutParams paletteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(200 * density));
        paletteParams.topMargin = padding;
        content.addView(palette, paletteParams);
        // The palette handles the touch itself (the listener returns false); the swatch follows
        // once it has.
        palette.setOnTouchListener((v, event) -> {
            v.post(() -> swatch.setBackgroundColor(palette.getSelectedColor()));
            return false;
        });
        if (showAlpha) {
            SeekBar alpha = new SeekBar(context);
            alpha.setMax(255);
            alpha.setProgress(Color.alpha(initialColor));
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    palette.setSelectedColor((palette.getSelectedColor() & 0x00FFFFFF) | (progress << 24));
                    swatch.setBackgroundColor(palette.getSelectedColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alpha, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> pickedColor = palette.getSelectedColor())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onColorPicked(pickedColor);
        }
    }
}
