package gl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.epub.mesh.PageMesh;
import app.epub.view.GlSurfaceHolder;
import app.render.curl.PageCurlController;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** GLSurfaceView renderer of the page-turn view; the curl controller in holder.position does the work. */
public final class GlSurfaceRenderer implements GLSurfaceView.Renderer {
    public final GlSurfaceHolder holder;

    public GlSurfaceRenderer(GlSurfaceHolder holder) {
        this.holder = holder;
    }

    private PageCurlController controller() {
        return (PageCurlController) holder.position.items;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        holder.state.active = true;
        // A new context: the page shader is linked again. The curled part of a page lies nearer
        // (depth) than the flat pages it comes back over.
        PageMesh.program = 0;
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        if (holder.callback != null) {
            holder.callback.run();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        PageCurlController controller = controller();
        if (controller != null) {
            controller.width = width;
            controller.height = height;
            // Pages are drawn into bitmaps of the surface's size.
            if (controller.pageBitmap != null) {
                controller.pageBitmap.resize(width, height);
            }
        }
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        PageCurlController controller = controller();
        if (controller != null) {
            controller.onFrame();
        }
        holder.position.drawFrame();
    }
}
