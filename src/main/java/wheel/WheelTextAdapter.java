/*
 * Supplies a wheel's labels from a fixed array: the count is the array's length.
 */
package wheel;

import android.content.Context;
import android.graphics.Color;

/** Labels shown by a WheelView, one per item, in textColor. */
public class WheelTextAdapter {
    public final Context context;
    public final String[] items;
    public int textColor = Color.BLACK;

    public WheelTextAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * An index outside 0 to length − 1, such as −1 or length, gives null instead of throwing.
     */
    public String getItemText(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }
}
