package support;

/** A handler ranked by priority; lower values are served first. */
public final class AuthXmlHandler {
    public int priority;
}
