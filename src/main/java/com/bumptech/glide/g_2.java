package com.bumptech.glide;

import app.viewer.callbacks.PageFlipper;

import engine.CoreEngine;

import pool.ResourcePool;

import dispatch.Dispatcher;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

import defaults.DefaultOptions;

import lazy.LazyComponents;

import loaders.ModelLoaders;

import strategy.ResourceStrategies;

import maps.IndexedMap;

/**
 * Wraps the application context rather than the one passed in, so holding this object does not
 * keep a shorter-lived context alive.
 */
public final class g_2 extends ContextWrapper {
    public static final a_2 k;
    public final ResourcePool h;
    public final IndexedMap f;
    public final CoreEngine a;
    public final Dispatcher c;
    public final Dispatcher d;
    public final LazyComponents b;
    public final List e;
    public final int i;
    public DefaultOptions j;

    public final ModelLoaders g;
    static {
        // Shared default options with the AUTOMATIC strategy, built once for all instances.
        a_2 defaultOptions = new a_2();
        defaultOptions.t0 = ResourceStrategies.AUTOMATIC;
        k = defaultOptions;
    }

    public g_2(
            Context context,
            CoreEngine engine,
            PageFlipper registry,
            Dispatcher dispatcher,
            Dispatcher fallbackDispatcher,
            IndexedMap targetMap,
            List interceptors,
            ModelLoaders modelLoaders,
            ResourcePool resourcePool,
            int level) {
        super(context.getApplicationContext());
        this.a = engine;
        this.c = dispatcher;
        this.d = fallbackDispatcher;
        this.e = interceptors;
        this.f = targetMap;
        this.g = modelLoaders;
        this.h = resourcePool;
        this.i = level;
        // The registry sits behind LazyComponents; a() returns whatever its get yields, cast to
        // i_2.
        this.b = new LazyComponents(registry);
    }

    public final i_2 a() {
        return (i_2) this.b.get();
    }
}
