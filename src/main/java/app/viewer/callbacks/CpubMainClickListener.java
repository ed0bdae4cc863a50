package app.viewer.callbacks;

import android.view.View;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/** Clicks on the CPUB screen's bookmark buttons; every kind toggles the page's bookmark. */
public final class CpubMainClickListener implements View.OnClickListener {
    public final int kind;
    public final CremaCPUBMainFragment fragment;

    public CpubMainClickListener(CremaCPUBMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every kind, 0 included, calls toggleBookmark; kind only tells instances apart.
     */
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: fragment.toggleBookmark(); return;
            default: fragment.toggleBookmark(); return;
        }
    }
}
