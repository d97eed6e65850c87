/*
 * Callback run once per back-stack entry. It sets the shared visited flag, takes the slice of the
 * shared entry list that starts at the shared index and ends at the given entry, and moves that
 * index past the entry. It then passes the entry, its slice and the bundle to the controller's
 * addEntry. The BooleanRef and IntRef belong to the caller, so successive calls consume
 * consecutive ranges that do not overlap.
 */
package app.form.sync;

import android.os.Bundle;

import collections.EmptyListHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BackStackSlicer extends Lambda implements Function1 {

    public final NavigationController controller;
    public final Bundle args;
    public final List entries;
    public final BooleanRef visited;
    public final IntRef indexHolder;

    public BackStackSlicer(BooleanRef visited, ArrayList arrayList, IntRef indexHolder, NavigationController controller, Bundle bundle) {
        super(1);
        this.visited = visited;
        this.entries = arrayList;
        this.indexHolder = indexHolder;
        this.controller = controller;
        this.args = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry entry = (BackStackEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        this.visited.element = true;
        List backStack = this.entries;
        int i1 = backStack.indexOf(entry);
        if (i1 != -1) {
            // Entries from the last consumed position up to and including this one.
            IntRef counter = this.indexHolder;
            int i = counter.element;
            // The slice is a view backed by the list, not a copy. Example: index 1 and the entry
            // at position 3 give entries 1 to 3, and the index becomes 4.
            backStack = backStack.subList(i, i1 + 1);
            counter.element = i1 + 1;
        } else {
            // An entry that is not in the list gets an empty slice and leaves the shared index
            // unchanged.
            backStack = EmptyListHolder.INSTANCE;
        }
        this.controller.addEntry(entry.destination, this.args, entry, backStack);
        return Unit.INSTANCE;
    }
}
