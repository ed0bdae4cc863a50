package app.epubreader.actions;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.reader.adapter.SearchAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer chosen by kind. Kind 3 builds the search adapter's list differ from the adapter
 * and its item diff.
 */
public final class ActionHandler implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        SearchAdapter adapter = (SearchAdapter) target;
        return new AsyncListDiffer<>(adapter, adapter.pendingLoader);
    }
}
