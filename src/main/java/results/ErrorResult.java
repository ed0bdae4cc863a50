package results;

/**
 * A failed server answer that carries a message for the user (the "message" field of the answer).
 */
public final class ErrorResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }
}
