/*
 * Holds the search screen's four views, fixed at construction, and the viewModel variable that
 * CompanySearchBinding reads on each binding pass and that can be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.jobs.viewmodel.JobListViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class CompanySearchBindingBase extends ViewDataBinding {
    public static final int INITIAL_STATE = 0;
    public final TextInputEditText searchField;
    public final ListView listView;

    public final Toolbar toolbar;
    public final ProgressBar progressBar;

    public JobListViewModel viewModel;

    public CompanySearchBindingBase(
        View objRoot,
        TextInputEditText searchField, Toolbar toolbar,
        ListView listView,
        ProgressBar progressBar
    ) {
        // The 2 matches the two local field IDs, 0 and 1, under which the subclass registers live
        // data.
        super(2, objRoot);
        this.searchField = searchField;
        this.toolbar = toolbar;
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
