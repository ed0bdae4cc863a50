package player;

import androidx.media3.common.util.HandlerWrapper;

/**
 * The playback loop audio focus talks to: messages go to its thread (33 focus command in arg1,
 * 34 volume multiplier changed).
 */
public final class PlayerHolder {
    public HandlerWrapper messageDispatcher;
}
