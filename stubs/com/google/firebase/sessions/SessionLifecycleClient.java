package com.google.firebase.sessions;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for firebase-sessions' SessionLifecycleClient, which can't be had here: the messenger to
 * the session lifecycle service, with the messages queued while it is not connected.
 */
public final class SessionLifecycleClient {
    public final CoroutineContext scopeContext;
    public final LinkedBlockingDeque<Message> pendingMessages = new LinkedBlockingDeque<>(20);
    public Messenger messenger;

    public SessionLifecycleClient(CoroutineContext scopeContext) {
        this.scopeContext = scopeContext;
    }

    /** Sends the drained messages to the service. */
    public void sendLifecycleEvents(List<Message> messages) {
        for (Message message : messages) {
            try {
                if (messenger != null) {
                    messenger.send(message);
                }
            } catch (RemoteException e) {
            }
        }
    }
}
