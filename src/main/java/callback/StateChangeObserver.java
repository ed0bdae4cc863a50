package callback;

import app.viewer.util.ValueCallback;

import kotlin.Unit;

import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;

/**
 * Observer of a reader state LiveData, chosen by kind. Kind 16: the reader menu (target) shows
 * the current page again when the read-aloud state changes.
 */
public final class StateChangeObserver implements ValueCallback {
    public final int kind;
    public final Object target;

    public StateChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 16) {
            MenuDialogFragment menu = (MenuDialogFragment) target;
            if (menu.isSafe()) {
                menu.updatePageInfoText();
                menu.updateProgressBars(false);
                menu.updatePageMoveButtons();
            }
        }
    }

    @Override
    public Object invoke(Object value) {
        accept(value);
        return Unit.INSTANCE;
    }
}
