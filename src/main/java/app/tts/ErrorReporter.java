/*
 * Reports a failure from a coroutine to the TTS service's playback listener, passing error code
 * 2001 and a fixed text prefix followed by the exception's message. Each run goes through create,
 * which copies the service and the error into a fresh instance, and then through invokeSuspend.
 */
package app.tts;

import kr.co.belrolor.ebook.tts.TTSService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TTSService service;

    public final Exception error;

    public ErrorReporter(TTSService service, Exception error, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReporter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ErrorReporter(this.service, this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The listener is read when the body runs, not when the instance is built.
        TtsListener ttsListener = this.service.getPlaybackCallback();
        if (ttsListener != null) {
            ttsListener.onError(new Integer(2001), "TTS 처리 중 오류 발생: " + this.error.getMessage());
            return Unit.INSTANCE;
        }
        // With no listener the error is dropped, and null is returned instead of Unit.
        return null;
    }
}
