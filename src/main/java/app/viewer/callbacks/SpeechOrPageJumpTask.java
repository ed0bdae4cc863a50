/*
 * Background task that acts on the string stored in the inherited result field, with kind choosing
 * the job. Kind 0 cleans the text for speech: it may strip bracketed text, removes '*', '-' and
 * '_' characters, and then either reports empty text or acts on it. In pageJumpMode it carries
 * pending page values over and posts page-update actions. Otherwise it speaks the text with
 * TextToSpeech and clears the speech flags. Any other kind parses result as a page number and
 * jumps the PDF view there. Main-thread work is posted as Supplier runnables whose codes 12 to 16
 * select the action.
 */
package app.viewer.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.radaee.reader.PDFLayoutView;

import java.util.HashMap;

import app.audio2.ViewerSettings;
import app.core.TaskBase;
import app.tts.TtsConnectionHolder;
import app.tts.SpeechTextUtils;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

public final class SpeechOrPageJumpTask extends TaskBase {
    public final int kind;
    public final CremaPDFMainFragment fragment;

    public SpeechOrPageJumpTask(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CremaPDFMainFragment mainFragment = this.fragment;
                Handler mainHandler = mainFragment.mainHandler;
                // Only this cleaned copy is checked, spoken or used as the utterance id; result
                // itself is not changed.
                String ocrText = this.result;
                if (ViewerSettings.isTtsSplit()) {
                    ocrText = SpeechTextUtils.removeBracketedText(ocrText);
                }
                boolean containsStar = kotlin.text.StringsKt.contains(ocrText, "*", false);
                // Each loop re-checks after every removeToken call and stops only once that
                // character no longer appears.
                while (containsStar) {
                    ocrText = CremaPDFMainFragment.removeToken(ocrText, "*");
                    containsStar = kotlin.text.StringsKt.contains(ocrText, "*", false);
                }
                boolean containsDash = kotlin.text.StringsKt.contains(ocrText, "-", false);
                while (containsDash) {
                    ocrText = CremaPDFMainFragment.removeToken(ocrText, "-");
                    containsDash = kotlin.text.StringsKt.contains(ocrText, "-", false);
                }
                boolean containsUnderscore = kotlin.text.StringsKt.contains(ocrText, "_", false);
                while (containsUnderscore) {
                    ocrText = CremaPDFMainFragment.removeToken(ocrText, "_");
                    containsUnderscore = kotlin.text.StringsKt.contains(ocrText, "_", false);
                }
                // For example, "*-_" cleans to an empty string, so only Supplier 12 is posted;
                // nothing is spoken and the speech flags keep their values.
                if (ocrText.length() == 0) {
                    Runnable removeTts = new Supplier(mainFragment, 12);
                    mainHandler.post(removeTts);
                    return;
                }
                if (mainFragment.pageJumpMode) {
                    // Symbols-only text posts Supplier 13 and returns without touching the pending
                    // page values.
                    if (SpeechTextUtils.isSymbolsOnly(ocrText) ||
                            ocrText.length() == 0) {
                        Runnable removeTts = new Supplier(mainFragment, 13);
                        mainHandler.post(removeTts);
                        return;
                    }
                    // Both branches move the pending values over in the same way. The connected
                    // branch posts Supplier 14 afterwards, while the other branch posts 15 first
                    // and 16 last.
                    if (TtsConnectionHolder.Companion.getInstance(mainFragment.requireActivity()).isConnected()) {
                        // Only positive values are carried over, but both fields are reset to -1
                        // either way. For example, pendingPage 7 sets restorePage to 7, while
                        // pendingPage 0 leaves restorePage unchanged.
                        if (mainFragment.pendingPage > 0) {
                            mainFragment.restorePage = mainFragment.pendingPage;
                        }
                        if (mainFragment.pendingValue > 0) {
                            mainFragment.pendingRelayout.value = mainFragment.pendingValue;
                        }
                        mainFragment.pendingPage = -1;
                        mainFragment.pendingValue = -1;
                        Runnable updatePage = new Supplier(mainFragment, 14);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(updatePage);
                    } else {
                        Handler postHandler = mainFragment.mainHandler;
                        Runnable pageUpdate = new Supplier(mainFragment, 15);
                        postHandler.post(pageUpdate);
                        if (mainFragment.pendingPage > 0) {
                            mainFragment.restorePage = mainFragment.pendingPage;
                        }
                        if (mainFragment.pendingValue > 0) {
                            mainFragment.pendingRelayout.value = mainFragment.pendingValue;
                        }
                        mainFragment.pendingPage = -1;
                        mainFragment.pendingValue = -1;
                        if (mainFragment.getPdfReader().getSelectionRange().end.isValid()) {
                            Integer.parseInt(mainFragment.getPdfReader().getSelectionRange().begin.page);
                        }
                        Handler pageUpdateHandler = new Handler(Looper.getMainLooper());
                        Runnable mainHandlerRunnable = new Supplier(mainFragment, 16);
                        pageUpdateHandler.post(mainHandlerRunnable);
                    }
                } else {
                    HashMap paramUtteranceParams = mainFragment.utteranceParams;
                    if (paramUtteranceParams != null) {
                        // The cleaned text doubles as the utterance id, but only when the params
                        // map exists.
                        paramUtteranceParams.put("utteranceId", ocrText);
                    }
                    // Text is spoken only when TTS is ready. QUEUE_FLUSH drops any utterance
                    // already queued, and exceptions from speak are ignored.
                    if (mainFragment.ttsReady) {
                        try {
                            TextToSpeech textToSpeech = mainFragment.textToSpeech;
                            textToSpeech.speak(
                                    ocrText,
                                    TextToSpeech.QUEUE_FLUSH,
                                    mainFragment.utteranceParams
                            );
                        } catch (Exception e) {
                        }

                    }
                    // Both flags are cleared whether or not speech was started.
                    mainFragment.speechQueued = false;
                    mainFragment.speechPending = false;
                }
                return;

            default:
                try {
                    PDFLayoutView pdfView = this.fragment
                            .binding.pdfView;
                    String gotoPage = this.result;
                    // A non-numeric result throws NumberFormatException, which is caught, so the
                    // page stays where it was.
                    pdfView.PDFGotoPage(Integer.parseInt(gotoPage));
                } catch (Exception e) {
                }
        }
    }
}
