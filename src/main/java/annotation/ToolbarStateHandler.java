/*
 * A one-argument Kotlin function whose behaviour is picked by the kind given at construction. Kind
 * 0 takes a Boolean and enables or disables the fragment's undo menu item. Any other kind takes an
 * AnnotationState: it records the toolbar's current navigation icon, then for DONE or
 * DONE_AND_UNDO clears the title and icon, hides the done item, shows the confirm item and shows
 * undo only for DONE_AND_UNDO. Each call returns Unit, and a missing menu item field raises
 * Kotlin's uninitialized-property exception.
 */
package annotation;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToolbarStateHandler extends Lambda implements Function1 {
    public final AnnotationFragment fragment;

    public final int kind;

    public ToolbarStateHandler(AnnotationFragment annotationFragment, int kind) {
        // The arity 1 tells the Kotlin lambda base class that invoke takes one argument.
        super(1);
        this.kind = kind;
        fragment = annotationFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 is the only special value; every other kind takes the state branch.
        switch (kind) {
            case 0: {
                // The argument must be a Boolean for kind 0; a null argument fails when it is
                // unboxed.
                Boolean animate = (Boolean) p1;
                MenuItem menuItem = fragment.menuUndo;
                if (menuItem != null) {
                    menuItem.setEnabled(animate.booleanValue());
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuUndo");
                    throw null;
                }
            }
            default: {
                AnnotationState it = (AnnotationState) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                // The icon is saved on every call, even for NOTHING. After a DONE or DONE_AND_UNDO
                // call has cleared the icon, a later call stores null here.
                fragment.originalNavigationIcon =
                        AnnotationFragment.getToolbar(fragment).getNavigationIcon();
                switch (it) {
                    // Editing mode with undo available: the title and back icon are removed, done
                    // is hidden and undo is shown.
                    case DONE_AND_UNDO: {
                        AnnotationFragment.getToolbar(fragment).setTitle("");
                        AnnotationFragment.getToolbar(fragment).setNavigationIcon(null);
                        MenuItem menuItem = fragment.menuDone;
                        if (menuItem != null) {
                            menuItem.setVisible(false);
                            MenuItem menuItem2 = fragment.menuUndo;
                            if (menuItem2 != null) {
                                menuItem2.setVisible(true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuUndo");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuDone");
                            throw null;
                        }
                    }
                    // Same toolbar as DONE_AND_UNDO except that undo stays hidden.
                    case DONE: {
                        AnnotationFragment.getToolbar(fragment).setTitle("");
                        AnnotationFragment.getToolbar(fragment).setNavigationIcon(null);
                        MenuItem menuItem = fragment.menuDone;
                        if (menuItem != null) {
                            menuItem.setVisible(false);
                            MenuItem menuItem3 = fragment.menuUndo;
                            if (menuItem3 != null) {
                                menuItem3.setVisible(false);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuUndo");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuDone");
                            throw null;
                        }
                    }
                    // NOTHING returns at once, leaving the title, icon and all menu items
                    // unchanged.
                    default:
                        return unit;
                }
                // Reached only by the break in DONE or DONE_AND_UNDO, so confirm is shown in both
                // of those states.
                MenuItem menuItem4 = fragment.menuConfirm;
                if (menuItem4 != null) {
                    menuItem4.setVisible(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuConfirm");
                    throw null;
                }
                return unit;
            }
        }
    }
}
