/*
 * Holds the icon, title and subtitle views of one card in public final fields so callers can reach
 * them directly. Each of the three constructors stores the three views it is given. They differ
 * only in parameter order or a trailing int.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class JobCardViews {
    public final TextView subtitle;

    public final TextView title;
    public final ImageView icon;

    public JobCardViews(final ConstraintLayout constraintLayout, final ImageView imageView,
            final TextView textView,
            final TextView textView2) {
        super();
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    // the int only selects this overload
    public JobCardViews(final ConstraintLayout constraintLayout, final ImageView imageView,
            final TextView textView,
            final TextView textView2, final int variant) {
        super();
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    /**
     * Takes the title before the icon, so callers must pass the TextView first and the ImageView
     * second.
     */
    public JobCardViews(final ConstraintLayout constraintLayout, final TextView textView,
            final ImageView imageView,
            final TextView textView2) {
        super();
        this.title = textView;
        this.icon = imageView;
        this.subtitle = textView2;
    }
}
