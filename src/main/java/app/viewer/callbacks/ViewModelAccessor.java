package app.viewer.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.functions.ValueSupplier;
import app.lazy.LazyValue;
import app.runtime.FunctionBase;
import app.viewmodel.CreationExtrasDefaults;

/**
 * Resolves the lazy owner on each invoke. Kind 0 returns its ViewModelStore. Other kinds return
 * its default creation extras, or CreationExtrasDefaults.EMPTY when the owner offers no default
 * factory.
 */
public final class ViewModelAccessor extends FunctionBase implements ValueSupplier {

    public final int kind;
    public final Object owner;

    public ViewModelAccessor(LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.owner = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner store = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                HasDefaultViewModelProviderFactory withExtras = store instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) store : null;
                return withExtras != null ? withExtras.getDefaultViewModelCreationExtras() : CreationExtrasDefaults.EMPTY;
            }
        }
    }
}
