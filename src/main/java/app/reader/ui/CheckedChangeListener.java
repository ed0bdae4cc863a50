package app.reader.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.ui.binding.LoginBinding;
import app.util.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;

/**
 * Check listener shared by several screens; kind picks the action and the type of target.
 * 1: PDF tape popup "hide all tapes" (target a PdfCallback that redraws the page),
 * 2: login dialog "show password" (target LoginDialogFragment),
 * 5: TTS settings English-reading switch (target TTSSettingDialogFragment).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                AppPreferences.putBoolean("KEY_PDF_TAPE_HIDDEN", isChecked);
                ((Function1) target).invoke(Unit.INSTANCE);
                return;
            }
            case 2: {
                LoginDialogFragment fragment = (LoginDialogFragment) target;
                EditText passwordEdit = ((LoginBinding) fragment.getBinding()).passwordEdit;
                passwordEdit.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // keep the cursor at the end of the password
                passwordEdit.setSelection(passwordEdit.getText().length());
                return;
            }
            default:
                AppPreferences.putBoolean("AL_TTS_ENG_CHANGER", isChecked);
        }
    }
}
