/*
 * Builds the eraser settings popup: a list of eraser modes inflated from a menu resource and a
 * radio grid of eraser widths, wrapped in a focusable PopupWindow. Each mode row gets a
 * ViewerClickListener of kind 0 that updates the row indicators and reports the chosen position to
 * eraserListener. Width changes go through EraserWidthListener, which saves the index to
 * preferences and then calls widthCallback. Both listeners read this object's fields, so every
 * field is assigned before the listeners are attached.
 */
package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import app.viewer.callbacks.EraserModeCallback;
import app.viewer.callbacks.FragmentTaskRunner;
import common.AppHolder;
import app.util.AppPreferences;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.lib.widget.RadioGridGroup;
import kr.co.belrolor.nlibrary.AladinElibApplication;
import uibinding.PenMenuItemBinding;
import viewerbinding.EraserBinding;

public final class EraserPopup {
    public final Context context;
    public final EraserBinding binding;
    public final FragmentTaskRunner widthCallback;
    public final PopupWindow popupWindow;
    /**
     * Zero-based position among the visible menu items whose indicator starts selected; a value
     * matching no position leaves every row unselected.
     */
    public final int selectedIndex;
    public final EraserModeCallback eraserListener;

    public EraserPopup(Context context, int selectedIndex, EraserModeCallback eraserListener, FragmentTaskRunner widthCallback) {
        // Inflated with no parent and attachToRoot false, so the layout becomes a standalone root
        // for the PopupWindow.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.popup_eraser_setting, (ViewGroup) null, false);
        int viewId = R.id.layout_eraser_type;
        // Each required child is looked up in turn; if either is missing, control falls to the
        // throw below with viewId still holding that child's id.
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, viewId);
        if (linearLayout != null) {
            viewId = R.id.radio_eraser_width;
            RadioGridGroup radioGridGroup = (RadioGridGroup) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, viewId);
            if (radioGridGroup != null) {
                LinearLayout root = (LinearLayout) viewInflate;
                this.binding = new EraserBinding(root, linearLayout, radioGridGroup);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the
                // popup sizes itself to the padded content.
                PopupWindow window = new PopupWindow(root, -2, -2, true);
                window.setElevation(10.0f);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // Converts 16 dp to pixels, truncating toward zero; at density 2.0 this gives 32
                // px, and at 1.5 it gives 24 px.
                int paddingPx = (int) (16 * context.getResources().getDisplayMetrics().density);
                root.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                this.popupWindow = window;
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                window.setBackgroundDrawable(context.getDrawable(kr.co.belrolor.ebook.ui2.R.drawable.bottomsheet_topopup_back));
                this.context = context;
                this.selectedIndex = selectedIndex;
                this.eraserListener = eraserListener;
                this.widthCallback = widthCallback;
                // The menu is inflated into a MenuBuilder only to read each item's title and
                // content description; no menu is ever shown.
                androidx.appcompat.view.menu.MenuBuilder menuBuilder = new androidx.appcompat.view.menu.MenuBuilder(context);
                new MenuInflater(context).inflate(R.menu.pen_eraser_menu, menuBuilder);
                // Only visible items are used, so hidden menu entries get no row and do not
                // advance the position count.
                ArrayList visibleItems = menuBuilder.getVisibleItems();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibleItems, "getVisibleItems(...)");
                int nextPosition = 0;
                for (Object item : visibleItems) {
                    androidx.appcompat.view.menu.MenuItemImpl menuItem = (androidx.appcompat.view.menu.MenuItemImpl) item;
                    int position = nextPosition;
                    nextPosition++;
                    // A negative position can occur only after int overflow, and it throws before
                    // any row is built.
                    if (position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PenMenuItemBinding itemBinding = PenMenuItemBinding.inflate(LayoutInflater.from(this.context));
                    View itemRoot = itemBinding.root;
                    TextView label = itemBinding.label;
                    itemBinding.title.setText(menuItem.getTitle());
                    CharSequence description = menuItem.getContentDescription();
                    // A null or empty content description hides the label with 8, View.GONE, so
                    // the row shows only its title.
                    if (description == null || description.length() == 0) {
                        label.setVisibility(8);
                    } else {
                        label.setText(menuItem.getContentDescription());
                    }
                    itemBinding.indicator.setSelected(position == this.selectedIndex);
                    // Kind 0 selects the eraser-mode branch of ViewerClickListener, and position
                    // becomes its index, which is passed to eraserListener on click.
                    itemRoot.setOnClickListener(new ViewerClickListener(position, 0, this));
                    // Rows are added in visible-menu order, so each child's index in
                    // optionContainer equals its position; ViewerClickListener relies on this when
                    // it clears the other indicators.
                    this.binding.optionContainer.addView(itemRoot);
                }
                RadioGridGroup widthGroup = this.binding.widthGroup;
                AladinElibApplication app = AppHolder.application;
                // Restores the saved width index, defaulting to 1 when none has been stored yet.
                widthGroup.checkPosition(AppPreferences.getPreferences().getInt("KEY_PDF_ERASER_WIDTH_INDEX", 1));
                // Attached after checkPosition, so restoring the saved width cannot reach
                // EraserWidthListener and does not trigger an immediate save or callback.
                this.binding.widthGroup.setOnCheckedIndexListener(new EraserWidthListener(this));
                return;
            }
        }
        // Resolves the id of the first missing child to its resource name so the exception message
        // identifies the view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
