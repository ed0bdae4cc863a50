package app.fontsetting;

import app.playback.TtsState;
import app.tts.TtsEngine;
import app.tts.TtsManager;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Runnable for reader-activity jobs, kind selects which:
 * 6 the read-aloud sleep timer's thread ended (BookRenderTask),
 * 15 read-aloud shutdown when the TTS widget closes (argument: the TtsState),
 * 16 the page count, started on its own thread once the book is set (BookLoadRunnable),
 * 17 closing the reader after the book failed to open,
 * 24 reading on after an utterance ended (TtsProgressListener),
 * 25 reading on after read-aloud moved back a page (PageTurnTask),
 * 27 the delayed step BookRenderTask kind 0 posts after a call (argument: that task).
 */
public final class ReaderTask implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final Object argument;
    public final int kind;

    public ReaderTask(ReadONBookRenderActivity activity, int kind) {
        this(activity, null, kind);
    }

    public ReaderTask(ReadONBookRenderActivity activity, Object argument, int kind) {
        this.activity = activity;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReadONBookRenderActivity activity = this.activity;
        switch (this.kind) {
            case 15: {
                // Runs on WaitDialog's worker thread. The panel was closed on the UI thread; here
                // reading aloud ends (its bars come back on the UI thread) and the engine goes.
                TtsState state = (TtsState) this.argument;
                activity.stopTts(false, false, false);
                TtsEngine engine = (TtsEngine) state.engine;
                if (engine != null) {
                    engine.textToSpeech.shutdown();
                    // The shut-down engine must not be handed out again.
                    synchronized (TtsManager.instance) {
                        if (TtsManager.instance.engine == engine) {
                            TtsManager.instance.engine = null;
                        }
                    }
                    state.engine = null;
                }
                return;
            }
            case 6:
                // The read-aloud sleep timer's thread ended: at 0 the timer ran out and reading
                // stops; a timer turned off (-1) only ends.
                if (activity.ttsTimerSeconds == 0) {
                    activity.stopTts(false, true, false);
                } else {
                    activity.ttsTimerSeconds = 0;
                }
                return;
            case 17:
                activity.finish();
                return;
            case 25:
                // Read-aloud moved back a page: reading goes on from the page now shown.
                activity.pendingTask = null;
                activity.readShownPage();
                return;
            case 16:
                // The book is set: its pages are counted.
                activity.bookController.countPages();
                return;
            case 24:
                // An utterance ended and ttsPlayInfo moved on: its sentence is spoken, or past the
                // page's last one reading goes on on the next page.
                if (!activity.ttsState.stopped) {
                    activity.speakCurrent();
                }
                return;
            case 27:
                // A second after a call ended: reading paused by it goes on when no call is on.
                new BookRenderTask(activity, 1, (byte) 0).run();
                return;
            default:
                return;
        }
    }
}
