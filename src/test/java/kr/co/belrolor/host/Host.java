package kr.co.belrolor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part of the start under Robolectric: what Android does between the launcher and the program. */
public final class Host {
    private Host() {
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and follows the activities it starts until one of type target shows. */
    public static Activity launch(Class<? extends Activity> target) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), target);
    }

    /** Starts intent's activity and follows the activities it starts until one of type target shows. */
    public static Activity launch(Intent intent, Class<? extends Activity> target) throws Exception {
        Activity current = start(intent);
        long deadline = SystemClock.uptimeMillis() + 20_000;
        while (!target.isInstance(current)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            } else if (SystemClock.uptimeMillis() > deadline) {
                throw new IllegalStateException("no " + target.getSimpleName() + " after " + current);
            } else {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** Stores a logon row as the app's logon database keeps it (password already converted). */
    public static void saveLogon(String libId, String userId, String password, int seq) {
        libraryinfo.Library logon = new libraryinfo.Library();
        logon.libId = libId;
        logon.userId = userId;
        logon.password = password;
        logon.isEncrypted = true;
        logon.seq = seq;
        dispatch.LibraryDatabase db = new dispatch.LibraryDatabase(24, RuntimeEnvironment.getApplication());
        db.open();
        db.insert(logon);
        db.close();
    }

    /** Creates a service of the app as Android would on its first start or bind, and lets in-process clients bind to it. */
    public static <T extends Service> ServiceController<T> service(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), controller.get().onBind(null));
        return controller;
    }

    /** Runs the main looper until done holds (server answers come back on other threads), 30 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Presses key (down, then up) as the system hands a headset's media key to session; a second passes, past the wait for a second tap. */
    public static void mediaKey(MediaSessionCompat session, int key) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            ReflectionHelpers.callInstanceMethod(session.getMediaSession(), "dispatchMediaButton",
                    ClassParameter.from(RemoteUserInfo.class, new RemoteUserInfo("com.android.systemui", 0, 1000)),
                    ClassParameter.from(Intent.class, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, key))));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Makes activity again as the system does after a configuration change or in a new process, and returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        activity.recreate();
        idle();
        return controller.get();
    }

    /** Runs what the main looper has due, as Android would between two events. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The roots shown on screen: the activity's window, then each showing dialog's. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The texts of every visible TextView under the roots, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) collect(root, texts);
        return texts;
    }

    /** The texts of every visible TextView under view, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
