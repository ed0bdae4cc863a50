package kr.co.belrolor.epubreader.readonbook.bookrender;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.HashMap;

import app.binding.ReaderBinding;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.RecordDao;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.BookRenderHolder;
import app.fontsetting.BookRenderTask;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.FontSettingDialog;
import app.fontsetting.OverlayHelper;
import app.fontsetting.ReaderController;
import app.fontsetting.ThemeColors;
import app.imageviewer.ImageViewerDialog;
import app.memo.MemoPopup;
import app.note.MemoDialog;
import app.playback.TtsState;
import app.reader.PageHistoryCircle;
import app.readerview.BookController;
import app.readerview.ReaderPager;
import app.search.SearchResultDialog;
import search.SearchResultAdapter;
import app.settings.SettingManager;
import app.tts.TtsEngine;
import app.tts.TtsManager;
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
    public int ttsTimerSeconds;
    /** The read-aloud sleep-timer thread, null while no timer runs. */
    public Thread timerThread;
    /** The voice is chosen; pendingSpeech is spoken once it is. */
    public boolean ttsInitialized;
    public app.fontsetting.AnnotationTask pendingSpeech;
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
            annotation.lastUpdateDate = AppPreferences.annotationTimestamp();
            DBHelper.getInstance(this).updateBookAnnotation(annotation);
        });
        this.memoDialog.show();
    }

    /** Shares the text of an annotation. */
    public final void showShareDialog(String annotationId, String subject) {
        BookAnnotation annotation = this.bookController.findAnnotation(annotationId);
        if (annotation == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, annotation.selectedText);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivity(Intent.createChooser(intent, null));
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

    /** Kind 2 asks whether to delete the selected highlight. */
    public final void openDialog(int kind, int value, Object extra) {
        // TODO: the selection dialogs (highlight delete confirmation) come with the reader layout.
    }

    // Read-aloud.

    /** Starts reading aloud, from position (an XPath) or else from the page shown. */
    public final void startTts(String position, boolean resume) {
        TtsEngine engine = TtsManager.instance.create(this);
        TtsState state = this.ttsState;
        state.engine = engine;
        state.state = position != null ? 2 : 1;
        state.playing = true;
        state.paused = false;
        state.stopped = false;
        this.tts = engine.textToSpeech;
        this.ttsStartPosition = position;
        animateTtsPanel(true);
        // TODO: speak the page text; it is read from the chapter script (EPUB engine job).
    }

    public final void pauseTts() {
        if (this.tts != null) {
            this.tts.stop();
        }
        this.ttsState.playing = false;
        this.ttsState.paused = true;
        this.wasPausedByUser = true;
    }

    public final void resumeTts() {
        if (this.ttsState.isActive()) {
            startTts(this.ttsStartPosition, true);
        }
    }

    /**
     * Ends reading aloud. keepAutoReading leaves AL_AUTO_READING_BOOK set, so the next book opened
     * goes on reading aloud.
     */
    public final void stopTts(boolean keepPosition, boolean hidePanel, boolean keepAutoReading) {
        if (this.tts != null) {
            this.tts.stop();
        }
        TtsState state = this.ttsState;
        state.state = 0;
        state.playing = false;
        state.paused = false;
        state.stopped = true;
        if (!keepPosition) {
            this.ttsStartPosition = null;
        }
        if (hidePanel) {
            animateTtsPanel(false);
        }
        if (keepAutoReading) {
            AppPreferences.putString("AL_AUTO_READING_BOOK", this.bookInfo.bookInfoRecord.ebookId);
        }
    }

    public final void stopReading(boolean keepPosition) {
        stopTts(keepPosition, true, false);
    }

    public final void skipPage(boolean forward) {
        if (this.tts != null) {
            this.tts.stop();
        }
        turnPage(forward);
    }

    /** Switches between reading page by page (mode 0) and sentence by sentence (mode 1). */
    public final void toggleSentencePlayback() {
        this.ttsState.mode = this.ttsState.mode == 1 ? 0 : 1;
    }

    private final Runnable ttsTimerTask = () -> {
        this.ttsTimerSeconds = 0;
        stopTts(false, true, false);
    };

    /** Stops reading aloud after seconds; 0 turns the timer off. */
    public final void setTtsTimer(int seconds) {
        this.ttsTimerSeconds = seconds;
        this.ttsDelayHandler.removeCallbacks(this.ttsTimerTask);
        if (seconds > 0) {
            this.ttsDelayHandler.postDelayed(this.ttsTimerTask, seconds * 1000L);
        }
    }

    /** Takes the stored speech rate and pitch. */
    public final void applyTtsSettings() {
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

    public final void showSearchDialog(String keyword) {
        // TODO: the book search dialog (app.search.SearchResultDialog) is the search job's.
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

    public final void showNoteDialog() {
        // TODO: the reader note dialog (app.note.NoteDialog) is not built yet.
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

    /** Reads the sentence before the one being read. */
    public final void skipToPreviousSentence() {
        BookChapters playInfo = this.ttsPlayInfo;
        if (playInfo.selectedLine > 0) {
            playInfo.selectedLine--;
        }
        if (this.tts != null) {
            this.tts.stop();
        }
        runOnUiThread(new app.fontsetting.PageAdvanceTask(this, 5));
    }

    /** An utterance is done: reading aloud moves on to the next sentence. */
    public final void handlePrevious() {
        if (this.ttsState.stopped) {
            return;
        }
        if (this.ttsPlayInfo.advance()) {
            runOnUiThread(new app.fontsetting.PageAdvanceTask(this, 5));
        } else {
            // the page is read out: on to the next one
            runOnUiThread(() -> turnPage(true));
        }
    }
}
