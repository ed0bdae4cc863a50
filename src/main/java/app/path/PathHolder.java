/*
 * Provides a string path that is computed once, on first access, by a DeferredInitializer held in
 * a Kotlin Lazy. getPath reads that value and rejects null. The static block records Kotlin
 * property metadata for "path" in PROPERTIES.
 */
package app.path;

import app.viewer.callbacks.DeferredInitializer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;


import kotlin.Lazy;

public abstract class PathHolder {

    // Lazily computed path value
    public final Lazy pathDelegate = kotlin.LazyKt.lazy(new DeferredInitializer(4, this));

    public final String getPath() {
        KProperty property = PROPERTIES[0];
        String value = (String) this.pathDelegate.getValue();
        // A null result throws NullPointerException here instead of reaching callers.
        Intrinsics.checkNotNullExpressionValue(value, "path");
        return value;
    }

    // Property metadata for the delegated "path" property
    static {
        // Describes "path" as a read-only property of PathHolder, read through getPath.
        PropertyReference1Impl pathProperty = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PathHolder.class), "path", "getPath()Ljava/lang/String;");
        kotlin.jvm.internal.Reflection.property1(pathProperty);
        PROPERTIES = new KProperty[]{pathProperty};
    }

    public static final KProperty[] PROPERTIES;
}
