/*
 * Reacts to a TTS speed change on the PDF fragment. When the speed changed, it shows the saved
 * speed on the TTS bar and passes it to the fragment and its engine. Unless the controls were
 * hidden, it swaps the speed panel for the control panel. Finally it closes the PopupHelper popup
 * if that popup is showing.
 */
package app.viewer.callbacks;

import android.speech.tts.TextToSpeech;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import binding.PdfViewBinding;
import popup.PopupHelper;
import app.audio2.ViewerSettings;
import tts.SpeedChangeCallback;

/**
 * Applies a changed TTS speech rate to {@code CremaPDFMainFragment}; {@code controlsHidden} is
 * captured from the caller.
 */
public final class SpeechRateListener implements SpeedChangeCallback {
    public final CremaPDFMainFragment fragment;
    public final boolean controlsHidden;

    public SpeechRateListener(CremaPDFMainFragment fragment, boolean controlsHidden) {
        this.fragment = fragment;
        this.controlsHidden = controlsHidden;
    }

    @Override
    public final void onSpeedChanged(boolean speedChanged) {
        float speed = ViewerSettings.getTtsSpeed();
        CremaPDFMainFragment fragment = this.fragment;
        if (speedChanged) {
            PdfViewBinding binding = fragment.binding;
            // Example: a saved speed of 1.5 shows as "1.5x".
            binding.ttsBar.speedText.setText(speed + "x");
            fragment.speechRate = speed;
            fragment.ttsEngineMatched = androidx.room.Q_2.f(ViewerSettings.getTtsSpeaker()) == 1002;
            TextToSpeech textToSpeech = fragment.textToSpeech;
            // Skipped when no engine exists yet; the fragment's speechRate still holds the new
            // value.
            if (textToSpeech != null) {
                textToSpeech.setSpeechRate(speed);
            }
        }
        if (!controlsHidden) {
            PdfViewBinding binding = fragment.binding;
            // 0 is View.VISIBLE and 8 is View.GONE, so the control row shows and the speed row
            // hides.
            binding.ttsBar.controlLayout.setVisibility(0);
            PdfViewBinding binding2 = fragment.binding;
            binding2.ttsBar.speedLayout.setVisibility(8);
            fragment.refreshTtsViews();
        }
        ViewerActivity activity = fragment.getViewerActivity();
        PopupHelper.Companion popupHelper = PopupHelper.Companion;
        if (popupHelper.get(activity).isShowing()) {
            popupHelper.get(fragment.getViewerActivity()).dismiss();
        }
    }
}
