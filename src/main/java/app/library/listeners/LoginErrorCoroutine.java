/*
 * Runs, as a coroutine body, the UI step after a failed login: it closes the loading dialog, shows
 * an OK alert with the generic action-error text, and clears the shared ErrorHolder error if one
 * is set. create builds a fresh instance for each start carrying the same fragment, and invoke
 * starts that instance with Unit.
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
import kr.co.belrolor.library.common.R;

public final class LoginErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginDialogFragment fragment;

    public LoginErrorCoroutine(LoginDialogFragment loginDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast, though the body never uses it.
        return ((LoginErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any UI is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        LoginDialogFragment loginDialogFragment = this.fragment;
        // The body never suspends, so it runs through and returns Unit in one call; requireContext
        // throws if the fragment is no longer attached.
        loginDialogFragment.dismissLoadingDialog();
        Alert.OK(loginDialogFragment.requireContext(), R.string.message_action_error);
        if (ErrorHolder.getError() != null) {
            ErrorHolder.error = null;
        }
        return Unit.INSTANCE;
    }
}
