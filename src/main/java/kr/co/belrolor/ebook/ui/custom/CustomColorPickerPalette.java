package kr.co.belrolor.ebook.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour field of the colour picker: hue runs left to right, white fades in towards the top and
 * black towards the bottom. A touch picks the colour under the finger, keeping the alpha.
 */
public class CustomColorPickerPalette extends View {
    private final Paint paint = new Paint();
    private int selectedColor = Color.BLACK;

    public CustomColorPickerPalette(Context context) {
        this(context, null);
    }

    public CustomColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getSelectedColor() {
        return selectedColor;
    }

    public final void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /** The colour at x, y of the field, opaque. */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.max(0f, Math.min(1f, x / getWidth()));
        float v = Math.max(0f, Math.min(1f, y / getHeight()));
        // Upper half: saturation rises from 0 to 1; lower half: brightness falls to 0.
        float saturation = v < 0.5f ? v * 2f : 1f;
        float value = v < 0.5f ? 1f : (1f - v) * 2f;
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        Shader hue = new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP);
        Shader shade = new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hue, shade, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int opaque = colorAt(event.getX(), event.getY());
        selectedColor = (opaque & 0x00FFFFFF) | (Color.alpha(selectedColor) << 24);
        return true;
    }
}
