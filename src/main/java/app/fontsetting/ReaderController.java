/*
 * Carries out the reader's actions against ReadONBookRenderActivity and keeps no state of its own:
 * it reads and writes the activity's TTS state, pending tasks, book controller, menu dialog
 * fragment, memo popup and page history. Lifecycle and page events arrive through onBookPaused,
 * processPendingActions, finishPendingUpdates and refreshNavigation, which drain one-shot tasks
 * and refresh the menu. The other methods open the remark, chapter list and menu dialogs or show
 * and hide the toolbar panel. Activity fields such as bookController, context and binding must be
 * set before these methods use them, or an UninitializedPropertyAccessException is thrown.
 */
package app.fontsetting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Objects;
import java.util.regex.Pattern;

import app.audio2.ViewerSettings;
import app.binding.ReaderBinding;
import app.chapter.ChapterListDialog;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.entity.BundleRecord;
import kotlin.jvm.internal.Intrinsics;
import app.memo.MemoPopup;
import app.reader.PageHistoryCircle;
import app.playback.TtsState;
import app.reader.ReaderActions;
import app.readerview.BookController;
import app.readerview.PopupDismissListener;
import app.search.SearchResultDialog;
import app.settings.SettingManager;
import app.tts.TtsEngine;
import app.tts.TtsManager;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.viewer.callbacks.DialogClickListener2;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class ReaderController implements ReaderActions {
    /**
     * All state read and written below lives on this activity; continueReading closes the menu
     * through the activity's pageNavigator, not through this instance.
     */
    public final ReadONBookRenderActivity activity;

    public ReaderController(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the TTS state only; an open dialog or popup does not count as busy.
     */
    public final boolean isBusy() {
        return this.activity.ttsState.isActive();
    }

    /**
     * Reloads the book's stored font style on each call and stores it in curFontStyle. If the
     * activity already has a working fontStyle that differs from the stored one, it is replaced by
     * a new FontStyle built from the stored one; a null fontStyle is left null. The stored style
     * is what gets returned.
     */
    public final FontStyle getFontStyle() {
        ReadONBookRenderActivity activity = this.activity;
        SettingManager settingManager = activity.settingManager;
        if (settingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingManager");
            throw null;
        }
        // The style is keyed by the book's ebookId, and settingManager must already be set or this
        // throws.
        FontStyle defaultFontStyle = settingManager.loadFontStyle(activity.getBookInfo3().bookInfoRecord.ebookId);
        Intrinsics.checkNotNullExpressionValue(defaultFontStyle, "loadFontStyle(...)");
        activity.curFontStyle = defaultFontStyle;
        FontStyle fontStyle = activity.fontStyle;
        if (fontStyle != null) {
            FontStyle fontStyle2 = activity.curFontStyle;
            if (fontStyle2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("curFontStyle");
                throw null;
            }
            if (fontStyle.isDifferent(fontStyle2)) {
                FontStyle fontStyle3 = activity.curFontStyle;
                if (fontStyle3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("curFontStyle");
                    throw null;
                }
                // A separate object is built so fontStyle and curFontStyle don't share one
                // instance.
                activity.fontStyle = new FontStyle(fontStyle3);
            }
        }
        FontStyle fontStyle4 = activity.curFontStyle;
        if (fontStyle4 != null) {
            return fontStyle4;
        }
        Intrinsics.throwUninitializedPropertyAccessException("curFontStyle");
        throw null;
    }

    /**
     * Dismisses the memo popup, then resumes TTS only when it is active, isPause is false and the
     * engine is ready; in every other case TTS is left as it is.
     */
    public final void onBookPaused(boolean isPause) {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        MemoPopup memoPopupHelper = activity.memoPopup;
        if (memoPopupHelper != null) {
            memoPopupHelper.dismiss();
        }
        TtsState ttsState = activity.ttsState;
        ttsState.getClass();
        Objects.toString(ttsState);
        if (!activity.ttsState.isActive() || isPause) {
            return;
        }
        ReadONBookRenderActivity readONBookRenderActivity = activity.context;
        if (readONBookRenderActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The engine comes from TtsManager.instance.create with the activity's context, and
        // resumeTts runs only once it reports ready; otherwise nothing resumes in this call.
        if (TtsManager.instance.create(readONBookRenderActivity).isReady()) {
            activity.resumeTts();
        }
    }

    /**
     * Returns false when there is no memo popup or its PopupWindow has not been created yet.
     */
    public final boolean isPopupShowing() {
        boolean showing;
        MemoPopup memoPopupHelper = this.activity.memoPopup;
        if (memoPopupHelper != null) {
            PopupWindow popupWindow = memoPopupHelper.popupWindow;
            showing = popupWindow == null ? false : popupWindow.isShowing();
        } else {
            showing = false;
        }
        return showing;
    }

    /**
     * Runs, once each, the work the activity queued for later: pageUpdateTask on a new thread,
     * pendingTask on ttsDelayHandler, a chapter jump from ttsRange, and removal of the
     * auto-reading preference after a user pause. Each slot is cleared after use, so calling this
     * again does nothing until something is queued anew.
     */
    public final void processPendingActions() {
        ReadONBookRenderActivity activity = this.activity;
        TtsState ttsState = activity.ttsState;
        TextToSpeech textToSpeech = activity.tts;
        Runnable pendingTask = activity.pendingTask;
        Objects.toString(ttsState);
        Objects.toString(textToSpeech);
        Objects.toString(pendingTask);
        int buildFlag = BuildConstants.buildFlag;
        if (activity.pageUpdateTask != null) {
            // The task is started on its own thread, off the caller's thread, and the field is
            // cleared so the same task is not started twice.
            new Thread(activity.pageUpdateTask).start();
            activity.pageUpdateTask = null;
        }
        if (activity.pendingTask != null) {
            Objects.toString(activity.ttsState);
            activity.ttsDelayHandler.post(activity.pendingTask);
            activity.pendingTask = null;
        }
        String ttsRange = activity.ttsRange;
        // ttsRange is split on "@", so with "a@b" the chapter call gets "a" and "b". The jump
        // happens only with at least two parts, ttsState.state equal to 1 and window focus.
        // ttsRange is cleared in every case, so a range that can't be used now is dropped, not
        // retried.
        if (ttsRange != null) {
            if (kotlin.text.StringsKt.split(ttsRange, new String[]{"@"}, false, 0).toArray(new String[0]).length > 1
                    && activity.ttsState.state == 1 && activity.hasWindowFocus()) {
                BookController bookController = activity.bookController;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                bookController.openChapter((String) kotlin.text.StringsKt.split(ttsRange, new String[]{"@"}, false, 0).get(0), (String) kotlin.text.StringsKt.split(ttsRange, new String[]{"@"}, false, 0).get(1), false);
            }
            activity.ttsRange = null;
        }
        // The user pause flag is consumed here, and AL_AUTO_READING_BOOK is removed with commit,
        // which writes the change before returning.
        if (activity.wasPausedByUser) {
            activity.wasPausedByUser = false;
            AladinElibApplication aladinElibApplication = AppHolder.application;
            if (AppPreferences.contains("AL_AUTO_READING_BOOK")) {
                SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                edit.remove("AL_AUTO_READING_BOOK");
                edit.commit();
            }
        }
    }

    /**
     * Runs after a page update ends. It clears book controller skips when pendingSkipCount is not
     * 0 and resets lastNavigation and lastBrightnessLevel to -1. It then posts or drops
     * pendingTask, hides the overlay, refreshes an open menu and updates the page sync flags.
     */
    public final void finishPendingUpdates() {
        ReadONBookRenderActivity activity = this.activity;
        int skipCount = activity.pendingSkipCount;
        int ttsStateValue = activity.ttsState.state;
        int buildFlag = BuildConstants.buildFlag;
        if (skipCount != 0) {
            BookController bookController = activity.bookController;
            if (bookController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                throw null;
            }
            bookController.resetPending();
        }
        activity.lastNavigation = -1;
        activity.lastBrightnessLevel = -1;
        Objects.toString(activity.pendingTask);
        // pendingTask is posted to ttsDelayHandler in every case but one: when ttsState.state is
        // 1, readAloudMode is off and the device tts is speaking, the task is dropped instead.
        // Posting leaves the field set; only the dropping path clears it.
        if (activity.pendingTask != null) {
            Objects.toString(activity.tts);
            TtsState ttsState = activity.ttsState;
            if (ttsState.state == 1) {
                if (activity.readAloudMode) {
                    TtsEngine ttsEngine = (TtsEngine) ttsState.engine;
                    int identityHashCode = System.identityHashCode(activity.pendingTask);
                    kotlin.text.CharsKt.checkRadix(16);
                    Integer.toString(identityHashCode, 16);
                    Objects.toString(ttsEngine);
                    Runnable runnable = activity.pendingTask;
                    if (runnable != null) {
                        activity.ttsDelayHandler.post(runnable);
                    }
                } else {
                    TextToSpeech textToSpeech = activity.tts;
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        TextToSpeech textToSpeech2 = activity.tts;
                        if (textToSpeech2 != null) {
                            textToSpeech2.isSpeaking();
                        }
                        activity.pendingTask = null;
                    } else {
                        Runnable runnable = activity.pendingTask;
                        if (runnable != null) {
                            activity.ttsDelayHandler.post(runnable);
                        }
                    }
                }
            } else {
                Runnable runnable = activity.pendingTask;
                if (runnable != null) {
                    activity.ttsDelayHandler.post(runnable);
                }
            }
        }
        activity.overlayHelper.hide();
        XBaseDialogFragment xBaseDialogFragment = activity.menuDialogFragment;
        // Progress bars and page text are refreshed only when the menu fragment exists and isSafe
        // reports true.
        if (xBaseDialogFragment != null && xBaseDialogFragment.isSafe()) {
            MenuDialogFragment menuDialogFragment = activity.menuDialogFragment;
            if (menuDialogFragment != null) {
                menuDialogFragment.updateProgressBars(false);
                menuDialogFragment.updatePageInfoText();
            }
        }
        // With TTS active, only pageChanged is set. Otherwise the first call arms searchPending; a
        // later call with it set clears pageChanged and sets the book's lastPageSyncStatusCd to
        // "0". continueReading follows the same two steps.
        if (activity.ttsState.isActive()) {
            activity.pageChanged = true;
        } else if (activity.searchPending) {
            activity.pageChanged = false;
            BookInfo bookInfo3 = activity.getBookInfo3();
            BookSyncRecord bookSyncRecord = bookInfo3.bookSyncRecord;
            bookSyncRecord.getClass();
            bookSyncRecord.lastPageSyncStatusCd = "0";
        } else {
            activity.searchPending = true;
        }
    }

    /**
     * Refreshes the menu's navigation controls if the menu dialog is showing. When the book
     * controller needs no page update it hides the overlay view; otherwise it records the current
     * page in page history and hides the overlay through OverlayHelper.
     */
    public final void refreshNavigation() {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        OverlayHelper overlayHelper = activity.overlayHelper;
        BookController bookController = activity.bookController;
        if (bookController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }
        // needsPageUpdate is called here and again below; only the second result decides the
        // branch.
        bookController.needsPageUpdate();
        XBaseDialogFragment xBaseDialogFragment = activity.menuDialogFragment;
        if (xBaseDialogFragment != null && xBaseDialogFragment.isSafe()) {
            MenuDialogFragment menuDialogFragment = activity.menuDialogFragment;
            if (menuDialogFragment != null) {
                Dialog dialog = menuDialogFragment.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    menuDialogFragment.updateNavigationEnabled();
                    menuDialogFragment.updateProgressBars(false);
                    menuDialogFragment.updatePageInfoText();
                }
            }
        }
        BookController bookController2 = activity.bookController;
        if (bookController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }
        if (!bookController2.needsPageUpdate()) {
            View view = overlayHelper.overlayView;
            if (view != null) {
                // 8 is View.GONE; a null overlayView is skipped.
                view.setVisibility(8);
                return;
            }
            return;
        }
        BookController bookController3 = activity.bookController;
        if (bookController3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }
        int currentPage = bookController3.currentPage();
        // returnToHead runs before pushPage, so currentPage is recorded from the head of the
        // history, not from an earlier position in it.
        activity.pageRangeHelper.returnToHead();
        activity.pageRangeHelper.pushPage(currentPage);
        overlayHelper.hide();
    }

    /**
     * Hands a found word to the search dialog and does nothing unless activity.searchDialog is
     * set. It looks up the chapter label for chapterIndex, then posts
     * SearchResultDialog.showResult with the text, label, positions and XPaths to the dialog's
     * handler. A null word, paragraph, chapter or XPath argument throws at the start.
     */
    public final void saveWordMemo(String word, final int chapterIndex, final int position, String paragraph, String chapter, String startXPath, String endXPath) {
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(paragraph, "paragraph");
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        Intrinsics.checkNotNullParameter(startXPath, "startXPath");
        Intrinsics.checkNotNullParameter(endXPath, "endXPath");
        ReadONBookRenderActivity activity = this.activity;
        if (activity.searchDialog != null) {
            String title = "";
            // Any exception, including an index outside chapters or an unset bookCtrl, leaves the
            // title empty instead of failing the call.
            try {
                BookController bookController = activity.bookController;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                String chapterTitle = bookController.chapters.get(chapterIndex).label;
                Intrinsics.checkNotNullExpressionValue(chapterTitle, "m_szTitle");
                title = chapterTitle;
            } catch (Exception e) {
                // falls back to an empty title
            }
            final String resolvedTitle = title;
            final SearchResultDialog searchResultDialog = activity.searchDialog;
            // searchDialog is read again here; if it is null by now, nothing is posted.
            if (searchResultDialog != null) {
                // The result is shown later on the dialog's handler, not inside this call, and the
                // lambda captures the final title.
                searchResultDialog.handler.post(() -> SearchResultDialog.showResult(searchResultDialog, paragraph, word, resolvedTitle, chapterIndex, position, startXPath, endXPath));
            }
        }
    }

    /**
     * Inflates dialog_remark, fills its title and text views, and shows a cancelable AlertDialog.
     * Its positive button is wired to openPage through DialogClickListener2, and its negative
     * button just closes.
     */
    public final void showRemarkDialog(String title, String content, Runnable openPage) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        View viewInflate = activity.getLayoutInflater().inflate(R.layout.dialog_remark, null, false);
        int viewId = R.id.remark_text;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, viewId);
        if (textView != null) {
            viewId = R.id.remark_title;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, viewId);
            if (textView2 != null) {
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                textView2.setText(title);
                // Strips leading whitespace and "&nbsp"/"&amp" entities, each with an optional
                // semicolon, in any mix; for example " &nbsp;&amp;Text" becomes "Text".
                Pattern pattern = Pattern.compile("^(\\s|&nbsp;?|&amp;?)+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String trimmedContent = pattern.matcher(content).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(trimmedContent, "replaceAll(...)");
                textView.setText(trimmedContent);
                ReadONBookRenderActivity readONBookRenderActivity = activity.context;
                if (readONBookRenderActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(readONBookRenderActivity);
                builder.setView(linearLayout);
                builder.setCancelable(true);
                builder.setPositiveButton("페이지 이동", new DialogClickListener2(5, openPage));
                builder.setNegativeButton(builder.getContext().getString(R.string.close), null);
                builder.create().show();
                return;
            }
        }
        // Reached when either child view is missing; viewId still holds the id of the failed
        // lookup, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    /**
     * TtsProgressListener calls this after the last page has been read. It updates the sync flags
     * as the end of finishPendingUpdates does and closes the menu dialog. It then stops TTS and
     * either reloads the book info or opens the chapter menu.
     */
    public final void continueReading() {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        if (activity.searchPending) {
            activity.pageChanged = false;
            BookInfo bookInfo3 = activity.getBookInfo3();
            BookSyncRecord bookSyncRecord = bookInfo3.bookSyncRecord;
            bookSyncRecord.getClass();
            bookSyncRecord.lastPageSyncStatusCd = "0";
        } else {
            activity.searchPending = true;
        }
        ReaderController readerController = activity.pageNavigator;
        if (readerController != null) {
            readerController.toggleMenuDialog(false);
        }
        // cachedSpare caches the preference as 1 or 0, with -1 meaning not read yet, so the
        // preference is read once and later calls use the cached value.
        if (ViewerSettings.cachedSpare == -1) {
            ViewerSettings.cachedSpare = AppPreferences.getBooleanSetting("KEY_VIEWER_CONTINUE_READING_AUDIOBOOK_TTS") ? 1 : 0;
        }
        // The book record is saved and the book info reloaded from savePath only when the setting
        // is on and the call on the book's savePath returns 201. The third stopTts argument
        // differs between the two paths: true here, false below.
        if (ViewerSettings.cachedSpare == 1 && com.bumptech.glide.f_2.u(activity, activity.getBookInfo3().bookInfoRecord.savePath) == 201) {
            activity.stopTts(false, true, true);
            ReadONBookRenderActivity.saveBookRecord(activity, activity.getBookInfo3());
            activity.loadBookInfo(activity.getBookInfo3().bookInfoRecord.savePath, true);
            return;
        }
        activity.stopTts(false, true, false);
        // true makes showChapterMenu open the chapter list rather than show the first-page toast.
        showChapterMenu(true);
    }

    /**
     * All arguments are packed into a PopupShowRunnable and posted to the activity's handler, so
     * the work runs after this call returns.
     */
    public final void postRenderEvent(int offset, int chapterIndex, int percentsOffset, int type, int depth, int flags, int pageIndex, int scrollPosition, PopupDismissListener listener) {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        activity.getHandler().post(new PopupShowRunnable(activity, offset, chapterIndex, percentsOffset, type, depth, flags, pageIndex, scrollPosition, listener));
    }

    /**
     * With isPageMove false, only a book_first_page toast is shown. Otherwise the chapter list
     * opens when TTS is inactive and no selection dialog is showing; a showing one is left as it
     * is.
     */
    public final void showChapterMenu(boolean isPageMove) {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        Dialog dialog = activity.selectionDialog;
        if (!isPageMove) {
            ReadONBookRenderActivity readONBookRenderActivity = activity.context;
            if (readONBookRenderActivity != null) {
                ALToast.staticShortMSG(readONBookRenderActivity, R.string.book_first_page);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        if (!activity.ttsState.isActive() && (dialog == null || !dialog.isShowing())) {
            // The dialog is stored in selectionDialog so a later call sees it showing and won't
            // open a second list.
            activity.selectionDialog = new ChapterListDialog(activity, activity.getBookInfo3(), new ChapterSelectListener(activity));
            activity.selectionDialog.show();
        }
    }

    /**
     * false dismisses the menu fragment if it is showing. true builds a new MenuDialogFragment
     * each time, fills in the title, page history, purchase info and a MenuEventPresenter as
     * listener, and pushes it.
     */
    public final void toggleMenuDialog(boolean show) {
        int buildFlag = BuildConstants.buildFlag;
        ReadONBookRenderActivity activity = this.activity;
        if (!show) {
            XBaseDialogFragment xBaseDialogFragment = activity.menuDialogFragment;
            if (xBaseDialogFragment == null || !xBaseDialogFragment.isShowing()) {
                return;
            }
            XBaseDialogFragment xBaseDialogFragment2 = activity.menuDialogFragment;
            if (xBaseDialogFragment2 != null) {
                xBaseDialogFragment2.dismissDialog();
                return;
            }
            return;
        }
        BookInfo bookInfo = activity.getBookInfo3();
        PageHistoryCircle listener = activity.pageRangeHelper;
        MenuEventPresenter menuEventPresenter = new MenuEventPresenter(activity);
        Intrinsics.checkNotNullParameter(listener, "pageHistoryCircle");
        MenuDialogFragment menuDialogFragment = new MenuDialogFragment();
        menuDialogFragment.title = bookInfo.purchaseRecord.title;
        menuDialogFragment.pageHistoryCircle = listener;
        // purchased becomes true only when the book has a bundleCode, the main-thread database
        // holds a bundle record for it, and that record's isFinish is true; a null code or a
        // missing record leaves it false.
        String bookId = bookInfo.bookInfoRecord.bundleCode;
        boolean purchased = false;
        if (bookId != null) {
            BookInfoDatabase bookInfoDatabase = BookDatabaseHolder.bookInfoDatabaseMainThread;
            if (bookInfoDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                throw null;
            }
            BundleRecord bundleRecord = bookInfoDatabase.recordDao().getBundleRecord(bookId);
            if (Intrinsics.areEqual(bundleRecord != null ? Boolean.valueOf(bundleRecord.isFinish) : null, Boolean.TRUE)) {
                purchased = true;
            }
        }
        menuDialogFragment.purchaseSeriesInfo = new PurchaseSeriesInfo(bookInfo, purchased);
        menuDialogFragment.menuEventListener = menuEventPresenter;
        // The fragment is stored before pushing so finishPendingUpdates, refreshNavigation and the
        // dismiss path above can reach it.
        activity.menuDialogFragment = menuDialogFragment;
        activity.pushDialogFragment(menuDialogFragment, "MenuDialogFragment");
    }

    /**
     * toggle true flips the TTS panel through animateTtsPanel and ignores showLayout: a shown
     * panel is hidden, otherwise it is shown. toggle false sets the panel's visibility directly
     * from showLayout.
     */
    public final void setToolbarVisible(boolean toggle, boolean showLayout) {
        int visibility;
        ReadONBookRenderActivity activity = this.activity;
        if (toggle) {
            ReaderBinding readerBinding = activity.binding;
            if (readerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (readerBinding.menuBar.panel.isShown()) {
                activity.animateTtsPanel(false);
                return;
            } else {
                activity.animateTtsPanel(true);
                return;
            }
        }
        ReaderBinding readerBinding2 = activity.binding;
        if (readerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (showLayout) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = 0;
        } else {
            visibility = 8;
        }
        readerBinding2.menuBar.panel.setVisibility(visibility);
    }
}
