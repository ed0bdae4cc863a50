package adapters;

import android.widget.BaseAdapter;

/** A list owner whose adapter is refreshed once its list stops scrolling. */
public interface AdapterHolder {
    BaseAdapter getAdapter();
}
