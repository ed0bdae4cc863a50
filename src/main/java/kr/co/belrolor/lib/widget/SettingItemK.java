/*
 * A settings row built in code: a weighted title TextView and a SwitchCompat. Every switch change,
 * whether from a user flip, a row click or setChecked with notify, goes through storeListener.
 * storeListener writes the new state to AppPreferences under the row's tag when there is one, then
 * passes it on to the optional check listener. setChecked with notify false detaches storeListener
 * for that one change, so neither the store nor the check listener runs.
 */
package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.AppPreferences;

/**
 * A settings row: a title (android:text) and an on/off switch. A click on the row toggles the
 * switch. A row tagged with a preference key (android:tag) stores the switch under that key.
 */
public class SettingItemK extends LinearLayout {
    public final TextView titleView;
    public final SwitchCompat switchView;
    private CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * Kept in a field so that setChecked can detach and then reattach this same instance.
     */
    private final CompoundButton.OnCheckedChangeListener storeListener = (button, checked) -> {
        // An untagged row only notifies the listener. For a tagged row, the tag's toString is the
        // preference key.
        if (getTag() != null) {
            AppPreferences.putBoolean(getTag().toString(), checked);
        }
        if (this.checkListener != null) {
            this.checkListener.onCheckedChanged(button, checked);
        }
    };

    public SettingItemK(Context context) {
        this(context, null);
    }

    public SettingItemK(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.titleView = new TextView(context);
        this.switchView = new SwitchCompat(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // getText gives null when android:text is absent, which leaves the title empty.
        this.titleView.setText(a.getText(0));
        a.recycle();
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(this.switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.switchView.setOnCheckedChangeListener(this.storeListener);
        // onItemClick is static and takes a View, so it fits View.OnClickListener, and the view it
        // receives is this row.
        setOnClickListener(SettingItemK::onItemClick);
    }

    /** With notify false the check listener is not told of this change. */
    public final void setChecked(boolean checked, boolean notify) {
        if (notify) {
            this.switchView.setChecked(checked);
            return;
        }
        // Detaching also skips the preference write. Example: setChecked(true, false) on a tagged
        // row turns the switch on but leaves the stored value as it was.
        this.switchView.setOnCheckedChangeListener(null);
        this.switchView.setChecked(checked);
        this.switchView.setOnCheckedChangeListener(this.storeListener);
    }

    public final boolean isChecked() {
        return this.switchView.isChecked();
    }

    public final boolean getChecked() {
        return this.switchView.isChecked();
    }

    public final void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkListener = listener;
    }

    /** A disabled row greys out and ignores clicks. */
    public final void setDisable(boolean disable) {
        setEnabled(!disable);
        this.switchView.setEnabled(!disable);
        setAlpha(disable ? 0.4f : 1.0f);
    }

    public static void onItemClick(View view) {
        // The enabled check also stops direct calls from toggling a disabled row. toggle flips the
        // switch, which runs storeListener, so the new state is stored and passed on.
        if (view instanceof SettingItemK && view.isEnabled()) {
            SettingItemK item = (SettingItemK) view;
            item.switchView.toggle();
        }
    }
}
