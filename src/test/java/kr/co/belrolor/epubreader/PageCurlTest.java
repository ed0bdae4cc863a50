/*
 * Drives the reader's page curl with real touch events under Robolectric and checks what the
 * curl's controller and the faked GL frames show. open() plays the book until the curl is ready.
 * drag() and lift() build one gesture from a shared clock (downTime, time) that touch() stamps on
 * every event, so a drag has to come before its lift. GlThread turns render requests into frames
 * on the main looper, which PageScript.playUntil advances, and each frame empties GlCalls.drawn
 * before the renderer fills it again.
 */
package kr.co.belrolor.epubreader;

import static kr.co.belrolor.epubreader.EpubReaderTest.at;
import static kr.co.belrolor.epubreader.EpubReaderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import app.epub.curl.CurlPage;
import app.render.curl.PageCurlController;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * The EPUB reader's page curl (mode 1, the page effect on) on a device with OpenGL ES 3. Robolectric
 * draws no OpenGL: GlThread plays the GL thread of the curl's GLSurfaceView on the main looper
 * (surface made once the view has its size, a frame on each render request), and GlCalls keeps the
 * textures the frames draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PageScript.class, PageCurlTest.GlDevice.class, PageCurlTest.GlThread.class, PageCurlTest.GlCalls.class})
public class PageCurlTest {
    @Rule
    public TestBook.Stored folder = new TestBook.Stored();

    @Implements(ActivityManager.class)
    public static class GlDevice extends ShadowActivityManager {
        @Implementation
        @Override
        protected ConfigurationInfo getDeviceConfigurationInfo() {
            ConfigurationInfo info = new ConfigurationInfo();
            // The major version sits in the upper 16 bits and the minor in the lower, so 0x30000
            // reports OpenGL ES 3.0.
            info.reqGlEsVersion = 0x30000;
            return info;
        }
    }

    @Implements(GLSurfaceView.class)
    public static class GlThread extends ShadowGLSurfaceView {
        /**
         * The view's own size decides when the surface can be made and what size it gets.
         */
        @RealObject
        private GLSurfaceView view;
        private GLSurfaceView.Renderer renderer;
        private boolean created;
        /**
         * Collapses any number of render requests into one pending frame.
         */
        private boolean requested;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            // Schedules the first frame even if nothing else ever asks for one, so the surface
            // gets made.
            requestRender();
        }

        /**
         * The mode is ignored, so frames come only from requestRender, whatever mode the curl
         * sets.
         */
        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected void requestRender() {
            if (!requested) {
                requested = true;
                // A 16 ms delay on the main looper's clock, which PageScript.playUntil moves on 20
                // ms a round, so about one frame is drawn per round.
                new Handler(Looper.getMainLooper()).postDelayed(this::frame, 16);
            }
        }

        private void frame() {
            // Cleared before drawing, so a requestRender made inside onDrawFrame schedules the
            // next frame.
            requested = false;
            if (!created) {
                // Until layout has given the view a width, the frame retries every 16 ms rather
                // than sizing the surface to zero.
                if (view.getWidth() == 0) {
                    requestRender();
                    return;
                }
                created = true;
                // The GL10 and EGLConfig arguments are null here, because these shadows have
                // neither to give.
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            }
            // Emptied so that drawn holds only this frame's draws, which the test compares as an
            // exact list.
            GlCalls.drawn.clear();
            renderer.onDrawFrame(null);
        }
    }

    @Implements(GLES20.class)
    public static class GlCalls {
        /** Textures drawn by the last frame, in order. */
        static final List<Integer> drawn = new ArrayList<>();
        /**
         * Only the last texture id bound is kept, whatever its target.
         */
        private static int bound;
        private static int made;

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                // Ids count up from 1 and are never reused, so every made texture is above 0 and
                // distinct, which the first test checks.
                textures[offset + i] = ++made;
            }
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            bound = texture;
        }

        @Implementation
        protected static void glDrawElements(int mode, int count, int type, Buffer indices) {
            // Each draw records whichever texture is bound at that moment, so two page meshes
            // drawn in turn give a list of two ids in draw order.
            drawn.add(bound);
        }
    }


    private static PageCurlController curl(ReadONBookRenderActivity reader) {
        return reader.bookController.renderer.pagedRenderer.glController;
    }

    /** The book open at its first page, the curl holding the images of it and the next page. */
    private static ReadONBookRenderActivity open() throws Exception {
        ReadONBookRenderActivity reader = TestBook.open().get();
        PageScript.playUntil(() -> {
            // Every null check guards a field that is still being set while the book opens; the
            // curl is only looked at once the renderer is in mode 1.
            PageCurlController curl = reader.bookController == null || reader.bookController.renderer.mode != 1 ? null : curl(reader);
            CurlPage next = curl == null || curl.touchInput.animation.speed != 3 ? null : curl.pages.getPage(1);
            // Page 1 is the image of the next page. Waiting for its state to reach 2, together
            // with the gesture detector and a page count, means a drag can start at once.
            return next != null && next.state == 2 && curl.gestureDetector != null && reader.bookController.getPageCount() > 0;
        });
        return reader;
    }

    private static long downTime;
    // touch() reads both values: downTime stays fixed for one gesture, and time moves forward with
    // each event.
    private static long time;

    /** A finger down at x0, then slowly to each of xs (fractions of the width, half way down) and held there. */
    private static void drag(ReadONBookRenderActivity reader, float x0, float... xs) throws Exception {
        downTime = time = SystemClock.uptimeMillis();
        touch(reader, MotionEvent.ACTION_DOWN, x0);
        for (float x : xs) {
            // 300 ms between moves keeps the drag slow.
            time += 300;
            touch(reader, MotionEvent.ACTION_MOVE, x);
            // Waits until the curl's touch queue is empty, so each position is taken in before the
            // next one is sent.
            PageScript.playUntil(() -> curl(reader).touchInput.queue.count == 0);
        }
        time += 300;
        // A second move to the last position, 300 ms later, holds the finger still there.
        touch(reader, MotionEvent.ACTION_MOVE, xs[xs.length - 1]);
    }

    /** The finger of the drag goes up at x. */
    private static void lift(ReadONBookRenderActivity reader, float x) throws Exception {
        time += 20;
        touch(reader, MotionEvent.ACTION_UP, x);
        // Waits until the curl's state goes back to mode 0, then plays about 1.5 s more so the
        // page change can settle.
        PageScript.playUntil(() -> curl(reader).state.mode == 0);
        PageScript.play();
    }

    private static void touch(ReadONBookRenderActivity reader, int action, float x) {
        View view = reader.findViewById(R.id.reader_size_view);
        // x is a fraction of the view's width, and y is always half its height.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x * view.getWidth(), view.getHeight() / 2f, 0));
    }

    @Test
    public void aDragCurlsThePageOverTheNextAndTurnsItPastHalfWhileAShortDragFallsBack() throws Exception {
        ReadONBookRenderActivity reader = open();
        PageCurlController curl = curl(reader);
        View pages = reader.findViewById(R.id.reader_page_container);
        // Both page images are as large as the page container: the width is read from page 0 and
        // the height from page 1.
        assertEquals(pages.getWidth() + "x" + pages.getHeight(), curl.pages.getPage(0).mesh.content.getWidth() + "x"
                + curl.pages.getPage(1).mesh.content.getHeight());

        drag(reader, 0.9f, 0.6f, 0.3f);
        CurlPage turned = curl.pages.getPage(0);
        // Mid-drag the curl is in mode 1, turning page 0 over page 1.
        assertEquals("1 turning 0 over 1", curl.state.mode + " turning " + curl.curlIndex + " over " + curl.currentIndex);
        assertTrue(turned.mesh.curl > 0.5f && turned.mesh.curl < 1 && curl.position.x < 0);
        // The page now shown lies flat under the page turned, drawn last (PageHistory.drawFrame).
        int under = curl.pages.getPage(1).mesh.texture;
        // Page 1's texture is drawn first and page 0's last, so the turned page lies on top.
        assertEquals(List.of(under, turned.mesh.texture), GlCalls.drawn);
        assertTrue(under > 0 && turned.mesh.texture > 0 && under != turned.mesh.texture);
        // Lifted at 0.3, past half the width, the page completes its curl (1) and the book moves
        // on.
        lift(reader, 0.3f);
        assertEquals(1f, curl.pages.getPage(0).mesh.curl, 0);
        assertEquals("0:2 p2 w2", at(reader));

        // A drag that stops at 0.75 falls back: the position stays where it was and the current
        // index stays 1.
        drag(reader, 0.9f, 0.8f, 0.75f);
        lift(reader, 0.75f);
        assertEquals("0:2 p2 w2 1", at(reader) + " " + curl.currentIndex);
    }

    @Test
    public void aDragToTheRightBringsThePageBeforeBackAndASideTapFlipsWithoutACurl() throws Exception {
        ReadONBookRenderActivity reader = open();
        PageCurlController curl = curl(reader);
        // A tap at the right edge turns the page while the curl stays in mode 0.
        tap(reader, 0.9f, 0.5f);
        assertEquals("0:2 p2 w2 0", at(reader) + " " + curl.state.mode);

        drag(reader, 0.1f, 0.3f, 0.8f);
        // Dragging from the left edge to the right brings page 0 in over index 0, which is the
        // page before.
        assertEquals("1 turning 0 over 0", curl.state.mode + " turning " + curl.curlIndex + " over " + curl.currentIndex);
        lift(reader, 0.8f);
        assertEquals("0:1 p1 w1", at(reader));

        // On the first page a tap at the left edge has no page to go back to, so the position
        // stays the same.
        tap(reader, 0.1f, 0.5f);
        assertEquals("0:1 p1 w1", at(reader));
    }
}
