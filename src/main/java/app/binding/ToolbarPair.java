/*
 * Pairs two toolbars; the constructor's layout argument becomes secondaryToolbar.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarPair {
    public final Toolbar primaryToolbar;
    public final Toolbar secondaryToolbar;

    public ToolbarPair(Toolbar toolbar, Toolbar layout) {
        primaryToolbar = toolbar;
        secondaryToolbar = layout;
    }
}
