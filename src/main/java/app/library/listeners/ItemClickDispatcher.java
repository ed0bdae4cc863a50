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

import A6.m_2;
import R6.a_2;
import R6.e_2;
import account.Library;
import audio.AudioFooterHolder;
import audio.BookInfoPopupWindow;
import audio.DisplayHelper;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import callbacks.LoginCallback;
import com.bumptech.glide.d_2;
import com.google.android.material.datepicker.n_2;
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
import logging.ErrorLogger;
import meta.BookMetaResult;
import pool.ViewPool;
import positions.SearchHistoryItem;
import app.readerview.BookController;
import app.readerview.DelayedNotifyTask;
import app.epub.render.BookRenderController;
import search.SearchResultAdapter;
import search.SearchResultDialog;
import search.SearchResultItem;
import settings.EnvSetting;
import shelf.BookItem;
import tasks.DelayedTask;
import text.TextFormat;
import util.AppPreferences;
import util.BuildConstants;
import app.fontsetting.BookRenderHolder;

/**
 * One item-click listener shared by four screens. The mode chooses the branch, and each branch
 * casts target to a fixed type: 0 LibraryDialogFragment, 1 ShelfFragment, 2 StoreFragment, others
 * SearchResultDialog. A mode that does not match the target's type throws ClassCastException.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int mode;
    public final View.OnCreateContextMenuListener target;

    public ItemClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int mode) {
        this.mode = mode;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.mode) {
            // Library list: a library with a saved user id is opened directly, and any other
            // library opens the login dialog first.
            case 0: {
                LibraryDialogFragment libraryDialogFragment = (LibraryDialogFragment) onCreateContextMenuListener;
                LibraryListAdapter libraryListAdapter = libraryDialogFragment.adapter;
                if (libraryListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Every row must carry a "lib_id". A missing entry throws here instead of opening
                // a dialog for an unknown library.
                Object libIdValue = ((Map) libraryListAdapter.items.get(i)).get("lib_id");
                Intrinsics.checkNotNull(libIdValue);
                String libId = (String) libIdValue;
                Library library = (Library) libraryDialogFragment.libraryInfoMap.get(libId);
                if (library != null) {
                    String userId = library.userId;
                    // A non-empty userId counts as a saved login. A null or empty userId, or a
                    // library missing from the map, falls through to the login dialog.
                    if (userId != null && userId.length() > 0) {
                        libraryDialogFragment.dismissDialog();
                        // The library is opened 300 ms after dismissing, so the dialog can close
                        // first.
                        libraryDialogFragment.mHandler.postDelayed(new DelayedTask(1, libraryDialogFragment, library), 300L);
                        return;
                    }
                }
                LoginCallback loginCallback = new LoginCallback(21, libraryDialogFragment);
                LoginDialogFragment loginDialogFragment = new LoginDialogFragment(libId, loginCallback);
                libraryDialogFragment.pushDialogFragmentIsTablet(loginDialogFragment, String.valueOf(loginDialogFragment.getTag()));
                return;
            }
            case 1: {
                ShelfFragment shelfFragment = (ShelfFragment) onCreateContextMenuListener;
                BookItem bookItem = (BookItem) m_2.X(i, shelfFragment.bookList);
                // Only shelf items with a non-empty download date that also report isDownloaded()
                // are opened. Clicks on any other item do nothing.
                if (bookItem != null && bookItem.getValue("_download_date").length() != 0 && bookItem.isDownloaded()) {
                    MainActivity mainActivity = shelfFragment.mainActivity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    mainActivity.getClass();
                    String docType = bookItem.getValue("_doc_type");
                    // Locale.ROOT keeps the lowercasing independent of the device language, so the
                    // doc type strings below still match on any locale.
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = docType.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String internalId = bookItem.getValue("_internal_id");
                    BookInfoDatabase bookInfoDatabase = BookDatabaseHolder.database;
                    if (bookInfoDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                        throw null;
                    }
                    BookInfo bookInfo = bookInfoDatabase.recordDao().getBookInfo(internalId);
                    // With no stored record for this internal id, the click does nothing.
                    if (bookInfo != null) {
                        BookInfoRecord bookInfoRecord = bookInfo.record;
                        MazeLib mazeLib = new MazeLib();
                        MainActivity checkContext = mainActivity.activity;
                        if (checkContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // A book opens only when check() returns false and check2() equals the
                        // decrypted reference value. Any other outcome goes to the error report
                        // below.
                        if (!mazeLib.check(checkContext)) {
                            String checkResult = mazeLib.check2();
                            String configValue = ReaderConfig.value;
                            if (Intrinsics.areEqual(checkResult, AppPreferences.decrypt("nCCaWf6NAMw/DleoF+9HW051Bri/+obl70M5Gl53pH8="))) {
                                // first: intent to launch, second: whether the book was handled in place
                                Pair result;
                                // Each branch returns an intent to launch, or null. The Boolean is
                                // TRUE when the book was already handled here.
                                switch (lowerCase) {
                                    // Comic EPUB, PDF and CPUB all open in ViewerActivity. Plain
                                    // EPUB opens in ReadONBookRenderActivity.
                                    case "epub_comic":
                                    case "pdf":
                                    case "cpub": {
                                        Intent intent = new Intent(mainActivity, ViewerActivity.class);
                                        intent.putExtra("content_uuid", bookInfoRecord.uuid);
                                        intent.putExtra("docType", lowerCase);
                                        result = new Pair(intent, Boolean.FALSE);
                                        break;
                                    }
                                    case "epub": {
                                        Intent intent = new Intent(mainActivity, ReadONBookRenderActivity.class);
                                        intent.putExtra("content_uuid", bookInfoRecord.uuid);
                                        intent.putExtra("docType", lowerCase);
                                        result = new Pair(intent, Boolean.FALSE);
                                        break;
                                    }
                                    case "audio": {
                                        // An audio record missing its file name or path is
                                        // refilled from metadata looked up by ISBN, then saved.
                                        // Any exception is swallowed, so the player opens with
                                        // whatever the record already holds.
                                        if (bookInfoRecord.fileName.length() == 0 || bookInfoRecord.filePath.length() == 0) {
                                            try {
                                                int level = BuildConstants.version;
                                                BookMetaResult bookMeta = d_2.s(bookInfoRecord.isbn);
                                                if (bookMeta != null) {
                                                    String fileName = bookMeta.fileName;
                                                    Intrinsics.checkNotNullParameter(fileName, "<set-?>");
                                                    bookInfoRecord.fileName = fileName;
                                                    bookInfoRecord.setFileSize(bookMeta.fileSize);
                                                    BookInfoDatabase updateDatabase = BookDatabaseHolder.database;
                                                    if (updateDatabase == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                                                        throw null;
                                                    }
                                                    updateDatabase.recordDao().updateBookInfoRecord(bookInfoRecord);
                                                }
                                            } catch (Exception e) {
                                                e.toString();
                                                int level = BuildConstants.version;
                                            }
                                        }
                                        DisplayHelper displayHelper = DisplayHelper.INSTANCE.get(mainActivity);
                                        openPlayer: {
                                            // On a tablet, clicking the audio book that is already
                                            // loaded only toggles its footer and does not build a
                                            // new player.
                                            if (displayHelper.isTablet()) {
                                                String bookId = bookInfoRecord.bookId;
                                                AudioFooterHolder footerHolder = mainActivity.dialogFragment;
                                                BookInfo currentBookInfo;
                                                String currentBookId;
                                                if (footerHolder != null && (currentBookInfo = footerHolder.currentBookInfo) != null) {
                                                    currentBookId = currentBookInfo.record.bookId;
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
                                            // On a tablet, the old footer is hidden before a new
                                            // one replaces it in mainActivity.dialogFragment.
                                            if (displayHelper.isTablet()) {
                                                AudioFooterHolder audioFooterHolder = mainActivity.dialogFragment;
                                                if (audioFooterHolder != null) {
                                                    audioFooterHolder.setVisible(false);
                                                }
                                            }
                                            int popupWidth = AppPreferences.getPopupWidth(mainActivity);
                                            int popupHeight = AppPreferences.getPopupHeight();
                                            BookInfoPopupWindow bookInfoPopupWindow = new BookInfoPopupWindow(mainActivity, popupWidth, popupHeight);
                                            bookInfoPopupWindow.setTouchable(true);
                                            bookInfoPopupWindow.setAnimationStyle(-1);
                                            mainActivity.popupWindow = bookInfoPopupWindow;
                                            // The view pool is created lazily once, with size 15,
                                            // and the same pool is reused by every later player.
                                            if (mainActivity.helper == null) {
                                                mainActivity.helper = new ViewPool(15);
                                            }
                                            ViewPool viewPool = mainActivity.helper;
                                            Intrinsics.checkNotNull(viewPool);
                                            (mainActivity.dialogFragment = new AudioFooterHolder(mainActivity, bookInfoPopupWindow, bookInfo, false, viewPool)).show();
                                        }
                                        // Audio is always marked handled, so no intent is launched
                                        // for it.
                                        result = new Pair(null, Boolean.TRUE);
                                        break;
                                    }
                                    default: {
                                        // Unsupported doc type: a toast is shown and there is no
                                        // intent, so nothing launches.
                                        ALToast.shortMSG(mainActivity, "지원하지 않는 타입의 도서입니다.");
                                        result = new Pair(null, Boolean.FALSE);
                                        break;
                                    }
                                }
                                Intent launchIntent = (Intent) result.getFirst();
                                // An activity is launched only for an intent that was not already
                                // handled.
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
                        String checkPrint = mazeLib.checkPrint(printContext);
                        ErrorLogger errorLogger = ErrorLogger.getInstance();
                        String message = TextFormat.format("LinkNative.check Main ", checkPrint);
                        errorLogger.log(new Exception(message));
                        int level = BuildConstants.version;
                        Handler handler = mainActivity.getHandler();
                        ErrorDialogRunnable errorDialogRunnable = new ErrorDialogRunnable(mainActivity, 2);
                        a_2 defaultRandom = e_2.t0;
                        // nextInt(5) yields 0 to 4, so the error dialog appears after 0, 1000,
                        // 2000, 3000 or 4000 ms.
                        handler.postDelayed(errorDialogRunnable, e_2.t0.a().nextInt(5) * 1000L);
                    }
                }
                return;
            }
            // Store list: opens the detail dialog for the clicked goods id. Rows without
            // "goods_id" are ignored.
            case 2: {
                StoreFragment storeFragment = (StoreFragment) onCreateContextMenuListener;
                String goodsId = (String) ((HashMap) storeFragment.bookList.get(i)).get("goods_id");
                if (goodsId != null) {
                    Library logon = storeFragment.logonInfo;
                    // logonInfo must be set before the list is clickable. Otherwise this throws an
                    // uninitialized-property exception.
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
                    BookDetailDialogFragment bookDetailDialogFragment = new BookDetailDialogFragment(libId, userId, goodsId);
                    storeFragment.pushDialogFragmentIsTablet(bookDetailDialogFragment, String.valueOf(new BookDetailDialogFragment().getTag()));
                }
                return;
            }
            // Search results inside the EPUB reader: record the jump in page history, move to the
            // hit, highlight it and close the dialog.
            default: {
                SearchResultDialog searchResultDialog = (SearchResultDialog) onCreateContextMenuListener;
                // This is an exact class comparison, so a subclass of SearchResultAdapter does not
                // match and the click is ignored.
                if (adapterView.getAdapter().getClass() == SearchResultAdapter.class) {
                    SearchResultItem searchResultItem = (SearchResultItem) adapterView.getAdapter().getItem(i);
                    if (searchResultItem != null) {
                        String trim = searchResultDialog.searchEditText.getText().toString().trim();
                        BookRenderHolder bookRenderHolder = searchResultDialog.renderHolder;
                        if (bookRenderHolder != null) {
                            int resultId = searchResultItem.id;
                            String startXPath = searchResultItem.startXPath;
                            String endXPath = searchResultItem.endXPath;
                            Intrinsics.checkNotNullParameter(trim, "strText");
                            Intrinsics.checkNotNullParameter(startXPath, "strSXPath");
                            Intrinsics.checkNotNullParameter(endXPath, "strEXPath");
                            ReadONBookRenderActivity readONBookRenderActivity = bookRenderHolder.activity;
                            n_2 pageHistory = readONBookRenderActivity.pageRangeHelper;
                            BookController bookController = readONBookRenderActivity.bookController;
                            if (bookController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            int currentPage = bookController.getCurrentPage();
                            if (pageHistory.j()) {
                                pageHistory.d(currentPage);
                            }
                            // Push the search result onto the navigation history unless it is already the current or anchor entry
                            HistoryItem historyItem = ((HistoryItem[]) pageHistory.x0)[pageHistory.u0];
                            SearchHistoryItem currentSearch;
                            if (historyItem == null || historyItem.type != 3 || (currentSearch = (SearchHistoryItem) historyItem).resultId != resultId || !currentSearch.startXPath.equals(startXPath)) {
                                HistoryItem anchorItem = ((HistoryItem[]) pageHistory.x0)[pageHistory.t0];
                                SearchHistoryItem anchorSearch;
                                if (anchorItem == null || anchorItem.type != 3 || (anchorSearch = (SearchHistoryItem) anchorItem).resultId != resultId || !anchorSearch.startXPath.equals(startXPath)) {
                                    int capacity = pageHistory.w0;
                                    // A capacity below 1 skips the push. This also keeps the
                                    // modulo below from dividing by zero.
                                    if (capacity >= 1) {
                                        int currentIndex = pageHistory.u0;
                                        int anchorIndex = pageHistory.t0;
                                        // A new entry is written right after the anchor, not after
                                        // the current position.
                                        if (currentIndex != anchorIndex) {
                                            pageHistory.u0 = anchorIndex;
                                        }
                                        // The index wraps around the ring. For example, with
                                        // capacity 10 and the anchor at 9, the new entry goes into
                                        // slot 0.
                                        int nextIndex = pageHistory.u0 = (pageHistory.u0 + 1) % capacity;
                                        ((HistoryItem[]) pageHistory.x0)[nextIndex] = new SearchHistoryItem(resultId, startXPath);
                                        // When k() is true, the slot at v0 is overwritten with a
                                        // placeholder (id -1) and v0 advances with the same
                                        // wraparound.
                                        if (pageHistory.k()) {
                                            HistoryItem[] buffer = (HistoryItem[]) pageHistory.x0;
                                            int oldestIndex = pageHistory.v0;
                                            buffer[oldestIndex] = new SearchHistoryItem(-1, null);
                                            pageHistory.v0 = (oldestIndex + 1) % pageHistory.w0;
                                        }
                                        // The anchor moves to the entry just written, so the next
                                        // push lands after it.
                                        pageHistory.t0 = pageHistory.u0;
                                        pageHistory.m();
                                    }
                                }
                            }
                            BookController bookController2 = readONBookRenderActivity.bookController;
                            if (bookController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            // The result is
                            // {"search":[{"id":"1","startXPath":"<start>","endXPath":"<end>","color":"#C6DBF8"}]},
                            // with the XPaths inserted as they are.
                            String json = TextFormat.concat(TextFormat.concat(TextFormat.concat(TextFormat.concat(TextFormat.startJson("{\"search\":[{\"id\":\"1\",\"startXPath\":\"",
                                    startXPath, "\",") + "\"endXPath\":\"" + endXPath + "\",", "\"color\":\"#C6DBF8\""), "}"), "]"),
                                    "}");
                            String xpathKey = "XPATH=".concat(startXPath);
                            BookRenderController bookRenderController = bookController2.renderer;
                            EnvSetting envSetting = EnvSetting.getInstance();
                            ReadONBookRenderActivity controllerActivity = bookController2.activity;
                            envSetting.getClass();
                            // Moves to the hit by its start XPath, passing the current vertical or
                            // horizontal setting.
                            bookRenderController.dispatchMessage(resultId, xpathKey, null, null, EnvSetting.isVertical(controllerActivity));
                            BookRenderController bookRenderController2 = bookController2.renderer;
                            DelayedNotifyTask delayedNotifyTask = new DelayedNotifyTask(bookController2, resultId, json, 0);
                            // The notify task is attached to whichever renderer is active: mode 0
                            // is scroll, mode 1 is paged. Any other mode gets no callback.
                            int renderMode = bookRenderController2.mode;
                            if (renderMode != 0) {
                                if (renderMode == 1) {
                                    bookRenderController2.pagedRenderer.callback = delayedNotifyTask;
                                }
                            } else {
                                bookRenderController2.scrollRenderer.callback = delayedNotifyTask;
                            }
                            bookController2.highlighter.highlight(resultId, json);
                            // A second task (variant 1) is left pending on the controller, in
                            // addition to the renderer callback.
                            bookController2.pendingCallback = new DelayedNotifyTask(bookController2, resultId, json, 1);
                            Dialog dialog = readONBookRenderActivity.searchDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            SearchResultDialog searchDialog = readONBookRenderActivity.searchDialog;
                            if (searchDialog != null) {
                                // The adapter is rebuilt from the dialog before the dialog
                                // reference is dropped, so the activity keeps the search results.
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
                            // The dialog reference is cleared only after it has been dismissed and
                            // its adapter taken.
                            readONBookRenderActivity.searchDialog = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
