package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/**
 * Holder for the CPUB viewer fragment reference.
 */
public final class FragmentHolder {
    /**
     * Set once when the holder is built and never replaced.
     */
    public final CremaCPUBMainFragment fragment;

    public FragmentHolder(CremaCPUBMainFragment f) {
        fragment = f;
    }
}
