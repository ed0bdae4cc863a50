package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One row of a settings screen: a title (android:text in the layout, or setTitleText), a
 * secondary text at the end of the row and a switch, shown once a check listener or a checked
 * state is set.
 */
public class SettingItem extends LinearLayout {
    /** Told the new state when the user flips the switch. */
    public interface CheckListener {
        void onCheckedChanged(boolean isChecked);
    }

    public final TextView titleText;
    public final TextView sub2Text;
    public final Switch checkSwitch;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sub2Text = new TextView(context);
        sub2Text.setVisibility(View.GONE);
        addView(sub2Text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        checkSwitch = new Switch(context);
        checkSwitch.setVisibility(View.GONE);
        addView(checkSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleText.setText(a.getText(0));
            a.recycle();
        }
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setSub2Text(String text) {
        sub2Text.setText(text);
        sub2Text.setVisibility(View.VISIBLE);
    }

    public void setChecked(boolean checked) {
        checkSwitch.setVisibility(View.VISIBLE);
        checkSwitch.setChecked(checked);
    }

    public void setCheckListener(CheckListener listener) {
        checkSwitch.setVisibility(View.VISIBLE);
        checkSwitch.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(isChecked));
    }
}
