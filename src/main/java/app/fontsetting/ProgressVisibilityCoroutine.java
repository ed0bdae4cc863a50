/*
 * A coroutine body that shows or hides the reader's progress view and reports the new state to the
 * view model. invoke builds a fresh instance through create, stores the scope as its receiver, and
 * runs invokeSuspend on that instance at once. invokeSuspend never suspends: it sets the view's
 * enabled flag and visibility from visible and returns Unit.
 */
package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.binding.ReaderBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.util.BuildConstants;
import kotlin.Unit;

public final class ProgressVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final boolean visible;
    public final ReadONBookRenderActivity activity;

    /**
     * The arity 2 passed to SuspendLambda matches the two arguments of invoke, the scope and the
     * continuation.
     */
    public ProgressVisibilityCoroutine(Continuation continuation, ReadONBookRenderActivity readONBookRenderActivity, boolean z) {
        super(2, continuation);
        this.visible = z;
        this.activity = readONBookRenderActivity;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        boolean visible = this.visible;
        ProgressVisibilityCoroutine coroutine = new ProgressVisibilityCoroutine(completion, activity, visible);
        coroutine.receiver = receiver;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance from create, so invoke reads this object's fields but
        // never changes them.
        ProgressVisibilityCoroutine coroutine = (ProgressVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        coroutine.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.receiver;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in by the coroutine machinery is rethrown here, before any view
        // is touched.
        kotlin.ResultKt.throwOnFailure(result);
        int buildVersion = BuildConstants.buildVersion;
        ReadONBookRenderActivity readONBookRenderActivity = this.activity;
        boolean visible = this.visible;
        // The visibility values are View constants: 0 is VISIBLE and 8 is GONE, so hiding the view
        // also removes it from layout.
        if (visible) {
            ReaderBinding readerBinding = readONBookRenderActivity.binding;
            // If binding is not yet set, UninitializedPropertyAccessException is thrown and the
            // view model below is never updated.
            if (readerBinding != null) {
                readerBinding.progress.setEnabled(true);
                ReaderBinding readerBinding2 = readONBookRenderActivity.binding;
                if (readerBinding2 != null) {
                    readerBinding2.progress.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ReaderBinding readerBinding3 = readONBookRenderActivity.binding;
            if (readerBinding3 != null) {
                readerBinding3.progress.setEnabled(false);
                ReaderBinding readerBinding4 = readONBookRenderActivity.binding;
                if (readerBinding4 != null) {
                    readerBinding4.progress.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        TtsViewModel ttsViewModel = readONBookRenderActivity.viewModel;
        // A missing view model is skipped without error, unlike a missing binding, which throws.
        if (ttsViewModel != null) {
            ttsViewModel.liveData.setValue(visible);
        }
        return Unit.INSTANCE;
    }
}
