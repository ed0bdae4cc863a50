/*
 * Init callback of the dialog's TextToSpeech engine: once the engine reports that it is ready, it
 * applies the speed and tone the callback was built with and speaks the dialog's title string as a
 * sample.
 */
package ttssettings;

import android.speech.tts.TextToSpeech;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

/** Speaks a sample with the device engine once it is ready, at the chosen speed and tone. */
public final class TtsSampleInitListener implements TextToSpeech.OnInitListener {
    public final TTSSettingDialogFragment fragment;
    public final float speed;
    public final float tone;

    public TtsSampleInitListener(TTSSettingDialogFragment fragment, float speed, float tone) {
        this.fragment = fragment;
        this.speed = speed;
        this.tone = tone;
    }

    @Override
    public void onInit(int status) {
        TextToSpeech tts = fragment.tts;
        // Skipped when init failed, when the fragment no longer holds an engine, or when it is
        // detached, because getString needs an attached fragment.
        if (status != TextToSpeech.SUCCESS || tts == null || !fragment.isAdded()) {
            return;
        }
        tts.setSpeechRate(speed);
        tts.setPitch(tone);
        // QUEUE_FLUSH drops any sample still being spoken; the utterance id names this one for
        // progress listeners.
        tts.speak(fragment.getString(R.string.tts_dialog_title_setting), TextToSpeech.QUEUE_FLUSH, null, "tts_sample");
    }
}
