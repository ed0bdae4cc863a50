package libmodel;

import java.util.List;

/** JSON reply of the library list: the libraries under "items". */
public final class LibraryResponse {
    private List<LibraryItem> items;

    public List<LibraryItem> getItems() {
        return items;
    }
}
