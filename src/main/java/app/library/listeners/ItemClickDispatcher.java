/*
 * Routes list-item taps from four screens through one AdapterView.OnItemClickListener, choosing
 * the behavior by the mode integer and casting target to the matching owner: 0 a
 * LibraryDialogFragment, 1 a ShelfFragment, 2 a StoreFragment, and any other value a
 * SearchResultDialog. Library taps either reuse a saved login after a 300 ms delay or push a login
 * dialog, and store taps open a book-detail dialog. Shelf taps look up the downloaded book in the
 * main-thread book database, pass a native check, then either launch a viewer activity or build
 * the audio player footer in place. Search-result taps record the hit in the reader's page history
 * ring, send its XPath and highlight JSON to the renderer, and close the search dialog. The mode
 * and the target's real type must agree, or the cast throws ClassCastException.
 */
package app.library.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import libraryinfo.Library;
import audio.AudioFooterHolder;
import audio.BookInfoPopupWindow;
import player.DisplayHelper;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import callbacks.LoginCallback;
import app.reader.PageHistoryCircle;
import config.ReaderConfig;
import dialogs.ErrorDialogRunnable;
import history.HistoryItem;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.ui.BookDetailDialogFragment;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.maze.MazeLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import meta.BookMetaResult;
import helpers.ViewPool;
import positions.SearchHistoryItem;
import app.readerview.BookController;
import app.readerview.DelayedNotifyTask;
import app.epub.render.BookRenderController;
import search.SearchResultAdapter;
import app.search.SearchResultDialog;
import search.SearchResultItem;
import settings.EnvSetting;
import shelf.BookItem;
import tasks.DelayedTask;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.fontsetting.BookRenderHolder;

/**
 * Holds no state beyond its two final fields, both fixed at construction, so one instance can
 * serve a whole list.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick; every value other than 0, 1 and 2 falls to the
     * search-result branch.
     */
    public final int mode;
    /**
     * Kept under a broad listener type and cast per mode to the owning fragment or dialog.
     */
    public final View.OnCreateContextMenuListener target;

    public ItemClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int mode) {
        this.mode = mode;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.mode) {
            case 0: {
                LibraryDialogFragment libraryDialogFragment = (LibraryDialogFragment) onCreateContextMenuListener;
                LibraryListAdapter libraryListAdapter = libraryDialogFragment.adapter;
                // An adapter that was never assigned throws UninitializedPropertyAccessException
                // here, so the tap fails loudly instead of being ignored.
                if (libraryListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The row map must hold a non-null lib_id, otherwise checkNotNull throws
                // NullPointerException; the id keys the fragment's saved-login map.
                Object libIdValue = ((Map) libraryListAdapter.items.get(i)).get("lib_id");
                Intrinsics.checkNotNull(libIdValue);
                String libId = (String) libIdValue;
                Library library = (Library) libraryDialogFragment.libraryInfoMap.get(libId);
                // A saved entry with a null or empty userId is treated like a missing one and
                // leads to the login dialog below.
                if (library != null) {
                    String userId = library.userId;
                    if (userId != null && userId.length() > 0) {
                        libraryDialogFragment.dismissDialog();
                        // The dialog is dismissed first, and the follow-up task, built with code 1
                        // and the saved library, runs on the fragment's handler 300 ms later.
                        libraryDialogFragment.getMHandler().postDelayed(new DelayedTask(1, libraryDialogFragment, library), 300L);
                        return;
                    }
                }
                // Code 21 and the library fragment go into the callback that the new login dialog
                // keeps.
                LoginCallback loginCallback = new LoginCallback(21, libraryDialogFragment);
                LoginDialogFragment loginDialogFragment = new LoginDialogFragment(libId, loginCallback);
                // Pushed through the fragment's tablet-aware helper, tagged with the new dialog's
                // own tag.
                libraryDialogFragment.pushDialogFragmentIsTablet(loginDialogFragment, String.valueOf(loginDialogFragment.getTag()));
                return;
            }
            case 1: {
                ShelfFragment shelfFragment = (ShelfFragment) onCreateContextMenuListener;
                // getOrNull returns null for an index past the current list, so a tap on a stale
                // position does nothing.
                BookItem bookItem = (BookItem) CollectionsKt.getOrNull(shelfFragment.getBookList(), i);
                // Only books with a recorded download date that also report isDownloaded are
                // opened; any other tap is ignored.
                if (bookItem != null && bookItem.getValue("_download_date").length() != 0 && bookItem.isDownloaded()) {
                    MainActivity mainActivity = shelfFragment.mainActivity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    mainActivity.getClass();
                    String docType = bookItem.getValue("_doc_type");
                    // Locale.ROOT keeps the lowercase mapping independent of the device language,
                    // so a stored type such as EPUB always matches the epub case below.
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = docType.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String internalId = bookItem.getValue("_internal_id");
                    // The main-thread database handle must have been set up earlier or this
                    // throws; getBookInfo returns its record directly on the calling thread.
                    BookInfoDatabase bookInfoDatabase = BookDatabaseHolder.bookInfoDatabaseMainThread;
                    if (bookInfoDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                        throw null;
                    }
                    BookInfo bookInfo = bookInfoDatabase.recordDao().getBookInfo(internalId);
                    // No stored record for the internal id means nothing opens and no message is
                    // shown.
                    if (bookInfo != null) {
                        BookInfoRecord bookInfoRecord = bookInfo.bookInfoRecord;
                        MazeLib mazeLib = new MazeLib();
                        MainActivity checkContext = mainActivity.activity;
                        if (checkContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The book opens only when check returns false and check2 equals the
                        // decrypted constant; every other outcome falls through to the reporting
                        // path after this block.
                        if (!mazeLib.check(checkContext)) {
                            String checkResult = mazeLib.check2();
                            String configValue = ReaderConfig.value;
                            if (Intrinsics.areEqual(checkResult, AppPreferences.decrypt("nCCaWf6NAMw/DleoF+9HW051Bri/+obl70M5Gl53pH8="))) {
                                // first: intent to launch, second: whether the book was handled in place
                                Pair result;
                                // Comic EPUB, PDF and cpub go to ViewerActivity, plain epub to
                                // ReadONBookRenderActivity; both pass the record uid and the
                                // lowercased type as extras.
                                switch (lowerCase) {
                                    case "epub_comic":
                                    case "pdf":
                                    case "cpub": {
                                        Intent intent = new Intent(mainActivity, ViewerActivity.class);
                                        intent.putExtra("content_uuid", bookInfoRecord.uid);
                                        intent.putExtra("docType", lowerCase);
                                        result = new Pair(intent, Boolean.FALSE);
                                        break;
                                    }
                                    case "epub": {
                                        Intent intent = new Intent(mainActivity, ReadONBookRenderActivity.class);
                                        intent.putExtra("content_uuid", bookInfoRecord.uid);
                                        intent.putExtra("docType", lowerCase);
                                        result = new Pair(intent, Boolean.FALSE);
                                        break;
                                    }
                                    case "audio": {
                                        // An audio book missing either stored path gets its file
                                        // name and size refetched by item id, written into the
                                        // record and saved to the database before the player is
                                        // opened.
                                        if (bookInfoRecord.epubPath.length() == 0 || bookInfoRecord.savePath.length() == 0) {
                                            try {
                                                int level = BuildConstants.version;
                                                // A null result leaves the record unchanged.
                                                BookMetaResult bookMeta = BookMetaResult.fetch(bookInfoRecord.itemId);
                                                if (bookMeta != null) {
                                                    String fileName = bookMeta.fileName;
                                                    Intrinsics.checkNotNullParameter(fileName, "<set-?>");
                                                    bookInfoRecord.epubPath = fileName;
                                                    bookInfo.purchaseRecord.fileSize = String.valueOf(bookMeta.fileSize);
                                                    BookInfoDatabase updateDatabase = BookDatabaseHolder.bookInfoDatabaseMainThread;
                                                    if (updateDatabase == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                                                        throw null;
                                                    }
                                                    updateDatabase.recordDao().updateBookInfoRecord(bookInfoRecord);
                                                }
                                            } catch (Exception e) {
                                                // Any failure of the fetch or the update is
                                                // swallowed, and the player still opens with the
                                                // record as it was.
                                                e.toString();
                                                int level = BuildConstants.version;
                                            }
                                        }
                                        DisplayHelper displayHelper = DisplayHelper.getInstance(mainActivity);
                                        // Labeled block: break openPlayer skips building a new
                                        // popup and footer but still reaches the handled-in-place
                                        // result below.
                                        openPlayer: {
                                            if (displayHelper.isActive()) {
                                                String bookId = bookInfoRecord.ebookId;
                                                AudioFooterHolder footerHolder = mainActivity.dialogFragment;
                                                BookInfo currentBookInfo;
                                                String currentBookId;
                                                // With no footer, or a footer without a current
                                                // book, the id is null, so the comparison matches
                                                // only a book whose own ebookId is also null.
                                                if (footerHolder != null && (currentBookInfo = footerHolder.currentBookInfo) != null) {
                                                    currentBookId = currentBookInfo.bookInfoRecord.ebookId;
                                                } else {
                                                    currentBookId = null;
                                                }
                                                // The same book is already open: just toggle its footer
                                                if (Intrinsics.areEqual(bookId, currentBookId)) {
                                                    AudioFooterHolder currentFooter = mainActivity.dialogFragment;
                                                    if (currentFooter != null) {
                                                        currentFooter.toggleView(R.id.audio_ll_footer_book_infos);
                                                    }
                                                    break openPlayer;
                                                }
                                            }
                                            // A different book is showing: its footer is hidden
                                            // before the new one replaces it in
                                            // mainActivity.dialogFragment.
                                            if (displayHelper.isActive()) {
                                                AudioFooterHolder audioFooterHolder = mainActivity.dialogFragment;
                                                if (audioFooterHolder != null) {
                                                    audioFooterHolder.setVisible(false);
                                                }
                                            }
                                            // Popup size comes from preferences; only the width is
                                            // computed with the activity.
                                            int popupWidth = AppPreferences.getPopupWidth(mainActivity);
                                            int popupHeight = AppPreferences.getPopupHeight();
                                            BookInfoPopupWindow bookInfoPopupWindow = new BookInfoPopupWindow(mainActivity, popupWidth, popupHeight);
                                            bookInfoPopupWindow.setTouchable(true);
                                            // In PopupWindow, -1 selects the default animation.
                                            bookInfoPopupWindow.setAnimationStyle(-1);
                                            // The activity keeps the popup and the footer, which
                                            // is how the same-book check above finds the footer on
                                            // a later tap.
                                            mainActivity.popupWindow = bookInfoPopupWindow;
                                            // The view pool is created once, sized 15, and reused
                                            // by every later footer.
                                            if (mainActivity.helper == null) {
                                                mainActivity.helper = new ViewPool(15);
                                            }
                                            ViewPool viewPool = mainActivity.helper;
                                            Intrinsics.checkNotNull(viewPool);
                                            (mainActivity.dialogFragment = new AudioFooterHolder(mainActivity, bookInfoPopupWindow, bookInfo, false, viewPool)).show();
                                        }
                                        // TRUE marks the book as handled in place, so the launch
                                        // step below starts nothing.
                                        result = new Pair(null, Boolean.TRUE);
                                        break;
                                    }
                                    default: {
                                        // Shows a short toast saying this type of book is not
                                        // supported; the null intent means nothing is launched
                                        // either.
                                        ALToast.shortMSG(mainActivity, "지원하지 않는 타입의 도서입니다.");
                                        result = new Pair(null, Boolean.FALSE);
                                        break;
                                    }
                                }
                                Intent launchIntent = (Intent) result.getFirst();
                                // Only the viewer cases reach the launch, since they alone return
                                // an intent together with FALSE.
                                if (!(Boolean) result.getSecond() && launchIntent != null) {
                                    mainActivity.activityLauncher.launch(launchIntent);
                                }
                                return;
                            }
                        }
                        // Integrity check failed: report it and show the error dialog after a random delay
                        MainActivity printContext = mainActivity.activity;
                        if (printContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // checkPrint's text goes into the recorded exception's message, so the
                        // failed check can be told apart in crash reports.
                        String checkPrint = mazeLib.checkPrint(printContext);
                        FirebaseCrashlytics errorLogger = FirebaseCrashlytics.getInstance();
                        String message = "LinkNative.check Main " + checkPrint;
                        errorLogger.recordException(new Exception(message));
                        int level = BuildConstants.version;
                        Handler handler = mainActivity.getHandler();
                        ErrorDialogRunnable errorDialogRunnable = new ErrorDialogRunnable(mainActivity, 2);
                        Random defaultRandom = Random.Default;
                        // nextInt(5) yields 0 to 4, so the error dialog appears 0 to 4 seconds
                        // later; for example, a draw of 3 gives 3000 ms.
                        handler.postDelayed(errorDialogRunnable, Random.Default.nextInt(5) * 1000L);
                    }
                }
                return;
            }
            case 2: {
                StoreFragment storeFragment = (StoreFragment) onCreateContextMenuListener;
                // The clicked store row must be a HashMap; a row without goods_id makes the tap a
                // no-op.
                String goodsId = (String) ((HashMap) storeFragment.getBookList().get(i)).get("goods_id");
                if (goodsId != null) {
                    // The logged-on library must be set before any store tap, and both its libId
                    // and userId must be non-null or the checks throw.
                    Library logon = storeFragment.logonInfo;
                    if (logon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("logon");
                        throw null;
                    }
                    String libId = logon.libId;
                    Intrinsics.checkNotNullExpressionValue(libId, "lib_id");
                    Library logonAgain = storeFragment.logonInfo;
                    if (logonAgain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("logon");
                        throw null;
                    }
                    String userId = logonAgain.userId;
                    Intrinsics.checkNotNullExpressionValue(userId, "user_id");
                    // The detail dialog is built from the library id, user id and goods id.
                    BookDetailDialogFragment bookDetailDialogFragment = new BookDetailDialogFragment(libId, userId, goodsId);
                    storeFragment.pushDialogFragmentIsTablet(bookDetailDialogFragment, String.valueOf(new BookDetailDialogFragment().getTag()));
                }
                return;
            }
            default: {
                SearchResultDialog searchResultDialog = (SearchResultDialog) onCreateContextMenuListener;
                // Exact class comparison: an adapter of any other class, even a subclass, is
                // ignored.
                if (adapterView.getAdapter().getClass() == SearchResultAdapter.class) {
                    SearchResultItem searchResultItem = (SearchResultItem) adapterView.getAdapter().getItem(i);
                    if (searchResultItem != null) {
                        String trim = searchResultDialog.searchEditText.getText().toString().trim();
                        BookRenderHolder bookRenderHolder = searchResultDialog.renderHolder;
                        // Without a render holder the tap does nothing; the holder is the only
                        // route to the reader activity and its controller.
                        if (bookRenderHolder != null) {
                            int resultId = searchResultItem.id;
                            String startXPath = searchResultItem.startXPath;
                            String endXPath = searchResultItem.endXPath;
                            Intrinsics.checkNotNullParameter(trim, "strText");
                            Intrinsics.checkNotNullParameter(startXPath, "strSXPath");
                            Intrinsics.checkNotNullParameter(endXPath, "strEXPath");
                            ReadONBookRenderActivity readONBookRenderActivity = bookRenderHolder.activity;
                            PageHistoryCircle pageHistory = readONBookRenderActivity.pageRangeHelper;
                            BookController bookController = readONBookRenderActivity.bookController;
                            if (bookController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            // When the history cursor sits at its head, the page being read is
                            // pushed before the search entry is considered.
                            int currentPage = bookController.currentPage();
                            if (pageHistory.isAtHead()) {
                                pageHistory.pushPage(currentPage);
                            }
                            // Push the search result onto the navigation history unless it is already the current or anchor entry
                            HistoryItem historyItem = pageHistory.items[pageHistory.current];
                            SearchHistoryItem currentSearch;
                            // An entry matches only when it is type 3, a SearchHistoryItem, with
                            // the same resultId and startXPath; a null slot never matches.
                            if (historyItem == null || historyItem.type != 3 || (currentSearch = (SearchHistoryItem) historyItem).resultId != resultId || !currentSearch.startXPath.equals(startXPath)) {
                                HistoryItem anchorItem = pageHistory.items[pageHistory.anchor];
                                SearchHistoryItem anchorSearch;
                                if (anchorItem == null || anchorItem.type != 3 || (anchorSearch = (SearchHistoryItem) anchorItem).resultId != resultId || !anchorSearch.startXPath.equals(startXPath)) {
                                    int capacity = pageHistory.capacity;
                                    // A capacity of 0 would divide by zero in the modulo below, so
                                    // nothing is recorded then.
                                    if (capacity >= 1) {
                                        int currentIndex = pageHistory.current;
                                        int anchorIndex = pageHistory.anchor;
                                        // Writing continues from the anchor, so the slot after the
                                        // anchor is overwritten even if current had moved
                                        // elsewhere.
                                        if (currentIndex != anchorIndex) {
                                            pageHistory.current = anchorIndex;
                                        }
                                        // Advances with wraparound: with capacity 10 and current
                                        // 9, the next index is (9 + 1) % 10 = 0.
                                        int nextIndex = pageHistory.current = (pageHistory.current + 1) % capacity;
                                        pageHistory.items[nextIndex] = new SearchHistoryItem(resultId, startXPath);
                                        // When isFull(), the slot at oldest is overwritten with a
                                        // placeholder (id -1) and oldest advances with the same
                                        // wraparound.
                                        if (pageHistory.isFull()) {
                                            HistoryItem[] buffer = pageHistory.items;
                                            int oldestIndex = pageHistory.oldest;
                                            buffer[oldestIndex] = new SearchHistoryItem(-1, null);
                                            pageHistory.oldest = (oldestIndex + 1) % pageHistory.capacity;
                                        }
                                        // The anchor follows the newly written entry, and
                                        // notifyChanged tells observers the history moved.
                                        pageHistory.anchor = pageHistory.current;
                                        pageHistory.notifyChanged();
                                    }
                                }
                            }
                            BookController bookController2 = readONBookRenderActivity.bookController;
                            if (bookController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            // Highlight payload holding one range, id 1, from startXPath to
                            // endXPath in a fixed light blue.
                            String json = "{\"search\":[{\"id\":\"1\",\"startXPath\":\"" + startXPath + "\","
                                    + "\"endXPath\":\"" + endXPath + "\"," + "\"color\":\"#C6DBF8\"" + "}" + "]" + "}";
                            // The renderer is moved by an XPATH= key for the hit, with the
                            // orientation flag read from the environment settings for the
                            // controller's activity.
                            String xpathKey = "XPATH=".concat(startXPath);
                            BookRenderController bookRenderController = bookController2.renderer;
                            EnvSetting envSetting = EnvSetting.getInstance();
                            ReadONBookRenderActivity controllerActivity = bookController2.activity;
                            envSetting.getClass();
                            bookRenderController.dispatchMessage(resultId, xpathKey, null, null, EnvSetting.isVertical(controllerActivity));
                            BookRenderController bookRenderController2 = bookController2.renderer;
                            DelayedNotifyTask delayedNotifyTask = new DelayedNotifyTask(bookController2, resultId, json, 0);
                            // The first notify task, flag 0, is parked on the scroll renderer in
                            // mode 0 or the paged renderer in mode 1; any other mode keeps no
                            // pending task.
                            int renderMode = bookRenderController2.mode;
                            if (renderMode != 0) {
                                if (renderMode == 1) {
                                    bookRenderController2.pagedRenderer.pendingCallback = delayedNotifyTask;
                                }
                            } else {
                                bookRenderController2.scrollRenderer.pendingTask = delayedNotifyTask;
                            }
                            // The highlight is also sent to the engine right away, and a second
                            // notify task, flag 1, is parked on the controller.
                            bookController2.engine.showSearchHighlight(resultId, json);
                            bookController2.pendingTask = new DelayedNotifyTask(bookController2, resultId, json, 1);
                            // The activity's search dialog is dismissed, its adapter rebuilt and
                            // stored on the activity, and then the activity's reference to the
                            // dialog is cleared.
                            Dialog dialog = readONBookRenderActivity.searchDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            SearchResultDialog searchDialog = readONBookRenderActivity.searchDialog;
                            if (searchDialog != null) {
                                Objects.toString(readONBookRenderActivity.searchWordAdapter = searchDialog.buildAdapter());
                                int level = BuildConstants.version;
                                SearchResultAdapter searchResultAdapter = readONBookRenderActivity.searchWordAdapter;
                                if (searchResultAdapter != null) {
                                    ArrayList arrayList = searchResultAdapter.items;
                                    if (arrayList != null) {
                                        arrayList.size();
                                    }
                                }
                            }
                            readONBookRenderActivity.searchDialog = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
