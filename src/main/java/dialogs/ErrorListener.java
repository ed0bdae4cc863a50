package dialogs;

/** Told when the user has acknowledged an error message. */
public interface ErrorListener {
    void onError(String message);
}
