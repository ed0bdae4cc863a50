package kr.co.belrolor.maze;

import android.content.Context;

/**
 * Stand-in for the app's native integrity-check library (JNI), which can't be had here. It
 * verifies nothing, so the checks that use it never pass: check reports a failed check, check2
 * gives a fixed marker, not empty or null, so it matches no stored reference, even an unreadable
 * one, and checkPrint says that this is the stand-in.
 */
public final class MazeLib {

    /** The native library's start-up call; nothing to start here. */
    public void tick(Context context) {
    }

    /** True means the check failed. */
    public boolean check(Context context) {
        return true;
    }

    public String check2() {
        return "unverified";
    }

    public String checkPrint(Context context) {
        return "integrity check stand-in";
    }
}
