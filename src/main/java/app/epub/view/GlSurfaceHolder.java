package app.epub.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.epub.render.PageHistory;

import gl.GlState;

import glconfig.GlOptions;

import holders.CacheGroup;

/**
 * The GL surface of the page-turn view and what its renderer needs: position.items is the curl
 * controller that draws, callback runs when the surface is created.
 */
public final class GlSurfaceHolder {
    public boolean direct;
    public boolean ready;
    public GlState state;
    public PageHistory position;
    public CacheGroup caches;
    public Runnable callback;
    public Context context;
    public GLSurfaceView surfaceView;
    public GlOptions options;
}
