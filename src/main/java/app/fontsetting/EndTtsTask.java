/*
 * Ends a text-to-speech session in the reader activity and puts the reading screen back. It clears
 * or replaces the activity's pending task, reapplies screen orientation and tells the chapter
 * script that reading aloud has ended. It then hides the menu panel, TTS panel and progress view,
 * shows the bottom bar, dismisses open dialogs and may open the menu dialog.
 */
package app.fontsetting;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import config.AppConfig;

import app.binding.ReaderBinding;
import engine.EngineHolder;
import app.epub.pagemap.ReaderEngine;
import app.readerview.BookController;
import tasks.DelayedTask;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class EndTtsTask implements Runnable {
    /**
     * When true, the run stores a new pending task holding this runnable and keeps the screen on.
     */
    public final boolean keepDialog;

    public final ReadONBookRenderActivity activity;
    /**
     * When false and the activity is not finishing, the run ends by calling
     * toggleMenuDialog(true).
     */
    public final boolean restoreBar;

    public EndTtsTask(ReadONBookRenderActivity activity, boolean keepDialog, boolean restoreBar) {
        this.activity = activity;
        this.keepDialog = keepDialog;
        this.restoreBar = restoreBar;
    }

    @Override
    public final void run() {
        ReadONBookRenderActivity activity = this.activity;
        // Cleared first so that this run is not left as pending; it is replaced at once when
        // keepDialog is true.
        activity.pendingTask = null;
        if (this.keepDialog) {
            activity.keepScreenOn = true;
            // Stores a DelayedTask with code 13 and this same runnable as the new pending task.
            activity.pendingTask = new DelayedTask(
                    13, this, activity);
        }
        // Orientation is reapplied before any view change.
        activity.applyScreenOrientation();
        // Telling the chapter script (TTSCalc.endTTS) is best effort. A missing bookController or
        // chapter view throws inside this try and is swallowed, so only that call is skipped.
        try {
            BookController bookController = activity.bookController;
            if (bookController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                throw null;
            }
            EngineHolder holder = bookController.engine;
            if (holder != null) {
                ReaderEngine engine = holder.reader;
                try {
                    // The chapter script drops what it marked for reading aloud.
                    engine.currentChapterView().player.channel.send("TTSCalc.endTTS", null);
                } catch (Exception e) {
                    e.toString();
                    int version = AppConfig.version;
                }
            }
        } catch (Exception e) {
            // failures while telling the chapter script are ignored
        }
        // An unset binding throws UninitializedPropertyAccessException naming binding; the steps
        // above have already run by then.
        ReaderBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the menu bar panel is hidden.
        binding.menuBar.panel.setVisibility(8);
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The TTS panel is animated away only while it is shown, so a hidden panel is not animated
        // again.
        if (binding.ttsPanel.panel.isShown()) {
            this.activity.animateTtsPanel(false);
        }
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE, so the bottom bar comes back; the progress view is hidden after it.
        binding.bottomLayout.bar.setVisibility(0);
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.progress.setVisibility(8);


        // Dialogs are dismissed only while the activity is not finishing, and each one is skipped
        // when null.
        if (this.activity.isFinishing()) {
        } else {
            DialogFragment fragment = this.activity.ttsSettingDialog;
            if (fragment != null) {
                fragment.dismiss();
            }
        }
        if (this.activity.isFinishing()) {
        } else {
            Dialog dialog = this.activity.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        if (!this.activity.isFinishing()) {
            if (!this.restoreBar) {
                ReaderController pageNavigator = this.activity.pageNavigator;
                if (pageNavigator != null) {
                    pageNavigator.toggleMenuDialog(true);
                }
            }
        }
    }
}
