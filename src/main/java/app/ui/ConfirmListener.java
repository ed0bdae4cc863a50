package app.ui;

import app.fontsetting.SettingSwitchListener;
import kr.co.belrolor.lib.ui.Alert;

/**
 * Answer to a confirmation. Kind 1 (speed chapter loading switch of the environment settings): a
 * confirmed switch goes on and the setting with it.
 */
public final class ConfirmListener implements Alert.ResultListener {
    public final int kind;
    public final Object target;

    public ConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int which) {
        switch (this.kind) {
            default: {
                if (which != Alert.OK) {
                    return;
                }
                SettingSwitchListener listener = (SettingSwitchListener) this.target;
                listener.switchItem.setChecked(true, false);
                listener.settings.settings.enabled = true;
                listener.settings.settingsChanged = true;
                return;
            }
        }
    }
}
