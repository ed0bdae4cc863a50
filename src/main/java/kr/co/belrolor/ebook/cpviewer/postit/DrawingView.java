/*
 * Records finger strokes as Paths and draws them. onTouchEvent starts a path on down, extends it
 * on each move, moves it into strokes on up and invalidates after each step. onDraw paints the
 * finished strokes and then the one in progress, all with one paint.
 */
package kr.co.belrolor.ebook.cpviewer.postit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Post-it drawing layer: a finger draws strokes on it; finished strokes stay in strokes.
 */
public class DrawingView extends View {
    public final ArrayList<Path> strokes = new ArrayList<>();
    /** The stroke being drawn, and the last point it reached. */
    public Path currentPath;
    public PointF currentPoint;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        // Width is 4 dp in pixels, for example 8 px at density 2.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPoint = new PointF(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or up with no preceding down has no path, so the event is declined.
                if (currentPath == null) {
                    return false;
                }
                // Smooths the line through the midpoints of the touch points.
                currentPath.quadTo(currentPoint.x, currentPoint.y, (x + currentPoint.x) / 2, (y + currentPoint.y) / 2);
                // For example, with last point (0,0) and touch (10,4), the curve bends toward
                // (0,0) and ends at (5,2), and (10,4) becomes the next control point.
                currentPoint.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    return false;
                }
                // Closes the gap from the last midpoint to where the finger lifted.
                currentPath.lineTo(x, y);
                strokes.add(currentPath);
                currentPath = null;
                currentPoint = null;
                break;
            default:
                return false;
        }
        invalidate();
        // Returning true on the down claims the gesture, so the later move and up events come
        // here.
        return true;
    }
}
