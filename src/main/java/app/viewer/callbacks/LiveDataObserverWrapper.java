package app.viewer.callbacks;

import app.book.BookInfoDeleteCallable;
import app.viewer.util.ValueCallback;

/**
 * Wraps one delegate chosen by kind: 0 PdfCallback, 1 BookInfoDeleteCallable, anything else
 * ValueCallback. A kind that does not match the delegate throws ClassCastException on use.
 */
public final class LiveDataObserverWrapper implements androidx.lifecycle.H, O6.f_2 {
    public final N6.l_2 delegate;
    public final int kind;

    public LiveDataObserverWrapper(int kind, N6.l_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final N6.l_2 a() {
        return switch (kind) {
            case 0 -> (PdfCallback) delegate;
            case 1 -> (BookInfoDeleteCallable) delegate;
            default -> (ValueCallback) delegate;
        };
    }

    @Override // androidx.lifecycle.H
    public final void b(Object obj) {
        // Values are forwarded unchanged to the delegate's handler.
        switch (kind) {
            case 0:
                ((PdfCallback) delegate).handle(obj);
                break;
            case 1:
                ((BookInfoDeleteCallable) delegate).accept(obj);
                break;
            default:
                ((ValueCallback) delegate).accept(obj);
                break;
        }
    }

    /**
     * Equal to any object that implements both interfaces and whose a() equals this delegate, so
     * wrappers around one delegate compare equal even with different kinds.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        switch (kind) {
            case 0:
                equals = (obj instanceof androidx.lifecycle.H) && (obj instanceof O6.f_2)
                        ? ((PdfCallback) delegate).equals(((O6.f_2) obj).a())
                        : false;
                break;
            case 1:
                equals = (obj instanceof androidx.lifecycle.H) && (obj instanceof O6.f_2)
                        ? ((BookInfoDeleteCallable) delegate).equals(((O6.f_2) obj).a())
                        : false;
                break;
            default:
                equals = (obj instanceof androidx.lifecycle.H) && (obj instanceof O6.f_2)
                        ? ((ValueCallback) delegate).equals(((O6.f_2) obj).a())
                        : false;
                break;

        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return switch (kind) {
            case 0 -> ((PdfCallback) delegate).hashCode();
            case 1 -> ((BookInfoDeleteCallable) delegate).hashCode();
            default -> ((ValueCallback) delegate).hashCode();
        };
    }
}
