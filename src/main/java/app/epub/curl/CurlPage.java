package app.epub.curl;

import app.epub.mesh.PageMesh;

/**
 * A page held by the curl view: its mesh (with its image), its page index and its type (5: shares
 * the texture of the page drawn before it). state: 0 to draw, 1 being drawn, 2 drawn, 3 could not
 * be drawn (tried again at the next touch).
 */
public final class CurlPage {
    public final PageMesh mesh = new PageMesh();
    public int type;
    public int pageIndex;
    public int state;
}
