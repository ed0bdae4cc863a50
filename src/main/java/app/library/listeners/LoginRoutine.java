package app.library.listeners;

import android.content.Context;
import android.support.v4.media.session.p_2;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.HashMap;
import java.util.Properties;

import app.core.DataHolder;
import app.logon.LogonPresenter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;
import libraryinfo.Library;
import org.json.JSONException;
import org.json.JSONObject;
import param.ParamGenerator;
import results.ErrorResult;

/**
 * The login request of LoginDialogFragment, run on the IO dispatcher. The library's server
 * (lib_url) answers {"result":"Y"} for a good login, else a "message" to show. A good login is
 * saved as the current logon; the dialog is then updated on the main thread by
 * LoginSuccessCoroutine, LoginErrorMessageCoroutine or LoginErrorCoroutine (no answer).
 */
public final class LoginRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginDialogFragment fragment;
    public final String userId;
    public final String password;

    public LoginRoutine(LoginDialogFragment fragment, String userId, String password, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginRoutine(this.fragment, this.userId, this.password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginRoutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        JSONObject json = login(fragment.getMActivity(), fragment.libraryId, userId, password);
        Function2 next = new LoginErrorCoroutine(fragment, null);
        if (json != null && "Y".equals(json.optString("result"))) {
            next = new LoginSuccessCoroutine(fragment, null);
        } else if (json != null && json.optString("message").length() > 0) {
            next = new LoginErrorMessageCoroutine(fragment, new ErrorResult(json.optString("message")), null);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, next);
        return Unit.INSTANCE;
    }

    /**
     * The login request at libId's server (also the app link's login, loadShelfBooks); a good
     * login is saved as the current logon. The server's answer, or null without one.
     */
    public static JSONObject login(Context context, String libId, String userId, String password) {
        HashMap library = p_2.P().w(context).findLibrary(libId);
        if (library == null) {
            return null;
        }
        Properties properties = new Properties();
        properties.setProperty("lib_id", libId);
        properties.setProperty("user_id", userId);
        properties.setProperty("user_pw", password);
        String answer = DataHolder.post(library.get("lib_url") + "/login.aspx", ParamGenerator.build(context, properties));
        try {
            JSONObject json = answer == null ? null : new JSONObject(answer);
            if (json != null && "Y".equals(json.optString("result"))) {
                Library logon = new Library();
                logon.libId = libId;
                logon.userId = userId;
                logon.password = password;
                logon.autoLogin = true;
                ((LogonPresenter) p_2.P().u0).saveLogon(context, logon);
            }
            return json;
        } catch (JSONException e) {
            // not an answer of the server: the generic error
            return null;
        }
    }
}
