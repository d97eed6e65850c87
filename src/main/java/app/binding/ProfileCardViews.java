/*
 * Holds the six views of a profile card so callers can reach them as fields; the constructor only
 * stores them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileCardViews {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView statusText;
    public final ConstraintLayout cardLayout;
    public final TextView percentageText;

    /**
     * The layout argument is stored as cardLayout; every other argument goes to the field of the
     * same name.
     */
    public ProfileCardViews(
        TextView titleText,
        TextView subtitleText,
        ImageView iconImage,
        TextView statusText,
        ConstraintLayout layout,
        TextView percentageText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.cardLayout = layout;
        this.percentageText = percentageText;
    }
}
