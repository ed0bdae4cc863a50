/*
 * Dispatches clicks on type to a fixed action over a target and an argument given at construction,
 * and each case casts them to the types it expects. The cases cover several screens. In the reader
 * they delete a drawing note, reveal a note's delete button, jump to a search hit or outline entry
 * in the PDF view, open color and touch-area setting dialogs, and close text-to-speech. On the
 * library screens they pick a sort order and switch the shelf between list and grid. The rest
 * handle four-digit app-lock entry and play or stop a voice sample. A target or argument of the
 * wrong class for its type throws ClassCastException on click.
 */
package app.reader.adapter;

import app.viewer.callbacks.DialogClickHandler;
import app.viewer.callbacks.OutlineItem;
import app.viewer.callbacks.ViewerListener;
import app.reader.ui.DrawingActions;
import app.reader.ui.SearchResult;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.ReaderTask;
import androidx.room.Q_2;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.keph.crema.module.db.object.BookDrawing;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import binding.ReaderNoteItemBinding;
import binding.PdfViewBinding;
import lockbinding.AppLockBinding;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.binding.ReaderBinding;
import readerbinding.TtsSettingBinding;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import options.SortOptions;
import tracking.Tracker;
import app.playback.TtsState;
import ttsui.PlaybackErrorTask;
import kr.co.belrolor.ebook.AppLockActivity;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.TouchAreaSettingFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;
import kr.co.belrolor.lib.ui.WaitDialog;
import kr.co.belrolor.lib.viewer.layout.ColorPickerDialogFragment;
import kr.co.belrolor.lib.widget.DropSelectview;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import callbacks.DownloadProgressListener;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Second object of the action, such as the clicked row's data, a view to update or a voice id
     * string. Its class depends on type.
     */
    public final Object argument;
    /**
     * Selects the case in onClick. Values 0 to 10 each have a case, and any other value, including
     * 11, runs the voice-sample case.
     */
    public final int type;
    /**
     * The object the action works on, usually the adapter, fragment or activity that created this
     * listener.
     */
    public final Object target;

    /**
     * General form: i picks the action, obj becomes the target and obj2 the argument.
     */
    public DialogActionListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Binds a voice id string from the voice-sample dialog to type 11, which runs the default case
     * of onClick.
     */
    public DialogActionListener(TTSSettingDialogFragment tTSSettingDialogFragment, String str, TtsSettingBinding ttsSettingBinding) {
        this.type = 11;
        this.target = tTSSettingDialogFragment;
        this.argument = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Stays 0 except in the default case, where it becomes 1 when the tapped voice is the one
        // playing.
        int i2 = 0;
        Object obj = this.argument;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // Deletes the drawing by its annotation id through the database helper of the list
                // dialog that the adapter's callbacks hold. That dialog is dismissed only when
                // getDialog returns null.
                DrawingListAdapter drawingListAdapter = (DrawingListAdapter) obj3;
                BookDrawing book_drawing = (BookDrawing) obj;
                DrawingActions drawingActions = drawingListAdapter.callbacks;
                String annotId = book_drawing.annotationId;
                Intrinsics.checkNotNullExpressionValue(annotId, "annotationId");
                drawingActions.getClass();
                CommonListDialogFragment commonListDialogFragment = drawingActions.fragment;
                commonListDialogFragment.getDbHelper().deleteBookDrawing(annotId);
                if (commonListDialogFragment.getDialog() == null) {
                    commonListDialogFragment.dismissDialog();
                    return;
                }
                return;
            case 1:
                ReaderNoteAdapter readerNoteAdapter = (ReaderNoteAdapter) obj3;
                ReaderNoteViewHolder readerNoteViewHolder = (ReaderNoteViewHolder) obj;
                // Slides the right delete button in from 100 pixels to the right over the
                // adapter's animDuration and shows it with focus. The left delete button slides
                // out and is hidden, and the item content moves by the same animation.
                Animation animation = new TranslateAnimation(100.0f, 0.0f, 0.0f, 0.0f);
                animation.setDuration(readerNoteAdapter.animDuration);
                readerNoteViewHolder.views.annotation.rightDelete.setAnimation(animation);
                ReaderNoteItemBinding noteItemBinding = readerNoteViewHolder.views;
                noteItemBinding.annotation.rightDelete.startAnimation(animation);
                View view2 = noteItemBinding.annotation.rightDelete;
                Intrinsics.checkNotNullExpressionValue(view2, "btnAnnotationRightDel");
                // 0 is View.VISIBLE, and the 8 below is View.GONE.
                view2.setVisibility(0);
                noteItemBinding.annotation.rightDelete.requestFocus();
                View view3 = noteItemBinding.annotation.leftDelete;
                view3.setAnimation(AnimationUtils.loadAnimation(readerNoteAdapter.context, R.anim.slide_left_out));
                Intrinsics.checkNotNullExpressionValue(view3, "btnAnnotationLeftDel");
                view3.setVisibility(8);
                noteItemBinding.annotation.itemContent.startAnimation(animation);
                return;
            case 2:
                // Goes to the hit's page and draws its start-to-end range there, then closes the
                // list dialog.
                SearchAdapter searchAdapter = (SearchAdapter) obj3;
                SearchResult searchResult = (SearchResult) obj;
                DrawingActions drawingActions2 = searchAdapter.callback;
                int i3 = searchResult.pageIndex;
                int i4 = searchResult.start;
                int i5 = searchResult.end;
                CommonListDialogFragment commonListDialogFragment2 = drawingActions2.fragment;
                ViewerListener viewerListener = commonListDialogFragment2.listener;
                if (viewerListener != null) {
                    // Kind 3 and every other kind take identical steps here.
                    switch (viewerListener.kind) {
                        case 3:
                            CremaPDFMainFragment cremaPDFMainFragment = viewerListener.pdfFragment;
                            PdfViewBinding pdfViewBinding = cremaPDFMainFragment.binding;
                            Intrinsics.checkNotNull(pdfViewBinding);
                            pdfViewBinding.pdfView.PDFGotoPage(i3);
                            PdfViewBinding pdfViewBinding2 = cremaPDFMainFragment.binding;
                            Intrinsics.checkNotNull(pdfViewBinding2);
                            pdfViewBinding2.pdfView.drawSearchIndex(i3, i4, i5);
                            break;
                        default:
                            CremaPDFMainFragment cremaPDFMainFragment2 = viewerListener.pdfFragment;
                            PdfViewBinding pdfViewBinding3 = cremaPDFMainFragment2.binding;
                            Intrinsics.checkNotNull(pdfViewBinding3);
                            pdfViewBinding3.pdfView.PDFGotoPage(i3);
                            PdfViewBinding pdfViewBinding4 = cremaPDFMainFragment2.binding;
                            Intrinsics.checkNotNull(pdfViewBinding4);
                            pdfViewBinding4.pdfView.drawSearchIndex(i3, i4, i5);
                            break;
                    }
                    commonListDialogFragment2.dismissDialog();
                    return;
                }
                // A null listener on the dialog throws UninitializedPropertyAccessException, and
                // nothing is navigated.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 3:
                // Goes to the outline entry's page and closes the list dialog. As with search,
                // every listener kind takes the same path.
                ChapterAdapter chapterAdapter = (ChapterAdapter) obj3;
                OutlineItem item = (OutlineItem) obj;
                DrawingActions drawingActions3 = chapterAdapter.callback;
                int i6 = item.page;
                CommonListDialogFragment commonListDialogFragment3 = drawingActions3.fragment;
                ViewerListener viewerListener2 = commonListDialogFragment3.listener;
                if (viewerListener2 != null) {
                    switch (viewerListener2.kind) {
                        case 3:
                            PdfViewBinding pdfViewBinding5 = viewerListener2.pdfFragment.binding;
                            Intrinsics.checkNotNull(pdfViewBinding5);
                            pdfViewBinding5.pdfView.PDFGotoPage(i6);
                            break;
                        default:
                            PdfViewBinding pdfViewBinding6 = viewerListener2.pdfFragment.binding;
                            Intrinsics.checkNotNull(pdfViewBinding6);
                            pdfViewBinding6.pdfView.PDFGotoPage(i6);
                            break;
                    }
                    commonListDialogFragment3.dismissDialog();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 4:
                // Opens a single-choice sort dialog over the fragment's labels, with the saved
                // library sort index preselected. A type 6 DialogClickHandler handles the choice
                // and also gets the drop-down view so it can update it.
                LibraryDialogFragment libraryDialogFragment = (LibraryDialogFragment) obj3;
                DropSelectview dropSelectview = (DropSelectview) obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(libraryDialogFragment.requireContext());
                CharSequence[] charSequenceArr = (CharSequence[]) libraryDialogFragment.sortLabels;
                libraryDialogFragment.requireContext();
                AladinElibApplication application = AppHolder.application;
                int i7 = AppPreferences.getInt("KEY_LIBRARYLIST_SORT");
                DialogClickHandler dialogClickHandler = new DialogClickHandler(6, libraryDialogFragment, dropSelectview);
                builder.setSingleChoiceItems(charSequenceArr, i7, dialogClickHandler).show();
                return;
            case 5:
                ShelfFragment shelfFragment = (ShelfFragment) obj3;
                ImageView imageView = (ImageButton) obj;
                // Flips the saved list-type flag. The icon is chosen from the value before the
                // flip, the negated value is stored, and the grid layout is refreshed. Either
                // check throws if mainActivity is null.
                if (shelfFragment.mainActivity != null) {
                    boolean z = AppPreferences.getBoolean("KEY_BOOKSELFLISTTYPE");
                    imageView.setImageResource(z ? kr.co.belrolor.library.common.R.drawable.vic_view_grid : kr.co.belrolor.library.common.R.drawable.vic_view_list);
                    if (shelfFragment.mainActivity != null) {
                        AppPreferences.putBoolean("KEY_BOOKSELFLISTTYPE", !z);
                        shelfFragment.refreshGridLayout();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                throw null;
            case 6:
                // Works as case 4 does, but with the shared shelf sort labels, the shelf sort
                // preference and a type 10 handler.
                ShelfFragment shelfFragment2 = (ShelfFragment) obj3;
                DropSelectview dropSelectview2 = (DropSelectview) obj;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(shelfFragment2.requireContext());
                CharSequence[] charSequenceArr2 = (CharSequence[]) SortOptions.labels;
                shelfFragment2.getMActivity();
                AladinElibApplication application2 = AppHolder.application;
                int i8 = AppPreferences.getInt("KEY_BOOKSELFSORT_2023");
                DialogClickHandler dialogClickHandler2 = new DialogClickHandler(10, shelfFragment2, dropSelectview2);
                dialogBuilder.setSingleChoiceItems(charSequenceArr2, i8, dialogClickHandler2).show();
                return;
            case 7:
                // Opens a color picker starting from the current highlight color. The picked color
                // goes to a type 22 listener holding the dialog and the clicked view, and the
                // disable overlays are hidden while the picker is shown.
                EnvSettingDialog envSettingDialog = (EnvSettingDialog) obj3;
                ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment(new DownloadProgressListener(22, envSettingDialog, (View) obj), envSettingDialog.settings.highlightColor, true);
                colorPickerDialogFragment.show(envSettingDialog.fragmentManager, colorPickerDialogFragment.toString());
                envSettingDialog.setDisableOverlaysVisible(false);
                return;
            case 8:
                EnvSettingDialog envSettingDialog2 = (EnvSettingDialog) obj3;
                // Shows the touch-area settings fragment passed as the argument, using the
                // settings dialog's fragment manager.
                TouchAreaSettingFragment touchAreaSettingFragment = (TouchAreaSettingFragment) obj;
                touchAreaSettingFragment.show(envSettingDialog2.fragmentManager, touchAreaSettingFragment.toString());
                return;
            case 9:
                // Closes text-to-speech. An open panel first loses its close button and animates
                // out. Then the close is logged, the speech button is hidden, and a wait dialog
                // with a message runs a type 15 ReaderTask holding the state.
                ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) obj3;
                TtsState ttsState = (TtsState) obj;
                ReaderBinding readerBinding = readONBookRenderActivity.binding;
                if (readerBinding != null) {
                    // When the panel is not shown, only the logging, the hidden button and the
                    // wait dialog take place.
                    if (readerBinding.ttsPanel.panel.isShown()) {
                        ReaderBinding readerBinding2 = readONBookRenderActivity.binding;
                        if (readerBinding2 != null) {
                            readerBinding2.ttsPanel.closeButton.setVisibility(8);
                            readONBookRenderActivity.animateTtsPanel(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    com.bumptech.glide.e_2.logEvent(readONBookRenderActivity, "TTSWidget_close");
                    ReaderBinding readerBinding3 = readONBookRenderActivity.binding;
                    if (readerBinding3 != null) {
                        readerBinding3.ttsButton.setVisibility(8);
                        new WaitDialog(readONBookRenderActivity).wait("TTS 종료중 ... ", new ReaderTask(readONBookRenderActivity, ttsState, 15));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                // Adds one entered digit string and acts once the joined input reaches four
                // characters. For example, "1", "2", "3" and "4" give "1234". Shorter input only
                // updates the indicators.
                AppLockActivity appLockActivity = (AppLockActivity) obj3;
                String str = (String) obj;
                int i9 = AppLockActivity.LOCK_LENGTH;
                appLockActivity.getInputList().add(str);
                // The whole list is joined on every click, so the string holds all digits entered
                // since the last clear.
                Iterator it = appLockActivity.getInputList().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                String str2 = "";
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    str2 = str2 + (String) next;
                }
                int flag = BuildConstants.flag;
                if (str2.length() == 4) {
                    int i10 = appLockActivity.lockMode;
                    // Mode 0 sets a new password. The first four-character entry is kept in
                    // inputPassword, and the second entry must equal it before it is saved.
                    if (i10 == 0) {
                        // first entry is stored, second entry must match it
                        if (appLockActivity.inputPassword.length() == 4) {
                            if (Intrinsics.areEqual(appLockActivity.inputPassword, str2)) {
                                Tracker.setLockPassword(appLockActivity.inputPassword);
                                appLockActivity.finish();
                            } else {
                                // A mismatch drops the first entry as well as the digits, so both
                                // entries must be given again.
                                appLockActivity.showWrongInput();
                                appLockActivity.inputPassword = "";
                                appLockActivity.getInputList().clear();
                            }
                        } else {
                            // On the first entry, both instruction texts switch to the ask-again
                            // string and are tinted outside night mode. The entry is then kept and
                            // the digits are cleared.
                            AppLockBinding appLockBinding = appLockActivity.binding;
                            if (appLockBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            appLockBinding.top.instructionText.setText(kr.co.belrolor.ebook.ui2.R.string.app_lock_input_Instruction_onemore);
                            AppLockBinding appLockBinding2 = appLockActivity.binding;
                            if (appLockBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            appLockBinding2.bottom.instructionText.setText(kr.co.belrolor.ebook.ui2.R.string.app_lock_input_Instruction_onemore);
                            if (!Tracker.isNightMode()) {
                                AppLockBinding appLockBinding3 = appLockActivity.binding;
                                if (appLockBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                appLockBinding3.top.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                                AppLockBinding appLockBinding4 = appLockActivity.binding;
                                if (appLockBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                appLockBinding4.bottom.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                            }
                            appLockActivity.inputPassword = str2;
                            appLockActivity.getInputList().clear();
                        }
                    } else if (i10 == 1) {
                        // change mode: verify the old password, then take the new one twice
                        if (appLockActivity.inputPassword.length() == 4) {
                            if (Intrinsics.areEqual(appLockActivity.inputPassword, str2)) {
                                Tracker.setLockPassword(appLockActivity.inputPassword);
                                appLockActivity.finish();
                            } else {
                                appLockActivity.showWrongInput();
                                appLockActivity.inputPassword = "";
                                appLockActivity.getInputList().clear();
                            }
                        } else {
                            // Before verification, the entry must equal the saved password. A
                            // match sets changeVerified and asks for the new password, and a miss
                            // shows the error.
                            if (!appLockActivity.changeVerified) {
                                if (Intrinsics.areEqual(Tracker.getLockPassword(), str2)) {
                                    appLockActivity.changeVerified = true;
                                    AppLockBinding appLockBinding9 = appLockActivity.binding;
                                    if (appLockBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appLockBinding9.top.instructionText.setText("변경하실 암호를 입력해주세요");
                                    AppLockBinding appLockBinding10 = appLockActivity.binding;
                                    if (appLockBinding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appLockBinding10.bottom.instructionText.setText("변경하실 암호를 입력해주세요");
                                    if (!Tracker.isNightMode()) {
                                        AppLockBinding appLockBinding11 = appLockActivity.binding;
                                        if (appLockBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        appLockBinding11.top.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                                        AppLockBinding appLockBinding12 = appLockActivity.binding;
                                        if (appLockBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        appLockBinding12.bottom.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                                    }
                                } else {
                                    // On a miss, changeVerified stays false, so the next four
                                    // digits are checked against the saved password again.
                                    appLockActivity.showWrongInput();
                                    appLockActivity.inputPassword = "";
                                }
                            } else {
                                // After verification, the entry becomes the first copy of the new
                                // password and the ask-again prompt is shown.
                                AppLockBinding appLockBinding5 = appLockActivity.binding;
                                if (appLockBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                appLockBinding5.top.instructionText.setText(kr.co.belrolor.ebook.ui2.R.string.app_lock_input_Instruction_onemore);
                                AppLockBinding appLockBinding6 = appLockActivity.binding;
                                if (appLockBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                appLockBinding6.bottom.instructionText.setText(kr.co.belrolor.ebook.ui2.R.string.app_lock_input_Instruction_onemore);
                                if (!Tracker.isNightMode()) {
                                    AppLockBinding appLockBinding7 = appLockActivity.binding;
                                    if (appLockBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appLockBinding7.top.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                                    AppLockBinding appLockBinding8 = appLockActivity.binding;
                                    if (appLockBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appLockBinding8.bottom.instructionText.setTextColor(appLockActivity.context.getResources().getColor(kr.co.belrolor.ebook.ui2.R.color.al_font_applock_instruction));
                                }
                                appLockActivity.inputPassword = str2;
                            }
                            // In this mode the digits are cleared after every four-character
                            // entry, whether it matched or not.
                            appLockActivity.getInputList().clear();
                        }
                    } else if (i10 == 2 || i10 == 3) {
                        // Modes 2 and 3 check the entry against the saved password and finish on a
                        // match. Mode 3 also replaces the saved password with an empty string.
                        appLockActivity.inputPassword = str2;
                        if (Intrinsics.areEqual(Tracker.getLockPassword(), appLockActivity.inputPassword)) {
                            if (appLockActivity.lockMode == 3) {
                                Tracker.setLockPassword("");
                            }
                            appLockActivity.finish();
                        } else {
                            appLockActivity.showWrongInput();
                            appLockActivity.inputPassword = "";
                            appLockActivity.getInputList().clear();
                        }
                    }
                }
                // The indicators refresh after every digit, including after the input was cleared.
                appLockActivity.updateIndicators();
                return;
            default:
                // Toggles a voice sample. Tapping the voice that is playing stops it. Tapping
                // another voice while a sample plays does nothing. Otherwise the tapped voice
                // plays with the speed and tone scales at the wheels' current indices.
                TTSSettingDialogFragment tTSSettingDialogFragment = (TTSSettingDialogFragment) obj3;
                String str3 = (String) obj;
                if (tTSSettingDialogFragment.playingVoice == Integer.parseInt(str3)) {
                    i2 = 1;
                }
                int i11 = BuildConstants.flag;
                Object result;
                try {
                    if (!tTSSettingDialogFragment.samplePlaying || i2 != 0) {
                        if (i2 == 0) {
                            // The voice id is parsed twice, once passed through Q_2.f and once as
                            // is, and both values go to playTtsSample.
                            int f = Q_2.f(Integer.parseInt(str3));
                            int parseInt = Integer.parseInt(str3);
                            float[] fArr = AppPreferences.ttsScales;
                            // Wheel positions index ttsScales directly. An index past the array's
                            // end throws, and the catch below takes it.
                            tTSSettingDialogFragment.playTtsSample(fArr[((TtsSettingBinding) tTSSettingDialogFragment.getBinding()).readOnTtsSettingSpeedWheelView.getCurrentItem()],
                                    fArr[((TtsSettingBinding) tTSSettingDialogFragment.getBinding()).readOnTtsSettingToneWheelView.getCurrentItem()], f, parseInt);
                        } else {
                            tTSSettingDialogFragment.stopSample(tTSSettingDialogFragment.playingVoice);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable, such as a NumberFormatException from a non-numeric id,
                    // becomes a failed result instead of escaping the click.
                    result = kotlin.ResultKt.createFailure(th);
                }
                // On failure, the selection resets to noSelection and PlaybackErrorTask is
                // launched in a scope on the main dispatcher.
                if ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null) {
                    tTSSettingDialogFragment.playingVoice = tTSSettingDialogFragment.noSelection;
                    CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackErrorTask(tTSSettingDialogFragment, null));
                }
                return;
        }
    }
}
