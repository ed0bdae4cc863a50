package ttssettings;

import android.content.Intent;
import android.view.View;

import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

/** Buttons of the read-aloud settings: 0 cancel and 1 the header icon close the dialog, 2 opens the device's TTS settings. */
public final class NoteHelper implements View.OnClickListener {
    public final TTSSettingDialogFragment fragment;
    public final int kind;

    public NoteHelper(TTSSettingDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            return;
        }
        fragment.dismiss();
    }
}
