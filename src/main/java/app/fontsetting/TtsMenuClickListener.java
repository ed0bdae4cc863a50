/*
 * Click handler for the TTS widget and reader menu; the action code chosen at construction decides
 * what a tap does. Codes 0 and 1 call skipPage with false and true, 2 toggles sentence playback,
 * and 6 and 7 resume and pause. Codes 3 to 5 open the TTS setting, timer and speed dialogs, and
 * any other code steps back in history or stops reading. Codes 2, 3, 4, 6 and 7 also log an event
 * through com.bumptech.glide.e_2.logEvent.
 */
package app.fontsetting;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.audio2.ViewerSettings;
import app.util.BuildConstants;
import app.dialog.TtsTimerDialog;
import app.readerview.BookController;
import kr.co.belrolor.ebook.SpeedSettingDialog;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

public final class TtsMenuClickListener implements View.OnClickListener {

    public final int action;
    public final ReadONBookRenderActivity activity;

    /**
     * The source argument is ignored, so this behaves like the two-argument constructor.
     */
    public TtsMenuClickListener(Object source, ReadONBookRenderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public TtsMenuClickListener(ReadONBookRenderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReadONBookRenderActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int level = BuildConstants.level;
                    activity.skipPage(false);
                    return;
                }
            case 1:
                {
                    int level = BuildConstants.level;
                    activity.skipPage(true);
                    return;
                }
            case 2:
                activity.toggleSentencePlayback();
                com.bumptech.glide.e_2.logEvent(activity, "TTSWidget_next");
                return;
            case 3:
                {
                    XBaseDialogFragment settingDialog = activity.ttsSettingDialog;
                    // Nothing happens while a TTS setting dialog is already showing, so a second
                    // tap cannot stack another copy.
                    if (settingDialog == null || !settingDialog.isShowing()) {
                        com.bumptech.glide.e_2.logEvent(activity, "TTSWidget_setting");
                        // The playing flag is read before pauseTts. The PlaybackStateListener
                        // therefore holds whether speech was running when the dialog opened, not
                        // the paused state.
                        boolean playing = activity.ttsState.playing;
                        activity.pauseTts();
                        ViewerSettings.getTtsSpeaker();
                        XBaseDialogFragment currentDialog = activity.ttsSettingDialog;
                        if (currentDialog != null) {
                            if (currentDialog.isShowing()) {
                                DialogFragment shownDialog = activity.ttsSettingDialog;
                                if (shownDialog != null) {
                                    shownDialog.dismiss();
                                }
                            }
                            // Any earlier dialog is dismissed if it is on screen, and the
                            // reference is cleared before the new fragment takes its place.
                            activity.ttsSettingDialog = null;
                        }
                        PlaybackStateListener speedChangeListener = new PlaybackStateListener(activity, playing);
                        TTSSettingDialogFragment fragment = new TTSSettingDialogFragment();
                        fragment.listener = speedChangeListener;
                        activity.ttsSettingDialog = fragment;
                        if (fragment.isShowing()) {
                            fragment.dismissDialog();
                        }
                        // The fragment tag is the string form of the dialog object itself, so it
                        // differs for each instance.
                        fragment.show(activity.getSupportFragmentManager(), String.valueOf(activity.ttsSettingDialog));
                    }
                    return;
                }
            case 4:
                {
                    // selectionHandler holds the timer dialog here. A new one is built only when
                    // none is showing, and it is told whether a timer is set, meaning
                    // ttsTimerSeconds is above zero.
                    Dialog timerDialog = activity.selectionHandler;
                    if (timerDialog == null || !timerDialog.isShowing()) {
                        com.bumptech.glide.e_2.logEvent(activity, "TTSWidget_timer");
                        (activity.selectionHandler = new TtsTimerDialog(activity, activity.ttsTimerSeconds > 0, new BookRenderHolder(activity))).show();
                    }
                    return;
                }
            case 5:
                {
                    boolean playing = activity.ttsState.playing;
                    activity.pauseTts();
                    // As in the settings branch, the playing flag is captured before pausing and
                    // stored with the listener on the speed dialog.
                    PlaybackStateListener speedChangeListener = new PlaybackStateListener(activity, playing);
                    SpeedSettingDialog speedSettingDialog = new SpeedSettingDialog();
                    speedSettingDialog.speedChangeListener = speedChangeListener;
                    if (speedSettingDialog.isShowing()) {
                        speedSettingDialog.dismissDialog();
                    }
                    speedSettingDialog.show(activity.getSupportFragmentManager(), "SpeedSettingDialog");
                    return;
                }
            case 6:
                activity.resumeTts();
                com.bumptech.glide.e_2.logEvent(activity, "TTSWidget_play");
                return;
            case 7:
                activity.pauseTts();
                com.bumptech.glide.e_2.logEvent(activity, "TTSWidget_pause");
                return;
            default:
                {
                    BookController bookController = activity.bookController;
                    // When pageRangeHelper can undo, the reader moves back through its history.
                    // With nothing to undo, reading is stopped instead.
                    if (activity.pageRangeHelper.canUndo()) {
                        activity.moveInHistory(false);
                    } else {
                        activity.stopReading(false);
                    }
                    return;
                }
        }
    }
}
