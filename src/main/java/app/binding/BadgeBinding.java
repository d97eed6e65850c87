/*
 * Holds the icon view of a ConstraintLayout-rooted layout; the root passed in is not kept.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BadgeBinding {
    public BadgeBinding(ConstraintLayout rootView, ImageView iconView) {
        this.iconView = iconView;
    }

    public final ImageView iconView;

}
