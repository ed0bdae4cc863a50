/*
 * Zero-argument supplier with two jobs chosen by index: 0 yields a ViewModelProvider.Factory, and
 * any other value yields the file location of a named preferences DataStore. owner and holder
 * change type with the index, so they must be passed as the matching pair.
 */
package app.viewer.callbacks;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import kotlin.Lazy;
import datastore.DataStoreName;
import kotlin.jvm.functions.Function0;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactorySupplier extends Lambda implements Function0 {
    public final int index;
    public final Object owner;
    public final Object holder;

    public ProviderFactorySupplier(int i, Object obj, Object obj2) {
        super(0);
        this.index = i;
        this.owner = obj;
        this.holder = obj2;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        switch (this.index) {
            case 0:
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                // Reading the Lazy here forces the owner to be created if it does not exist yet.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.holder).getValue();
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                // Uses the owner's own default factory when it has one; if the owner lacks one or
                // returns null, the CremaPDFMainFragment's default factory is used instead.
                return (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? ((CremaPDFMainFragment) this.owner).getDefaultViewModelProviderFactory() : factory;
            default:
                // In this branch owner must be a Context and holder a DataStoreName.
                Context context = (Context) this.owner;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String str = ((DataStoreName) this.holder).name;
                Intrinsics.checkNotNullParameter(str, "name");
                String fileName = Intrinsics.stringPlus(str, ".preferences_pb");
                Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                // The path sits under the application's files directory; for example, the name
                // settings gives files/datastore/settings.preferences_pb.
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
        }
    }
}
