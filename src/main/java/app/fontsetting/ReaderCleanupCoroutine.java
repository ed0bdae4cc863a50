/*
 * Coroutine body for the reader activity's teardown of its reading aids. It releases the shared
 * TTS connection, then unregisters the TTS toggle receiver and the audio route monitor's receiver,
 * clearing each reference. invoke builds a fresh instance through create, which copies the scope,
 * and runs invokeSuspend directly. The body has no suspension point, so it finishes within that
 * one call.
 */
package app.fontsetting;

import android.content.Context;

import app.tts.AudioRouteMonitor;
import app.tts.TtsConnectionHolder;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class ReaderCleanupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final ReadONBookRenderActivity this$0;

    public ReaderCleanupCoroutine(ReadONBookRenderActivity readONBookRenderActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = readONBookRenderActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ReaderCleanupCoroutine readerCleanupCoroutine = new ReaderCleanupCoroutine(this.this$0, continuation);
        readerCleanupCoroutine.scope = scope;
        return readerCleanupCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReaderCleanupCoroutine coroutine = (ReaderCleanupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any cleanup runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ReadONBookRenderActivity activity = this.this$0;
        ReadONBookRenderActivity context = activity.context;
        // The lateinit context must be set; otherwise an UninitializedPropertyAccessException is
        // thrown.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        TtsConnectionHolder.Companion.getInstance(context).release();
        android.content.BroadcastReceiver readerEventReceiver = activity.ttsToggleReceiver;
        if (readerEventReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. It is caught here so the rest of the cleanup still runs.
                activity.unregisterReceiver(readerEventReceiver);
            } catch (IllegalArgumentException e) {
                e.toString();
                int logLevel = BuildConstants.logLevel;
            }
            // The field is cleared even when unregistering failed, so a later pass does not try
            // again.
            activity.ttsToggleReceiver = null;
        }
        AudioRouteMonitor audioHelper = activity.audioHelper;
        if (audioHelper != null) {
            // The monitor's receiver is unregistered only when both it and the monitor's context
            // are set. The monitor itself is dropped whenever it existed.
            ReaderEventReceiver receiver = (ReaderEventReceiver) audioHelper.receiver;
            if (receiver != null) {
                Context receiverContext = audioHelper.context;
                if (receiverContext != null) {
                    receiverContext.unregisterReceiver(receiver);
                    audioHelper.receiver = null;
                }
            }
            activity.audioHelper = null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
