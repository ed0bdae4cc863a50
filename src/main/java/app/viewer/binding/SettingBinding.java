/*
 * Keeps references to the settings dialog's views: a scroll view root holding four setting items
 * and a radio group of colours. The constructor stores them unchanged, and getRoot returns the
 * scroll view for the dialog to show.
 */
package app.viewer.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.SettingItemK;

/** Views of the viewer's settings dialog (SettingDialogFragment builds them in code). */
public final class SettingBinding implements ViewBinding {
    public final ScrollView rootView;
    /** Use the chosen background colour. */
    public final SettingItemK optionItem;
    public final SettingItemK colorLockItem;
    public final RadioGroup colorGroup;
    public final SettingItemK flingRefreshItem;
    public final SettingItemK brightnessItem;

    public SettingBinding(ScrollView rootView, SettingItemK optionItem, SettingItemK colorLockItem,
            RadioGroup colorGroup, SettingItemK flingRefreshItem, SettingItemK brightnessItem) {
        this.rootView = rootView;
        this.optionItem = optionItem;
        this.colorLockItem = colorLockItem;
        this.colorGroup = colorGroup;
        this.flingRefreshItem = flingRefreshItem;
        this.brightnessItem = brightnessItem;
    }

    /**
     * Returns the scroll view itself, so all the dialog content scrolls as one.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
