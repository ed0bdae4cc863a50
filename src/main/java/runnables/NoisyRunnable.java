package runnables;

import app.audio2.AudioNoisyReceiver;

/** kind 4: reader note list redraw; kind 6: a noisy-audio broadcast reached the event thread; the session hears it if still enabled. */
public final class NoisyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public NoisyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // kind 4: a reader note row was deleted; the list is drawn again once its slide-out ends.
            ((android.widget.BaseAdapter) target).notifyDataSetChanged();
            return;
        }
        AudioNoisyReceiver receiver = (AudioNoisyReceiver) target;
        if (receiver.playbackHost.receiverRegistered) {
            receiver.playerSession.onAudioBecomingNoisy();
        }
    }
}
