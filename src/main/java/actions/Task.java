package actions;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;

/** Follow-up work, chosen by kind. Kind 1: the comic screen's menu closes once a document was opened from it. */
public final class Task implements Runnable {
    public final int kind;
    public final Object target;

    public Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        MenuDialogFragment menu = ((CremaCPUBMainFragment) target).getMenuDialog();
        if (menu != null) {
            menu.dismiss();
        }
    }
}
