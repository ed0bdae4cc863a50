/*
 * Reads from a lazily supplied ViewModelStoreOwner, resolving the Lazy on each call. Kind 0
 * returns its ViewModelStore. Any other kind returns its default creation extras, or the empty
 * extras when the owner does not provide defaults.
 */
package app.viewer.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelAccessor extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;

    public ViewModelAccessor(Lazy lazyValue, int i) {
        super(0);
        this.kind = i;
        this.owner = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner store = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // An owner that is not a HasDefaultViewModelProviderFactory gets
                // CreationExtras.Empty rather than null.
                HasDefaultViewModelProviderFactory withExtras = store instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) store : null;
                return withExtras != null ? withExtras.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
