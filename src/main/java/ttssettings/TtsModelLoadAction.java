/*
 * Kotlin coroutine body that checks the narrator radio button matching the fragment's current
 * voiceId. create makes a fresh copy bound to a new continuation, invoke starts that copy, and
 * invokeSuspend does all the work in one pass without suspending.
 */
package ttssettings;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

import readerbinding.TtsSettingBinding;

/** Coroutine of the read-aloud settings: checks the narrator row of the chosen voice. */
public final class TtsModelLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TTSSettingDialogFragment fragment;

    public TtsModelLoadAction(TTSSettingDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TtsModelLoadAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TtsModelLoadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in as the resume value; invoke always passes Unit, so a normal
        // start goes on.
        kotlin.ResultKt.throwOnFailure(obj);
        TtsSettingBinding binding = (TtsSettingBinding) fragment.get_binding();
        // The dialog's views may already be gone when this runs; then nothing is updated.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        ViewGroup container = binding.ttsSpeakerSelectionContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only narrator rows that carry a tag are touched. The row whose tag text equals the
            // voice id is checked and each other tagged row is unchecked, so voiceId 3 checks the
            // row tagged "3".
            if (child instanceof TTSNarratorRadioBtn && child.getTag() != null) {
                ((TTSNarratorRadioBtn) child).getBinding().radioButton
                        .setChecked(String.valueOf(fragment.voiceId).equals(child.getTag().toString()));
            }
        }
        return Unit.INSTANCE;
    }
}
