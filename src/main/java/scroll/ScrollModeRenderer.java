package scroll;

import app.epub.render.PageTouchController;

import paged.PagedModeRenderer;

/** Engine listener of a PageTouchController in scroll mode; pages are recorded as in paged mode. */
public final class ScrollModeRenderer extends PagedModeRenderer {
    public ScrollModeRenderer(PageTouchController controller) {
        super(controller);
    }
}
