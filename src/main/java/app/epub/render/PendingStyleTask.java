package app.epub.render;

import app.core.TaskBase;

import kr.co.belrolor.epubreader.definition.FontStyle;

/** Kind 0: the page was moved to and its position arrived in result; now apply style there. */
public final class PendingStyleTask extends TaskBase {
    public final int kind;
    public final BookRenderer renderer;
    public final FontStyle style;

    public PendingStyleTask(int kind, BookRenderer renderer, FontStyle style) {
        this.kind = kind;
        this.renderer = renderer;
        this.style = style;
    }

    @Override
    public void run() {
        if (kind == 0) {
            renderer.applyFontStyle(style, result != null ? result : "");
        }
    }
}
