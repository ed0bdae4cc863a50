package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import tts.SpeedChangeCallback;
import ttssettings.TtsDismissListener;

/**
 * Resumes reading aloud when a read-aloud dialog closes, if it was playing when the dialog opened.
 * Changed settings are taken first.
 */
public final class PlaybackStateListener implements TtsDismissListener, SpeedChangeCallback {
    public final ReadONBookRenderActivity activity;
    public final boolean wasPlaying;

    public PlaybackStateListener(ReadONBookRenderActivity activity, boolean wasPlaying) {
        this.activity = activity;
        this.wasPlaying = wasPlaying;
    }

    @Override
    public final void onDismiss(boolean changed) {
        if (changed) {
            this.activity.applyTtsSettings();
        }
        if (this.wasPlaying) {
            this.activity.resumeTts();
        }
    }

    @Override
    public final void onSpeedChanged(boolean changed) {
        onDismiss(changed);
    }
}
