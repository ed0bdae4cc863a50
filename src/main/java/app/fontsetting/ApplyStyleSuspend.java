package app.fontsetting;

import app.readerview.BookController;
import app.settings.EnvSetting;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Coroutine block that applies a font style to the book, with reflow passed through.
 */
public final class ApplyStyleSuspend
        extends F6.i_2
        implements N6.p_2 {

    public final ReadONBookRenderActivity activity;
    public final FontStyle style;
    public final boolean reflow;

    public ApplyStyleSuspend(
            ReadONBookRenderActivity activity,
            FontStyle style,
            boolean reflow,
            D6.d_2 completion
    ) {
        super(2, completion);
        this.activity = activity;
        this.style = style;
        this.reflow = reflow;
    }

    @Override
    public final D6.d_2 create(Object value, D6.d_2 completion) {
        // Each start gets a fresh instance carrying the same activity, style and reflow flag.
        return new ApplyStyleSuspend(
                this.activity,
                this.style,
                this.reflow,
                completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ApplyStyleSuspend) create(p1, (D6.d_2) p2)).invokeSuspend(z6.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        E6.a_2 suspended = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(value);
        // Never suspends. bookController is read when the block runs, not when it is created, and
        // a null one throws.
        BookController bookController = this.activity.bookController;
        if (bookController != null) {
            EnvSetting envSetting = this.activity.envSetting;
            bookController.applyFontStyle(this.style, envSetting, this.reflow);
            return z6.q_2.a;
        } else {
            O6.i_2.o("bookCtrl");
            throw null;
        }
    }
}
