/*
 * Adapts a Kotlin Function1 into a LiveData Observer. The kind value decides which callback type
 * the delegate is cast to: 0 means PdfCallback, 1 means BookInfoDeleteCallable, and anything else
 * means ValueCallback. onChanged forwards each value to the delegate, using invoke for kind 0 and
 * accept for the others. Equality and hashCode depend only on the delegate, so LiveData sees
 * wrappers around the same callback as the same observer.
 */
package app.viewer.callbacks;

import app.book.BookInfoDeleteCallable;
import app.viewer.util.ValueCallback;

public final class LiveDataObserverWrapper implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 delegate;
    /**
     * Must match the delegate's real type, or the cast in any method throws ClassCastException.
     */
    public final int kind;

    public LiveDataObserverWrapper(int kind, kotlin.jvm.functions.Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        // Returns the delegate itself; the cast only checks that its type matches the kind.
        return switch (kind) {
            case 0 -> (PdfCallback) delegate;
            case 1 -> (BookInfoDeleteCallable) delegate;
            default -> (ValueCallback) delegate;
        };
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ((PdfCallback) delegate).invoke(obj);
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
     * Equal to any object that implements both interfaces and whose getFunctionDelegate() equals this delegate, so
     * wrappers around one delegate compare equal even with different kinds.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        switch (kind) {
            case 0:
                // Null, or any object that is not both an Observer and a FunctionAdapter, compares
                // unequal.
                equals = (obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)
                        ? ((PdfCallback) delegate).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())
                        : false;
                break;
            case 1:
                equals = (obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)
                        ? ((BookInfoDeleteCallable) delegate).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())
                        : false;
                break;
            default:
                equals = (obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)
                        ? ((ValueCallback) delegate).equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())
                        : false;
                break;

        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash, which keeps hashCode consistent with equals, since equals also
        // compares delegates.
        return switch (kind) {
            case 0 -> ((PdfCallback) delegate).hashCode();
            case 1 -> ((BookInfoDeleteCallable) delegate).hashCode();
            default -> ((ValueCallback) delegate).hashCode();
        };
    }
}
