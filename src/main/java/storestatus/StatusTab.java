package storestatus;

import java.util.ArrayList;

/**
 * One tab of the lending status screen: the status the server lists (code: lent, reserve,
 * return), its title, and the books loaded so far, page by page.
 */
public final class StatusTab {
    public final String code;
    public final int titleRes;
    /** The next page to load. */
    public int page;
    /** The number of books the server has for this tab, -1 before the first answer. */
    public int total = -1;
    public final ArrayList items = new ArrayList();

    public StatusTab(String code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }
}
