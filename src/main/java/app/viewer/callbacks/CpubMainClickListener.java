package app.viewer.callbacks;

import android.view.View;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/** Forwards clicks to the CPUB main fragment; every kind does the same. */
public final class CpubMainClickListener implements View.OnClickListener {
    public final int kind;
    public final CremaCPUBMainFragment fragment;

    public CpubMainClickListener(CremaCPUBMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every kind, 0 included, calls onMenuClick; kind only tells instances apart.
     */
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: fragment.onMenuClick(); return;
            default: fragment.onMenuClick(); return;
        }
    }
}
