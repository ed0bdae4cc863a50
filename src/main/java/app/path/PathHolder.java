package app.path;

import app.viewer.callbacks.DeferredInitializer;

import runtime.KotlinIntrinsics;
import runtime.PropertyRef;
import runtime.PlayerSession;

import reflect.PropertyMeta;

import util.JamoUtils;

import delegate.LazyValue;

public abstract class PathHolder {

    // Lazily computed path value
    public final LazyValue pathDelegate = JamoUtils.n(new DeferredInitializer(4, this));

    public final String getPath() {
        PropertyMeta property = PROPERTIES[0];
        // Throws ClassCastException if the delegate yields a non-String value.
        String value = (String) this.pathDelegate.getValue();
        KotlinIntrinsics.b(value, "path");
        return value;
    }

    // Property metadata for the delegated "path" property
    static {
        // The descriptor must match getPath's signature: no arguments, returns String.
        PropertyRef pathProperty = new PropertyRef(PlayerSession.a(PathHolder.class), "path", "getPath()Ljava/lang/String;");
        PlayerSession.a.getClass();
        // getPath reads index 0, so the path property must stay first.
        PROPERTIES = new PropertyMeta[]{pathProperty};
    }

    public static final PropertyMeta[] PROPERTIES;
}
