package app.epub.mesh;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One page of the curl view: its image (content, a texture once drawn) on a grid that curls. curl
 * is how far the page is turned: 0 it lies flat, 1 it is turned away and not drawn; between, the
 * part of it beyond the fold is wrapped round a cylinder lying on the fold and comes back over the
 * page, its back side up. The fold runs across the page through (foldX, foldY), foldX moving from
 * the page's right edge to past its left edge as curl goes from 0 to 1, and the page is turned
 * towards (towardX, towardY). Coordinates are the view's (-1..1, y up). GL calls run on the GL
 * thread; triangles are clockwise on the flat page (the renderer's front face), so a turned-over
 * part is drawn as the back of the page.
 */
public final class PageMesh {
    /** Squares of the grid along each side. */
    private static final int GRID = 24;
    /** Radius of the curl, in view units. */
    public static final float RADIUS = 0.12f;
    private static final String VERTEX = "attribute vec2 t;uniform vec4 r;uniform vec4 f;uniform float c;varying vec2 v;varying float l;"
            + "void main(){vec2 p=vec2(mix(r.x,r.z,t.x),mix(r.w,r.y,t.y));float z=0.0;l=1.0;float s=dot(p-f.xy,-f.zw);"
            + "if(c>0.0&&s>0.0){float a=s/c;if(a<3.14159){p+=f.zw*(s-c*sin(a));z=c*(1.0-cos(a));l=1.0-0.4*sin(a);}"
            + "else{p+=f.zw*(2.0*s-3.14159*c);z=2.0*c;}}gl_Position=vec4(p,-z,1.0);v=t;}";
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D x;uniform float a;uniform float d;varying vec2 v;varying float l;"
            + "void main(){vec4 c=texture2D(x,v);float k=mix(1.0,l,d);"
            + "if(gl_FrontFacing){gl_FragColor=vec4(c.rgb*k,1.0);}else{gl_FragColor=vec4(mix(c.rgb,vec3(1.0),0.75)*k,a);}}";
    /** The shader program of the GL context; 0 until linked (a new context links it again). */
    public static int program;
    private static FloatBuffer grid;
    private static ShortBuffer triangles;

    /** The texture drawn: this mesh's own, or another mesh's (copyTexture). */
    public int texture;
    /** The texture this mesh's image is uploaded into; 0 until the first upload. */
    private int ownTexture;
    public boolean drawShadow;
    /** The page may curl (its turned-over back shows); a page drawn with visible off lies flat. */
    public boolean visible = true;
    /** Opacity of the turned-over back of the page: paper lets the page under it show through. */
    public float alpha = 0.9f;
    public float curl;
    public float foldY;
    public float towardX = -1.0f;
    public float towardY;
    /** The page image; uploaded into the texture at the next draw after it changed. */
    public Bitmap content;
    private boolean changed;

    /** 1 while the page covers what is under it; below 1 while it curls. */
    public float getAlpha() {
        return curl > 0.0f && curl < 1.0f ? alpha : 1.0f;
    }

    /** The bitmap becomes the page image; the one it replaces is returned. */
    public synchronized Bitmap setBitmap(Bitmap bitmap) {
        Bitmap old = content;
        content = bitmap;
        changed = true;
        return old;
    }

    /** Shows the texture of another mesh. */
    public void copyTexture(int texture) {
        this.texture = texture;
    }

    /** Where the page lies: turned curl of the way, the fold through height y, turned towards (dx, dy). */
    public void setCurl(float curl, float y, float dx, float dy) {
        this.curl = Math.max(0.0f, Math.min(curl, 1.0f));
        this.foldY = y;
        this.towardX = dx;
        this.towardY = dy;
    }

    /** viewMode 2 draws the page on the right half of the view (two-page spread). */
    public void draw(int viewMode) {
        upload();
        if (content == null || curl >= 1.0f) {
            return;
        }
        if (program == 0) {
            program = link();
        }
        float left = viewMode == 2 ? 0.0f : -1.0f;
        float foldX = 1.0f - curl * (1.0f - left + RADIUS);
        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int coord = GLES20.glGetAttribLocation(program, "t");
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, grid);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "r"), left, -1.0f, 1.0f, 1.0f);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "f"), foldX, foldY, towardX, towardY);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "c"), visible && curl > 0.0f ? RADIUS : 0.0f);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "a"), alpha);
        // With its shadow on, the bend of the page darkens away from the light.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "d"), drawShadow ? 1.0f : 0.0f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, triangles.capacity(), GLES20.GL_UNSIGNED_SHORT, triangles);
    }

    private synchronized void upload() {
        if (!changed || content == null) {
            return;
        }
        changed = false;
        if (ownTexture == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            ownTexture = ids[0];
        }
        texture = ownTexture;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, content, 0);
    }

    private static int link() {
        if (grid == null) {
            int side = GRID + 1;
            grid = ByteBuffer.allocateDirect(side * side * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
            for (int row = 0; row < side; row++) {
                for (int col = 0; col < side; col++) {
                    grid.put((float) col / GRID).put((float) row / GRID);
                }
            }
            grid.position(0);
            triangles = ByteBuffer.allocateDirect(GRID * GRID * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    short topLeft = (short) (row * side + col);
                    short bottomLeft = (short) (topLeft + side);
                    // top left, top right, bottom left; then top right, bottom right, bottom left
                    triangles.put(topLeft).put((short) (topLeft + 1)).put(bottomLeft)
                            .put((short) (topLeft + 1)).put((short) (bottomLeft + 1)).put(bottomLeft);
                }
            }
            triangles.position(0);
        }
        int id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, compile(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(id, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(id);
        return id;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
