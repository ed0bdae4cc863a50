package app.fontsetting;

import android.view.View;

import kr.co.belrolor.lib.widget.ButtonHeader;

/**
 * The stack of views shown in turn inside a settings dialog. views[0] is the root page; each
 * pushed sub view hides the one below it. At the root the OK button shows, inside a sub view the
 * previous button.
 */
public final class SubViewManager {
    public final View[] views = new View[8];
    public final String[] tags = new String[8];
    public int depth;
    public ButtonHeader okButton;
    public ButtonHeader prevButton;

    public final boolean isAtRoot() {
        return this.depth == 0;
    }

    public final void pushSubView(View view, String tag) {
        this.views[this.depth].setVisibility(View.GONE);
        this.depth++;
        this.views[this.depth] = view;
        this.tags[this.depth] = tag;
        view.setVisibility(View.VISIBLE);
        updateButtons();
    }

    /** Closes every sub view and shows the root page again. */
    public final void reset() {
        while (this.depth > 0) {
            this.views[this.depth].setVisibility(View.GONE);
            this.views[this.depth] = null;
            this.tags[this.depth] = null;
            this.depth--;
        }
        this.views[0].setVisibility(View.VISIBLE);
        updateButtons();
    }

    private void updateButtons() {
        boolean root = isAtRoot();
        if (this.okButton != null) {
            this.okButton.setVisibility(root ? View.VISIBLE : View.GONE);
        }
        if (this.prevButton != null) {
            this.prevButton.setVisibility(root ? View.GONE : View.VISIBLE);
        }
    }
}
