package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of tabs: RadioButton children (from the layout), the first one checked. Listeners hear of
 * a change of the checked tab, either with the group and the button id or with the tab index.
 */
public class ALRadioGroup extends RadioGroup {
    public interface RadioGroupListener {
        void onRadioGroupChanged(ALRadioGroup group, int checkedId);
    }

    public ALRadioGroup(Context context) {
        this(context, null);
    }

    public ALRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getCheckedRadioButtonId() == NO_ID && getChildCount() > 0) {
            check(getChildAt(0).getId());
        }
    }

    /** The index of the checked tab among the children, or -1 when none is checked. */
    public int getCheckedRadioButtonIndex() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }

    public void setRadioGroupListener(RadioGroupListener listener) {
        setOnCheckedChangeListener((group, checkedId) -> listener.onRadioGroupChanged(this, checkedId));
    }

    /** The listener gets the index of the newly checked tab. */
    public void setRadioGroupListener(Function1<? super Integer, Unit> listener) {
        setOnCheckedChangeListener((group, checkedId) -> listener.invoke(getCheckedRadioButtonIndex()));
    }
}
