package app.fontsetting;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import settings.EnvSetting;

/**
 * Applies the reader's environment settings to the window on the main thread while the book loads:
 * the brightness chosen in the viewer, or the system's when the viewer's is off.
 */
public final class SettingsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadONBookRenderActivity activity;
    public final Context context;

    public SettingsLoadCoroutine(ReadONBookRenderActivity activity, Context context, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsLoadCoroutine(this.activity, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        EnvSetting setting = this.activity.curEnvSetting;
        this.activity.setBrightness(setting.userBrightness ? setting.brightness : -1);
        return Unit.INSTANCE;
    }
}
