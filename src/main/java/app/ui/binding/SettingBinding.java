package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import kr.co.belrolor.lib.widget.SettingItem;

/**
 * View binding for the settings layout (fragment_setting). SettingFragment finds the views and
 * builds it; the scroll view is checked there but not kept.
 */
public final class SettingBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final SettingItem account;
    public final SettingItem einkMode;
    public final SettingItem version;
    public final LinearLayout viewSetting;
    public final Toolbar toolbar;

    public SettingBinding(LinearLayout rootView, SettingItem account, SettingItem einkMode, SettingItem version,
            LinearLayout viewSetting, Toolbar toolbar) {
        this.rootView = rootView;
        this.account = account;
        this.einkMode = einkMode;
        this.version = version;
        this.viewSetting = viewSetting;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
