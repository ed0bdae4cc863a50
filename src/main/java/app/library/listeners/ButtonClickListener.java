package app.library.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.audio2.ViewerSettings;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

import readerbinding.TtsSettingBinding;

/**
 * Click on a row, chosen by kind. Kind 2: a narrator row of the read-aloud settings (value is its
 * voice id); a sample still playing stops, the voice is stored and only its row stays checked.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final String value;
    public final Object owner;
    public final View row;
    public final Object binding;
    public final int kind;

    public ButtonClickListener(String value, Object owner, View row, Object binding, int kind) {
        this.value = value;
        this.owner = owner;
        this.row = row;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            return;
        }
        TTSSettingDialogFragment fragment = (TTSSettingDialogFragment) owner;
        if (fragment.playingVoice != fragment.noSelection) {
            fragment.stopSample(fragment.playingVoice);
        }
        fragment.voiceId = Integer.parseInt(value);
        ViewerSettings.setTtsSpeaker(fragment.voiceId);
        fragment.settingsChanged = true;
        ViewGroup container = ((TtsSettingBinding) binding).ttsSpeakerSelectionContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TTSNarratorRadioBtn) {
                ((TTSNarratorRadioBtn) child).getBinding().radioButton.setChecked(child == row);
            }
        }
    }
}
