package app.fontsetting;

import android.content.Context;

import app.receiver.AudioRouteReceiver;
import app.tts.AudioRouteMonitor;
import app.tts.TtsPlayer;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Coroutine body that releases the TTS player and unregisters the activity's TTS and audio-route
 * receivers.
 */
public final class ReaderCleanupCoroutine extends F6.i_2 implements N6.p_2 {
    public Object scope;
    public final ReadONBookRenderActivity this$0;

    public ReaderCleanupCoroutine(ReadONBookRenderActivity readONBookRenderActivity, D6.d_2 continuation) {
        super(2, continuation);
        this.this$0 = readONBookRenderActivity;
    }

    @Override
    public final D6.d_2 create(Object scope, D6.d_2 continuation) {
        ReaderCleanupCoroutine readerCleanupCoroutine = new ReaderCleanupCoroutine(this.this$0, continuation);
        readerCleanupCoroutine.scope = scope;
        return readerCleanupCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReaderCleanupCoroutine coroutine = (ReaderCleanupCoroutine) create((Z6.v_2) scope, (D6.d_2) continuation);
        z6.q_2 unit = z6.q_2.a;
        // invoke runs the body at once and returns the unit value.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z6.v_2 coroutineScope = (Z6.v_2) this.scope;
        E6.a_2 suspended = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(obj);
        ReadONBookRenderActivity activity = this.this$0;
        ReadONBookRenderActivity context = activity.context;
        if (context == null) {
            O6.i_2.o("context");
            throw null;
        }
        // context must be set. The player is released before any receiver is removed.
        TtsPlayer.Companion.getInstance(context).release();
        ReaderEventReceiver readerEventReceiver = activity.ttsToggleReceiver;
        if (readerEventReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. It is caught so cleanup goes on, and the field is cleared in both cases.
            try {
                activity.unregisterReceiver(readerEventReceiver);
            } catch (IllegalArgumentException e) {
                e.toString();
                int logLevel = BuildConstants.logLevel;
            }
            activity.ttsToggleReceiver = null;
        }
        AudioRouteMonitor audioHelper = activity.audioHelper;
        if (audioHelper != null) {
            AudioRouteReceiver receiver = (AudioRouteReceiver) audioHelper.receiver;
            // The audio-route receiver is unregistered only when both receiver and context exist.
            // activity.audioHelper is cleared in every case.
            if (receiver != null) {
                Context receiverContext = (Context) audioHelper.context;
                if (receiverContext != null) {
                    receiverContext.unregisterReceiver(receiver);
                    audioHelper.receiver = null;
                }
            }
            activity.audioHelper = null;
        }
        return z6.q_2.a;
    }
}
