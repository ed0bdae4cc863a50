/*
 * Routes service-connection callbacks to one of three targets by the kind fixed at construction.
 * For the audio case it stores the bound service on the client and plays the client's pending
 * item, if any; on disconnect it clears both the service and the connection. The messenger case
 * installs a Messenger and flushes queued messages, and the default case forwards both callbacks
 * unchanged to the wrapped ServiceConnection. The type of target must match kind, or a
 * ClassCastException follows.
 */
package app.audio;

import com.google.firebase.sessions.SessionLifecycleClient;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import kr.co.belrolor.ebook.play.AudioService;

// One connection type for three targets, chosen by kind:
// 0 the audio service, 1 the firebase-sessions messenger, otherwise Room's multi-instance invalidation service.
public final class MultiServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    public MultiServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                AudioPlayerClient listener = (AudioPlayerClient) this.target;
                // The binder must be the audio service's AudioBinder; any other binder fails this
                // cast.
                AudioService service = ((AudioBinder) iBinder).service;
                listener.audioService = service;
                AudioItem item = listener.audioItem;
                // An item set while unbound is played now; without one, the connection only
                // records the service.
                if (item != null && service != null) {
                    service.play(item);
                    break;
                }
                break;
            case 1:
                SessionLifecycleClient ttsConnectionHolder = (SessionLifecycleClient) this.target;
                LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) ttsConnectionHolder.pendingMessages;
                linkedBlockingDeque.size();
                // The messenger is assigned before draining, so it is already in place when the
                // queued messages are handed on.
                ttsConnectionHolder.messenger = new Messenger(iBinder);
                ArrayList linkedList = new ArrayList();
                // drainTo empties the deque into the list, so each queued message is passed on
                // once.
                linkedBlockingDeque.drainTo(linkedList);
                ttsConnectionHolder.sendLifecycleEvents(linkedList);
                break;
            default:
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                // Room's own connection (library code merged here) registers its client.
                ((ServiceConnection) this.target).onServiceConnected(componentName, iBinder);
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "name");
                AudioPlayerClient listener = (AudioPlayerClient) this.target;
                // Both references are cleared so the client stops calling a service that is gone.
                listener.connection = null;
                listener.audioService = null;
                break;
            case 1:
                SessionLifecycleClient ttsConnectionHolder = (SessionLifecycleClient) this.target;
                ttsConnectionHolder.messenger = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(componentName, "name");
                ((ServiceConnection) this.target).onServiceDisconnected(componentName);
                break;
        }
    }
}
