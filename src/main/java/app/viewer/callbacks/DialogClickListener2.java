/*
 * One DialogInterface.OnClickListener serves many dialogs: the which code fixed at construction
 * picks an action, and target is cast to the type that action needs, such as a fragment to finish,
 * a view to click or a picker to launch. Only codes 4 and 6 use the button or item index passed to
 * onClick; every other branch ignores it. A target of the wrong type for its code fails with
 * ClassCastException when the dialog is clicked, not when the listener is built.
 */
package app.viewer.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.keph.crema.module.db.object.BookAnnotation;
import com.radaee.reader.PDFLayoutView;

import java.util.ArrayList;

import app.reader.ui.ReaderNoteView;
import kr.co.belrolor.ebook.ShareImageActivity;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.cpviewer.dialog.ReaderNoteFragment;
import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import notes.NoteViewModel;
import app.reader.adapter.ReaderNoteAdapter;
import coroutines.ImagePickerCallback;
import androidx.lifecycle.ViewModelLazy;
import picker.ImageSource;
import tracking.Tracker;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 9 have their own branches; any other value runs the TTS settings branch.
     */
    public final int which;
    public final Object target;

    public DialogClickListener2(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                // Code 0 resets Tracker and clears the fragment's view-model state before
                // finishing; if the fragment is already detached, getActivity() is null and only
                // the reset and the clear take place.
                CremaCPUBMainFragment cremaCPUBMainFragment = (CremaCPUBMainFragment) this.target;
                Tracker.reset();
                cremaCPUBMainFragment.getViewModelState().clear();
                Activity activity = cremaCPUBMainFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                ViewerActivity viewerActivity = (ViewerActivity) this.target;
                int i2 = ViewerActivity.DEFAULT_INT;
                // Throws if the dialog reference is null; the dialog is dismissed before the
                // activity finishes.
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                viewerActivity.finish();
                return;
            case 2:
                ReaderNoteFragment readerNoteFragment = (ReaderNoteFragment) this.target;
                ViewModelLazy viewModelLazy = readerNoteFragment.viewModel;
                ReaderNoteView readerNoteView = readerNoteFragment.listener;
                // A null listener or a null adapter throws UninitializedPropertyAccessException,
                // so the fragment must have both set before this dialog can be clicked.
                if (readerNoteView != null) {
                    Object value = ((NoteViewModel) viewModelLazy.getValue()).annotations.getValue();
                    Intrinsics.checkNotNull(value);
                    readerNoteView.setAnnotations((ArrayList) value);
                    // The list held by annotations is then cut down in place to its first entry,
                    // so [a, b, c] becomes [a]; get(0) throws IndexOutOfBoundsException if the
                    // list is empty.
                    ArrayList arrayList = (ArrayList) ((NoteViewModel) viewModelLazy.getValue()).annotations.getValue();
                    if (arrayList != null) {
                        Object obj = arrayList.get(0);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        BookAnnotation bookAnnotation = (BookAnnotation) obj;
                        arrayList.clear();
                        arrayList.add(0, bookAnnotation);
                    }
                    ReaderNoteAdapter noteAdapter = readerNoteFragment.mAdapter;
                    if (noteAdapter != null) {
                        noteAdapter.notifyDataSetChanged();
                        readerNoteFragment.refreshList();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 3:
                ((StoreFragment) this.target).popBackStack();
                return;
            case 4:
                PDFLayoutView.onAnnotDialogClick((PDFLayoutView) this.target, dialogInterface, i);
                return;
            case 5:
                ((Runnable) this.target).run();
                return;
            case 6:
                ImagePickerCallback imagePickerCallback = (ImagePickerCallback) this.target;
                ImageSource source;
                // Item 0 maps to the camera and every other index to the gallery, so the dialog
                // has to list the camera option first.
                if (i == 0) {
                    source = ImageSource.CAMERA;
                } else {
                    source = ImageSource.GALLERY;
                }
                imagePickerCallback.launch(source);
                return;
            case 7:
                ((ConstraintLayout) this.target).clearFocus();
                dialogInterface.dismiss();
                return;
            case 8:
                ShareImageActivity shareImageActivity = (ShareImageActivity) this.target;
                // Opens the system details screen for this app through a URI of the form
                // package:<own package name>.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", shareImageActivity.getPackageName(), null));
                shareImageActivity.startActivity(intent2);
                return;
            case 9:
                ((TTSNarratorRadioBtn) ((View) this.target)).getBinding().radioButton.performClick();
                return;
            default:
                TTSSettingDialogFragment tTSSettingDialogFragment = (TTSSettingDialogFragment) this.target;
                try {
                    Intent intent3 = new Intent();
                    intent3.setAction("com.android.settings.TTS_SETTINGS");
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK; if no activity handles the
                    // TTS settings action, the exception is swallowed and the click does nothing.
                    intent3.setFlags(268435456);
                    tTSSettingDialogFragment.requireContext().startActivity(intent3);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
