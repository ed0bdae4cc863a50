/*
 * Draws a circle filled with selectedColor and a white plus on top. A click passes that colour
 * twice to colorCallback, and setSelectedColor changes the colour and redraws.
 */
package kr.co.belrolor.ebook.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import colorpicker.ColorPickerCallback;

/**
 * Circle with the colour being picked and a plus sign; a click hands that colour to colorCallback
 * (as text and background colour).
 */
public class CustomAddCircleView extends View {
    public ColorPickerCallback colorCallback;
    private int selectedColor = Color.BLACK;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plus = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomAddCircleView(Context context) {
        this(context, null);
    }

    public CustomAddCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        plus.setColor(Color.WHITE);
        // The plus strokes are 4 dp wide, which is 8 pixels at density 2.
        plus.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            if (colorCallback != null) {
                // A click does nothing until a callback is set, through setListener or the field.
                colorCallback.setColors(selectedColor, selectedColor);
            }
        });
    }

    public final void setListener(ColorPickerCallback callback) {
        colorCallback = callback;
    }

    public final void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 80% of half the shorter side: a 100×60 view gives min(50, 30) × 0.8 = 24
        // px, which leaves a margin.
        float r = Math.min(cx, cy) * 0.8f;
        fill.setColor(selectedColor);
        canvas.drawCircle(cx, cy, r, fill);
        // Each arm reaches half the radius on either side of the centre, so the plus is one radius
        // across.
        canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, plus);
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, plus);
    }
}
