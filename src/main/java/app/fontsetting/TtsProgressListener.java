/*
 * Turns the end of each spoken utterance into the next reading step, always by posting work to the
 * activity's ttsDelayHandler. Both onDone paths first check that ttsState is not stopped and its
 * state is not 0. Mode 0 advances ttsPlayInfo only when the finished utterance is its current
 * text, then posts a ReaderTask. Other modes post a PageAdvanceTask while ttsPlayInfo can advance;
 * after that they reload the next page, or on the last page call the ReaderController's
 * continueReading. The TtsListener callbacks reuse the ReaderTask step for the AI voice or switch
 * to the device voice.
 */
package app.fontsetting;

import android.speech.tts.UtteranceProgressListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.readerview.BookController;
import app.tts.TtsListener;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * One listener covers two behaviours: mode 0 and every other mode value. It also hears the AI
 * voice (TTSService) the reader reads with.
 */
public final class TtsProgressListener extends UtteranceProgressListener implements TtsListener {
    /**
     * 0 picks the path in onDone that matches the utterance id; any other value picks the path
     * that also turns pages.
     */
    public final int mode;
    public final ReadONBookRenderActivity activity;

    public TtsProgressListener(ReadONBookRenderActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDone(String utteranceId) {
        int mode = this.mode;
        ReadONBookRenderActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                Objects.toString(activity.ttsState);
                int buildFlag = BuildConstants.buildFlag;
                // Once TTS is stopped or its state is 0, a late callback does nothing; so does the
                // end of an utterance that is no longer the sentence read (stopped by a page turn).
                if (!activity.ttsState.stopped && activity.ttsState.state != 0 && utteranceId.equals(activity.ttsPlayInfo.currentText())) {
                    // The return value of advance is ignored here, unlike in the default branch.
                    activity.ttsPlayInfo.advance();
                    // The next step is posted rather than run inline, so it runs on the delay
                    // handler after this callback returns.
                    activity.ttsDelayHandler.post(new ReaderTask(activity, 24));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                Objects.toString(activity.ttsState);
                int flag = BuildConstants.buildFlag;
                if (!activity.ttsState.stopped && activity.ttsState.state != 0) {
                    // While advance returns true, a PageAdvanceTask is posted; once it returns
                    // false, the listener moves to the next page or ends the book.
                    if (activity.ttsPlayInfo.advance()) {
                        activity.ttsDelayHandler.post(new PageAdvanceTask(activity, 5));
                        break;
                    } else {
                        BookController bookController = activity.bookController;
                        if (bookController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        int currentIndex = bookController.currentPage();
                        BookController bookController2 = activity.bookController;
                        if (bookController2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        // getPageCount() - 1 is the last index: with 10 pages and current page 8,
                        // page 9 is reloaded, while on page 9 continueReading runs instead.
                        if (currentIndex < bookController2.getPageCount() - 1) {
                            int nextIndex = currentIndex + 1;
                            BookController bookController3 = activity.bookController;
                            if (bookController3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            try {
                                bookController3.reloadPage(nextIndex, 1);
                                break;
                            } catch (NullPointerException unused) {
                                break;
                            }
                        } else {
                            // Without a pageNavigator, nothing is done at the end of the book.
                            ReaderController readerController = activity.pageNavigator;
                            if (readerController != null) {
                                readerController.continueReading();
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(String utteranceId) {
        // Neither branch does more than check the argument, so errors from the device engine leave
        // the reading state unchanged.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int buildFlag = BuildConstants.buildFlag;
                break;
            default:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int flag = BuildConstants.buildFlag;
                break;
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int buildFlag = BuildConstants.buildFlag;
                break;
            default:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int flag = BuildConstants.buildFlag;
                break;
        }
    }

    /** The AI voice read out the page's sentences (1004): reading goes on as after an utterance. */
    @Override
    public final void onStateChanged(Integer code, String message) {
        // code is unboxed for the comparison, so a null code throws NullPointerException.
        if (code == 1004 && !this.activity.ttsState.stopped) {
            this.activity.ttsDelayHandler.post(new ReaderTask(this.activity, 24));
        }
    }

    /** The AI voice failed (2000 not supported, 2001 model not loaded): the device's engine reads on. */
    @Override
    public final void onError(Integer code, String message) {
        // Every code and message takes this same path, and the switch is posted to the delay
        // handler rather than done inside the callback.
        this.activity.ttsDelayHandler.post(this.activity::useDeviceVoice);
    }
}
