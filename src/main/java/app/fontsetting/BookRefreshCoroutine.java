package app.fontsetting;

import app.core.BuildConstants;
import app.tts.TtsHolder;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Coroutine body that refreshes the TTS holder for the activity. It never suspends.
 */
public final class BookRefreshCoroutine extends F6.i_2 implements N6.p_2 {

    public Object value;
    public final boolean keepScreenOn;
    public final ReadONBookRenderActivity activity;

    public BookRefreshCoroutine(D6.d_2 continuation, ReadONBookRenderActivity activity, boolean keepScreenOn) {
        super(2, continuation);
        this.keepScreenOn = keepScreenOn;
        this.activity = activity;
    }

    @Override
    public final D6.d_2 create(Object value, D6.d_2 continuation) {
        boolean keepScreenOn = this.keepScreenOn;
        // Each created copy carries over keepScreenOn, and the passed value is kept as the scope
        // that invokeSuspend reads.
        BookRefreshCoroutine coroutine = new BookRefreshCoroutine(continuation, activity, keepScreenOn);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once and always returns the unit value.
        BookRefreshCoroutine coroutine = (BookRefreshCoroutine) create((Z6.v_2) scope, (D6.d_2) continuation);
        z6.q_2 unit = z6.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Z6.v_2 scope = (Z6.v_2) this.value;
        E6.a_2 suspended = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(result);
        int level = BuildConstants.level;
        TtsHolder.instance.forActivity(activity).refresh();
        return z6.q_2.a;
    }
}
