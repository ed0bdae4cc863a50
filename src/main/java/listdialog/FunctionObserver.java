package listdialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer handing each value to a function; kind 0 is the only kind. */
public final class FunctionObserver implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
