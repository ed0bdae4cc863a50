/*
 * Dispatches a single View click to one of four handlers chosen by kind, each of which casts the
 * three captured objects to the types it needs. Kinds 0 and 2 clean up and cap the selected text,
 * bundle it with the book's title and author, start ShareImageActivity and then close the captured
 * bottom sheet. Kind 1 flips a library's favorite flag and writes it to the logon_helper table by
 * insert or update. It then reloads the fragment's library map and refreshes the list adapter. Any
 * other kind maps a voice id to a model directory and starts a download behind a wait dialog if
 * the model is absent and no download is running.
 */
package app.viewer.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import app.library.listeners.LibraryListAdapter;
import dispatch.LibraryDatabase;
import kr.co.belrolor.ebook.ShareImageActivity;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.ebook.ui2.R;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.ui.NetworkUtil;
import kr.co.belrolor.lib.ui.WaitDialog;
import libraryinfo.Library;
import logonmodel.LogonColumns;
import app.util.AppPreferences;
import voice.DownloadModelTask;

/**
 * Click listener shared by several screens. {@code kind} selects which handler this instance runs.
 *
 * <ul>
 *   <li>{@code 0} — shares the selected text of {@code CremaPDFMainFragment} as an image.</li>
 *   <li>{@code 1} — toggles the logon helper of a library in {@code LibraryDialogFragment}.</li>
 *   <li>{@code 2} — shares the selected text of {@code ReadONBookRenderActivity} as an image.</li>
 *   <li>any other value — downloads a TTS voice model in {@code TTSSettingDialogFragment}.</li>
 * </ul>
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 fall through to the
     * voice-download handler.
     */
    public final int kind;
    /**
     * first, second and third are untyped and their meaning depends on kind; if the captured types
     * do not match the kind, the first cast in onClick throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in the argument list although it is stored first; callers pass objects in
     * the order the chosen branch casts them, for kind 1: Library, LibraryDialogFragment,
     * LibraryListAdapter.
     */
    public ActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String selectedText;
                // For kind 0: the host fragment, the raw selected text and the bottom sheet that
                // offered the share action.
                CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) this.first;
                String alarmView = (String) this.second;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.third;
                // With null or empty text nothing is shared, but the sheet is still dismissed
                // below.
                if (!TextUtils.isEmpty(alarmView)) {
                    if (alarmView == null || alarmView.length() == 0) {
                        selectedText = "";
                    } else {
                        // The pattern is a literal backslash followed by t, not a tab character;
                        // every such two-character sequence is removed.
                        String formatted = kotlin.text.StringsKt.contains(alarmView, "\\t", false) ? kotlin.text.StringsKt.replace(alarmView, "\\t", "", false) : alarmView;
                        // Literal backslash-n pairs become real newlines, then each
                        // non-overlapping pair of newlines becomes one; the pass is not repeated,
                        // so three newlines in a row end up as two.
                        String overridden = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(formatted, "\\n", "\n", false), "\n\n", "\n", false);
                        selectedText = overridden;
                    }
                    // Caps the text at 300 characters with one exception: a 301-character text
                    // whose last character is not a letter or digit, such as a closing period, is
                    // kept whole. A 301-character text ending in a letter, or any longer text, is
                    // cut to its first 300 characters.
                    if (selectedText.length() > 300) {
                        if (selectedText.length() == 301) {
                            String charAt = selectedText.substring(300, 301);
                            if (Character.isLetterOrDigit(charAt.toCharArray()[0])) {
                                selectedText = selectedText.substring(0, 300);
                            } else {
                                selectedText = selectedText.substring(0, 301);
                            }
                        } else {
                            selectedText = selectedText.substring(0, 300);
                        }
                    }
                    // The three keys below travel inside the share_bundle extra of the intent.
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_text", selectedText);
                    String bookName = cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.title;
                    try {
                        // drop a leading "[...]" prefix and the space after it
                        if (kotlin.text.StringsKt.contains(bookName, "[", false) && kotlin.text.StringsKt.contains(bookName, "]", false)) {
                            int openIndex = kotlin.text.StringsKt.indexOf(bookName, "[", 0, false);
                            // toFront is the last ']' in the title, so everything through the
                            // final ']' is cut when the title starts with '[': "[A] B [C] D"
                            // becomes " D" and then "D". A title not starting with '[' keeps its
                            // text.
                            int toFront = kotlin.text.StringsKt.lastIndexOf(bookName, "]", kotlin.text.StringsKt.getLastIndex(bookName), false);
                            if (openIndex == 0 && toFront < bookName.length()) {
                                bookName = bookName.substring(toFront + 1);
                            }
                            if (kotlin.text.StringsKt.take(bookName, 1).equals(" ")) {
                                bookName = bookName.substring(1);
                            }
                        }
                    } catch (Exception e) {
                        // the title is shared as far as it was trimmed
                    }
                    bundle.putString("dialog_book_title", bookName);
                    // The author is passed as stored, without any trimming.
                    String rawAlarm = cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.author;
                    bundle.putString("dialog_author", rawAlarm);
                    // The intent is built on the hosting viewer activity, but the start goes
                    // through the fragment.
                    Intent intent = new Intent(cremaPDFMainFragment.getViewerActivity(), ShareImageActivity.class);
                    intent.putExtra("share_bundle", bundle);
                    cremaPDFMainFragment.startActivity(intent);
                    cremaPDFMainFragment.getViewerActivity();
                    // On screens whose stored width is at least 720, the activity transition is
                    // suppressed by passing 0 for both animations.
                    if (AppPreferences.getScreenWidth() >= 720) {
                        cremaPDFMainFragment.getViewerActivity().overridePendingTransition(0, 0);
                    }
                }
                // Dismiss runs after the share branch, so the sheet closes whether or not text was
                // shared.
                dialog.dismiss();
                return;
            }
            case 1: {
                // For kind 1: the tapped Library, the dialog holding the library map, and the
                // adapter that lists the libraries.
                Library library = (Library) this.first;
                LibraryDialogFragment libraryDialogFragment = (LibraryDialogFragment) this.second;
                LibraryListAdapter libraryListAdapter = (LibraryListAdapter) this.third;
                // The flag is toggled on the in-memory object first, so both the inserted copy and
                // the update values carry the new state.
                library.favorite = !library.favorite;
                // The database is opened here and closed only after the map has been reloaded from
                // it.
                LibraryDatabase libraryDatabase = new LibraryDatabase(24, libraryDialogFragment.requireContext());
                libraryDatabase.open();
                // With no stored row, a copy is inserted with seq 0. Otherwise the existing
                // row is updated in place.
                if (libraryDatabase.findByKey(library.libId) == null) {
                    // The copy carries over the id, credentials, favorite, autoLogin, encryption
                    // flag and memo of the tapped library.
                    Library library2 = new Library();
                    library2.libId = library.libId;
                    library2.userId = library.userId;
                    library2.password = library.password;
                    library2.favorite = library.favorite;
                    library2.autoLogin = library.autoLogin;
                    library2.seq = 0;
                    library2.isEncrypted = library.isEncrypted;
                    library2.memo = library.memo;
                    libraryDatabase.insert(library2);
                } else {
                    ContentValues contentValues = new ContentValues();
                    // Only the columns at indices 3 to 6 of LogonColumns.columns are written, four
                    // in all, with values read from the library by column name.
                    for (int i2 = 3; i2 < 7; i2++) {
                        String column = LogonColumns.columns[i2];
                        Object value = library.getValue(column);
                        // ContentValues needs a typed put, so the value's runtime type picks the
                        // overload; anything that is not Boolean or Integer is cast to String, and
                        // a null value is stored as null.
                        if (value instanceof Boolean) {
                            contentValues.put(column, (Boolean) value);
                        } else if (value instanceof Integer) {
                            contentValues.put(column, (Integer) value);
                        } else {
                            contentValues.put(column, (String) value);
                        }
                    }
                    // The row is matched on lib_id; String.valueOf turns a null id into the text
                    // "null".
                    String libId = (String) library.getValue("lib_id");
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) libraryDatabase.database;
                    sQLiteDatabase.update("logon_helper", contentValues, "lib_id=?", new String[]{String.valueOf(libId)});
                }
                // The map is cleared and refilled from the database rather than patched; the load
                // has to come before close.
                libraryDialogFragment.libraryInfoMap.clear();
                libraryDialogFragment.libraryInfoMap.putAll(libraryDatabase.loadLibraryInfoMap());
                libraryDatabase.close();
                // The adapter is notified only after the map has been reloaded.
                libraryListAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                String str;
                // Same flow as kind 0, but the activity is both intent context and starter, and
                // title cleanup is left to formatTitle.
                ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) this.first;
                String alarmView2 = (String) this.second;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) this.third;
                if (!TextUtils.isEmpty(alarmView2)) {
                    if (alarmView2 == null || alarmView2.length() == 0) {
                        str = "";
                    } else {
                        String formatted2 = kotlin.text.StringsKt.contains(alarmView2, "\\t", false) ? kotlin.text.StringsKt.replace(alarmView2, "\\t", "", false) : alarmView2;
                        String overridden3 = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(formatted2, "\\n", "\n", false), "\n\n", "\n", false);
                        str = overridden3;
                    }
                    if (str.length() > 300) {
                        if (str.length() == 301) {
                            String number = str.substring(300, 301);
                            if (Character.isLetterOrDigit(number.toCharArray()[0])) {
                                str = str.substring(0, 300);
                            } else {
                                str = str.substring(0, 301);
                            }
                        } else {
                            str = str.substring(0, 300);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_text", str);
                    bundle.putString("dialog_book_title", ReadONBookRenderActivity.formatTitle(readONBookRenderActivity.bookInfo.purchaseRecord.title));
                    bundle.putString("dialog_author", readONBookRenderActivity.bookInfo.purchaseRecord.author);
                    Intent intent = new Intent(readONBookRenderActivity, ShareImageActivity.class);
                    intent.putExtra("share_bundle", bundle);
                    readONBookRenderActivity.startActivity(intent);
                    if (AppPreferences.getScreenWidth() >= 720) {
                        readONBookRenderActivity.overridePendingTransition(0, 0);
                    }
                }
                dialog2.dismiss();
                return;
            }
            default: {
                String voice;
                // For the default kind: the settings dialog, the voice id as a decimal string, and
                // the narrator radio row that was tapped.
                TTSSettingDialogFragment tTSSettingDialogFragment = (TTSSettingDialogFragment) this.first;
                String alarmView3 = (String) this.second;
                View alertAction = (View) this.third;
                Context activity2 = tTSSettingDialogFragment.requireContext();
                // Without a network connection the click does nothing further.
                if (NetworkUtil.isNetworkAvailableDefaultToast(activity2)) {
                    // Integer.parseInt throws NumberFormatException if the id is not a decimal
                    // integer. Ids 25, 23 and 22 pick man2, woman3 and woman2; any other number,
                    // for example 24, falls back to woman1.
                    switch (Integer.parseInt(alarmView3)) {
                        case 25:
                            voice = "man2";
                            break;
                        case 23:
                            voice = "woman3";
                            break;
                        case 22:
                            voice = "woman2";
                            break;
                        default:
                            voice = "woman1";
                            break;
                    }
                    Context context = tTSSettingDialogFragment.requireContext();
                    // Models are kept under tts_models/<voice> in the app's private files
                    // directory.
                    File file = new File(context.getFilesDir(), "tts_models");
                    File voiceDir = new File(file, voice);
                    // A model counts as present when that path exists and reports a nonzero
                    // length; then only a toast saying it is already downloaded is shown.
                    if (voiceDir.exists() && voiceDir.length() > 0L) {
                        ALToast.shortMSG(tTSSettingDialogFragment.requireContext(), "이미 다운로드된 모델입니다.");
                    } else if (tTSSettingDialogFragment.sampleStarted) {
                        ALToast.shortMSG(tTSSettingDialogFragment.requireContext(), "다운로드가 진행 중입니다.");
                    } else {
                        tTSSettingDialogFragment.sampleStarted = true;
                        // The third captured object must be a TTSNarratorRadioBtn here; its
                        // download button is disabled and given a "downloading" content
                        // description for accessibility services.
                        TTSNarratorRadioBtn radioBtn = (TTSNarratorRadioBtn) alertAction;
                        radioBtn.getBinding().downloadButton.setEnabled(false);
                        radioBtn.getBinding().downloadButton.setContentDescription("다운로드 중...");
                        // The wait dialog shows the R.string.ing text while DownloadModelTask runs
                        // with the fragment, the voice name, the row, the id and the dialog
                        // itself.
                        WaitDialog waitDialog = new WaitDialog(tTSSettingDialogFragment.requireActivity());
                        waitDialog.wait(tTSSettingDialogFragment.getString(R.string.ing),
                                new DownloadModelTask(tTSSettingDialogFragment, voice, alertAction, alarmView3, waitDialog));
                    }
                }
                return;
            }
        }
    }
}
