package app.epubreader.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


/**
 * Removes a back stack entry from the owner's state: kind 0 drops its first
 * occurrence from the pending set, kind 1 cuts the entry list before it.
 */
public final class BackStackEntryRemover implements Function0 {

    /** Selects which body {@link #invoke()} runs. */
    public final int kind;

    /** Captured owner of the entry state. */
    public final PageHistoryCircle owner;

    /** Captured entry to remove. */
    public final BackStackEntry entry;

    /**
     * @param owner captured owner of the entry state
     * @param entry captured entry to remove
     */
    public BackStackEntryRemover(PageHistoryCircle owner, BackStackEntry entry) {
        this.kind = 0;
        this.owner = owner;
        this.entry = entry;
    }

    /**
     * @param owner captured owner of the entry state
     * @param entry captured entry to remove
     * @param kind only selects this constructor, which sets kind 1; its value is unused
     */
    public BackStackEntryRemover(PageHistoryCircle owner, BackStackEntry entry, boolean kind) {
        this.kind = 1;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Only the first element equal to the entry is dropped. If none matches, an equal
                // copy of the set is still published.
                PageHistoryCircle owner = this.owner;
                BackStackEntry entry = this.entry;
                Intrinsics.checkNotNullParameter(entry, "entry");
                MutableStateFlow stateFlow = owner.pending;
                Set entriesToSearch = (Set) stateFlow.getValue();
                Intrinsics.checkNotNullParameter(entriesToSearch, "<this>");
                // The copy is a LinkedHashSet presized to the current size, so the remaining
                // entries keep their iteration order.
                Set anchorSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(entriesToSearch.size()));
                Iterator entryIterator = entriesToSearch.iterator();
                boolean anchorRemoved = false;
                while (entryIterator.hasNext()) {
                    Object existingEntry = entryIterator.next();
                    boolean shouldKeep = true;
                    if (!anchorRemoved && Intrinsics.areEqual(existingEntry, entry)) {
                        anchorRemoved = true;
                        shouldKeep = false;
                    }
                    if (shouldKeep) {
                        anchorSet.add(existingEntry);
                    }
                }
                // A new set replaces the current value instead of changing it in place, so readers
                // holding the old set never see it change.
                stateFlow.setValue(anchorSet);
                break;
            default:
                PageHistoryCircle owner2 = this.owner;
                BackStackEntry entry2 = this.entry;
                // Reading, filtering and swapping the list all happen under owner.lock, so
                // concurrent removals cannot publish lists built from stale state.
                synchronized (owner2.lock) {
                    MutableStateFlow entriesState = owner2.entries;
                    Iterable iterable = (Iterable) entriesState.getValue();
                    ArrayList arrayList = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    // Keep entries up to, but not including, the removed one
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual((BackStackEntry) next, entry2)) {
                            // The matched entry and every entry after it are dropped. If no entry
                            // matches, the full list is copied and published unchanged.
                            break;
                        }
                        arrayList.add(next);
                    }
                    entriesState.getClass();
                    entriesState.setValue(arrayList);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
