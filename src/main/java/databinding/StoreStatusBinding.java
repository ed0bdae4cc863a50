/*
 * Holds the views of one inflated lending-status layout in final fields, so the screen can reach
 * the radio group, list, count text and toolbar without looking each one up; getRoot returns the
 * outer LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.belrolor.lib.widget.ALRadioGroup;

/**
 * View binding for the lending status layout (fragment_storestatus). StoreStatusFragment finds
 * the views and builds it.
 */
public final class StoreStatusBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ALRadioGroup radioGroup;
    public final RecyclerView list;
    public final TextView statusCount;
    public final Toolbar toolbar;

    /**
     * Each view is stored as given and nothing is checked, so a null argument stays null in its
     * field.
     */
    public StoreStatusBinding(LinearLayout rootView, ALRadioGroup radioGroup, RecyclerView list,
            TextView statusCount, Toolbar toolbar) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.list = list;
        this.statusCount = statusCount;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same rootView on every call.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
