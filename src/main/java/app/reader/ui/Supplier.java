package app.reader.ui;

import android.widget.SeekBar;

import databinding.ColorPickerBinding;
import kr.co.belrolor.ebook.ColorPickerDialog;

/** Seek bar listener; kind 3 is the colour picker's opacity bar (0..100 %). */
public final class Supplier implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public Supplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 3 && fromUser) {
            // The bar shows percent; the colour keeps its RGB and takes the matching alpha.
            ColorPickerDialog dialog = (ColorPickerDialog) target;
            dialog.alphaPercent = Math.round(progress * 255 / 100f);
            dialog.selectedColor = (dialog.selectedColor & 0x00FFFFFF) | (dialog.alphaPercent << 24);
            ((ColorPickerBinding) dialog.getBinding()).percent.setText(progress + "%");
            dialog.applyColor();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
