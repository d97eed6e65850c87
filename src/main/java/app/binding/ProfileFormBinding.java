/*
 * Holds references to the views of a profile-style form that can be built from two layouts with
 * different view types in the same roles. Several fields are declared as View or TextView rather
 * than a concrete type, so that each constructor can store what its layout provides. Which
 * constructor built an instance therefore decides the runtime type of those fields. Code that
 * casts them must check the type first. Neither constructor keeps the ScrollView passed as
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding {
    /**
     * Holds an AutoCompleteTextView after the first constructor and a ConstraintLayout after the
     * second.
     */
    public final View contentView;

    public final ProgressBar progressBar;

    public final ImageView firstIcon;

    /**
     * An example of a role-dependent field: nameInput is a TextInputEditText after the first
     * constructor but an ImageView after the second. emailInput, nameLayout, emailLayout,
     * phoneLayout and enabledSwitch vary in the same way.
     */
    public final View nameInput;

    public final ImageView secondIcon;

    public final View emailInput;

    public final ImageView thirdIcon;

    /**
     * Declared as TextView, which fits both builds: a TextInputEditText, which extends TextView,
     * in the first, and a plain TextView in the second.
     */
    public final TextView phoneInput;

    public final ImageView fourthIcon;

    public final TextView hintView;

    public final ImageView fifthIcon;

    public final TextView errorText;

    public final TextView infoText;

    public final TextView noteText;

    public final TextView footerText;

    public final TextView labelText;

    public final TextView captionText;

    public final View enabledSwitch;

    public final Toolbar toolbar;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View nameLayout;

    public final View emailLayout;

    public final View phoneLayout;

    /**
     * Builds the instance from the layout with text inputs. The name, email and phone fields
     * receive TextInputEditText and TextInputLayout, and enabledSwitch receives a SwitchCompat.
     * Each final field must be assigned by every constructor, so a new field needs an assignment
     * in both.
     */
    public ProfileFormBinding(ScrollView rootView, Toolbar toolbar, AutoCompleteTextView contentView,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView titleView,
            TextView subtitleView, TextInputEditText nameInput, TextInputLayout nameLayout,
            SwitchCompat enabledSwitch, ImageView fourthIcon, TextInputEditText emailInput,
            TextInputLayout emailLayout, ImageView fifthIcon, TextInputEditText phoneInput,
            TextInputLayout phoneLayout, TextView hintView, ProgressBar progressBar,
            TextView errorText, TextView infoText, TextView noteText, TextView footerText,
            TextView labelText, TextView captionText) {
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.enabledSwitch = enabledSwitch;
        this.fourthIcon = fourthIcon;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.fifthIcon = fifthIcon;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.hintView = hintView;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.captionText = captionText;
    }

    /**
     * Builds the instance from the layout where the same roles hold ImageView, TextView and
     * ConstraintLayout views. The parameter order differs from the first constructor, so callers
     * must follow this signature and not the other.
     */
    public ProfileFormBinding(ConstraintLayout contentView, Toolbar toolbar, TextView titleView,
            TextView subtitleView, TextView hintView, TextView errorText, TextView infoText,
            TextView noteText, TextView footerText, TextView labelText, TextView captionText,
            TextView nameLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, ImageView fifthIcon, ImageView emailLayout, ImageView phoneLayout,
            ImageView nameInput, ImageView emailInput, ProgressBar progressBar, TextView phoneInput,
            ConstraintLayout enabledSwitch, ScrollView rootView) {
        this.contentView = contentView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.errorText = errorText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.nameLayout = nameLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.phoneInput = phoneInput;
        this.enabledSwitch = enabledSwitch;
    }
}
