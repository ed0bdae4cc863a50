package ttsui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;
import kr.co.belrolor.lib.ui.ALToast;
import readerbinding.TtsSettingBinding;

/**
 * Runs on the main thread after a voice sample failed to start or stop: no sample counts as
 * playing any more, every sample key shows play again and the user is told.
 */
public final class PlaybackErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TTSSettingDialogFragment fragment;

    public PlaybackErrorTask(TTSSettingDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackErrorTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackErrorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TTSSettingDialogFragment fragment = this.fragment;
        fragment.samplePlaying = false;
        // The dialog may have closed in the meantime; then there is nothing left to update.
        TtsSettingBinding binding = (TtsSettingBinding) fragment.get_binding();
        if (binding != null) {
            ViewGroup container = binding.ttsSpeakerSelectionContainer;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof TTSNarratorRadioBtn) {
                    ((TTSNarratorRadioBtn) child).getBinding().samplePlayButton.setImageResource(R.drawable.vic_play_tts_sample);
                }
            }
        }
        Context context = fragment.getContext();
        if (context != null) {
            ALToast.shortMSG(context, "샘플을 재생하지 못했습니다.");
        }
        return Unit.INSTANCE;
    }
}
