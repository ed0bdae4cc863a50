package app.tts;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Keeps a receiver registered for Bluetooth disconnects while reading aloud, so the sound does not
 * move to the speaker; whoever ends reading unregisters it through context and clears receiver.
 */
public final class AudioRouteMonitor {
    public Context context;
    public BroadcastReceiver receiver;

    public AudioRouteMonitor(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
    }
}
