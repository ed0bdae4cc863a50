package tasks;

import android.content.Context;
import android.media.AudioManager;

import android.support.v4.media.session.p_2;

import androidx.media3.common.util.ConditionVariable;

import app.audio2.ViewerSettings;
import app.fontsetting.EndTtsTask;
import app.logon.LogonPresenter;
import kr.co.belrolor.ebook.ui.module.BaseActivity;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.SearchView;
import kr.co.belrolor.library.common.R;
import libraryinfo.Library;

/**
 * Runnable posted or handed to an executor by several screens. kind picks the body, and first and
 * second are cast to that body's types:
 * <ul>
 *   <li>1: LibraryDialogFragment, Library: opens a library whose login is saved: it becomes the
 *   current logon and its store is shown.</li>
 *   <li>2: SearchView, LibraryDialogFragment: filters the library list by the search text.</li>
 *   <li>13: EndTtsTask, ReadONBookRenderActivity: the task left pending when TTS ends.</li>
 *   <li>15: application Context, ConditionVariable: fetches the audio service, then opens the
 *   condition the caller blocks on.</li>
 * </ul>
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelayedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The fragment is already dismissed here; its activity is still held.
                BaseActivity activity = ((LibraryDialogFragment) first).getMActivity();
                // saving the logon again gives it the highest seq, so it becomes the current one
                ((LogonPresenter) p_2.P().u0).saveLogon(activity, (Library) second);
                activity.startFragment(R.id.fragment_container, new StoreFragment(), "StoreFragment", true);
                return;
            }
            case 2:
                ((LibraryDialogFragment) second).filterLibraries(((SearchView) first).getText());
                return;
            case 13: {
                // A page is shown again after reading aloud ended with its screen kept on: the
                // reader's bars are put back once more, and the screen may turn off again.
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) second;
                activity.keepScreenOn = false;
                new EndTtsTask(activity, false, true).run();
                return;
            }
            case 15:
                ViewerSettings.audioManager = (AudioManager) ((Context) first).getSystemService(Context.AUDIO_SERVICE);
                ((ConditionVariable) second).open();
                return;
            default:
                return;
        }
    }
}
