/*
 * Holds what image loads share: an array pool, a lazily built registry, a view-target factory, a
 * default request-options factory, per-type transition options, request listeners, the engine, the
 * experiments and a log level. The fields are set once in the constructor, except j, and a() hands
 * out the registry.
 */
package com.bumptech.glide;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.util.GlideSuppliers;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class g_2 extends ContextWrapper {
    public static final TransitionOptions k;
    public final GlideExperiments h;
    public final Map f;
    public final ArrayPool a;
    public final ImageViewTargetFactory c;
    public final Glide.RequestOptionsFactory d;
    public final GlideSuppliers.GlideSupplier b;
    public final List e;
    public final int i;
    /**
     * Not final and not set by the constructor, so it stays null until assigned elsewhere.
     */
    public RequestOptions j;

    public final Engine g;
    static {
        // Shared default transition options (no transition), built once for all instances.
        k = new GenericTransitionOptions();
    }

    public g_2(
            Context context,
            ArrayPool arrayPool,
            GlideSuppliers.GlideSupplier registry,
            ImageViewTargetFactory imageViewTargetFactory,
            Glide.RequestOptionsFactory requestOptionsFactory,
            Map transitionOptions,
            List requestListeners,
            Engine engine,
            GlideExperiments experiments,
            int logLevel) {
        // Wraps the application context rather than the given one, so this long-lived object does
        // not keep an activity or other short-lived context alive.
        super(context.getApplicationContext());
        this.a = arrayPool;
        this.c = imageViewTargetFactory;
        this.d = requestOptionsFactory;
        this.e = requestListeners;
        this.f = transitionOptions;
        this.g = engine;
        this.h = experiments;
        this.i = logLevel;
        // The registry is built on first use and kept; a() returns it.
        this.b = GlideSuppliers.memorize(registry);
    }

    public final Registry a() {
        return (Registry) this.b.get();
    }
}
