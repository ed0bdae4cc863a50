/*
 * Shared click handler for three views, selected by kind, with one int index whose meaning depends
 * on the branch. Kind 0 updates the selection in EraserPopup's mode list and reports the chosen
 * mode. Kind 1 applies a tapped color to the open ColorPickerDialog. Any other kind handles an
 * audio footer button and then hides the footer.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageView;

import app.logon.LogonPresenter;
import audio.AudioFooterHolder;
import colorpicker.ColorPickerCallback;
import util.ColorMath;
import kr.co.belrolor.ebook.ColorPickerDialog;
import kr.co.belrolor.ebook.ui.custom.CustomAddCircleView;
import kr.co.belrolor.epubreader.R;
import databinding.ColorPickerBinding;
import viewerbinding.EraserBinding;

public final class ViewerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Holds the row position for kind 0, a color int for kind 1, and a view id for the default
     * branch.
     */
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                EraserPopup popup = (EraserPopup) this.target;
                EraserBinding binding = popup.binding;
                int childCount = binding.optionContainer.getChildCount();
                int selected = this.index;
                // Mark only the chosen eraser mode as selected.
                for (int position = 0; position < childCount; position++) {
                    // The indicator is found by radio_image on each row; a child without that view
                    // is skipped rather than failing.
                    ImageView indicator = (ImageView) binding.optionContainer.getChildAt(position).findViewById(kr.co.belrolor.ebook.ui2.R.id.radio_image);
                    if (indicator != null) {
                        indicator.setSelected(position == selected);
                    }
                }
                // The listener is called after the indicators are updated, so it sees the new
                // selection already shown.
                popup.eraserListener.invoke(selected);
                return;
            }
            case 1: {
                ColorPickerCallback colorPickerCallback = ((CustomAddCircleView) this.target).colorCallback;
                if (colorPickerCallback != null) {
                    // The callback must be a LogonPresenter whose target is the ColorPickerDialog;
                    // a null callback makes the click do nothing.
                    ColorPickerDialog dialog = (ColorPickerDialog) ((LogonPresenter) colorPickerCallback).target;
                    int color = this.index;
                    dialog.selectedColor = color;
                    // The alpha is taken from the chosen color, and the percent label and seekbar
                    // are both set from it before applyColor, so the controls match the new color.
                    dialog.alphaPercent = ColorMath.alpha(color);
                    ((ColorPickerBinding) dialog.getBinding()).percent.setText(ColorPickerDialog.toPercent(dialog.alphaPercent) + "%");
                    ((ColorPickerBinding) dialog.getBinding()).seekbar.setProgress(ColorPickerDialog.toPercent(dialog.alphaPercent));
                    dialog.applyColor();
                    return;
                }
                return;
            }
            default: {
                AudioFooterHolder holder = (AudioFooterHolder) this.target;
                int viewId = this.index;
                // The drive button also runs the download footer action before the footer is
                // hidden; any other id only hides the footer.
                if (viewId == R.id.audio_ib_footer_drive) {
                    holder.performFooterAction(R.id.audio_ib_down);
                }
                // 8 is View.GONE, and footerVisible is cleared with it so the flag matches what is
                // shown.
                holder.footer.setVisibility(8);
                holder.footerVisible = false;
                return;
            }
        }
    }

    public ViewerClickListener(int index, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.index = index;
    }
}
