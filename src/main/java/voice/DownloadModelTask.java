/*
 * Makes a tts_models folder in the app's files directory and downloads the model for voice into a
 * file named voice inside it. It then moves to the UI thread to update the narrator row that asked
 * for the download.
 */
package voice;

import android.app.Activity;
import android.view.View;

import java.io.File;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.ui.WaitDialog;

/**
 * Downloads an AI voice model into files/tts_models/&lt;voice&gt; (run by a WaitDialog off the main
 * thread), then shows the voice's row as downloaded, or enables its download button again.
 */
public final class DownloadModelTask implements Runnable {
    public final TTSSettingDialogFragment fragment;
    public final String voice;
    public final View row;
    public final String voiceId;
    public final WaitDialog waitDialog;

    public DownloadModelTask(TTSSettingDialogFragment fragment, String voice, View row, String voiceId, WaitDialog waitDialog) {
        this.fragment = fragment;
        this.voice = voice;
        this.row = row;
        this.voiceId = voiceId;
        this.waitDialog = waitDialog;
    }

    @Override
    public void run() {
        // requireActivity throws if the fragment is no longer attached, so the task has to start
        // while the settings dialog is still open.
        Activity activity = fragment.requireActivity();
        File dir = new File(activity.getFilesDir(), "tts_models");
        // mkdirs also makes any missing parents and does nothing once the folder exists.
        dir.mkdirs();
        boolean done = ModelServer.download(voice, new File(dir, voice));
        // Views may only be changed on the UI thread, so the result is posted there; it uses the
        // activity captured above.
        activity.runOnUiThread(() -> {
            // Reset on success and on failure alike.
            fragment.sampleStarted = false;
            // row has to be a TTSNarratorRadioBtn; any other view makes this cast throw on the UI
            // thread.
            TTSNarratorRadioBtn radioBtn = (TTSNarratorRadioBtn) row;
            if (done) {
                radioBtn.getBinding().downloadButton.setVisibility(View.GONE);
                ALToast.shortMSG(activity, "다운로드가 완료되었습니다.");
            } else {
                // After a failure the button is enabled again and its content description cleared,
                // so the user can try again.
                radioBtn.getBinding().downloadButton.setEnabled(true);
                radioBtn.getBinding().downloadButton.setContentDescription(null);
                ALToast.shortMSG(activity, "다운로드에 실패했습니다.");
            }
        });
    }
}
