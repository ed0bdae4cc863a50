package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Radio buttons laid out in rows (nested layouts, unlike RadioGroup): one of them is checked.
 * Positions count the buttons in layout order.
 */
public class RadioGridGroup extends LinearLayout {
    public interface OnCheckedIndexListener {
        void onCheckedChanged(int index);
    }

    private OnCheckedIndexListener listener;

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ArrayList<RadioButton> buttons() {
        ArrayList<RadioButton> found = new ArrayList<>();
        collect(this, found);
        return found;
    }

    private static void collect(ViewGroup group, ArrayList<RadioButton> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                found.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, found);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ArrayList<RadioButton> all = buttons();
        for (int i = 0; i < all.size(); i++) {
            int position = i;
            all.get(i).setOnClickListener(v -> {
                checkPosition(position);
                if (listener != null) {
                    listener.onCheckedChanged(position);
                }
            });
        }
    }

    /** Checks the button at position and unchecks the others. */
    public void checkPosition(int position) {
        ArrayList<RadioButton> all = buttons();
        for (int i = 0; i < all.size(); i++) {
            all.get(i).setChecked(i == position);
        }
    }

    /** Position of the checked button, -1 when none is checked. */
    public int getCheckIndex() {
        ArrayList<RadioButton> all = buttons();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /** Checks the button at position; with notify the listener hears of it as of a click. */
    public void setSelect(int position, boolean notify) {
        checkPosition(position);
        if (notify && listener != null) {
            listener.onCheckedChanged(position);
        }
    }

    public void setOnCheckedIndexListener(OnCheckedIndexListener listener) {
        this.listener = listener;
    }
}
