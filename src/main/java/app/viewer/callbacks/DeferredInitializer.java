/*
 * Produces a value when invoked, with kind choosing the branch and the type that source is cast
 * to. Kind 0 runs an ActivityViewModelSource and casts its result to a ViewModelStoreOwner. Kind 1
 * gets a FileDataStore's file and registers its absolute path in a shared set under a lock,
 * refusing a path already there. Kind 2 wraps a StoreHandle. Kind 3 gets a file from a
 * PreferencesFileProvider and checks its extension. Any other kind unpacks the bundled komoran.zip
 * into a temp directory and returns that directory's path. Every exception leaves through rethrow
 * unchanged.
 */
package app.viewer.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;
import java.io.InputStream;
import java.util.Set;
import java.util.zip.ZipInputStream;

import app.datastore.FileDataStore;
import app.datastore.StoreHandle;
import kotlin.jvm.functions.Function0;
import app.path.PathHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.store.HandleWrapper;
import kotlin.text.StringsKt;
import app.zip.ZipUtils;

public final class DeferredInitializer extends Lambda implements Function0 {

    /**
     * Values 0 to 3 select their own branch; every other value takes the unzip branch.
     */
    public final int kind;
    public final Object source;

    public DeferredInitializer(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
        // same object is thrown, so callers see its own type and stack trace.
        throw (T) th;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return (ViewModelStoreOwner) ((ActivityViewModelSource) this.source).invoke();
                case 1: {
                    File file = (File) ((FileDataStore) this.source).produceFile.invoke();
                    String absolutePath = file.getAbsolutePath();
                    // The lock covers both the contains test and the add, so two threads resolving
                    // the same path cannot both pass the test.
                    synchronized (FileDataStore.activeFilesLock) {
                        Set set = FileDataStore.activeFiles;
                        // Example: two stores whose producers return the same file. The first adds
                        // the path and the second finds it here and throws.
                        if (set.contains(absolutePath)) {
                            String str = ("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString();
                            throw new IllegalStateException(str);
                        }
                        // checkNotNullExpressionValue throws NullPointerException on a null path,
                        // so null is never added to the set.
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                        set.add(absolutePath);
                    }
                    return file;
                }
                case 2: {
                    StoreHandle storeHandle = (StoreHandle) this.source;
                    return new HandleWrapper(storeHandle);
                }
                case 3: {
                    File file = (File) ((PreferencesFileProvider) this.source).invoke();
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // With "" as the fallback, a name with no dot fails. "settings.preferences_pb"
                    // passes, but "settings.preferences_pb.bak" fails because only the text after
                    // the last dot is compared.
                    if (!StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        String str2 = ("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString();
                        throw new IllegalStateException(str2);
                    }
                    return file;
                }
                default: {
                    String property = System.getProperty("java.io.tmpdir");
                    PathHolder komoranResources = (PathHolder) this.source;
                    KProperty[] delegatedProperties = PathHolder.PROPERTIES;
                    // The directory name is fixed under java.io.tmpdir. The result of mkdirs is
                    // ignored, so a directory that already exists is reused.
                    File file2 = new File(property, "koalanlp-komoran");
                    file2.mkdirs();
                    // getResourceAsStream returns null when the resource is absent, and the
                    // ZipInputStream constructor then throws NullPointerException.
                    InputStream resourceAsStream = komoranResources.getClass().getResourceAsStream("/komoran.zip");
                    ZipInputStream zipInputStream = new ZipInputStream(resourceAsStream);
                    try {
                        ZipUtils.unzip(zipInputStream, file2);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(zipInputStream, th);
                        }
                    }
                    zipInputStream.close();
                    return file2.getAbsolutePath();
                }
            }
        } catch (Throwable th) {
            // The IllegalStateExceptions raised above also leave here, with their type unchanged.
            throw rethrow(th);
        }
    }
}
