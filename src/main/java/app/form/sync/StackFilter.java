/*
 * Predicate over destinations that is true when the controller's backStackMap has no key equal to
 * the destination's id. Both variant values run this same check.
 */
package app.form.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StackFilter extends Lambda implements Function1 {
    public final int variant;

    public final NavigationController controller;

    public StackFilter(NavigationController navController, int i) {
        super(1);
        this.variant = i;
        this.controller = navController;
    }

    /**
     * A null destination throws before the map is consulted.
     */
    public final Boolean isNotInStack(DeleteClickListener destination) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Example: if id 5 is a key the result is false; an id that is missing from the
                // map gives true.
                return !this.controller.backStackMap.containsKey(destination.id);
            default:
                Intrinsics.checkNotNullParameter(destination, "destination");
                return !this.controller.backStackMap.containsKey(destination.id);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The Boolean returned by isNotInStack is returned as the Function1 result object.
        switch (this.variant) {
            case 0:
                return isNotInStack((DeleteClickListener) obj);
            default:
                return isNotInStack((DeleteClickListener) obj);
        }
    }
}
