/*
 * Declares the views of a screen made of a warning text, a floating action button, a toolbar, a
 * loading indicator and a list, together with a JobAlertViewModel field. JobSearchBinding extends
 * it, fills these views from its constructor and sets their visibility from the view model.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.jobs.viewmodel.JobAlertViewModel;

public abstract class JobSearchBaseBinding extends ViewDataBinding {
    
    public JobSearchBaseBinding(View view

, TextView deletedWarningText, ExtendedFloatingActionButton fab, Toolbar jobSearchActionBar, ProgressBar loadingIndicator, RecyclerView recyclerJobList) {
        // Hands 2 and the root view to ViewDataBinding before the final view fields are assigned.
        super(2, view);
        this.deletedWarningText = deletedWarningText;
        this.fab = fab;
        this.jobSearchActionBar = jobSearchActionBar;
        this.loadingIndicator = loadingIndicator;
        this.recyclerJobList = recyclerJobList;
    }

    public final TextView deletedWarningText;

    public final ExtendedFloatingActionButton fab;

    public final Toolbar jobSearchActionBar;

    public final ProgressBar loadingIndicator;

    public final RecyclerView recyclerJobList;

    /**
     * Read at each JobSearchBinding.executeBindings pass, and left null by the constructor. With
     * it null, applied counts as false and selections as null, so the list is shown while the
     * warning text and the indicator are hidden.
     */
    public JobAlertViewModel viewModel;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
