/*
 * Shows a colour picker dialog and hands the chosen colour to a PageLayoutChooser when the dialog
 * is cancelled. getFragmentBinding inflates the layout and gathers the required child views into a
 * ColorPickerBinding. onViewCreated sizes the window, attaches the header, palette, seek bar and
 * add-circle listeners, resolves the starting colour and alpha, then calls applyColor. applyColor
 * pushes selectedColor into the swatch, the add-circle view, the palette and the tinted seek bar
 * background. selectedColor is the shared state read by applyColor and reported by onCancel, so it
 * must hold the latest choice before the dialog is cancelled.
 */
package kr.co.belrolor.ebook;

import app.viewer.callbacks.PageLayoutChooser;

import app.reader.ui.ClickListener;

import app.reader.ui.Supplier;

import util.ColorMath;

import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import databinding.ColorPickerBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.ebook.ui.custom.CustomAddCircleView;
import kr.co.belrolor.ebook.ui.custom.CustomColorPickerPalette;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.ebook.ui2.R;
import kr.co.belrolor.lib.widget.ButtonHeader;

import app.viewer.callbacks.ViewTouchListener;

import app.logon.LogonPresenter;

public final class ColorPickerDialog extends XBaseDialogFragment {
    /**
     * Receives selectedColor through recordPageVisit when the dialog is cancelled; this is the
     * only place the dialog reports a result.
     */
    public final PageLayoutChooser listener;
    /**
     * ARGB colour int; the value -1 passed in means the palette's current colour is used instead
     * (see onViewCreated).
     */
    public int selectedColor;
    /**
     * Holds the value from ColorMath.alpha(selectedColor), which toPercent treats as an alpha in
     * the range 0-255 when it is shown as a percentage.
     */
    public int alphaPercent;

    public ColorPickerDialog(int selectedColor, PageLayoutChooser listener) {
        super();
        this.listener = listener;
        this.selectedColor = selectedColor;
        // Starts at 100, but onViewCreated replaces it with ColorMath.alpha(selectedColor)
        // before anything is shown.
        this.alphaPercent = 100;
    }

    // Converts an alpha value (0-255) to a rounded percentage.
    public static int toPercent(int alpha) {
        // The integer product alpha * 100 is divided as a double, so 128 gives 12800 / 255.0 =
        // 50.196, which rounds to 50; 0 maps to 0 and 255 to 100.
        double percentFloat = alpha * 100 / 255.0;
        return kotlin.math.MathKt.roundToInt(percentFloat);
    }

    /**
     * Inflates without attaching to the container, then looks up each required child in turn; a
     * missing child at any step ends the chain.
     */
    @Override
    public androidx.viewbinding.ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
                R.layout.dialog_color_picker,
                container, false
        );
        int id = R.id.addCircleView;
        CustomAddCircleView addCirCleView = (CustomAddCircleView) ViewBindings.findChildViewById(view, id);
        if (addCirCleView != null) {
            id = R.id.alTempHeader_button_back;
            ButtonHeader alTempHeader = (ButtonHeader) ViewBindings.findChildViewById(view, id);
            if (alTempHeader != null) {
                id = R.id.customColorPalette;
                CustomColorPickerPalette customColorPickerPalette
                        = (CustomColorPickerPalette) ViewBindings.findChildViewById(view, id);
                if (customColorPickerPalette != null) {
                    id = R.id.percent;
                    // Assumes the layout root is a LinearLayoutCompat; any other root type fails
                    // here with ClassCastException.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    AppCompatTextView percent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (percent != null) {
                        id = R.id.seekbar;
                        SeekBar seekbarView = (SeekBar) ViewBindings.findChildViewById(view, id);
                        if (seekbarView != null) {
                            id = R.id.seekbarBg;
                            AppCompatImageView seekbarBgImageView
                                    = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (seekbarBgImageView != null) {
                                id = R.id.selected_color;
                                AppCompatImageView selectedColorImageView
                                        = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (selectedColorImageView != null) {
                                    return new ColorPickerBinding(
                                            root,
                                            addCirCleView,
                                            alTempHeader,
                                            customColorPickerPalette,
                                            percent,
                                            seekbarView,
                                            seekbarBgImageView,
                                            selectedColorImageView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, so the exception message names
        // exactly the missing view.
        String viewIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(viewIdName));
    }

    /**
     * Needs the binding to exist, so it may only run between view creation and view destruction;
     * it recolours every view that shows the current choice from selectedColor alone.
     */
    public void applyColor() {
        Drawable colorDrawable = ((ColorPickerBinding)this.getBinding())
                .selectedColor.getBackground();
        Intrinsics.checkNotNullExpressionValue(colorDrawable, "getBackground(...)");
        AppPreferences.setDrawableColor(colorDrawable, selectedColor);
        ((ColorPickerBinding)this.getBinding())
                .addCircleView.setSelectedColor(selectedColor);
        ((ColorPickerBinding)this.getBinding())
                .customColorPalette.setSelectedColor(selectedColor);
        AppCompatImageView imageViewH = ((ColorPickerBinding)this.getBinding()).seekbarBg;
        int iconId = R.drawable.vic_highlighter_bar;
        // The colour goes through its string form and back, so Color.parseColor throws
        // IllegalArgumentException if toColorString yields text it cannot parse.
        int color = Color.parseColor(AppPreferences.toColorString(selectedColor));

        Drawable icon = requireContext().getDrawable(iconId);
        if (icon != null) {
            // mutate gives this view its own drawable state, so tinting it does not recolour other
            // users of the same highlighter resource.
            Drawable draw = icon.mutate();
            if (draw != null) {
                // SRC_IN keeps the bar's shape and alpha but replaces its pixels with the chosen
                // colour.
                draw.setColorFilter(
                        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                );
                imageViewH.setImageDrawable(draw);
                return;
            }
        }
        // Reached only when the resource cannot be loaded or mutate returns null.
        throw new IllegalArgumentException("Invalid drawable resource");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Reports the colour before the base class handles the cancel, so a back press or outside
        // touch still delivers the current choice.
        listener.recordPageVisit(selectedColor);
        super.onCancel(dialog);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // On large screens the dialog is a fixed 390 dp wide with the translucent-status
                // and dim-behind flags cleared; otherwise it spans the full width. Height wraps
                // its content in both cases.
                if (AppPreferences.isLargeScreen()) {
                    window.setLayout(
                            AppPreferences.dpToPx(390.0f),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    window.clearFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    );
                } else {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                }
                // A transparent window background lets the layout's own background define the
                // dialog's visible shape.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        float addHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30.0f,
                requireContext().getResources().getDisplayMetrics()
        );

        ((ColorPickerBinding)this.getBinding()).alTempHeaderButtonBack.setOnClickListener(
                new ClickListener(16, this)
        );
        ((ColorPickerBinding)this.getBinding())
                .customColorPalette.setOnTouchListener(new ViewTouchListener(4, this));
        ((ColorPickerBinding)this.getBinding()).seekbar.setMax(100);
        ((ColorPickerBinding)this.getBinding())
                .seekbar.setOnSeekBarChangeListener(new Supplier(3, this));

        // -1 is 0xFFFFFFFF in ARGB, so an opaque white start colour also takes this branch and is
        // replaced by the palette's selection.
        if (selectedColor == -1) {
            selectedColor = ((ColorPickerBinding)this.getBinding())
                    .customColorPalette.getSelectedColor();
        }

        // The label and the seek bar both use toPercent of the same value, so they agree. The seek
        // bar max of 100 set above matches that 0-100 scale, and the listener already attached
        // receives this setProgress with fromUser false.
        this.alphaPercent = ColorMath.alpha(selectedColor);
        ((ColorPickerBinding)this.getBinding())
                .percent.setText(toPercent(this.alphaPercent) + "%");
        ((ColorPickerBinding)this.getBinding())
                .seekbar.setProgress(toPercent(this.alphaPercent));

        ((ColorPickerBinding)this.getBinding())
                .addCircleView.setListener(new LogonPresenter(this));

        // Runs last so every view reflects the colour resolved above.
        this.applyColor();
    }
}
