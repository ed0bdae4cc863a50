package voice;

import java.io.File;

/**
 * Stand-in for the server the AI voice models are downloaded from, which is not available. It
 * has no models: every download fails.
 */
public final class ModelServer {
    private ModelServer() {
    }

    /** Downloads the model of voice into target; false when it could not. */
    public static boolean download(String voice, File target) {
        return false;
    }
}
