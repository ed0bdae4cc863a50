package app.library.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.audio2.ViewerSettings;
import app.note.NoteDialog;
import app.note.NoteListAdapter;

import kr.co.belrolor.epubreader.R;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

import readerbinding.TtsSettingBinding;

/**
 * Click on a row, chosen by kind. Kind 2: a narrator row of the read-aloud settings (value is its
 * voice id); a sample still playing stops, the voice is stored and only its row stays checked.
 * Kind 1: a note row's delete icon in edit mode slides the row's delete panel in.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final String value;
    public final Object owner;
    public final View row;
    public final Object binding;
    public final int kind;
    /** Kind 1: the delete icon that was tapped (binding is then the delete panel). */
    public final View icon;

    public ButtonClickListener(String value, Object owner, View row, Object binding, int kind) {
        this.value = value;
        this.owner = owner;
        this.row = row;
        this.binding = binding;
        this.kind = kind;
        this.icon = null;
    }

    public ButtonClickListener(Object owner, View panel, View icon, View row, int kind) {
        this.value = null;
        this.owner = owner;
        this.row = row;
        this.binding = panel;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            slideDeletePanelIn();
            return;
        }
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

    // The reverse of the note row's focus loss: the panel slides in by its own width, the icon
    // leaves to the left and the row moves aside; the panel takes focus so that losing it closes it.
    private void slideDeletePanelIn() {
        NoteListAdapter adapter = (NoteListAdapter) owner;
        View panel = (View) binding;
        int duration = adapter.animDuration;
        int deleteWidth = NoteDialog.getCallerActivity(adapter.owner).getResources()
                .getDimensionPixelOffset(R.dimen.readnote_del_width);

        Animation panelIn = new TranslateAnimation(deleteWidth, 0.0F, 0.0F, 0.0F);
        panelIn.setDuration(duration);
        panel.setVisibility(View.VISIBLE);
        panel.startAnimation(panelIn);

        Animation iconOut = new TranslateAnimation(0.0F, -100.0F, 0.0F, 0.0F);
        iconOut.setDuration(duration);
        icon.startAnimation(iconOut);
        icon.setVisibility(View.GONE);

        Animation rowOut = new TranslateAnimation(0.0F, -deleteWidth, 0.0F, 0.0F);
        rowOut.setDuration(duration);
        row.startAnimation(rowOut);

        panel.setFocusableInTouchMode(true);
        panel.requestFocus();
    }
}
