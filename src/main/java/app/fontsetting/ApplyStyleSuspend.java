/*
 * Runs one style change on the reader as a Kotlin coroutine body. invoke builds a fresh copy bound
 * to the given continuation and runs invokeSuspend, which hands the stored FontStyle, the
 * activity's current EnvSetting and the reflow flag to the activity's BookController. The body has
 * no suspension point and finishes with Unit.
 */
package app.fontsetting;

import app.readerview.BookController;
import settings.EnvSetting;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class ApplyStyleSuspend
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ReadONBookRenderActivity activity;
    public final FontStyle style;
    public final boolean reflow;

    public ApplyStyleSuspend(
            ReadONBookRenderActivity activity,
            FontStyle style,
            boolean reflow,
            kotlin.coroutines.Continuation completion
    ) {
        // Arity 2 matches the Function2 signature that invoke implements.
        super(2, completion);
        this.activity = activity;
        this.style = style;
        this.reflow = reflow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ApplyStyleSuspend(
                this.activity,
                this.style,
                this.reflow,
                completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ApplyStyleSuspend) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failed Result, its failure is rethrown here, before any work
        // is done.
        kotlin.ResultKt.throwOnFailure(value);
        BookController bookController = this.activity.bookController;
        if (bookController != null) {
            EnvSetting envSetting = this.activity.curEnvSetting;
            bookController.applyStyle(this.style, envSetting, this.reflow);
            return kotlin.Unit.INSTANCE;
        } else {
            // A bookController that is not yet set ends the call with
            // UninitializedPropertyAccessException naming bookCtrl, and no style is applied.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }
    }
}
