/*
 * Dismisses the viewer activity's alertDialog and clears the reference, as a coroutine body with
 * no suspension points. create binds a fresh instance to a continuation, invoke goes through
 * create and then invokeSuspend, and invokeSuspend does the work in one step.
 */
package app.viewer.callbacks;

import android.app.Dialog;

import kr.co.belrolor.ebook.cpviewer.ViewerActivity;

/**
 * Coroutine body that dismisses the viewer activity's alert dialog if it is showing.
 */
public final class DismissDialogSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewerActivity activity;

    public DismissDialogSuspend(ViewerActivity activity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogSuspend(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before touching the UI.
        kotlin.ResultKt.throwOnFailure(result);
        ViewerActivity viewerActivity = activity;
        Dialog readyBtn = viewerActivity.alertDialog;
        // The reference is cleared only when the dialog is showing; a dialog that is not showing
        // stays referenced.
        if (readyBtn != null && readyBtn.isShowing()) {
            Dialog dialog = viewerActivity.alertDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            viewerActivity.alertDialog = null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
