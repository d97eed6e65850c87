/*
 * Holds the view references of a job search form, plus two assignable fields, handler and
 * viewModel. The constructor only stores the views it is given. TwoWayBindingListener reads
 * keywordInput, locationInput and distanceSeekBar through this type and writes their values into
 * fields of viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.jobs.viewmodel.JobSearchViewModel;
import app.ui.JobSearchFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobAlertsBindingBase extends androidx.databinding.i_2 {
    public static final int FLAG_NONE = 0;
    public final ImageView searchIcon, locationIcon, clearIcon;
    public final AutoCompleteTextView keywordInput, locationInput, titleInput;
    public final TextInputLayout keywordLayout, titleLayout, salaryLayout;
    public final TextView resultCountText, distanceLabel, minSalaryText, maxSalaryText;
    public final SeekBar distanceSeekBar;
    public final ChipGroup educationChips, employmentChips, contractChips;
    public final Chip fullTimeChip, partTimeChip;

    /**
     * Neither handler nor viewModel is set by the constructor, so both start null.
     * TwoWayBindingListener checks viewModel for null before writing into it.
     */
    public JobSearchFragment handler;
    public JobSearchViewModel viewModel;

    /**
     * Views are taken by position, and the parameter order differs from the field order:
     * keywordLayout comes between locationInput and titleInput, and salaryLayout comes after
     * partTimeChip. A subclass must therefore pass its views in the order of this signature, not
     * the field list.
     */
    public JobAlertsBindingBase(View root, ImageView searchIcon, ImageView locationIcon, ImageView clearIcon, AutoCompleteTextView keywordInput, AutoCompleteTextView locationInput, TextInputLayout keywordLayout, AutoCompleteTextView titleInput, TextInputLayout titleLayout, TextView resultCountText, TextView distanceLabel, SeekBar distanceSeekBar, ChipGroup educationChips, Chip fullTimeChip, Chip partTimeChip, TextInputLayout salaryLayout, ChipGroup employmentChips, TextView minSalaryText, TextView maxSalaryText, ChipGroup contractChips) {
        // Passes 8 and the root view to the i_2 constructor before any view reference is stored.
        super(8, root);
        this.searchIcon = searchIcon;
        this.locationIcon = locationIcon;
        this.clearIcon = clearIcon;
        this.keywordInput = keywordInput;
        this.locationInput = locationInput;
        this.keywordLayout = keywordLayout;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.resultCountText = resultCountText;
        this.distanceLabel = distanceLabel;
        this.distanceSeekBar = distanceSeekBar;
        this.educationChips = educationChips;
        this.fullTimeChip = fullTimeChip;
        this.partTimeChip = partTimeChip;
        this.salaryLayout = salaryLayout;
        this.employmentChips = employmentChips;
        this.minSalaryText = minSalaryText;
        this.maxSalaryText = maxSalaryText;
        this.contractChips = contractChips;
    }
}
