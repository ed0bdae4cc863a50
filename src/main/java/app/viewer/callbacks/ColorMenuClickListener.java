/*
 * On a click, shows a colour-picker popup for PDF annotations. The menu binding and its
 * PopupWindow are built lazily and cached in the shared ViewerState, so later clicks reuse them.
 * Each click clamps the stored popup X so the menu fits inside the fragment view, shows the popup
 * at the state's stored position relative to the anchor, and then dismisses and clears any
 * previous popup recorded in the state. Each colour button forwards to an AnnotationPopupListener
 * that carries its own code.
 */
package app.viewer.callbacks;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

import app.util.AppPreferences;
import app.util.BuildConstants;
import app.viewer.binding.ColorMenuBinding;
import app.viewer.binding.MenuBinding;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.ViewerState;

public final class ColorMenuClickListener implements View.OnClickListener {
    public final CremaPDFMainFragment fragment;
    public final ViewerState state;
    /**
     * Multiplied by 229 to get the menu width used for clamping; for example, offset 3 gives 687
     * px.
     */
    public final int offset;
    /**
     * 0 lifts the popup above popupY by 20 times the display density; any other value shows it
     * exactly at popupY.
     */
    public final int anchorMode;
    public final View anchor;

    public ColorMenuClickListener(ViewerState state, CremaPDFMainFragment fragment, int offset, MenuBinding menuBinding, int anchorMode, View anchor) {
        this.fragment = fragment;
        this.state = state;
        this.offset = offset;
        this.anchorMode = anchorMode;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View v) {
        ColorMenuBinding colorBinding;
        // Ensure color-change menu binding exists
        if (state.colorMenuBinding == null) {
            // Inflating with a null parent and attachToRoot false leaves the view without a
            // parent, so it can become the PopupWindow's content.
            LayoutInflater inflater = fragment.requireActivity().getLayoutInflater();
            View rootView = inflater.inflate(R.layout.pdf_context_colorchange_menu, null, false);

            int colorIndex = (int) R.id.pdf_contextmenu_color_button_set_blue_bt;
            // Each of the five buttons must exist, or a NullPointerException naming the missing
            // resource is thrown. In that case colorMenuBinding stays null and the next click
            // retries the inflate.
            AppCompatImageButton blueBt = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, colorIndex);
            if (blueBt == null) {
                StringBuilder sb = new StringBuilder("Missing required view with ID: ");
                sb.append(rootView.getResources().getResourceName(colorIndex));
                throw new NullPointerException(sb.toString());
            }

            colorIndex = (int) R.id.pdf_contextmenu_color_button_set_green_bt;
            AppCompatImageButton greenBt = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, colorIndex);
            if (greenBt == null) {
                StringBuilder sb2 = new StringBuilder("Missing required view with ID: ");
                sb2.append(rootView.getResources().getResourceName(colorIndex));
                throw new NullPointerException(sb2.toString());
            }

            colorIndex = (int) R.id.pdf_contextmenu_color_button_set_pink_bt;
            AppCompatImageButton pinkBt = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, colorIndex);
            if (pinkBt == null) {
                StringBuilder sb3 = new StringBuilder("Missing required view with ID: ");
                sb3.append(rootView.getResources().getResourceName(colorIndex));
                throw new NullPointerException(sb3.toString());
            }

            colorIndex = (int) R.id.pdf_contextmenu_color_button_set_puple_bt;
            AppCompatImageButton puppleBt = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, colorIndex);
            if (puppleBt == null) {
                StringBuilder sb4 = new StringBuilder("Missing required view with ID: ");
                sb4.append(rootView.getResources().getResourceName(colorIndex));
                throw new NullPointerException(sb4.toString());
            }

            colorIndex = (int) R.id.pdf_contextmenu_color_button_set_yellow_bt;
            AppCompatImageButton yellowBt = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, colorIndex);

            if (yellowBt == null) {
                StringBuilder sb5 = new StringBuilder("Missing required view with ID: ");
                sb5.append(rootView.getResources().getResourceName(colorIndex));
                throw new NullPointerException(sb5.toString());
            } else {
                // The layout's root must be a LinearLayout, or this cast throws.
                colorBinding = new ColorMenuBinding((LinearLayout) rootView, blueBt, greenBt,
                        pinkBt, puppleBt, yellowBt);

                CremaPDFMainFragment fragment = this.fragment;
                // Each colour passes a distinct code to AnnotationPopupListener: yellow 9, green
                // 10, blue 1, pink 2, purple 3.
                yellowBt.setOnClickListener(new AnnotationPopupListener(fragment, state, 9));
                greenBt.setOnClickListener(new AnnotationPopupListener(fragment, state, 10));
                blueBt.setOnClickListener(new AnnotationPopupListener(fragment, state, 1));
                pinkBt.setOnClickListener(new AnnotationPopupListener(fragment, state, 2));
                puppleBt.setOnClickListener(new AnnotationPopupListener(fragment, state, 3));

                // Caching the binding means the inflate and the listener wiring happen only once
                // per ViewerState.
                state.colorMenuBinding = colorBinding;
            }
        }

        // Ensure popup window exists
        if (state.colorMenuPopup == null) {
            ColorMenuBinding binding = state.colorMenuBinding;
            // -2 is WRAP_CONTENT for both width and height. The popup is created focusable and
            // then set non-focusable on the next line.
            PopupWindow popup = new PopupWindow(binding != null ? binding.root : null, -2, -2, true);
            popup.setFocusable(false);
            // Outside-touchable lets the popup be informed of touches that land outside its
            // window.
            popup.setOutsideTouchable(true);
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
            state.colorMenuPopup = popup;
        }

        // Clamp popup X so the menu fits inside the parent view
        CremaPDFMainFragment fragment = this.fragment;
        View parentView = fragment.getView();
        int parentWidth = parentView.getWidth();
        int menuWidth = offset * 229;
        // Only the right edge is clamped, and the result is written back to the state. For
        // example, with parentWidth 1080 and offset 3, maxX is 393: a popupX of 500 becomes 393,
        // while 200 stays. If the menu is wider than the parent, popupX becomes negative.
        int maxX = parentWidth - menuWidth;
        int buildValue = BuildConstants.VALUE;
        if (maxX < state.popupX) {
            state.popupX = maxX;
        }

        // Show popup anchored based on anchorMode
        int x = state.popupX;
        int y = state.popupY;

        if (anchorMode == 0) {
            PopupWindow popup = state.colorMenuPopup;
            if (popup != null) {
                Context context = fragment.getMActivity();
                int margin = (int) AppPreferences.getDensity(context);
                // The density is truncated to an int before scaling. For example, density 2.75
                // becomes 2, so the popup is lifted 40 px.
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y - (margin * 20));
            }
        } else {
            PopupWindow popup = state.colorMenuPopup;
            if (popup != null) {
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
        }

        // Dismiss the other popup window
        PopupWindow previousPopup = state.previousPopupWindow;
        // The previous popup is dismissed only after the new one is shown, and the field is
        // cleared so it is dismissed only once.
        if (previousPopup != null) {
            if (previousPopup.isShowing()) {
                previousPopup.dismiss();
            }
            state.previousPopupWindow = null;
        }
    }
}
