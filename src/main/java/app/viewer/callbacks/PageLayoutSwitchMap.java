package app.viewer.callbacks;

import pager.ViewMode;

/**
 * Switch table over {@link ViewMode}; only {@code ONE_PAGE} is mapped.
 */
public abstract class PageLayoutSwitchMap {

    public static final int[] $SwitchMap$app$fontsetting$ViewMode;

    static {
        int[] table = new int[ViewMode.values().length];

        try {
            // Only ONE_PAGE gets case 1; other modes stay 0. A missing constant leaves the whole
            // table 0.
            table[ViewMode.ONE_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        $SwitchMap$app$fontsetting$ViewMode = table;
    }
}
