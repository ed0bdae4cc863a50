package app.task;

import app.intro.TaskQueue;
import kr.co.belrolor.elibrary.KephActivity;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;

/**
 * Runnable whose body kind picks; target is cast to that body's type.
 * <ul>
 *   <li>12: KephActivity, run on its own thread: keeps the intro up for INTRO_MILLIS, then
 *   reports that task to the intro's TaskQueue.</li>
 *   <li>21: LibraryDialogFragment, posted after a login from it: opens the library picker again.</li>
 * </ul>
 */
public final class DismissTask implements Runnable {
    public static final long INTRO_MILLIS = 1000L;

    public final int kind;
    public final Object target;

    public DismissTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                KephActivity activity = (KephActivity) target;
                try {
                    Thread.sleep(INTRO_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                ((TaskQueue) activity.getPendingLoader().callback).taskDone();
                return;
            }
            case 21: {
                // After a login from the library picker (already dismissed): a new picker shows
                // the library list with the new login.
                ((LibraryDialogFragment) target).getMActivity()
                        .pushModalFragment(new LibraryDialogFragment(), "LibraryDialogFragment");
                return;
            }
            default:
                return;
        }
    }
}
