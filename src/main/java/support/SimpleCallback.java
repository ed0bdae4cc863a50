package support;

/**
 * A callback with nothing to act on; the kind names the place it is handed to. Kind 11: the tape
 * settings popup, which takes it but never calls it.
 */
public final class SimpleCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
