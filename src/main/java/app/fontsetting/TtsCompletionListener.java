/*
 * Answers Android's older utterance-completed callback by calling the activity's handlePrevious.
 * Both switch branches run the same steps, so the mode passed in does not change the behaviour.
 */
package app.fontsetting;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Intrinsics;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class TtsCompletionListener implements TextToSpeech.OnUtteranceCompletedListener {
    /**
     * Chooses the switch branch in onUtteranceCompleted; any value other than 0 takes the default
     * branch.
     */
    public final int mode;
    public final ReadONBookRenderActivity activity;

    public TtsCompletionListener(ReadONBookRenderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onUtteranceCompleted(String utteranceId) {
        int mode = this.mode;
        ReadONBookRenderActivity readONBookRenderActivity = this.activity;
        switch (mode) {
            case 0:
                // A null utteranceId throws here, so handlePrevious is not reached.
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int buildFlag = BuildConstants.buildFlag;
                readONBookRenderActivity.handlePrevious();
                break;
            default:
                Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                int flag = BuildConstants.buildFlag;
                readONBookRenderActivity.handlePrevious();
                break;
        }
    }
}
