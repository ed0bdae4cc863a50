package libmodel;

/**
 * One library of the JSON library list. The parser copies every non-null field into the
 * library's map under the field's name, so the names are the map keys the app reads.
 */
public final class LibraryItem {
    private String lib_id;
    /** Base64 of the library name. */
    private String lib_name;
    private String lib_url;
    private String lib_code;
    private String lib_drm_seller_seq;
}
