package kr.co.belrolor.epubreader.readonbook.bookrender;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.HashMap;

import app.binding.ReaderBinding;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.AudioFocusListener;
import app.fontsetting.BookRenderHolder;
import app.fontsetting.BookRenderTask;
import app.fontsetting.EndTtsTask;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.FontSettingDialog;
import app.fontsetting.OverlayHelper;
import app.fontsetting.PageAdvanceTask;
import app.fontsetting.ReaderCleanupCoroutine;
import app.fontsetting.ReaderController;
import app.fontsetting.ReaderEventReceiver;
import app.fontsetting.ReaderTask;
import app.fontsetting.ThemeColors;
import app.fontsetting.TtsMenuClickListener;
import app.fontsetting.TtsProgressListener;
import app.fontsetting.TtsSpeakRunnable;
import app.imageviewer.ImageViewerDialog;
import app.memo.MemoPopup;
import app.note.MemoDialog;
import app.playback.TtsState;
import app.reader.PageHistoryCircle;
import app.reader.render.ChapterView;
import app.reader.adapter.DialogActionListener;
import app.readerview.BookController;
import app.readerview.ReaderPager;
import app.search.SearchResultDialog;
import search.SearchResultAdapter;
import app.settings.SettingManager;
import app.tts.AudioRouteMonitor;
import app.tts.PendingTtsData;
import app.tts.TtsConnectionHolder;
import app.tts.TtsEngine;
import app.tts.TtsItem;
import app.tts.TtsManager;
import bridge.CommandCallback;
import app.util.AppPreferences;
import engine.EngineHolder;
import history.HistoryItem;
import history.PageHistoryItem;
import kr.co.belrolor.ebook.ui.module.ALBaseActivity;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.FontStyle;
import settings.EnvSetting;

/**
 * EPUB reader screen. It holds the reader's state (the open book, its settings and style, the
 * read-aloud state, the dialogs on screen) that the reader tasks, listeners and dialogs work on.
 * The book itself is shown by a ReaderEngine handed to attachEngine.
 */
public class ReadONBookRenderActivity extends ALBaseActivity {
    /** How the reader lays out pages: 0 one page, 1 two pages. */
    public static int displayMode;

    public ReadONBookRenderActivity context;
    public final Object stateLock = new Object();
    public final Handler ttsDelayHandler = new Handler(Looper.getMainLooper());

    public BookInfo bookInfo;
    public BookController bookController;
    public ReaderController pageNavigator;
    public SettingManager settingManager;
    public EnvSetting curEnvSetting;
    /** The style the book is shown with. */
    public FontStyle curFontStyle;
    /** The style being edited in the font settings. */
    public FontStyle fontStyle;
    public ReaderBinding binding;
    public final OverlayHelper overlayHelper = new OverlayHelper();
    public final PageHistoryCircle pageRangeHelper = new PageHistoryCircle(10);
    public ThemeColors annotationColor;

    // Dialogs on screen.
    public EnvSettingDialog envDialog;
    public FontSettingDialog fontDialog;
    public MenuDialogFragment menuDialogFragment;
    public SearchResultDialog searchDialog;
    /** The hits of the last search, kept when its dialog closes. */
    public SearchResultAdapter searchWordAdapter;
    public ImageViewerDialog imageViewerDialog;
    public MemoDialog memoDialog;
    public MemoPopup memoPopup;
    /** The chapter list. */
    public Dialog selectionDialog;
    /** The read-aloud timer. */
    public Dialog selectionHandler;
    public XBaseDialogFragment ttsSettingDialog;

    // Read-aloud.
    public final TtsState ttsState = new TtsState();
    public TextToSpeech tts;
    public final BookChapters ttsPlayInfo = new BookChapters();
    public String ttsStartPosition;
    /** "chapter path@position" to open once the pages are ready. */
    public String ttsRange;
    public Runnable pendingTask;
    public Runnable pageUpdateTask;
    /** Seconds left on the sleep timer: 0 when it ran out, -1 when it was turned off. */
    public volatile int ttsTimerSeconds;
    /** The read-aloud sleep-timer thread, null while no timer runs. */
    public Thread timerThread;
    /** The voice is chosen; pendingSpeech is spoken once it is. */
    public boolean ttsInitialized;
    public app.fontsetting.AnnotationTask pendingSpeech;
    /** Reading with the AI voice (TTSService) rather than the device's engine. */
    public boolean aiVoice;
    /** Hears the device engine's utterances and the AI voice's reports. */
    public TtsProgressListener ttsListener;
    public AudioFocusListener audioFocusListener;
    /** Hears the call state while reading aloud; pausedByCall is set while a call paused reading. */
    public PhoneStateListener callListener;
    public boolean pausedByCall;
    public android.telephony.TelephonyManager telephonyManager;
    public DBHelper dbHelper;
    public final app.fontsetting.WindowFocusHelper windowFocusHelper = new app.fontsetting.WindowFocusHelper(this);
    /** Cloud sync of the reading place is on. */
    public boolean cloudSyncEnabled;
    public boolean readAloudMode;
    public boolean autoReadEnabled;
    public boolean wasPausedByUser;
    /** The speak parameters; "utteranceId" holds the text being spoken. */
    public final HashMap<String, String> utteranceParams = new HashMap<>();
    /** The hour, minute and second views of the read-aloud timer, while it is on screen. */
    public TextView pageTextBottom;
    public TextView pageTextOne;
    public TextView pageTextTwo;

    // The text selection: its start and end ("path:offset") and where it is on the page (percent).
    public String selectionStart;
    public String bookPath;
    public float downX;
    public float downY;
    public String pageInfo;

    public boolean pageChanged;
    public boolean searchPending;
    public int pendingSkipCount;
    public int lastNavigation = -1;
    public int lastBrightnessLevel = -1;
    /** Set once the book is loaded and shown; firstOpen is cleared then. */
    public boolean bookReady;
    public boolean firstOpen = true;
    /** Set when the configuration changed; the next resize lays a ready book out again. */
    public boolean configChanged;
    /** Main-thread handler that closes the reader after a failed open (made when first needed). */
    public Handler finishHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.telephonyManager = (android.telephony.TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        this.dbHelper = DBHelper.getInstance(this);
        this.pageNavigator = new ReaderController(this);
        this.settingManager = new SettingManager(this);
        this.curEnvSetting = new EnvSetting(this.settingManager.setting);
        String uid = getIntent().getStringExtra("content_uuid");
        RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
        BookInfoRecord record = dao.getBookInfoRecord(uid);
        this.bookInfo = dao.getBookInfo(uid);
        if (this.bookInfo.bookSyncRecord == null) {
            this.bookInfo.bookSyncRecord = new BookSyncRecord(record.ebookId);
        }
        this.curFontStyle = this.settingManager.loadFontStyle(record.ebookId);
        this.fontStyle = new FontStyle(this.curFontStyle);
        applyScreenOrientation();
        if (this.curEnvSetting.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.epub_reader_activity);
        this.binding = ReaderBinding.bind(findViewById(android.R.id.content));
        this.overlayHelper.overlayView = this.binding.progress;
        // The read-aloud panel: previous and next page, next sentence, settings, timer, speed, play
        // and pause (TtsMenuClickListener 0 to 7), and close.
        int[] ttsButtons = {R.id.reader_tts_prev_page, R.id.reader_tts_next_page, R.id.reader_tts_next, R.id.reader_tts_setting,
                R.id.reader_tts_timer, R.id.reader_tts_speed, R.id.reader_tts_play, R.id.reader_tts_pause};
        for (int i = 0; i < ttsButtons.length; i++) {
            findViewById(ttsButtons[i]).setOnClickListener(new TtsMenuClickListener(this, i));
        }
        this.binding.ttsPanel.closeButton.setOnClickListener(new DialogActionListener(9, this, this.ttsState));
        // The book opens in a ReaderEngine (DeferredRunnable kind 15) and loads once the window has focus.
        new BookRenderTask(this, 2, (byte) 0).run();
    }

    /** The reading place goes to the book's record whenever the reader leaves the screen. */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.bookController != null && this.bookReady) {
            this.bookController.saveReadingPosition();
        }
    }

    /** Starts showing the book with the engine that laid it out. */
    public final void attachEngine(ReaderEngine engine, View pageView, BookDefinition bookDefinition, BookChapters bookChapters) {
        BookController controller = new BookController(this, this.pageNavigator, new EngineHolder(engine),
                new ReaderPager(pageView), bookDefinition, bookChapters, this.bookInfo.bookInfoRecord.ebookId);
        this.bookController = controller;
        ReadOnSizeChangedView sizeView = findViewById(R.id.reader_size_view);
        try {
            controller.attach((ViewGroup) pageView, sizeView);
        } catch (java.io.IOException e) {
            bookChapters.paths.clear();
        }
        sizeView.setOnSizedListener(new BookRenderHolder(this));
        View selectionMenu = getLayoutInflater().inflate(R.layout.reader_selection_menu, null);
        this.memoPopup = new MemoPopup(this, selectionMenu);
        app.memo.SelectionMenuListener menuListener = new app.memo.SelectionMenuListener(this);
        for (int row = 0; row < ((ViewGroup) selectionMenu).getChildCount(); row++) {
            ViewGroup buttons = (ViewGroup) ((ViewGroup) selectionMenu).getChildAt(row);
            for (int i = 0; i < buttons.getChildCount(); i++) {
                buttons.getChildAt(i).setOnClickListener(menuListener);
            }
        }
        this.annotationColor = new ThemeColors();
        this.annotationColor.themeName = getDefaultHighlightColor();
        controller.applyStyle(this.curFontStyle, this.curEnvSetting, true);
        controller.setPosition(this.bookInfo.bookSyncRecord.chapterNo, 1);
    }

    /**
     * The page view got a new size (-1: not known yet): the book is laid out and counted again,
     * at the page shown.
     */
    public static void onPageReady(ReadONBookRenderActivity reader, boolean ready, int width, int height) {
        if (reader.bookController != null) {
            reader.bookController.clearCache();
            reader.bookController.refresh();
        }
    }

    /** A book title for sharing: a leading "[...]" label and the space after it are dropped. */
    public static String formatTitle(String title) {
        if (title != null && title.startsWith("[") && title.contains("]")) {
            title = title.substring(title.lastIndexOf(']') + 1);
            if (title.startsWith(" ")) {
                title = title.substring(1);
            }
        }
        return title;
    }

    public final BookInfo getBookInfo3() {
        return this.bookInfo;
    }

    /** Follows the stored screen lock: a locked screen keeps the orientation stored at locking. */
    public final void applyScreenOrientation() {
        if (this.settingManager.prefs.getBoolean("LockScreen2019", false) && AppPreferences.contains("AL_ORIENTATION_VIEWER_VALUE")) {
            setRequestedOrientation(AppPreferences.getInt("AL_ORIENTATION_VIEWER_VALUE"));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** 0..255; below 0 follows the system brightness. */
    public final void setBrightness(int brightness) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
        getWindow().setAttributes(attributes);
        this.lastBrightnessLevel = brightness;
    }

    /**
     * Takes the settings of the environment dialog: they are stored, and the page is shown again in
     * them (laid out again when changed says a value that the layout does not compare was edited).
     */
    public final void applyEnvSetting(EnvSetting setting, boolean changed) {
        this.curEnvSetting = setting;
        setting.save(this.settingManager.prefs);
        this.settingManager.setting.loadFrom(this.settingManager.prefs);
        applyScreenOrientation();
        setBrightness(setting.userBrightness ? setting.brightness : -1);
        if (this.bookController != null) {
            this.bookController.applyStyle(this.curFontStyle, setting, changed);
            this.bookController.reloadPage(-1, -1);
        }
    }

    public final void pushDialogFragment(DialogFragment fragment, String tag) {
        fragment.show(getSupportFragmentManager(), tag);
    }

    /** Turns one page forward or back. */
    public final void turnPage(boolean forward) {
        this.bookController.turnPage(forward);
    }

    /**
     * Goes back (or forward again) through the page history. Going back from the newest entry
     * first records the page shown, so that redo comes back to it.
     */
    public final void moveInHistory(boolean forward) {
        PageHistoryCircle history = this.pageRangeHelper;
        if (!forward && history.isAtHead()) {
            history.pushPage(this.bookController.currentPage());
        }
        if (forward ? !history.canRedo() : !history.canUndo()) {
            return;
        }
        int capacity = history.capacity;
        history.current = forward ? (history.current + 1) % capacity : (history.current - 1 + capacity) % capacity;
        HistoryItem item = history.items[history.current];
        if (item instanceof PageHistoryItem) {
            this.bookController.reloadPage(((PageHistoryItem) item).page, 0);
        }
        history.notifyChanged();
    }

    // Text selection and annotations.

    public final void clearSelection() {
        if (this.memoPopup != null) {
            this.memoPopup.dismiss();
        }
        if (this.bookController != null) {
            this.bookController.clearSelection();
        }
    }

    public final void removeSelectionHighlight() {
        this.bookController.clearSelection();
    }

    /** Shows the menu of the current text selection. */
    public final void showPopup() {
        BookController controller = this.bookController;
        this.pageNavigator.postRenderEvent(0, controller.selection.startRect.right, controller.selection.startRect.top,
                controller.selection.startRect.bottom, controller.selection.endRect.left, controller.selection.endRect.top,
                controller.selection.endRect.bottom, controller.currentPage(), null);
    }

    public final void showMemo(boolean show) {
        if (!show && this.memoPopup != null) {
            this.memoPopup.dismiss();
        }
    }

    /** The colour new highlights get: the highlight colour of the environment settings. */
    public final String getDefaultHighlightColor() {
        return AppPreferences.toHexColor(this.curEnvSetting.highlightColor);
    }

    /**
     * Action 2 opens the memo of an annotation in the memo dialog (mode 0 from the memo mark, 1 from
     * the selection menu); the edited memo is stored with the annotation.
     */
    public final void handleAnnotation(int action, int mode, BookAnnotation annotation) {
        this.memoDialog = new MemoDialog(this, 0, annotation.memo, memo -> {
            annotation.memo = memo;
            annotation.statusCd = "C";
            annotation.lastUpdateDate = AppPreferences.annotationTimestamp();
            DBHelper.getInstance(this).updateBookAnnotation(annotation);
        });
        this.memoDialog.show();
    }

    /**
     * Offers a passage (with its memo, if any) for sharing: through the share chooser or onto the
     * clipboard, with the book's title.
     */
    public final void showShareDialog(String text, String memo) {
        if (text == null) {
            return;
        }
        String page = memo == null || memo.isEmpty() ? text : text + "\n\n" + memo;
        String title = formatTitle(this.bookInfo.purchaseRecord.title);
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        sheet.setContentView(R.layout.reader_share_sheet);
        sheet.findViewById(R.id.share_sheet_send).setOnClickListener(new app.fontsetting.DialogActionClickListener(this, page, title, sheet, 0));
        sheet.findViewById(R.id.share_sheet_copy).setOnClickListener(new app.fontsetting.DialogActionClickListener(this, page, title, sheet, 1));
        sheet.show();
    }

    /** Stores the reading place, its chapter and page in it, for the next open and sync (syncType "U" = changed here). */
    public final void syncProgress(String syncType) {
        this.bookInfo.bookSyncRecord.syncType = syncType;
        this.bookInfo.bookSyncRecord.chapterNo = this.bookController.getChapterIndex();
        this.bookInfo.bookSyncRecord.startOffset = String.valueOf(this.bookController.chapterPage);
        saveBookRecord(this, this.bookInfo);
    }

    public static void saveBookRecord(ReadONBookRenderActivity activity, BookInfo bookInfo) {
        RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
        dao.updateBookInfoRecord(bookInfo.bookInfoRecord);
        dao.upsertBookSyncRecord(bookInfo.bookSyncRecord);
    }

    /** Opens the book stored at path in a new reader. */
    public final void loadBookInfo(String path, boolean autoRead) {
        Intent intent = new Intent(this, ReadONBookRenderActivity.class);
        intent.putExtra("content_uuid", this.bookInfo.bookInfoRecord.uid);
        intent.putExtra("path", path);
        intent.putExtra("autoRead", autoRead);
        startActivity(intent);
        finish();
    }

    /** Moves to the place in the chapter set last given as "startXPath@endXPath" (or one XPath). */
    public final void jumpToXPath(String xpathRange) {
        this.pageRangeHelper.pushPage(this.bookController.currentPage());
        this.bookController.navigateToXPath(this.bookController.chapterIndex, xpathRange);
    }

    /**
     * The dialogs of a selection: kind 2 takes the memo of the selected text, which is then stored
     * with it as a highlight; kind 1 asks whether to delete the highlight extra (a BookAnnotation).
     */
    public final void openDialog(int kind, int value, Object extra) {
        if (kind == 2) {
            this.memoDialog = new MemoDialog(this, 0, "", memo -> this.bookController.saveSelection(getDefaultHighlightColor(), memo));
            this.memoDialog.show();
        } else {
            kr.co.belrolor.lib.ui.Alert.alert(this, "", getString(R.string.al_readers_note_delete_question),
                    (dialog, which) -> new BookRenderHolder(this).removeAnnotation((BookAnnotation) extra, true),
                    new app.note.DismissClickListener());
        }
    }

    // Read-aloud.

    /**
     * Starts reading aloud the page shown, from position (a selection's start, "xpath:offset")
     * when one is given; resume goes on at the sentence being read. The chapter script gives the
     * page's text (TTSCalc.getPageText), which is read sentence by sentence (TtsSpeakRunnable 1).
     */
    public final void startTts(String position, boolean resume) {
        BookController book = this.bookController;
        ChapterView view = book == null ? null : book.engine.reader.currentChapterView();
        if (view == null) {
            return;
        }
        TtsState state = this.ttsState;
        state.state = position != null ? 2 : 1;
        state.playing = true;
        state.paused = false;
        state.stopped = false;
        this.ttsStartPosition = position;
        if (this.ttsToggleReceiver == null) {
            beginTts();
        }
        showTtsPlaying(true);
        // a read-aloud page turn under way reads its page once it shows (readShownPage)
        if (resume && (this.pendingTask instanceof BookRenderTask || this.pendingTask instanceof ReaderTask)) {
            return;
        }
        if (resume && this.ttsPlayInfo.currentText() != null) {
            speakCurrent();
            return;
        }
        view.player.channel.sendWithArgs("TTSCalc.getPageText", new CommandCallback(
                new TtsSpeakRunnable(this, shownPage(), 1), 4),
                book.chapterPage, position != null ? position : "");
    }

    /**
     * Sets reading aloud up: the device's engine (the AI voice when the settings choose it), the
     * panel, the book in TTSService's notification, audio focus, and the receivers of the
     * notification's controls, of calls and of a headset going.
     */
    private void beginTts() {
        TtsEngine engine = TtsManager.instance.create(this);
        this.ttsState.engine = engine;
        this.tts = engine.textToSpeech;
        this.ttsListener = new TtsProgressListener(this, 0);
        this.tts.setOnUtteranceProgressListener(this.ttsListener);
        applyTtsSettings();
        PurchaseRecord book = this.bookInfo.purchaseRecord;
        TtsConnectionHolder.Companion.getInstance(this).bind(new TtsItem(this.bookInfo.bookInfoRecord.ebookId, book.title,
                book.author, book.cover, true), this.ttsListener, null);
        this.audioFocusListener = new AudioFocusListener(this);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(this.audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        IntentFilter controls = new IntentFilter("TTS_TOGGLE");
        controls.addAction("TTS_NEXT");
        controls.addAction("TTS_PREV");
        controls.addAction("TTS_END");
        this.ttsToggleReceiver = new ReaderEventReceiver(this, 0);
        ContextCompat.registerReceiver(this, this.ttsToggleReceiver, controls, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.audioHelper = new AudioRouteMonitor(this, new ReaderEventReceiver(this, 2));
        this.callListener = new PhoneStateListener() {
            /** A call pauses reading; once it has ended reading goes on (BookRenderTask 0). */
            @Override
            public void onCallStateChanged(int callState, String phoneNumber) {
                if (callState != TelephonyManager.CALL_STATE_IDLE) {
                    if (ttsState.playing) {
                        pausedByCall = true;
                        pauseTts();
                    }
                } else if (pausedByCall) {
                    pausedByCall = false;
                    new BookRenderTask(ReadONBookRenderActivity.this, 0, (byte) 0).run();
                }
            }
        };
        this.telephonyManager.listen(this.callListener, PhoneStateListener.LISTEN_CALL_STATE);
        this.pageNavigator.toggleMenuDialog(false);
        this.binding.ttsPanel.closeButton.setVisibility(View.VISIBLE);
        animateTtsPanel(true);
    }

    /**
     * Speaks the sentence ttsPlayInfo points at, with the AI voice (TTSService) or the device's
     * engine once it has started; past the page's last sentence reading goes on on the next page.
     */
    public final void speakCurrent() {
        if (this.ttsPlayInfo.currentText() == null) {
            readNextPage();
        } else if (this.aiVoice) {
            TtsConnectionHolder holder = TtsConnectionHolder.Companion.getInstance(this);
            if (holder.isConnected()) {
                // the service keeps no listener when bound for the device's engine (speaker 99)
                holder.setListener(this.ttsListener);
                holder.ttsService.setPlayer(this.ttsPlayInfo);
                holder.ttsService.startSpeaking();
            } else {
                holder.pendingData = new PendingTtsData(this.bookController.chapterIndex, this.ttsPlayInfo, true);
            }
        } else {
            TtsEngine engine = (TtsEngine) this.ttsState.engine;
            if (engine.isReady()) {
                new PageAdvanceTask(this, 5).run();
            } else {
                engine.pending = new PageAdvanceTask(this, 5);
            }
        }
    }

    /** The AI voice failed (its model is not loaded): the device's engine reads on. */
    public final void useDeviceVoice() {
        this.aiVoice = false;
        TtsConnectionHolder.Companion.getInstance(this).stop();
        if (!this.ttsState.stopped) {
            speakCurrent();
        }
    }

    /**
     * The page is read out: reading goes on at the top of the next page (BookRenderTask 4 once it
     * shows); past the book's last page reading ends (ReaderController.continueReading).
     */
    public final void readNextPage() {
        BookController book = this.bookController;
        // while the chapter turned to is laid out, its pages are not known yet: a press does nothing (as a tap's turn)
        if (book.engine.reader.state == 1) {
            return;
        }
        this.ttsStartPosition = null;
        // the page left is no longer read: a late end of its sentence moves nothing on (TtsProgressListener)
        this.ttsPlayInfo.sentences.clear();
        int chapter = book.getChapterIndex();
        boolean chapterEnds = book.chapterPage >= book.engine.reader.currentChapterView().webView.pageCount;
        if (chapterEnds && chapter + 1 >= book.bookChapters.getChapterCount()) {
            this.pageNavigator.continueReading();
            return;
        }
        // a turn not yet read (posted once its page showed) is replaced, not read as well
        if (this.pendingTask != null) {
            this.ttsDelayHandler.removeCallbacks(this.pendingTask);
        }
        this.pendingTask = new BookRenderTask(this, 4, (byte) 0);
        book.navigateToPage(chapterEnds ? chapter + 1 : chapter, chapterEnds ? 1 : book.chapterPage + 1);
    }

    /** The page shown as "chapter:page": a page-text request carries it, and its answer is read only while it still shows. */
    public final String shownPage() {
        return this.bookController.chapterIndex + ":" + this.bookController.chapterPage;
    }

    /**
     * A page turned while reading aloud shows (BookRenderTask 4 and 5, ReaderTask 25): it is read
     * from its top, at once or, when reading was paused meanwhile, once play is pressed.
     */
    public final void readShownPage() {
        this.ttsStartPosition = null;
        this.ttsPlayInfo.sentences.clear();
        if (!this.ttsState.stopped) {
            startTts(null, false);
        }
    }

    /** Stops the sentence being spoken, by the device's engine or by the AI voice. */
    private void stopSpeaking() {
        if (this.tts != null) {
            this.tts.stop();
        }
        TtsConnectionHolder.Companion.getInstance(this).stop();
    }

    public final void pauseTts() {
        stopSpeaking();
        TtsState state = this.ttsState;
        state.playing = false;
        state.paused = true;
        state.stopped = true;
        this.wasPausedByUser = true;
        showTtsPlaying(false);
    }

    public final void resumeTts() {
        if (this.ttsState.isActive()) {
            startTts(this.ttsStartPosition, true);
        }
    }

    /** The panel shows the pause button while reading goes on, else the play button. */
    private void showTtsPlaying(boolean playing) {
        this.binding.ttsPanel.pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        this.binding.ttsPanel.playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /**
     * Ends reading aloud: the speech, the AI voice and its notification, audio focus, the
     * receivers (ReaderCleanupCoroutine) and the sleep timer; EndTtsTask(keepDialog, restoreBar)
     * puts the reader's bars back. keepAutoReading leaves AL_AUTO_READING_BOOK set, so the next
     * book opened goes on reading aloud.
     */
    public final void stopTts(boolean keepDialog, boolean restoreBar, boolean keepAutoReading) {
        if (this.tts != null) {
            this.tts.stop();
        }
        TtsState state = this.ttsState;
        state.state = 0;
        state.playing = false;
        state.paused = false;
        state.stopped = true;
        this.ttsStartPosition = null;
        this.ttsPlayInfo.sentences.clear();
        this.ttsPlayInfo.reset();
        if (this.ttsTimerSeconds > 0) {
            this.ttsTimerSeconds = -1;
        }
        if (this.callListener != null) {
            this.telephonyManager.listen(this.callListener, PhoneStateListener.LISTEN_NONE);
            this.callListener = null;
        }
        if (this.audioFocusListener != null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(this.audioFocusListener);
            this.audioFocusListener = null;
        }
        new ReaderCleanupCoroutine(this, null).invoke(null, null);
        if (keepAutoReading) {
            AppPreferences.putString("AL_AUTO_READING_BOOK", this.bookInfo.bookInfoRecord.ebookId);
        }
        runOnUiThread(new EndTtsTask(this, keepDialog, restoreBar));
    }

    public final void stopReading(boolean keepDialog) {
        stopTts(keepDialog, true, false);
    }

    /**
     * The widget's page buttons: reading goes on at the top of the next page, or of the page
     * before (BookRenderTask 6).
     */
    public final void skipPage(boolean forward) {
        stopSpeaking();
        if (forward) {
            readNextPage();
        } else {
            new BookRenderTask(this, 6, (byte) 0).run();
        }
    }

    /** Reads on from the sentence after the one being read (the widget's and the notification's "next"). */
    public final void toggleSentencePlayback() {
        stopSpeaking();
        this.ttsPlayInfo.advance();
        if (!this.ttsState.stopped) {
            speakCurrent();
        }
    }

    /**
     * Sets the sleep timer (the timer dialog); 0 turns it off. Its thread (BookRenderTask) counts
     * down while reading goes on, shows the time left and ends reading aloud at 0 (ReaderTask 6).
     */
    public final void setTtsTimer(int seconds) {
        this.ttsTimerSeconds = seconds > 0 ? seconds : -1;
        if (seconds > 0 && this.timerThread == null) {
            this.timerThread = new Thread(new BookRenderTask(this, 7, (byte) 0));
            this.timerThread.start();
        }
    }

    /** Takes the stored narrator (the AI voice or the device's engine), speech rate and pitch. */
    public final void applyTtsSettings() {
        this.aiVoice = app.audio2.ViewerSettings.isConfigured();
        if (this.tts != null) {
            this.tts.setSpeechRate(app.audio2.ViewerSettings.getTtsSpeed());
            this.tts.setPitch(app.audio2.ViewerSettings.getTtsTone());
        }
    }

    public final void animateTtsPanel(boolean show) {
        ReaderBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        View panel = binding.ttsPanel.panel;
        if (show) {
            panel.setVisibility(View.VISIBLE);
            panel.setTranslationY(panel.getHeight());
            panel.animate().translationY(0f).setDuration(200L).start();
        } else {
            panel.animate().translationY(panel.getHeight()).setDuration(200L)
                    .withEndAction(() -> panel.setVisibility(View.GONE)).start();
        }
    }

    // Menu actions.

    public final void showSearchDialog() {
        showSearchDialog(null);
    }

    /** The book search, with the hits of the last search, or searching for keyword when one is given. */
    public final void showSearchDialog(String keyword) {
        this.searchDialog = new SearchResultDialog(this, new BookRenderHolder(this));
        if (keyword != null && !keyword.isEmpty()) {
            this.searchDialog.searchEditText.setText(keyword);
            this.searchDialog.search(keyword);
        } else if (this.searchWordAdapter != null) {
            this.searchDialog.items.addAll(this.searchWordAdapter.items);
            this.searchDialog.resultList.setAdapter(this.searchDialog.buildAdapter());
        }
        this.searchDialog.show();
    }

    /**
     * Bookmarks the page shown (its chapter, its page in the chapter and the book page), or removes
     * the bookmark it has; the menu's bookmark button follows.
     */
    public final void toggleBookmark() {
        BookController controller = this.bookController;
        BookAnnotation bookmark = findBookmark();
        if (bookmark != null) {
            this.dbHelper.deleteBookAnnotation(controller.ebookId, bookmark.annotationId);
            controller.loadAnnotations();
        } else {
            bookmark = new BookAnnotation();
            bookmark.annotationId = java.util.UUID.randomUUID().toString();
            bookmark.ebookId = controller.ebookId;
            bookmark.ebookSeq = this.bookInfo.bookSyncRecord.ebookSeq;
            bookmark.seq = "0";
            bookmark.syncTypeCd = "1";
            bookmark.syncType = "1";
            bookmark.statusCd = "C";
            bookmark.startPath = controller.bookChapters.getChapterPath(controller.chapterIndex);
            // where the page lies in its chapter, for the note list's page number
            app.epub.pagemap.ChapterInfo chapter = controller.engine.reader.pageMap.getPage(controller.chapterIndex);
            if (chapter != null && chapter.pageCount > 0) {
                bookmark.pagePercentApp = String.valueOf((controller.chapterPage - 0.5f) / chapter.pageCount);
            }
            bookmark.lastUpdateDate = AppPreferences.annotationTimestamp();
            bookmark.regDt = bookmark.lastUpdateDate;
            this.dbHelper.insertBookAnnotation(bookmark);
            controller.saveAnnotation(controller.currentPage(), controller.chapterPage, bookmark.annotationId, true);
        }
        if (this.menuDialogFragment != null && this.menuDialogFragment.isSafe()) {
            this.menuDialogFragment.showBookmark(findBookmark() != null);
        }
    }

    /** The bookmark of the page shown, or null. */
    public final BookAnnotation findBookmark() {
        BookController controller = this.bookController;
        for (BookAnnotation annotation : controller.annotations) {
            if ("1".equals(annotation.syncTypeCd) && String.valueOf(controller.chapterIndex).equals(annotation.chapterNo)
                    && String.valueOf(controller.chapterPage).equals(annotation.startOffset)) {
                return annotation;
            }
        }
        return null;
    }

    /** The bookmarks and highlights of the book with their pages (app.note.NoteDialog). */
    public final void showNoteDialog() {
        new app.note.NoteDialog(this, this.bookController, this.bookInfo, new BookRenderHolder(this)).show();
    }

    /** The page shown, on which the settings dialogs preview their settings. */
    private android.webkit.WebView previewPage() {
        app.reader.render.ChapterView chapter = this.bookController.engine.reader.currentChapterView();
        return chapter != null ? chapter.webView : new android.webkit.WebView(this);
    }

    /** The font settings, on a copy of the style the book is shown with. */
    public final void showFontSettingDialog() {
        FontSettingDialog dialog = new FontSettingDialog(this, kr.co.belrolor.lib.widget.MultiDialog.DIALOG_AL_EDITCLOSE,
                R.layout.inpage_fontsetting_dialog, R.string.al_fontsetting_title);
        this.fontStyle = new FontStyle(this.curFontStyle);
        dialog.fontStyle = this.fontStyle;
        dialog.initViews(previewPage());
        dialog.setOnDismissListener(d -> this.fontDialog = null);
        this.fontDialog = dialog;
        dialog.show();
    }

    /** The environment settings, on a copy of the settings in use; they come back when it closes. */
    public final void showEnvSettingDialog() {
        EnvSettingDialog dialog = new EnvSettingDialog(this, kr.co.belrolor.lib.widget.MultiDialog.DIALOG_AL_EDITCLOSE,
                R.layout.inpage_envsetting_dialog, true, R.string.al_envsetting_title);
        dialog.activity = this;
        dialog.settings = new EnvSetting(this.curEnvSetting);
        dialog.stateHolder = new BookRenderHolder(this);
        dialog.pageSettings = new app.fontsetting.SubViewManager();
        dialog.fontSettings = new app.fontsetting.FontPreview();
        dialog.fontStyle = this.curFontStyle;
        dialog.settingView = dialog.findViewById(R.id.inpage_setting_view);
        dialog.fragmentManager = getSupportFragmentManager();
        dialog.initViews(previewPage());
        this.envDialog = dialog;
        dialog.show();
    }

    /**
     * Opens another volume of the series by its state (MenuDialogFragment's status): one on this
     * device (101, 201) in a new reader; one lent but not on the device (102, 202) after its
     * download onto the shelf, as the store's lending list does; one not lent (100, 200) can't be
     * bought here, so it isn't opened.
     */
    public final void openSeriesItem(int status, String itemId) {
        RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
        BookInfoRecord record = dao.getBookInfoRecordItemid(itemId);
        if (record != null) {
            Intent intent = new Intent(this, ReadONBookRenderActivity.class);
            intent.putExtra("content_uuid", record.uid);
            intent.putExtra("docType", record.contentsType);
            startActivity(intent);
            finish();
            return;
        }
        app.entity.PurchaseRecord lent = dao.getPurchaseItemIdOne(itemId);
        if (lent == null) {
            kr.co.belrolor.lib.ui.ALToast.shortMSG(this, R.string.viewerend_not_owned);
            return;
        }
        String libId = lent.uid.substring(0, Math.max(0, lent.uid.indexOf('_')));
        java.util.HashMap library = android.support.v4.media.session.p_2.P().w(this).findLibrary(libId);
        dispatch.LibraryDatabase logons = new dispatch.LibraryDatabase(24, this);
        logons.open();
        libraryinfo.Library logon = logons.findByKey(libId);
        logons.close();
        if (library == null || logon == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", lent.uid);
        values.put("_uuid", itemId);
        values.put("_userid", logon.userId);
        values.put("_doc_type", lent.contentsType);
        values.put("_title", lent.title);
        values.put("_author", lent.author);
        values.put("_publisher", lent.publisher);
        values.put("_cover", lent.cover);
        values.put("_lend_date", lent.rentStartDate);
        values.put("_end_date", lent.rentEndDate);
        showLoadingDialog();
        new Thread(() -> {
            dispatch.DownloadResult result = app.drm.download.LentBookDownload.run(getApplicationContext(),
                    new shelf.BookItem(values), library, new callbacks.DownloadProgressListener(18, this, null));
            runOnUiThread(() -> {
                dismissLoadingDialog();
                if ("Y".equals(result.code)) {
                    openSeriesItem(status, itemId);
                } else {
                    kr.co.belrolor.lib.ui.ALToast.shortMSG(this, result.message);
                }
            });
        }).start();
    }

    /** A font file chosen on the device (REQUEST_FONT_FILE) is kept among the fonts and chosen in the font settings. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FONT_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String name = data.getData().getLastPathSegment();
        name = name.substring(name.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        java.io.File file = new java.io.File(FontSettingDialog.fontDir(this), name);
        file.getParentFile().mkdirs();
        try (java.io.InputStream in = getContentResolver().openInputStream(data.getData())) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            kr.co.belrolor.lib.ui.ALToast.shortMSG(this, R.string.common_open_file_error_msg);
            return;
        }
        FontSettingDialog dialog = this.fontDialog;
        if (dialog != null) {
            dialog.loadFonts();
            int index = dialog.fontNames.indexOf(name);
            dialog.fontCallback.applyFont(0, name, dialog.fontInfos.get(index));
            dialog.fontCallback.showSelectedItem(0, name);
            dialog.refreshFontList();
        }
    }

    /** Read by the share sheet's buttons; no code sets it. */
    public static int debugFlag;

    /** On when the TTS engine in use reads Korean; the speech text is then checked for its Hangul share. */
    public boolean ttsEngineOk;

    /** Receivers of the read-aloud controls (TTS_TOGGLE, ...) and of the audio route; null while not registered. */
    public android.content.BroadcastReceiver ttsToggleReceiver;
    public app.tts.AudioRouteMonitor audioHelper;

    /** Request code of the font file chosen on the device for the font settings. */
    public static final int REQUEST_FONT_FILE = 3001;

    /** Set while a pending read-aloud step wants the screen kept on. */
    public boolean keepScreenOn;
    /** A dialog open over the reader; ending read-aloud closes it. */
    public Dialog dialog;

    /** The read-aloud view model the menu shares; null until one is made. */
    public app.fontsetting.TtsViewModel viewModel;

    /** On while the TTS engine is being set up or switched; focus changes then leave TTS alone. */
    public boolean ttsBusy;

    /**
     * Shares a passage with the book title: through the share chooser, or with toClipboard onto
     * the clipboard.
     */
    public final void shareText(String text, String title, boolean toClipboard) {
        if (toClipboard) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(title, text));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        startActivity(Intent.createChooser(intent, null));
    }

    /** Screen brightness before the reader set its own; -1 while unknown. */
    public static int originalBrightness = -1;

    /** Reads the sentence before the one being read (the notification's "previous"). */
    public final void skipToPreviousSentence() {
        BookChapters playInfo = this.ttsPlayInfo;
        if (playInfo.selectedLine > 0) {
            playInfo.selectedLine--;
        }
        stopSpeaking();
        if (!this.ttsState.stopped) {
            speakCurrent();
        }
    }

    /** An utterance is done: reading aloud moves on to the next sentence, or the next page. */
    public final void handlePrevious() {
        if (!this.ttsState.stopped) {
            this.ttsPlayInfo.advance();
            speakCurrent();
        }
    }

    /** Reading aloud ends with the reader. */
    @Override
    protected void onDestroy() {
        if (this.ttsState.isActive()) {
            stopTts(false, true, false);
        }
        super.onDestroy();
    }
}
