package app.memo;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The small menu shown next to a text selection or a memo. Positions are page coordinates of the
 * selection: the menu goes above the selection's start when there is room, else below its end.
 * Its buttons are those of the selection (type 0) or of a highlight (1, 2 with a memo).
 */
public final class MemoPopup {
    public final Activity activity;
    public final View menuView;
    public PopupWindow popupWindow;
    /** What the menu is shown for (0 a new selection, 1 a highlight, 2 a memo, 3 a memo at a position). */
    public int type;
    public boolean ttsEnabled;
    public int position;

    public MemoPopup(Activity activity, View menuView) {
        this.activity = activity;
        this.menuView = menuView;
    }

    public final void show(int type, boolean ttsEnabled, int startRight, int startTop, int startBottom,
                           int endLeft, int endTop, int endBottom, int position, boolean focusable) {
        dismiss();
        this.type = type;
        this.ttsEnabled = ttsEnabled;
        this.position = position;
        // a new selection may be reported, searched for or read from; a highlight on the page may be deleted
        setShown(kr.co.belrolor.epubreader.R.id.selection_menu_typo, type == 0);
        setShown(kr.co.belrolor.epubreader.R.id.selection_menu_search, type == 0);
        setShown(kr.co.belrolor.epubreader.R.id.selection_menu_tts, type == 0);
        setShown(kr.co.belrolor.epubreader.R.id.selection_menu_delete, type != 0);
        PopupWindow popupWindow = new PopupWindow(this.menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        this.popupWindow = popupWindow;
        // a touch beside the menu closes it (and goes on to the page)
        popupWindow.setOutsideTouchable(true);
        this.menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = this.menuView.getMeasuredHeight();
        int width = this.menuView.getMeasuredWidth();
        // -1 stands for an unknown coordinate: the menu then sits at the left or top edge.
        int x = Math.max(0, (Math.max(startRight, 0) + Math.max(endLeft, 0)) / 2 - width / 2);
        int y = startTop - height >= 0 ? startTop - height : Math.max(Math.max(endBottom, startBottom), 0);
        View anchor = this.activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    private void setShown(int id, boolean shown) {
        View view = this.menuView.findViewById(id);
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public final void dismiss() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
