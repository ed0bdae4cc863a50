/*
 * ImageView that shows one bitmap with one-finger drag and two-finger pinch zoom, all through its
 * own Matrix. setImageBitmap creates the matrices and fits the image. onTouch rebuilds imageMatrix
 * from a snapshot on each move, then passes every event through constrainMatrix, which clamps the
 * translation, caps the scale and centres the image. The three matrices stay null until
 * setImageBitmap runs, so touch handling and the focus refit depend on a bitmap having been set
 * first. viewWidth and viewHeight, which fitImageToView uses, are filled only when the window
 * gains focus.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import config.AppConfig;

public class ImageViewerImageView extends ImageView implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Matrix currently shown; each setImageBitmap replaces it, which discards any earlier zoom.
     */
    public Matrix imageMatrix;
    /**
     * Snapshot taken at finger down or when pinching starts; each move rebuilds from it so offsets
     * and scales do not accumulate.
     */
    public Matrix savedMatrix;
    /**
     * Copy of the last constrained matrix, restored when a zoom goes past 10x.
     */
    public Matrix baseMatrix;
    /**
     * 0 idle, 1 dragging with one finger, 2 pinching.
     */
    public int touchMode;
    public final PointF lastTouchPoint;
    public final PointF midPoint;
    /**
     * Finger spacing when the pinch started; the current spacing divided by it gives the scale,
     * e.g. 200 to 300 px gives 1.5.
     */
    public float oldDistance;
    public GestureDetector gestureDetector;
    /**
     * Set only in onWindowFocusChanged; until then both are 0.
     */
    public int viewWidth, viewHeight;

    public ImageViewerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = null;
        savedMatrix = null;
        baseMatrix = null;
        touchMode = 0;
        lastTouchPoint = new PointF();
        midPoint = new PointF();
        oldDistance = 1.0f;
        gestureDetector = null;
        // The view is its own touch listener; the GestureDetector also receives events, but all
        // its callbacks here do nothing.
        setOnTouchListener(this);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50; the event needs at least
     * two pointers.
     */
    public static float spacing(MotionEvent motionEvent) {
        float z = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((z * z) + (y * y));
    }

    // Keeps the image inside the view, limits the zoom and centers the image when it is smaller than the view.
    public final void constrainMatrix(Matrix matrix, ImageView imageView) {
        // In Android's 3x3 matrix array, index 0 is the x scale, 4 the y scale, 2 the x
        // translation and 5 the y translation.
        float[] values = new float[9];
        matrix.getValues(values);
        float[] values2 = new float[9];
        baseMatrix.getValues(values2);
        int viewW = imageView.getWidth();
        int viewH = imageView.getHeight();
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float f = (float) intrinsicWidth;
        float f2 = values[0];
        // The scaled sizes use the scale from before the corrections below, which the clamps and
        // the 10x check rely on.
        int scaledImgW = (int) (f * f2);
        float f3 = (float) intrinsicHeight;
        float f4 = values[4];
        int scaledImgH = (int) (f3 * f4);

        // Stops the right or bottom edge from moving inside the view, e.g. view 1000 and scaled
        // width 1500 give a minimum x translation of -500.
        if (values[2] < ((float) viewW) - ((float) scaledImgW)) {
            values[2] = viewW - scaledImgW;
        }
        if (values[5] < ((float) viewH) - ((float) scaledImgH)) {
            values[5] = viewH - scaledImgH;
        }

        // Stops the left or top edge from moving inside the view. For an image narrower than the
        // view, this clamp wins and sets 0, and the centring step then corrects it.
        if (values[2] > 0.0f) {
            values[2] = 0.0f;
        }
        if (values[5] > 0.0f) {
            values[5] = 0.0f;
        }

        // The check uses the scale before correction; past 10x on either axis, both scale and
        // translation revert to baseMatrix.
        if (f2 > 10.0f || f4 > 10.0f) {
            values[0] = values2[0];
            values[4] = values2[4];
            values[2] = values2[2];
            values[5] = values2[5];
        }

        // A large image zoomed out until it fits inside the view on both axes snaps back to a fit
        // scale. Wide or square images fit the width, tall ones the height, then the other axis is
        // checked. Example: 2000x1000 in 1000x400 gives 0.5, i.e. 1000x500; the height overflows,
        // so 0.4 gives 800x400.
        if (intrinsicWidth > viewW || intrinsicHeight > viewH) {
            if (scaledImgW < viewW && scaledImgH < viewH) {
                boolean horzLandscape = intrinsicWidth < intrinsicHeight;
                if (!horzLandscape) {
                    values[0] = viewW / f;
                    values[4] = values[0];
                }
                if (horzLandscape) {
                    values[0] = viewH / f3;
                    values[4] = values[0];
                }
                int fittedW = (int) (intrinsicWidth * values[0]);
                int fittedH = (int) (intrinsicHeight * values[4]);
                if (fittedW > viewW) {
                    values[0] = viewW / f;
                    values[4] = values[0];
                }
                if (fittedH > viewH) {
                    values[4] = viewH / f3;
                    values[0] = values[4];
                }
            }
        } else {
            // An image that already fits at native size cannot be shrunk below 1x.
            if (values[0] < 1.0f) {
                values[0] = 1.0f;
            }
            if (values[4] < 1.0f) {
                values[4] = 1.0f;
            }
        }
        // Centres any axis where the image is smaller than the view, e.g. view 1000 and width 600
        // give an x translation of 200.
        int scaledImgW2 = (int) (intrinsicWidth * values[0]);
        int scaledImgH2 = (int) (intrinsicHeight * values[4]);
        if (scaledImgW2 < viewW) {
            values[2] = (viewW / 2.0f) - (scaledImgW2 / 2.0f);
        }
        if (scaledImgH2 < viewH) {
            values[5] = (viewH / 2.0f) - (scaledImgH2 / 2.0f);
        }
        matrix.setValues(values);
        // baseMatrix now holds this accepted state for the next 10x check.
        baseMatrix.set(matrix);
    }

    // Scales the image to fit the view and centers it.
    public final void fitImageToView() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Uses the size stored at the last focus gain, not getWidth or getHeight.
        float f = viewHeight;
        float f2 = viewWidth;
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        float intrinsicWidth = drawable.getIntrinsicWidth();
        float intrinsicHeight = drawable.getIntrinsicHeight();
        // The smaller ratio lets the whole image fit and may enlarge small images, e.g. view
        // 1000x2000 and image 500x500 give ratios 2 and 4, so scale 2 and 1000x1000.
        float f3 = f2 / intrinsicWidth;
        float f4 = f / intrinsicHeight;
        if (f3 < f4) {
            values[0] = f3;
            values[4] = f3;
        } else {
            values[0] = f4;
            values[4] = f4;
        }
        // Translation is reset so only the centring below sets the offset.
        values[2] = 0.0f;
        values[5] = 0.0f;
        // Large images take the same orientation rule as constrainMatrix, then fall back to the
        // other ratio if one axis still overflows.
        if (intrinsicWidth > f2 || intrinsicHeight > f) {
            boolean horzLandscape = intrinsicWidth < intrinsicHeight;
            if (!horzLandscape) {
                values[4] = f3;
                values[0] = values[4];
            }
            if (horzLandscape) {
                values[4] = f4;
                values[0] = values[4];
            }
            int fittedW = (int) (intrinsicWidth * values[0]);
            int fittedH = (int) (intrinsicHeight * values[4]);
            if (fittedW > f2) {
                values[4] = f3;
                values[0] = values[4];
            }
            if (fittedH > f) {
                values[4] = f4;
                values[0] = values[4];
            }
        }
        int buildVal = AppConfig.logLevel;
        int scaledImgW2 = (int) (intrinsicWidth * values[0]);
        int scaledImgH2 = (int) (intrinsicHeight * values[4]);
        // Centres each axis that is smaller than the view, as constrainMatrix does.
        if (scaledImgW2 < f2) {
            values[2] = (f2 / 2.0f) - (scaledImgW2 / 2.0f);
        }
        if (scaledImgH2 < f) {
            values[5] = (f / 2.0f) - (scaledImgH2 / 2.0f);
        }
        imageMatrix.setValues(values);
        setImageMatrix(imageMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
        baseMatrix = new Matrix();
        // Constraining the fresh identity matrix first seeds baseMatrix; the fit that follows then
        // sets the matrix that is shown.
        constrainMatrix(imageMatrix, this);
        fitImageToView();
        setImageMatrix(imageMatrix);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // Resetting MATRIX on each event keeps setImageMatrix effective.
        setScaleType(ScaleType.MATRIX);
        gestureDetector.onTouchEvent(motionEvent);
        // The masked action codes are MotionEvent constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 4
        // OUTSIDE, 5 POINTER_DOWN, 6 POINTER_UP.
        switch (motionEvent.getAction() & 255) {
            case 0:
                // A new drag starts from the current matrix and the first touch point.
                savedMatrix.set(imageMatrix);
                lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
                touchMode = 1;
                break;
            case 1:
            // Lifting any finger ends the gesture; panning does not resume until the next DOWN.
            case 6:
                touchMode = 0;
                break;
            case 2:
                if (touchMode == 1) {
                    // The translation is the total offset since DOWN, applied to the snapshot.
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(motionEvent.getX() - lastTouchPoint.x, motionEvent.getY() - lastTouchPoint.y);
                } else if (touchMode == 2) {
                    float spacing = spacing(motionEvent);
                    // Spacings of 10 px or less are ignored so a tiny divisor cannot produce wild
                    // scales; scaling pivots on the pinch midpoint.
                    if (spacing > 10.0f) {
                        imageMatrix.set(savedMatrix);
                        float f = spacing / oldDistance;
                        imageMatrix.postScale(f, f, midPoint.x, midPoint.y);
                        break;
                    }
                } else {
                    break;
                }
            case 3:
            case 4:
            default:
                break;
            case 5:
                // A pinch starts only when the fingers are more than 10 px apart; otherwise the
                // mode stays as it was.
                oldDistance = spacing(motionEvent);
                if (oldDistance > 10.0f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    touchMode = 2;
                    break;
                }
                break;
        }
        // Every event, including DOWN and UP, passes through constrainMatrix before it is drawn.
        constrainMatrix(imageMatrix, imageView);
        imageView.setImageMatrix(imageMatrix);
        // Returning true consumes every event, so the view receives the whole gesture.
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public final void onWindowFocusChanged(boolean windowFocus) {
        // On gaining focus the view has its size: it stores that size, then constrains and refits,
        // which resets any zoom.
        if (windowFocus) {
            float width = getWidth();
            float height = getHeight();
            int buildVal = AppConfig.logLevel;
            viewHeight = getHeight();
            viewWidth = getWidth();
            constrainMatrix(imageMatrix, this);
            fitImageToView();
            setImageMatrix(imageMatrix);
        }
    }
}
