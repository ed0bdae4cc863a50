package app.audio;

import app.viewer.callbacks.TtsConnectionHolder;

import dispatch.FlushMessagesTask;


import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.room.h_2;
import androidx.room.i_2;
import androidx.room.t_2;
import androidx.room.u_2;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import kr.co.belrolor.ebook.play.AudioService;

// One connection type for three targets, chosen by kind:
// 0 the audio service, 1 the TTS messenger, otherwise Room's multi-instance invalidation service.
public final class MultiServiceConnection implements ServiceConnection {
    /**
     * Selects which of the three targets this connection serves. It also sets the type target is
     * cast to.
     */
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
                // These casts fail if the binder comes from another process or the target is the
                // wrong type.
                NoteActionListener listener = (NoteActionListener) this.target;
                AudioService service = ((AudioBinder) iBinder).service;
                listener.audioService = service;
                AudioItem item = listener.audioItem;
                // Playback starts here only if an item was set before the connection came up.
                if (item != null && service != null) {
                    service.play(item);
                    break;
                }
                break;
            case 1:
                TtsConnectionHolder ttsConnectionHolder = (TtsConnectionHolder) this.target;
                LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) ttsConnectionHolder.pendingMessages;
                linkedBlockingDeque.size();
                // The messenger is set before draining, so the flush task has a target to send to.
                ttsConnectionHolder.messenger = new Messenger(iBinder);
                ArrayList linkedList = new ArrayList();
                // drainTo empties the deque into a snapshot, which the coroutine then sends.
                linkedBlockingDeque.drainTo(linkedList);
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((kotlin.coroutines.CoroutineContext) ttsConnectionHolder.scopeContext), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlushMessagesTask(ttsConnectionHolder, linkedList, null));
                break;
            default:
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                t_2 client = (t_2) this.target;
                int stubValue = u_2.g;
                // Use the local service when in the same process, otherwise a proxy over the binder.
                IInterface localInterface = iBinder.queryLocalInterface(i_2.d);
                i_2 invalidationService;
                if (localInterface != null && localInterface instanceof i_2) {
                    invalidationService = (i_2) localInterface;
                } else {
                    h_2 proxy = new h_2();
                    invalidationService = proxy;
                    // The proxy forwards calls over the remote binder.
                    proxy.f = iBinder;
                }
                client.g = invalidationService;
                try {
                    // This can fail if the remote process died. In that case the error is logged
                    // and f keeps its previous value.
                    client.f = invalidationService.F(client.j, client.a);
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "name");
                NoteActionListener listener = (NoteActionListener) this.target;
                // Clearing both drops references to a service that is now gone.
                listener.connection = null;
                listener.audioService = null;
                break;
            case 1:
                TtsConnectionHolder ttsConnectionHolder = (TtsConnectionHolder) this.target;
                ttsConnectionHolder.messenger = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(componentName, "name");
                ((t_2) this.target).g = null;
                break;
        }
    }
}
