/*
 * Coroutine body that refreshes the shared TTS connection for the reader activity. create copies
 * the activity and the keepScreenOn flag into a new instance and stores the scope it is given in
 * value, which invokeSuspend reads back. invoke chains the two, so every launch runs on its own
 * instance. The refresh goes through TtsConnectionHolder.Companion.getInstance, called with the
 * activity passed at construction.
 */
package app.fontsetting;

import app.util.BuildConstants;
import app.tts.TtsConnectionHolder;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class BookRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create, to the object it is handed. invokeSuspend casts it to CoroutineScope, so
     * it must hold one before the body runs.
     */
    public Object value;
    public final boolean keepScreenOn;
    public final ReadONBookRenderActivity activity;

    public BookRefreshCoroutine(kotlin.coroutines.Continuation continuation, ReadONBookRenderActivity activity, boolean keepScreenOn) {
        super(2, continuation);
        this.keepScreenOn = keepScreenOn;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        boolean keepScreenOn = this.keepScreenOn;
        BookRefreshCoroutine coroutine = new BookRefreshCoroutine(continuation, activity, keepScreenOn);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BookRefreshCoroutine coroutine = (BookRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int level = BuildConstants.level;
        TtsConnectionHolder.Companion.getInstance(activity).refresh();
        return kotlin.Unit.INSTANCE;
    }
}
