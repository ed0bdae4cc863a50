/*
 * Init callback for Android's TextToSpeech engine, shared by three uses picked by kind. Kinds 0
 * and 1 behave the same: once the activity's engine reports a non-empty voice set, they run extra
 * as a BookRenderTask. Any other kind finishes TTS setup: it marks the engine ready, speaks any
 * queued utterance, and then either ends playback or schedules speech of extra, a String, half a
 * second later. The status argument is never read; readiness is judged from activity.tts and its
 * voices.
 */
package app.fontsetting;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.HashMap;
import java.util.Set;

import common.AppHolder;
import app.util.BuildConstants;
import app.playback.TtsState;
import app.tts.SpeechTextUtils;
import app.tts.TtsConnectionHolder;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int kind;
    public final ReadONBookRenderActivity activity;
    /**
     * Its type depends on kind: a BookRenderTask for 0 and 1, and a String otherwise. Any other
     * type fails the cast in onInit.
     */
    public final Object extra;

    public TtsInitListener(ReadONBookRenderActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onInit(int status) {
        int kind = this.kind;
        Object extra = this.extra;
        ReadONBookRenderActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int level = BuildConstants.level;
                    TextToSpeech tts = activity.tts;
                    if (tts != null && tts.getVoices() != null) {
                        TextToSpeech current = activity.tts;
                        if (current != null) {
                            Set<Voice> voices = current.getVoices();
                            // A null engine or a null voice set on the first read skips the task.
                            // On the second read only an empty set stops it, and a null one lets
                            // the task run.
                            if (voices != null && voices.isEmpty()) {
                                return;
                            }
                        }
                        ((BookRenderTask) extra).run();
                    }
                    return;
                }
            case 1:
                {
                    int level = BuildConstants.level;
                    TextToSpeech tts = activity.tts;
                    if (tts != null && tts.getVoices() != null) {
                        TextToSpeech current = activity.tts;
                        if (current != null) {
                            Set<Voice> voices = current.getVoices();
                            if (voices != null && voices.isEmpty()) {
                                return;
                            }
                        }
                        ((BookRenderTask) extra).run();
                    }
                    return;
                }
            default:
                {
                    int level = BuildConstants.level;
                    TextToSpeech tts = activity.tts;
                    if (tts == null) {
                        // With no engine on the activity, TTS is stopped through stopTts instead
                        // of being set up.
                        activity.stopTts(false, true, false);
                    } else {
                        tts.getEngines().size();
                        activity.ttsInitialized = true;
                        HashMap utteranceParams = activity.utteranceParams;
                        if (utteranceParams != null && utteranceParams.size() > 0) {
                            try {
                                // The text comes from the utteranceId entry of the stored params
                                // and is cleaned by SpeechTextUtils.prepareSpeech. It is spoken
                                // with queue mode 0, which is TextToSpeech.QUEUE_FLUSH and drops
                                // anything still queued.
                                String text = (String) utteranceParams.get("utteranceId");
                                AladinElibApplication application = AppHolder.application;
                                String speechText = SpeechTextUtils.prepareSpeech(text);
                                level = BuildConstants.level;
                                if (activity.ttsEngineOk) {
                                    SpeechTextUtils.checkHangulRatio(speechText);
                                }
                                HashMap params = activity.utteranceParams;
                                if (params != null) {
                                    TextToSpeech speaker = activity.tts;
                                    if (speaker != null) {
                                        speaker.speak(speechText, 0, params);
                                    }
                                }
                            } catch (Exception e) {
                                // speech errors are ignored
                            }
                        }
                        TtsState ttsState = activity.ttsState;
                        // If playback was flagged as running, the flag is cleared. The connection
                        // is stopped and handlePrevious is called only while the TTS setting
                        // dialog is not on screen.
                        if (ttsState.playing) {
                            ttsState.playing = false;
                            XBaseDialogFragment settingDialog = activity.ttsSettingDialog;
                            if (settingDialog == null || !settingDialog.isShowing()) {
                                TtsConnectionHolder.Companion.getInstance(activity.context).stop();
                                activity.handlePrevious();
                            }
                        } else {
                            String text = (String) extra;
                            // Otherwise extra is spoken by a TtsSpeakRunnable that is posted on
                            // ttsDelayHandler to run 500 ms later.
                            activity.ttsDelayHandler.postDelayed(new TtsSpeakRunnable(activity, text, 0), 500L);
                        }
                    }
                    return;
                }
        }
    }
}
