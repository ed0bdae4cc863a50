/*
 * Updates the artist shown by the TTS service, run as a coroutine body. It stores the given author
 * in the service, or the current item's artist when none is given. It then refreshes the media
 * session, and shows the notification only when an item is current.
 */
package app.tts;

import kr.co.belrolor.ebook.tts.TTSService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.BuildConstants;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class TtsInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the coroutine scope the body runs in.
     */
    public Object scope;

    public final String author;

    public final TTSService service;

    public TtsInfoUpdater(String author, TTSService service, Continuation continuation) {
        super(2, continuation);
        this.author = author;
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body at once and returns Unit whatever invokeSuspend returns.
        TtsInfoUpdater ttsInfoUpdater = (TtsInfoUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ttsInfoUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        TtsInfoUpdater ttsInfoUpdater = new TtsInfoUpdater(this.author, this.service, continuation);
        ttsInfoUpdater.scope = scope;
        return ttsInfoUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int value = BuildConstants.value;
        String author = this.author;
        TTSService ttsService = this.service;
        // A null author falls back to the current item's artist. With no current item, the stored
        // artist becomes null.
        if (author == null) {
            TtsItem ttsItem = ttsService.getCurrentItem();
            author = ttsItem != null ? ttsItem.artist : null;
        }
        // The artist field is written before the session and notification are refreshed, so both
        // run after the change.
        ttsService.artistName = author;
        ttsService.updateMediaSession();
        // Without a current item the notification is not shown, though the session has still been
        // refreshed.
        if (ttsService.getCurrentItem() != null) {
            ttsService.showNotification();
        }
        return Unit.INSTANCE;
    }
}
