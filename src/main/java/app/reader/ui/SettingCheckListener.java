/*
 * Check-change listener for the setting dialog, with kind choosing the reaction. Kinds 0 and 2
 * report the option item's checked state, and kinds 2, 5 and any other value apply the dialog's
 * current setting. Kind 1 locks or unlocks the color buttons. Kinds 3 and 4 write isChecked
 * straight to the dialog's shared preferences. The fragment supplies the binding, activity,
 * preference name and color buttons that each case reads.
 */
package app.reader.ui;

import settings.EnvSetting;
import app.viewer.binding.SettingBinding;
import app.viewer.callbacks.SettingClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import kr.co.belrolor.ebook.cpviewer.dialog.SettingDialogFragment;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final SettingDialogFragment fragment;

    public SettingCheckListener(SettingDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                // Reads the option item's own checked state rather than the isChecked argument.
                fragment.onOptionChecked(((SettingBinding) fragment.getBinding()).optionItem.getChecked());
                return;
            case 1:
                // The lock state goes through setColorLocked and is also stored in colorLocked.
                fragment.setColorLocked(isChecked);
                fragment.colorLocked = isChecked;
                if (isChecked) {
                    AppCompatRadioButton[] appCompatRadioButtonArr = fragment.colorBtns;
                    if (appCompatRadioButtonArr == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("colorBtns");
                        throw null;
                    } else {
                        // While locked, every color button gets a new SettingClickListener kind 0
                        // in place of its current click listener. Unlocking calls
                        // restoreColorButtons instead.
                        for (AppCompatRadioButton appCompatRadioButton : appCompatRadioButtonArr) {
                            appCompatRadioButton.setOnClickListener(new SettingClickListener(0));
                        }
                        return;
                    }
                } else {
                    fragment.restoreColorButtons();
                    return;
                }
            case 2:
                fragment.onOptionChecked(((SettingBinding) fragment.getBinding()).optionItem.getChecked());
                // Reports the option state first, then applies the setting that results.
                fragment.applySetting(fragment.currentSetting());
                return;
            case 3:
                EnvSetting envSetting = EnvSetting.getInstance();
                Context c = fragment.getMActivity();
                String preferenceName = fragment.getPrefName();
                // getClass throws only if getInstance returned null; the instance is not used
                // otherwise.
                envSetting.getClass();
                SharedPreferences.Editor edit = c.getSharedPreferences(preferenceName, 0).edit();
                edit.putBoolean("FLINGREFRESH", isChecked);
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored.
                edit.commit();
                return;
            case 4:
                EnvSetting envSetting2 = EnvSetting.getInstance();
                Context c2 = fragment.getMActivity();
                String preferenceName2 = fragment.getPrefName();
                envSetting2.getClass();
                SharedPreferences.Editor edit2 = c2.getSharedPreferences(preferenceName2, 0).edit();
                // Same pattern as case 3, under a different key.
                edit2.putBoolean("BrighInViewer_ALADIN", isChecked);
                edit2.commit();
                return;
            case 5:
                fragment.applySetting(fragment.currentSetting());
                return;
            default:
                fragment.applySetting(fragment.currentSetting());
                return;
        }
    }
}
