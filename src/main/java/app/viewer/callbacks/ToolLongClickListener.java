/*
 * Handles long presses on the PDF fragment's annotation toolbar, with mode selecting which tool's
 * settings popup to open. Mode 0 switches the page view to ink, deselects the eraser and opens a
 * pen settings dialog built from saved preferences. Mode 1 shows the tape settings popup under the
 * pressed view. Any other mode shows the eraser popup, seeded with the current eraser mode. Every
 * branch returns false, so the long press is never reported as consumed.
 */
package app.viewer.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.radaee.reader.AlPdfLayoutView;

import app.reader.ui.EraserPopup;
import app.reader.ui.TapeSettingPopup;
import binding.EraserMenuBinding;
import binding.PdfViewBinding;
import common.AppHolder;
import app.util.AppPreferences;
import dialogs.PenSettingDialog;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.nlibrary.AladinElibApplication;
import app.pdf.TapeSettings;
import support.SimpleCallback;

public final class ToolLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final CremaPDFMainFragment fragment;

    public ToolLongClickListener(CremaPDFMainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                EraserMenuBinding menuBinding = fragment.eraserMenuBinding;
                // The pen dialog opens only when the eraser menu exists, its pen button is enabled
                // and fragment.penPopup is null. While a dialog is stored there, a second long
                // press does nothing.
                if (menuBinding != null && menuBinding.penButton.isEnabled() && fragment.penPopup == null) {
                    PdfViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // PDFSetInk(1) is called before the dialog opens, and the eraser button is set
                    // to unselected.
                    binding.pdfView.PDFSetInk(1);
                    EraserMenuBinding currentMenu = fragment.eraserMenuBinding;
                    if (currentMenu != null) {
                        currentMenu.eraserButton.setNoneSelect();
                    }
                    fragment.getContext();
                    AladinElibApplication application = AppHolder.application;
                    // Pen-device support is enabled for the book only when KEY_PENDEVICE_CHECK
                    // reads exactly 2; the same flag goes to the dialog.
                    boolean usePenDevice = AppPreferences.readInt("KEY_PENDEVICE_CHECK") == 2;
                    if (usePenDevice) {
                        fragment.getViewModel().getBookData().enablePenDevice();
                    }
                    ViewerActivity activity = fragment.getViewerActivity();
                    // The ink width, the tape JSON resource id and the straight-line and pen-only
                    // flags come from preferences and are passed to the dialog, along with a
                    // PenSettingListener of kind 2.
                    int penWidth = AppPreferences.getInt("PDF_DRAW_INK_WIDTH");
                    int jsonResId = TapeSettings.getJsonResId();
                    boolean strokeEnabledPreference = AppPreferences.getBoolean("DRAW_ONLY_STRAIGHT");
                    boolean drawOnlyPenPreference = AppPreferences.getBoolean("DRAW_ONLY_PEN");
                    AppPreferences.getBoolean("DRAW_IS_PRESSURE");
                    AppPreferences.getString("KEY_PENDATADBANDFILE");
                    PenSettingListener listener = new PenSettingListener(fragment, 2);
                    PenSettingDialog penPopup = new PenSettingDialog(activity, penWidth, jsonResId, strokeEnabledPreference, usePenDevice, drawOnlyPenPreference, listener);
                    // Storing the dialog on the fragment before show() is what the guard above
                    // checks on the next long press.
                    fragment.penPopup = penPopup;
                    penPopup.show();
                }
                return false;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                // requireContext throws if the fragment is not attached, so the popup is only
                // built while attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                SimpleCallback dialogcallback = new SimpleCallback(11);
                // "Hide all tapes" hands the callback Unit: kind 1 redraws the pages (kind 2 takes a Boolean).
                PdfCallback fragmentcallback = new PdfCallback(fragment, 1);
                FragmentTaskRunner fragmenttaskrunner = new FragmentTaskRunner(fragment, 1);
                TapeSettingPopup tapesettingpopup = new TapeSettingPopup(context, dialogcallback, fragmentcallback, fragmenttaskrunner);
                PopupWindow popupWindow = tapesettingpopup.popupWindow;
                // The popup is anchored below the long-pressed view.
                popupWindow.showAsDropDown(view);
            }
            return false;
            default: {
                EraserMenuBinding menuBinding = fragment.eraserMenuBinding;
                // The eraser popup opens only when the menu exists and its eraser button is
                // enabled; otherwise the press has no effect.
                if (menuBinding != null) {
                    ButtonHeader buttonheader = menuBinding.eraserButton;
                    if (buttonheader.isEnabled()) {
                        // 1 when the eraser is in precision mode, otherwise 0
                        int precisionMode = fragment.eraserMode == AlPdfLayoutView.EraserMode.PRECISION ? 1 : 0;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The same precisionMode value seeds both the callback and the popup, so
                        // both start from the fragment's current eraser mode.
                        EraserModeCallback modecallback = new EraserModeCallback(fragment, buttonheader, precisionMode, 0);
                        FragmentTaskRunner fragmenttaskrunner = new FragmentTaskRunner(fragment, 0);
                        EraserPopup eraserpopup = new EraserPopup(context, precisionMode, modecallback, fragmenttaskrunner);
                        // view is null-checked only here, just before the popup is anchored to it.
                        Intrinsics.checkNotNull(view);
                        PopupWindow popupWindow = eraserpopup.popupWindow;
                        popupWindow.showAsDropDown(view);
                    }
                }
            }
            return false;
        }
    }
}
