package spread;

import java.util.ArrayList;

/**
 * The page indices shown on the left and on the right of each two-page spread, in pager order.
 * -1 stands for a blank page.
 */
public final class SpreadPages {
    public final ArrayList<Integer> left = new ArrayList<>();
    public final ArrayList<Integer> right = new ArrayList<>();

    public final void clear() {
        left.clear();
        right.clear();
    }
}
