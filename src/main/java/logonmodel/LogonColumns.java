package logonmodel;

/**
 * Columns of the logon_helper table, in the order Library's fields and the cursor indexes follow.
 */
public final class LogonColumns {
    public static final String[] columns = {
            "lib_id", "user_id", "user_pw", "favorite", "auto_login", "logon_seq", "encrypted", "memo"
    };
}
