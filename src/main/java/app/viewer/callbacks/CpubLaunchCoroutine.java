/*
 * Coroutine body that passes the fragment's viewer activity, a name and a path to Launcher.open,
 * together with a Task(1, fragment), and finishes without suspending. The name and path are read
 * from shared ObjectRef holders only when the body runs, so Launcher.open gets whatever the
 * enclosing code stored in them up to that point. create() hands the same holders to each new
 * instance.
 */
package app.viewer.callbacks;

import actions.Task;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import opener.Launcher;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CpubLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CremaCPUBMainFragment fragment;
    public final ObjectRef nameRef;
    public final ObjectRef pathRef;

    public CpubLaunchCoroutine(CremaCPUBMainFragment cremaCPUBMainFragment, ObjectRef objectRef, ObjectRef objectRef2, Continuation continuation) {
        super(2, continuation);
        this.fragment = cremaCPUBMainFragment;
        this.nameRef = objectRef;
        this.pathRef = objectRef2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CpubLaunchCoroutine(this.fragment, this.nameRef, this.pathRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CpubLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both element values are cast to String, so a holder with any other type throws
        // ClassCastException; requireViewerActivity() is called only now, at run time, not at
        // construction.
        Launcher.open(this.fragment.requireViewerActivity(), (String) this.nameRef.element, (String) this.pathRef.element, new Task(1, this.fragment));
        return Unit.INSTANCE;
    }
}
