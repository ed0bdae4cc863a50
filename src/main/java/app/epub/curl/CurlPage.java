package app.epub.curl;

import app.epub.mesh.PageMesh;

/** A page held by the curl view: its mesh and its type (5: shares the texture of the page drawn before it). */
public final class CurlPage {
    public final PageMesh mesh = new PageMesh();
    public int type;
}
