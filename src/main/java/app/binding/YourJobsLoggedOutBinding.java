/*
 * Base binding for the logged-out zero state. It stores the icon, title, subtitle, two buttons and
 * two text views handed over by a subclass such as LoggedOutViewBinding. bind returns a binding
 * for an existing root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;

public abstract class YourJobsLoggedOutBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView signInText;
    public final TextView accountText;

    public YourJobsLoggedOutBinding(
        View objRoot,
        ConstraintLayout rootLayout,
        ImageView iconView,
        AppCompatButton primaryButton,
        AppCompatButton secondaryButton,
        TextView accountText,
        TextView signInText,
        TextView subtitleText,
        TextView titleText
    ) {
        // 0 fits a binding with no observed fields, which matches LoggedOutViewBinding's U always
        // returning false.
        super(0, objRoot);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.accountText = accountText;
        this.signInText = signInText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Casts the result of androidx.databinding.c_2.a for this root and the
     * your_jobs_logged_out_view layout. If that result is not this type, the cast throws
     * ClassCastException.
     */
    public static YourJobsLoggedOutBinding bind(View objRoot) {
        return (YourJobsLoggedOutBinding) androidx.databinding.c_2.a(objRoot, R.layout.your_jobs_logged_out_view);
    }
}
