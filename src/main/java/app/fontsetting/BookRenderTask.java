/*
 * Runs one of several reader actions for ReadONBookRenderActivity, chosen by kind, most of them
 * around text-to-speech: rescheduling a delayed reader task, resuming speech after a call, wiring
 * up book, database and settings state, choosing a US English voice, reading the shown page,
 * stepping back a page, and counting down a TTS timer. The branches share the activity's fields,
 * above all pendingTask, a slot for one delayed job that is removed from ttsDelayHandler before it
 * is replaced. A Kotlin lateinit field that is still unset raises
 * UninitializedPropertyAccessException rather than being skipped.
 */
package app.fontsetting;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.telephony.TelephonyManager;

import com.keph.crema.module.db.DBHelper;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import app.binding.ReaderBinding;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;
import app.entity.BookInfo;
import app.playback.TtsState;
import database.ResultUnwrapper;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.settings.SettingManager;
import app.readerview.BookController;
import kotlin.jvm.internal.Intrinsics;
import tasks.DeferredRunnable;

/**
 * The branch that run takes is fixed when the task is built, and the task keeps no state of its
 * own, so each run of the same instance repeats the same action.
 */
public final class BookRenderTask implements Runnable {
    /**
     * Selects the branch of run: 0 to 6 pick a case, and any other value runs the timer countdown
     * in default.
     */
    public final int kind;
    public final ReadONBookRenderActivity activity;

    /**
     * marker is not stored; only kind and activity are kept.
     */
    public BookRenderTask(ReadONBookRenderActivity activity, int kind, byte marker) {
        this.kind = kind;
        this.activity = activity;
    }

    // Always builds the page-settle task (kind 5); the page is not kept.
    public BookRenderTask(ReadONBookRenderActivity activity, int page) {
        this.kind = 5;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step;
        ReadONBookRenderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Removes any delayed job held in pendingTask from ttsDelayHandler and empties the
                // slot, then posts a ReaderTask (kind 27) to run one second later.
                Runnable runnable = activity.pendingTask;
                if (runnable != null) {
                    activity.ttsDelayHandler.removeCallbacks(runnable);
                }
                activity.pendingTask = null;
                activity.ttsDelayHandler.postDelayed(new ReaderTask(activity, this, 27), 1000L);
                return;
            case 1:
                TelephonyManager telephonyManager = activity.telephonyManager;
                if (telephonyManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("telephonyManager");
                    throw null;
                } else if (telephonyManager.getCallState() == 0) {
                    if (activity.ttsState.paused) {
                        int logLevel = BuildConstants.logLevel;
                        System.currentTimeMillis();
                        activity.startTts(null, false);
                        ReaderBinding readerBinding = activity.binding;
                        if (readerBinding != null) {
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the pause button
                            // takes the play button's place once speech restarts.
                            readerBinding.ttsPanel.pauseButton.setVisibility(0);
                            ReaderBinding readerBinding2 = activity.binding;
                            if (readerBinding2 != null) {
                                readerBinding2.ttsPanel.playButton.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                OverlayHelper overlayHelper = activity.overlayHelper;
                BookInfo bookInfo = activity.getBookInfo3();
                overlayHelper.getClass();
                overlayHelper.bookInfo = bookInfo;
                if (activity.context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The ebook id of the open book is saved in the app preferences under
                // AL_READING_NOW_BOOKINFO.
                String readingNowId = activity.getBookInfo3().bookInfoRecord.ebookId;
                AladinElibApplication application = AppHolder.application;
                AppPreferences.putString("AL_READING_NOW_BOOKINFO", readingNowId);
                int logLevel2 = BuildConstants.logLevel;
                ReadONBookRenderActivity readONBookRenderActivity = activity.context;
                if (readONBookRenderActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                DBHelper dBHelper = activity.dbHelper;
                if (dBHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                // The database layer is set up with the activity context and dbHelper before the
                // settings manager and the helper's tasks are created below.
                ResultUnwrapper.setup(readONBookRenderActivity, dBHelper);
                WindowFocusHelper libraryDatabase = activity.windowFocusHelper;
                ReadONBookRenderActivity readONBookRenderActivity2 = activity.context;
                if (readONBookRenderActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                libraryDatabase.getClass();
                // The new SettingManager goes to the activity held by windowFocusHelper and is
                // built from context; the helper also gets a DeferredRunnable (kind 15) in
                // pendingTask and a BookLoadRunnable in loadTask.
                ReadONBookRenderActivity readONBookRenderActivity3 = (ReadONBookRenderActivity) libraryDatabase.activity;
                readONBookRenderActivity3.settingManager = new SettingManager(readONBookRenderActivity2);
                libraryDatabase.pendingTask = new DeferredRunnable(readONBookRenderActivity3, readONBookRenderActivity2, libraryDatabase, 15);
                libraryDatabase.loadTask = new BookLoadRunnable(1, readONBookRenderActivity2, readONBookRenderActivity3);
                WindowFocusHelper libraryDatabase2 = activity.windowFocusHelper;
                // The DeferredRunnable just stored runs at once on this thread and its slot is
                // emptied, so it runs once and before start(); loadTask stays set on the helper.
                DeferredRunnable runnable2 = (DeferredRunnable) libraryDatabase2.pendingTask;
                if (runnable2 != null) {
                    runnable2.run();
                }
                libraryDatabase2.pendingTask = null;
                activity.windowFocusHelper.start();
                return;
            case 3:
                // If tts or its voice set is null, nothing changes: ttsInitialized keeps its value
                // and any pendingSpeech keeps waiting.
                TextToSpeech textToSpeech = activity.tts;
                if (textToSpeech != null) {
                    Set voices = textToSpeech.getVoices();
                    if (voices != null) {
                        voices.toString();
                        int logLevel3 = BuildConstants.logLevel;
                        Iterator it = voices.iterator();
                        // Use the first US English voice
                        while (it.hasNext()) {
                            Voice voice = (Voice) it.next();
                            if (Intrinsics.areEqual(voice.getLocale(), Locale.US)) {
                                TextToSpeech textToSpeech2 = activity.tts;
                                if (textToSpeech2 != null) {
                                    textToSpeech2.setLanguage(voice.getLocale());
                                }
                                TextToSpeech textToSpeech3 = activity.tts;
                                if (textToSpeech3 != null) {
                                    textToSpeech3.setVoice(voice);
                                }
                                break;
                            }
                        }
                        TextToSpeech textToSpeech4 = activity.tts;
                        if (textToSpeech4 != null) {
                            Voice currentVoice = textToSpeech4.getVoice();
                            if (currentVoice != null) {
                                currentVoice.getName();
                            }
                        }
                        int logLevel4 = BuildConstants.logLevel;
                        TextToSpeech textToSpeech5 = activity.tts;
                        if (textToSpeech5 != null) {
                            Locale language = textToSpeech5.getLanguage();
                            if (language != null) {
                                language.getDisplayName();
                            }
                        }
                        // Speech is marked ready even when no US English voice was found; the
                        // engine then keeps its current language and voice. A request queued in
                        // pendingSpeech runs now, once, and the slot is emptied.
                        activity.ttsInitialized = true;
                        AnnotationTask annotationTask = activity.pendingSpeech;
                        if (annotationTask != null) {
                            annotationTask.run();
                            activity.pendingSpeech = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Frees the pendingTask slot before reading the page shown.
                activity.pendingTask = null;
                int logLevel5 = BuildConstants.logLevel;
                activity.readShownPage();
                return;
            case 5:
                BookController bookController = activity.bookController;
                if (bookController != null) {
                    bookController.currentPage();
                    int logLevel6 = BuildConstants.logLevel;
                    // A delayed job in pendingTask is removed from the handler and the slot
                    // emptied before the page is read, so it cannot fire on top of this read.
                    Runnable runnable3 = activity.pendingTask;
                    if (runnable3 != null) {
                        activity.ttsDelayHandler.removeCallbacks(runnable3);
                        activity.pendingTask = null;
                    }
                    int ttsState2 = activity.ttsState.state;
                    BookController bookController2 = activity.bookController;
                    if (bookController2 != null) {
                        bookController2.getCurrentPosition();
                        Objects.toString(ttsState2);
                        // In the PREV_CHAPTER_LAST_PAGE state the page is not read here, and the
                        // switch ends at the break below.
                        if (activity.ttsState.state != TtsState.PREV_CHAPTER_LAST_PAGE) {
                            BookController bookController3 = activity.bookController;
                            if (bookController3 != null) {
                                bookController3.currentPage();
                                activity.readShownPage();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                break;
            case 6:
                BookController bookController4 = activity.bookController;
                if (bookController4 != null) {
                    bookController4.refresh();
                    BookController bookController5 = activity.bookController;
                    if (bookController5 != null) {
                        int currentPageNum = bookController5.currentPage();
                        // Page 1 has no earlier page, so speech restarts on this page from its
                        // first line, with the state reset to NONE.
                        if (currentPageNum == 1) {
                            activity.ttsState.state = TtsState.NONE;
                            activity.ttsPlayInfo.selectedLine = 0;
                            activity.startTts(null, false);
                            return;
                        }
                        int logLevel7 = BuildConstants.logLevel;
                        // A page number of -1 restarts speech without moving the page and empties
                        // pendingTask.
                        if (currentPageNum == -1) {
                            activity.startTts(null, false);
                            activity.pendingTask = null;
                            return;
                        } else {
                            BookController bookController6 = activity.bookController;
                            if (bookController6 != null) {
                                // Step back one page, or two in two-page mode
                                if (ReadONBookRenderActivity.displayMode == 1) {
                                    step = 2;
                                } else {
                                    step = 1;
                                }
                                Runnable runnable4 = activity.pendingTask;
                                if (runnable4 != null) {
                                    activity.ttsDelayHandler.removeCallbacks(runnable4);
                                    activity.pendingTask = null;
                                }
                                // For example, page 9 in single-page mode targets 8, and in
                                // two-page mode (displayMode 1) it targets 7. A target of 0 or
                                // below that hasPage rejects skips the search loop, so nothing is
                                // reloaded.
                                int targetPage = currentPageNum - step;
                                BookController bookController7 = activity.bookController;
                                if (bookController7 != null) {
                                    boolean hasTarget = bookController7.hasPage(targetPage);
                                    int ttsState3 = activity.ttsState.state;
                                    BookController bookController8 = activity.bookController;
                                    if (bookController8 != null) {
                                        bookController8.getCurrentPosition();
                                        Objects.toString(ttsState3);
                                        // pendingTask gets a kind-5 task, which cancels any
                                        // delayed job and then reads the shown page; this branch
                                        // stores it but does not post it to ttsDelayHandler.
                                        activity.pendingTask = new BookRenderTask(activity, targetPage);
                                        if (!hasTarget) {
                                            // Walk back to the nearest page that exists
                                            while (targetPage > 0) {
                                                BookController bookController9 = activity.bookController;
                                                if (bookController9 != null) {
                                                    targetPage--;
                                                    if (bookController9.hasPage(targetPage)) {
                                                        // In two-page mode the found page is lowered by one
                                                        // more. For example, page 10 targets 8; if 8 is
                                                        // missing and 7 exists, the view moves to 6. The
                                                        // loop also ends once no earlier page remains.
                                                        if (step == 2) {
                                                            targetPage--;
                                                        }
                                                        bookController9.reloadPage(targetPage, 0);
                                                        return;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                                    throw null;
                                                }
                                            }
                                            return;
                                        } else {
                                            // The target page exists, so the view reloads it
                                            // directly; the second argument is 0 on both reload
                                            // paths.
                                            bookController7.reloadPage(targetPage, 0);
                                            return;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
            default:
                int logLevel8 = BuildConstants.logLevel;
                // Count the timer down once a second; it holds while TTS is paused
                while (true) {
                    int remaining = activity.ttsTimerSeconds;
                    if (remaining <= 0) {
                        break;
                    }
                    int logLevel9 = BuildConstants.logLevel;
                    // For example, 3725 seconds shows 1:02:05. Hours wrap at 12, so from 43200
                    // seconds upward the hour would come out 0 or lower, and 12 is shown instead.
                    int seconds = remaining % 60;
                    int minutes = (remaining / 60) % 60;
                    int hours = (remaining / 60 / 60) % 12;
                    // The display update is posted to ttsDelayHandler rather than done here, while
                    // the sleep below blocks whichever thread run is on for the whole countdown.
                    activity.ttsDelayHandler.post(new ClockTextUpdater(43200 <= remaining ? 12 : hours, minutes, seconds, activity));
                    // An interrupt only cuts the current one-second wait short and the loop goes
                    // on, so the countdown ends only once ttsTimerSeconds is 0 or below, re-read
                    // on each pass.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException ignored) {
                    }
                    if (!activity.ttsState.paused) {
                        activity.ttsTimerSeconds--;
                    }
                }
                // Once the count is spent, or if it was 0 or below at the start, a ReaderTask
                // (kind 6) is posted and timerThread is cleared.
                activity.ttsDelayHandler.post(new ReaderTask(activity, 6));
                activity.timerThread = null;
                return;
        }
    }
}
