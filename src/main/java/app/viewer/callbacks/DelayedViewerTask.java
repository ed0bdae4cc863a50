/*
 * Shuts down text-to-speech for the PDF fragment on whatever thread this is posted to. Kind 0
 * tears down the whole TTS session: the speech engine, the bound service's audio track and the
 * connection holder. It then reapplies the activity orientation, resets the TTS toolbar, and
 * either shows the page dialog or restores reading state, depending on finishAfter. Any other kind
 * only asks the bound service to reset its player, passing finishAfter through.
 */
package app.viewer.callbacks;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import binding.PdfViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.tts.TTSService;
import app.tts.TtsConnectionHolder;

public final class DelayedViewerTask implements Runnable {
    public final int kind;
    public final CremaPDFMainFragment fragment;
    public final boolean finishAfter;

    public DelayedViewerTask(CremaPDFMainFragment fragment, boolean finishAfter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
            PdfViewBinding pdfViewPDF = fragment.binding;
            Intrinsics.checkNotNull(pdfViewPDF);
            // TTS highlighting is cleared from the page view first. The engine is stopped before
            // shutdown so no utterance keeps playing, and the field is nulled so later code sees
            // TTS as gone.
            pdfViewPDF.pdfView.eraseTTS();
            TextToSpeech textToSpeech = fragment.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech = fragment.textToSpeech;
                Intrinsics.checkNotNull(textToSpeech);
                textToSpeech.shutdown();
                fragment.textToSpeech = null;
            }

            ViewerActivity activity = fragment.getViewerActivity();
            TtsConnectionHolder.Companion ttsProvider = TtsConnectionHolder.Companion;
            TTSService service = ttsProvider.getInstance(activity).ttsService;
            // The service is null when no connection is held, so its audio track is released only
            // when present; release() on the holder runs either way.
            if (service != null) {
                service.releaseAudioTrack();
            }

            ttsProvider.getInstance(fragment.getViewerActivity()).release();

            fragment.getViewerActivity().applyOrientation(0);

            // ttsMode 0, ttsStopped true and ttsIndex -1 leave no sentence current. The bar is
            // hidden (8 is View.GONE) and the play button shown (0 is View.VISIBLE), so TTS can be
            // started again.
            fragment.ttsMode = 0;
            fragment.ttsStopped = true;

            PdfViewBinding pdfViewPDF2 = fragment.binding;
            Intrinsics.checkNotNull(pdfViewPDF2);
            pdfViewPDF2.ttsBar.root.setVisibility(8);

            PdfViewBinding pdfViewPDF3 = fragment.binding;
            Intrinsics.checkNotNull(pdfViewPDF3);
            pdfViewPDF3.ttsBar.stopButton.setVisibility(8);

            PdfViewBinding pdfViewPDF4 = fragment.binding;
            Intrinsics.checkNotNull(pdfViewPDF4);
            pdfViewPDF4.ttsBar.playButton.setVisibility(0);

            fragment.ttsIndex = -1;
            Toast.makeText(fragment.getContext(), "TTS\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4.", 0).show();

            // finishAfter picks the follow-up: true opens the activity's page dialog, false calls
            // restoreReadingState on the fragment.
            if (finishAfter) {
                fragment.getViewerActivity().showPageDialog();
            } else {
                fragment.restoreReadingState();
            }
            return;
        }
        default: {
        // Here finishAfter is forwarded as the argument to resetPlayer; nothing happens when no
        // service is bound.
        TTSService service = TtsConnectionHolder.Companion.getInstance(fragment.getViewerActivity()).ttsService;
        if (service != null) {
            service.resetPlayer(finishAfter);
        }
        return;
    }
    }
    }
}
