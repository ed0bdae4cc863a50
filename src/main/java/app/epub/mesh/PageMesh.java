package app.epub.mesh;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One page drawn as a textured rectangle. offset moves the page sideways (in view widths) while
 * it is turned; alpha below 1 lets the page under it show through. GL calls run on the GL thread.
 */
public final class PageMesh {
    private static final String VERTEX = "attribute vec2 p;attribute vec2 t;uniform vec2 s;varying vec2 v;"
            + "void main(){gl_Position=vec4(p*s.y+vec2(s.x,0.0),0.0,1.0);v=t;}";
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D x;uniform float a;uniform float d;varying vec2 v;"
            + "void main(){vec4 c=texture2D(x,v);gl_FragColor=vec4(c.rgb*d,c.a*a);}";
    private static int program;

    public int texture;
    public boolean drawShadow;
    public boolean visible = true;
    public float alpha = 1.0f;
    public float offset;
    private Bitmap pending;

    public float getAlpha() {
        return alpha;
    }

    /** The bitmap becomes the page texture at the next draw. */
    public synchronized void setBitmap(Bitmap bitmap) {
        pending = bitmap;
    }

    /** Shows the texture of another mesh. */
    public void copyTexture(int texture) {
        this.texture = texture;
    }

    /** viewMode 2 draws the page on the right half of the view (two-page spread). */
    public void draw(int viewMode) {
        upload();
        if (!visible || texture == 0) {
            return;
        }
        if (program == 0) {
            program = link();
        }
        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        float left = viewMode == 2 ? 0.0f : -1.0f;
        float[] quad = {left, -1, 0, 1, 1, -1, 1, 1, left, 1, 0, 0, 1, 1, 1, 0};
        FloatBuffer buffer = ByteBuffer.allocateDirect(quad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(quad).position(0);
        int position = GLES20.glGetAttribLocation(program, "p");
        int coord = GLES20.glGetAttribLocation(program, "t");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, buffer);
        buffer.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, buffer);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "s"), offset * 2.0f, 1.0f);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "a"), alpha);
        // A page with a shadow is drawn slightly darker than the page under it.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "d"), drawShadow && offset != 0.0f ? 0.9f : 1.0f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private synchronized void upload() {
        if (pending == null) {
            return;
        }
        if (texture == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pending, 0);
        pending = null;
    }

    private static int link() {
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
