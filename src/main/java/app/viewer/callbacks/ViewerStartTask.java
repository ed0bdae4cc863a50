/*
 * A coroutine body that tells the activity's viewer view model to stop loading. invoke builds a
 * fresh copy through create for the same activity, then runs that copy's invokeSuspend with Unit.
 */
package app.viewer.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;

/** Runs once the book's screen is opened: the viewer's loading progress goes away. */
public final class ViewerStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerActivity activity;

    public ViewerStartTask(ViewerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerStartTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not kept; the copy gets just the continuation.
        return ((ViewerStartTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so stopLoading is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        activity.getViewerViewModel().stopLoading();
        return Unit.INSTANCE;
    }
}
