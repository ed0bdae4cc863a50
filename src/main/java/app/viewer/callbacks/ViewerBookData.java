package app.viewer.callbacks;

/** State the PDF viewer keeps for the open book. */
public final class ViewerBookData {
    /** Drawing takes only the pen device (stylus) input. */
    public boolean penDevice;
    public final PasswordState passwordState = new PasswordState();

    /** Whether the document's password was taken. */
    public static final class PasswordState {
        public boolean verified;

        public final boolean isVerified() {
            return verified;
        }
    }

    public final void enablePenDevice() {
        this.penDevice = true;
    }
}
