package app.epubreader.actions;


import kotlin.Unit;


import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;


/**
 * Removes a back stack entry from the owner's state: kind 0 drops its first
 * occurrence from the pending set, kind 1 cuts the entry list before it.
 */
public final class BackStackEntryRemover implements Function0 {

    /** Selects which body {@link #invoke()} runs. */
    public final int kind;

    /** Captured owner of the entry state. */
    public final NavigatorState owner;

    /** Captured entry to remove. */
    public final NavBackStackEntry entry;

    /**
     * @param owner captured owner of the entry state
     * @param entry captured entry to remove
     */
    public BackStackEntryRemover(NavigatorState owner, NavBackStackEntry entry) {
        this.kind = 0;
        this.owner = owner;
        this.entry = entry;
    }

    /**
     * @param owner captured owner of the entry state
     * @param entry captured entry to remove
     * @param kind only selects this constructor, which sets kind 1; its value is unused
     */
    public BackStackEntryRemover(NavigatorState owner, NavBackStackEntry entry, boolean kind) {
        this.kind = 1;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // androidx NavigatorState: drops the entry from the transitions in progress.
                this.owner.markTransitionComplete(this.entry);
                break;
            default:
                // androidx NavigatorState: cuts the back stack before the entry, under its lock.
                this.owner.pop(this.entry, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
