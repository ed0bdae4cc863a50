package app.reader.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the rects of the current text selection over a chapter page.
 */
public final class SelectionOverlay extends View {
    public final List<Rect> ranges = new ArrayList<>();
    public final Paint paint = new Paint();

    public SelectionOverlay(Context context) {
        super(context);
        // Translucent blue, so the text under the selection stays readable.
        this.paint.setColor(0x553399FF);
    }

    public final void setRanges(List<Rect> ranges) {
        this.ranges.clear();
        this.ranges.addAll(ranges);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : this.ranges) {
            canvas.drawRect(rect, this.paint);
        }
    }
}
