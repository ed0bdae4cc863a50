package note;

import android.os.Handler;
import android.os.Message;

/**
 * Message handler of an app Handler, by kind. 1: MainActivity's main-thread handler; nothing in
 * the app sends it a message yet, so none is handled and each goes on to Handler.handleMessage.
 */
public final class NoteActionListener implements Handler.Callback {
    public final int kind;
    public final Object target;

    public NoteActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
