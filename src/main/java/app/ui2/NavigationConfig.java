/*
 * Pairs the destination set that NavigationAnimator copies with the callback that ClickHandler
 * kind 0 runs when navigateUp fails.
 */
package app.ui2;

import app.conversation.ItemKey;

import java.util.Set;

public final class NavigationConfig {
    public final Set targets;
    public ItemKey callback;

    public NavigationConfig(Set set, ItemKey callback) {
        this.targets = set;
        this.callback = callback;
    }
}
