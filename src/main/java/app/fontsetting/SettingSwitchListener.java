package app.fontsetting;

import android.widget.CompoundButton;

import app.ui.ConfirmListener;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.lib.widget.SettingItemK;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EnvSettingDialog settings;
    public final SettingItemK switchItem;

    public SettingSwitchListener(EnvSettingDialog settings, SettingItemK switchItem) {
        this.settings = settings;
        this.switchItem = switchItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EnvSettingDialog dialog = this.settings;
        // Checking the switch turns it back off and asks for confirmation; settings.enabled follows
        // the switch, so it goes on only once confirmed (ConfirmListener).
        if (isChecked) {
            this.switchItem.setChecked(false, false);
            Alert.OKCancel(dialog.activity, "이 기능을 사용하면, 다량의 독서노트 정보를 페이지별로 그려주고 뷰잉 속도가 빨라집니다.", new ConfirmListener(1, this));
        }
        dialog.settings.enabled = this.switchItem.isChecked();
    }
}
