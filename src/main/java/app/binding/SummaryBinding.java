/*
 * Holds the title, subtitle and count text views of a ConstraintLayout-rooted layout; neither
 * constructor keeps the root.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding {
    
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    /**
     * Stores the three text views by name. The root parameter is accepted but not stored.
     */
    public SummaryBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView,
            TextView countView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    /**
     * Assigns the same three final fields as the other constructor, so an instance looks the same
     * whichever one built it.
     */
    public SummaryBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView,
            TextView countView, int variant) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }
}
