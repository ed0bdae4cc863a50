package audio;

import android.content.DialogInterface;

/**
 * Buttons of the audio player's OK/Cancel alert. Kind 1 (OK) lets the player go on and shows it
 * loading; kind 2 (Cancel) stops playback.
 */
public final class AudioActionListener implements DialogInterface.OnClickListener {
    public final AudioFooterHolder module;
    public final int kind;

    public AudioActionListener(AudioFooterHolder module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            module.setLoading(true);
        } else {
            module.stopPlayback();
        }
    }
}
