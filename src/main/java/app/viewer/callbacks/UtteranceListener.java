/*
 * Relays speech progress callbacks to one of two hosts, chosen by mode. Mode 0 drives a PDF
 * fragment's read-aloud: when an utterance is done or stopped and the fragment's stop flag is
 * clear, it posts a FragmentRunnable to the fragment's main handler, with kind 9 after done and
 * kind 10 after stop. Any other mode treats the host as a TTS settings dialog and sends it a
 * status or started event with code 99 on every callback.
 */
package app.viewer.callbacks;

import android.speech.tts.UtteranceProgressListener;

import androidx.fragment.app.Fragment;

import app.util.BuildConstants;
import kotlin.jvm.internal.Intrinsics;
import app.tts.event.TtsStartedEvent;
import app.tts.event.TtsStatusEvent;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

public final class UtteranceListener extends UtteranceProgressListener {
    public final Fragment host;
    public final int mode;

    /**
     * Mode comes before host in the arguments, and the host's class must match the mode, or the
     * casts below throw ClassCastException.
     */
    public UtteranceListener(final int mode, final Fragment host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onDone(final String utteranceId) {
        final int mode = this.mode;
        final Fragment fragment = this.host;
        switch (mode) {
            default: {
                // A null utteranceId throws here before the dialog is updated; onError and onStop
                // make no such check.
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                ((TTSSettingDialogFragment)fragment).updatePlayState(new TtsStatusEvent(99));
                return;
            }
            case 0: {
                final int logLevel = BuildConstants.logLevel;
                final CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment)fragment;
                if (!cremaPDFMainFragment.ttsStopped) {
                    // Posting hands the next step to the handler's thread rather than running it
                    // inside this callback.
                    cremaPDFMainFragment.mainHandler.post(new FragmentRunnable(cremaPDFMainFragment, 9));
                }
            }
        }
    }

    @Override
    public final void onError(final String utteranceId) {
        switch (this.mode) {
            default: {
                ((TTSSettingDialogFragment)this.host).updatePlayState(new TtsStatusEvent(99));
                return;
            }
            // Mode 0 takes no action on an error, and none on a start either.
            case 0: {
                final int logLevel = BuildConstants.logLevel;
            }
        }
    }

    @Override
    public final void onStart(final String utteranceId) {
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                ((TTSSettingDialogFragment)this.host).updatePlayState(new TtsStartedEvent(99));
                return;
            }
            case 0: {
                final int logLevel = BuildConstants.logLevel;
            }
        }
    }

    @Override
    public final void onStop(final String utteranceId, final boolean interrupted) {
        final int mode = this.mode;
        final Fragment fragment = this.host;
        switch (mode) {
            default: {
                ((TTSSettingDialogFragment)fragment).updatePlayState(new TtsStatusEvent(99));
                return;
            }
            case 0: {
                final int logLevel = BuildConstants.logLevel;
                final CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment)fragment;
                if (!cremaPDFMainFragment.ttsStopped) {
                    cremaPDFMainFragment.mainHandler.post(new FragmentRunnable(cremaPDFMainFragment, 10));
                }
            }
        }
    }
}
