package app.viewer.util;

import kotlin.jvm.functions.Function1;

/** A value handler given to LiveData through LiveDataObserverWrapper; accept takes each value. */
public interface ValueCallback extends Function1<Object, Object> {
    void accept(Object value);
}
