package app.viewer.callbacks;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Gives the file a preferences store keeps its data in (a DataStore lambda that R8 merged into the app).
 */
public interface PreferencesFileProvider extends Function0<File> {
}
