/*
 * Coroutine body that, when resumed on the activity, asks the activity's page navigator to refresh
 * its navigation and then completes with Unit. It does not suspend.
 */
package app.fontsetting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Runs on the main thread once the book was opened: the menus and the page history take the page
 * now shown.
 */
public final class BookLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadONBookRenderActivity activity;

    public BookLoadCoroutine(ReadONBookRenderActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy bound to the given continuation and runs its body at once.
        // The scope argument is only cast.
        return ((BookLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work.
        kotlin.ResultKt.throwOnFailure(obj);
        ReaderController controller = this.activity.pageNavigator;
        // With no navigator the body does nothing but still returns Unit.
        if (controller != null) {
            controller.refreshNavigation();
        }
        return Unit.INSTANCE;
    }
}
