package app.viewer.callbacks;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for AndroidX DataStore's preferences-file lambda (library not in the build): gives the
 * file a preferences store keeps its data in.
 */
public interface PreferencesFileProvider extends Function0<File> {
}
