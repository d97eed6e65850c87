/*
 * Declares typed references to the views of a form made of text, input, icon and radio-button
 * views, on top of ViewDataBinding, for a subclass to construct and bind. The constructor takes
 * the root and each child view in an order that differs from the field order and stores each one
 * by name. A caller must therefore pass the arguments by position exactly as the constructor lists
 * them. viewModel and settingsViewModel are plain mutable fields that the constructor leaves null,
 * so any binding code that reads them sees null until something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.jobs.alerts.ModifyJobAlertFragment;
import app.jobs.viewmodel2.JobAlertSettingsViewModel;

public abstract class FilterFormBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView descriptionView;

    public final TextView hintView;

    public final TextView errorView;

    public final TextInputEditText inputEdit;

    public final TextInputLayout inputLayout;

    public final ImageView actionIcon;

    public final RadioButton firstOption;

    public final RadioButton secondOption;

    public final TextView counterView;

    public final TextView labelView;

    public final TextView helperView;

    public final ImageView iconView;

    public final CoordinatorLayout rootLayout;

    public final ImageView clearIcon;

    public final TextView footerView;

    public final RadioButton thirdOption;

    public final TextView actionView;

    public final RadioGroup optionGroup;

    /**
     * Holds a ModifyJobAlertFragment. Like settingsViewModel, it is not touched by the
     * constructor.
     */
    public ModifyJobAlertFragment viewModel;

    public JobAlertSettingsViewModel settingsViewModel;

    public FilterFormBaseBinding(View root
, TextView titleView, TextView descriptionView, TextView hintView, TextView errorView, TextView counterView, TextView labelView, TextView helperView, TextInputEditText inputEdit, TextInputLayout inputLayout, ImageView actionIcon, ImageView clearIcon, RadioButton firstOption, RadioButton secondOption, RadioGroup optionGroup, RadioButton thirdOption, TextView footerView, CoordinatorLayout rootLayout, ImageView iconView, TextView actionView) {
        // Passes 12 and the root view to the ViewDataBinding constructor before any field is set.
        // Every view field is final, so this constructor is the only place each can be assigned.
        super(12, root);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.counterView = counterView;
        this.labelView = labelView;
        this.helperView = helperView;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.actionIcon = actionIcon;
        this.clearIcon = clearIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.thirdOption = thirdOption;
        this.footerView = footerView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionView = actionView;
    }

    /**
     * Assigned only once, to 0, in the static block below. Being static final, it cannot change
     * afterwards.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
