/*
 * Click listener shared by dialogs of the library and reader screens. kind picks the action, and
 * first and second carry the two objects it needs, cast to the types that kind expects. Actions
 * include reopening a PDF with a typed password, opening a shop link with a store-page fallback,
 * saving and reapplying sort choices, and switching or logging out of a library account. Others
 * mark a book as read and store it, delete a memo highlight, or save the audio player's
 * chapter-move setting. Several branches dismiss the dialog themselves, and the rest leave that to
 * the dialog.
 */
package app.viewer.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.p_2;
import android.text.TextUtils;
import android.widget.CheckBox;

import java.util.ArrayList;

import app.drm.download.LibraryAccountStore;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.ReaderActionTask;
import app.logon.LogonPresenter;
import app.reader.adapter.DialogDismissListener;
import app.reader.render.ChapterView;
import app.readerview.BookController;
import app.util.AppPreferences;
import dialogs.CloseOnErrorListener;
import dialogs.TextActionDialog;
import kotlin.jvm.functions.Function1;
import libraryinfo.Library;
import memos.MemoItem;
import audio.AudioFooterHolder;
import options.SortOptions;
import app.fontsetting.HighlightMemoTask;
import binding.PasswordPopupBinding;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.ebook.data.remote.model.noti.StartNoti;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.SettingFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.DropSelectview;

/**
 * Dialog click callbacks; {@code kind} selects which action runs with the two captured values.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Fixed when the listener is built. If first and second do not match the casts for this kind,
     * the click throws ClassCastException. Every value above 14 runs the last branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (kind) {
            case 0: {
                // The PDF password prompt (ViewerObserver): the document opens again with the
                // password typed.
                PasswordPopupBinding binding = (PasswordPopupBinding) first;
                CremaPDFMainFragment fragment = (CremaPDFMainFragment) second;
                String password = binding.passwordEdit.getText().toString();
                // An empty password field makes the click do nothing.
                if (TextUtils.isEmpty(password)) {
                    return;
                }
                fragment.openDocument(password);
                return;
            }
            case 1: {
                ViewerActivity activity = (ViewerActivity) first;
                String messageText = (String) second;
                // Shows the message in a text dialog whose callback is a ViewerCallback of kind 2,
                // built from the same activity and message.
                new TextActionDialog(
                        activity,
                        messageText,
                        new ViewerCallback(activity, messageText, 2)).show();
                return;
            }
            case 2: {
                Context context = (Context) first;
                String url = (String) second;
                // Any other failure, including one from the fallback start, is swallowed, so this
                // click never throws.
                try {
                    // Falls back to the store page when the shop app is not installed.
                    try {
                        // A null url is sent as an empty query value rather than as the text null.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "examplebooks://applink?url=" + (url == null ? "" : url)));
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException notFound) {
                        Intent marketIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.books"));
                        // NEW_TASK lets the store page start even when context is not an Activity.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(marketIntent);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 3: {
                Function1 onConfirm = (Function1) first;
                String messageText = (String) second;
                // A null callback is allowed, and the dialog is dismissed either way.
                if (onConfirm != null) {
                    onConfirm.invoke(messageText);
                }
                dialog.dismiss();
                return;
            }
            case 4: {
                StartNoti noti = (StartNoti) first;
                MainActivity activity = (MainActivity) second;
                String intentUrl = noti.Url;
                if (intentUrl != null) {
                    // Blank urls count as absent, so a notice whose Url is null, empty or only
                    // whitespace just dismisses the dialog.
                    String url = kotlin.text.StringsKt.isBlank(intentUrl) ? null : intentUrl;
                    if (url != null) {
                        // Case-sensitive match. Links to the shop's own site first ask for
                        // confirmation: the positive button reuses this class with kind 2 to open
                        // the link, and the negative button only dismisses.
                        if (kotlin.text.StringsKt.contains(url, "examplebooks.example", false)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage("예시서점 웹사이트로 이동합니다.");
                            builder.setPositiveButton("이동하기", new DialogClickHandler(2, activity, url));
                            builder.setNegativeButton("취소", new DialogDismissListener(3));
                            builder.create().show();
                        } else {
                            // Other urls open directly in whichever app handles ACTION_VIEW for
                            // them.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) first;
                String message = (String) second;
                activity.sendAppLog(message);
                return;
            }
            case 6: {
                LibraryDialogFragment fragment = (LibraryDialogFragment) first;
                DropSelectview sortSelector = (DropSelectview) second;
                fragment.requireContext();
                // position is the index of the tapped item and is saved as the library-list sort.
                // For example, tapping the third item stores 2 and shows sortLabels[2], so
                // sortLabels must follow the dialog's item order.
                AppPreferences.putInt(position, "KEY_LIBRARYLIST_SORT");
                sortSelector.setText(fragment.sortLabels[position]);
                fragment.applySort(position);
                dialog.dismiss();
                return;
            }
            case 7: {
                SettingFragment fragment = (SettingFragment) first;
                ArrayList<Library> libraryList = (ArrayList<Library>) second;
                // position indexes libraryList, so the list must match the dialog items in order.
                // confirmLogout receives the tapped library.
                fragment.confirmLogout(libraryList.get(position));
                return;
            }
            case 8: {
                SettingFragment fragment = (SettingFragment) first;
                Library selectedLibrary = (Library) second;
                // The chosen library's credentials are stored first. The presenter then selects
                // that library and refreshes the login, and the login button is updated last.
                new LibraryAccountStore(fragment.requireContext()).save(
                        selectedLibrary.password,
                        selectedLibrary.userId);
                LogonPresenter presenter = (LogonPresenter) p_2.P().u0;
                presenter.selectLibrary(
                        fragment.requireContext(),
                        selectedLibrary);
                presenter.refreshLogin(
                        fragment.requireContext());
                fragment.updateLoginButton();
                return;
            }
            case 9: {
                ArrayList<Library> libraryList = (ArrayList<Library>) first;
                ShelfFragment fragment = (ShelfFragment) second;
                // Same index rule as kind 7: position picks the library from the list in first.
                Library selectedLibrary = libraryList.get(position);
                ((LogonPresenter) p_2.P().u0).switchLibrary(
                        fragment.getMActivity(),
                        selectedLibrary);
                dialog.dismiss();
                // After the switch, the shelf is replaced by a new store fragment.
                fragment.replaceFragment(
                        new StoreFragment(),
                        String.valueOf(new StoreFragment().getTag()));
                return;
            }
            case 10: {
                ShelfFragment fragment = (ShelfFragment) first;
                DropSelectview sortSelector = (DropSelectview) second;
                fragment.getMActivity();
                // The shelf sort index is stored under its own key. SortOptions.labels must
                // use the same order as the dialog items.
                AppPreferences.putInt(position, "KEY_BOOKSELFSORT_2023");
                sortSelector.setText(SortOptions.labels[position]);
                // Books are fetched again only after the new index is stored and the label is set.
                fragment.fetchShelfBooks();
                dialog.dismiss();
                return;
            }
            case 11: {
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) first;
                String message = (String) second;
                // Shows the message with a CloseOnErrorListener for the render activity as its
                // callback.
                new TextActionDialog(
                        activity,
                        message,
                        new CloseOnErrorListener(activity)).show();
                return;
            }
            case 12: {
                CheckBox check = (CheckBox) first;
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) second;
                // The checkbox can only turn automatic read-complete on; an unchecked box leaves
                // an earlier true value in place.
                if (check.isChecked()) {
                    AppPreferences.putBoolean("KEY_AUTO_READCOMPLETE", true);
                }
                // The book is marked complete, its info record is updated and its sync record
                // upserted through the main-thread database, and only then does the dialog close
                // and the activity finish.
                activity.getBookInfo3().markReadComplete(true);
                BookInfo bookInfo = activity.getBookInfo3();
                BookInfoDatabase database = BookDatabaseHolder.bookInfoDatabaseMainThread;
                database.recordDao().updateBookInfoRecord(bookInfo.bookInfoRecord);
                BookInfoDatabase database2 = BookDatabaseHolder.bookInfoDatabaseMainThread;
                database2.recordDao().upsertBookSyncRecord(bookInfo.bookSyncRecord);
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 13: {
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) first;
                MemoItem memo = (MemoItem) second;
                int localId = memo.localId;
                BookController controller = activity.bookController;
                // The steps run in this order: check the memo highlight, run the overlap-highlight
                // script in the current chapter's web view, post the highlight task for the memo's
                // local id to the activity handler, then refresh the controller.
                controller.checkMemoHighlight(new ReaderActionTask(activity, 9));
                BookController bookController = activity.bookController;
                ChapterView chapterView = bookController.engine.reader.currentChapterView();
                // If no chapter view is on screen, the script is skipped, but the task is still
                // posted and the controller still refreshes.
                if (chapterView != null) {
                    chapterView.webView.runScript("Eywa.selection.deleteOverlapMemoHighlight");
                }
                activity.getHandler().post(new HighlightMemoTask(activity, localId, 4));
                BookController bookController2 = activity.bookController;
                bookController2.refresh();
                return;
            }
            case 14: {
                AudioFooterHolder playerHolder = (AudioFooterHolder) first;
                int[] whichCheck = (int[]) second;
                // Only the first element is read, and any nonzero value means true. For example,
                // {1} turns moving between chapters on and {0} turns it off. The value is set on
                // the holder and also saved under move_chapter.
                boolean minMoveCheck = whichCheck[0] != 0;
                playerHolder.moveChapter = minMoveCheck;
                AppPreferences.putBoolean("move_chapter", minMoveCheck);
                dialog.dismiss();
                return;
            }
            default: {
                AudioFooterHolder playerHolder = (AudioFooterHolder) first;
                CheckBox check = (CheckBox) second;
                // As in kind 12, the checkbox can only turn automatic read-complete on.
                if (check.isChecked()) {
                    AppPreferences.putBoolean("KEY_AUTO_READCOMPLETE", true);
                }
                playerHolder.currentBookInfo.markReadComplete(true);
                BookSyncRecord bookSyncRecord = playerHolder.currentBookInfo.bookSyncRecord;
                String str = bookSyncRecord.ebookId;
                BookInfoDatabase database = BookDatabaseHolder.bookInfoDatabaseMainThread;
                // Unlike kind 12, only the sync record is stored here. updateSync is then called
                // with U, and the reader closes last.
                database.recordDao().upsertBookSyncRecord(bookSyncRecord);
                playerHolder.updateSync("U", true);
                dialog.dismiss();
                playerHolder.closeReader(false);
                return;
            }
        }
    }
}
