package audio;

import android.os.Handler;
import android.os.Message;

/**
 * Messages of the audio player footer's handler: the sleep timer's tick (1205, the time left in
 * arg1) and the player's state and progress (1206, sent again every half second while the footer shows). It also
 * stands for the footer where a saved place is offered to play on from (NoteDeleteClickListener).
 */
public final class MessageDispatcher implements Handler.Callback {
    public static final int TIMER = 1205;
    public static final int PROGRESS = 1206;

    public final AudioFooterHolder footer;

    public MessageDispatcher(AudioFooterHolder footer) {
        this.footer = footer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == TIMER) {
            footer.timerText.setText(AudioFooterHolder.time(Math.max(msg.arg1, 0)));
            return true;
        }
        if (msg.what == PROGRESS) {
            footer.updateViews();
            if (footer.player != null && footer.footerPopup != null && footer.footerPopup.isShowing()) {
                footer.handler.sendEmptyMessageDelayed(PROGRESS, 500);
            }
            return true;
        }
        return false;
    }
}
