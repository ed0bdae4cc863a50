/*
 * Plays one block of synthesized mono samples through a new AudioTrack, run as a coroutine body.
 * It first checks that the scope is active and the service is not destroyed, then reports state
 * 1001 to the listener. It then fades out the tail of a copy of the samples and converts them to
 * 16-bit PCM. The service's audio track is replaced with a static track holding all the bytes,
 * with speed and pitch taken from the viewer settings. Finally it arms an end marker whose
 * callback goes to TrackEndListener on the main thread.
 */
package app.tts;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import kr.co.belrolor.ebook.tts.TTSService;

import app.audio2.ViewerSettings;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.BuildConstants;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FadeTrackPlayer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the coroutine scope, which invokeSuspend casts back to test whether the
     * scope is still active.
     */
    public Object scope;

    public final TTSService service;

    public final float[] samples;

    public FadeTrackPlayer(TTSService service, float[] samples, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.samples = samples;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        FadeTrackPlayer fadeTrackPlayer = new FadeTrackPlayer(this.service, this.samples, continuation);
        fadeTrackPlayer.scope = scope;
        return fadeTrackPlayer;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body directly and returns Unit whatever invokeSuspend returns.
        FadeTrackPlayer fadeTrackPlayer = (FadeTrackPlayer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fadeTrackPlayer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope)) {
            TTSService ttsService = this.service;
            if (!ttsService.isDestroyed()) {
                TtsListener ttsListener = ttsService.getPlaybackCallback();
                if (ttsListener != null) {
                    ttsListener.onStateChanged(1001, null);
                }
                int value = BuildConstants.value;
                // The destroyed check is repeated after the state callback, so audio is built only
                // if the service is still alive at that point.
                if (!ttsService.isDestroyed()) {
                    float[] samples = this.samples;
                    if (samples.length != 0) {
                        // Fade out the tail of a copy of the samples
                        samples = Arrays.copyOf(samples, samples.length);
                        // The fade covers a twentieth of the samples, capped at 2205, which is 0.1
                        // s at the 22050 Hz rate used below: 10000 samples fade over the last 500,
                        // and 100000 samples over the last 2205.
                        int fadeLength = Math.min(2205, samples.length / 20);
                        for (int i = 0; i < fadeLength; i++) {
                            // Gain falls linearly from 1 toward 0 without reaching it. With 500
                            // fade samples, the sample 100 into the fade is scaled by 0.8.
                            float progress = (float) i / fadeLength;
                            int index = (samples.length - fadeLength) + i;
                            if (index >= 0 && index < samples.length) {
                                samples[index] = (1.0f - progress) * samples[index];
                            }
                        }
                    }
                    // Convert to 16-bit little-endian PCM
                    ByteBuffer byteBuffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
                    for (float sample : samples) {
                        // Each sample is clamped to [-1, 1], scaled by 32767 and truncated toward
                        // zero, so 0.5 becomes 16383 and 1.5 becomes 32767.
                        byteBuffer.putShort((short) (int) (kotlin.ranges.RangesKt.coerceIn(sample, -1.0f, 1.0f) * Short.MAX_VALUE));
                    }
                    byte[] bytes = byteBuffer.array();
                    // The service's current track is released before its field is overwritten with
                    // the new one.
                    ttsService.releaseAudioTrack();
                    // Usage 1 is USAGE_MEDIA and content type 1 is CONTENT_TYPE_SPEECH.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(1).build();
                    // Encoding 2 is 16-bit PCM and channel mask 4 is mono at 22050 Hz, matching
                    // the byte conversion above.
                    AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(2).setSampleRate(22050).setChannelMask(4).build();
                    // Mode 0 is MODE_STATIC with the buffer sized to the whole clip, so all bytes
                    // must be written before playback. Session id 0 lets the system generate one.
                    AudioTrack audioTrack = new AudioTrack(audioAttributes, audioFormat, bytes.length, 0, 0);
                    ttsService.audioTrack = audioTrack;
                    // Speed is clamped to 0.1–4.0 and pitch to 0.5–2.0 before either is applied.
                    float speed = kotlin.ranges.RangesKt.coerceIn(ViewerSettings.getTtsSpeed(), 0.1f, 4.0f);
                    float pitch = kotlin.ranges.RangesKt.coerceIn(ViewerSettings.getTtsTone(), 0.5f, 2.0f);
                    int paramsValue = BuildConstants.value;
                    try {
                        audioTrack.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
                    } catch (IllegalArgumentException e) {
                        e.getMessage();
                        int errorValue = BuildConstants.value;
                        try {
                            audioTrack.setPlaybackParams(new PlaybackParams().setSpeed(1.0f).setPitch(1.0f));
                        } catch (Exception fallbackError) {
                            fallbackError.getMessage();
                            int fallbackValue = BuildConstants.value;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        int errorValue = BuildConstants.value;
                    }
                    audioTrack.write(bytes, 0, bytes.length);
                    // Each 16-bit mono frame is two bytes, so the marker sits at the last frame:
                    // 44100 bytes give a marker at frame 22050, one second in.
                    audioTrack.setNotificationMarkerPosition(bytes.length / 2);
                    audioTrack.getNotificationMarkerPosition();
                    // TrackEndListener receives the marker callback on the main looper when
                    // playback reaches that frame.
                    audioTrack.setPlaybackPositionUpdateListener(new TrackEndListener(ttsService), new Handler(Looper.getMainLooper()));
                    // NoteFocusListener is run with the new track on the main thread 10 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new NoteFocusListener(audioTrack, 0), 10L);
                }
            } else {
                int value = BuildConstants.value;
            }
        } else {
            int value = BuildConstants.value;
        }
        // Every path, including an inactive scope or a destroyed service, ends with Unit.
        return Unit.INSTANCE;
    }
}
