package libraryinfo;

/**
 * One row of the logon_helper table: the saved login of a library and its favorite mark. A row
 * with seq 0 has no login in use.
 */
public class Library {
    public String libId;
    public String userId;
    public String password;
    public boolean favorite;
    public boolean autoLogin;
    // Order of use: the highest seq is the latest logon.
    public int seq;
    public boolean isEncrypted;
    public String memo;

    /**
     * The field stored under a logon_helper column name. Flags come back as Boolean and seq as
     * Integer; an unknown name gives null.
     */
    public Object getValue(String column) {
        switch (column) {
            case "lib_id":
                return libId;
            case "user_id":
                return userId;
            case "user_pw":
                return password;
            case "favorite":
                return favorite;
            case "auto_login":
                return autoLogin;
            case "logon_seq":
                return seq;
            case "encrypted":
                return isEncrypted;
            case "memo":
                return memo;
            default:
                return null;
        }
    }
}
