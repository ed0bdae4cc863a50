package app.tts;

import kr.co.belrolor.ebook.tts.TTSService;

import app.coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import logging.BuildConstants;
import results.ResultUnwrapper;
import scope.CoroutineScope;
import unit.UnitResult;

/**
 * Coroutine body that stores an author on the service and refreshes its metadata.
 */
public final class TtsInfoUpdater extends SuspendLambda implements Function2 {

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
        TtsInfoUpdater ttsInfoUpdater = (TtsInfoUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        UnitResult unit = UnitResult.INSTANCE;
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
        ResultUnwrapper.throwOnFailure(result);
        int value = BuildConstants.value;
        String author = this.author;
        TTSService ttsService = this.service;
        // A null author falls back to the current item's author. With no item either, the stored
        // author becomes null.
        if (author == null) {
            TtsItem ttsItem = ttsService.ttsItem;
            author = ttsItem != null ? ttsItem.author : null;
        }
        ttsService.author = author;
        // Metadata is always refreshed, but the notification only while an item is set.
        ttsService.updateMetadata();
        if (ttsService.ttsItem != null) {
            ttsService.updateNotification();
        }
        return UnitResult.INSTANCE;
    }
}
