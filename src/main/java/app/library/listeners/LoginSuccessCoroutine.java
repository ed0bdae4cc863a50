/*
 * Runs, as a coroutine body, the UI step after a successful login: the loading dialog closes, the
 * library list that opened the login is closed and its follow-up task is scheduled, and finally
 * the login dialog closes. create builds a fresh instance per start with the same fragment, and
 * invoke casts the scope argument and runs the body, which never suspends.
 */
package app.library.listeners;

import app.task.DismissTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.ebook.ui.module.ElibBaseDialogFragment;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;

public final class LoginSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginDialogFragment fragment;

    public LoginSuccessCoroutine(LoginDialogFragment loginDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSuccessCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LoginDialogFragment loginDialogFragment = this.fragment;
        loginDialogFragment.dismissLoadingDialog();
        // Close the library list and reopen it after login
        ElibBaseDialogFragment libraryDialogFragment = (LibraryDialogFragment) loginDialogFragment.loginCallback.fragment;
        libraryDialogFragment.dismissDialog();
        // The task, built with code 21, runs 300 ms later on the library fragment's handler, after
        // both dismiss calls have returned.
        libraryDialogFragment.getMHandler().postDelayed(new DismissTask(21, libraryDialogFragment), 300L);
        // The login dialog is closed last, after its callback's fragment has been read.
        loginDialogFragment.dismissDialog();
        return Unit.INSTANCE;
    }
}
