/*
 * After a login failure that carries an ErrorResult, closes the loading dialog, shows that
 * result's message in an OK alert, and clears any shared ErrorHolder error. create copies the
 * fragment and result into a new instance per start, and invoke casts the scope argument and runs
 * the body, which never suspends.
 */
package app.library.listeners;

import errors.ErrorHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;
import kr.co.belrolor.lib.ui.Alert;
import results.ErrorResult;

public final class LoginErrorMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginDialogFragment fragment;
    /**
     * Its message is read only when the body runs, not when the coroutine is built.
     */
    public final ErrorResult result;

    public LoginErrorMessageCoroutine(LoginDialogFragment loginDialogFragment, ErrorResult errorResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginDialogFragment;
        this.result = errorResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorMessageCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginErrorMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LoginDialogFragment loginDialogFragment = this.fragment;
        loginDialogFragment.dismissLoadingDialog();
        String message = this.result.message;
        // The alert needs an attached fragment, since requireContext throws otherwise.
        Alert.OK(loginDialogFragment.requireContext(), message);
        // The error is cleared after the alert is shown, so once this returns the stored error is
        // gone.
        if (ErrorHolder.getError() != null) {
            ErrorHolder.error = null;
        }
        return Unit.INSTANCE;
    }
}
