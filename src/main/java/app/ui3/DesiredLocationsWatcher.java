/*
 * Keeps the activity's state in step with three location text fields, each instance handling the
 * field chosen by kind. onTextChanged clears that field's active flag when its text becomes empty,
 * and calls refreshLocations(false) only when all three fields are empty. afterTextChanged does
 * one of two things. With text, it records the field as focused and passes the text to the view
 * model's searchLocations. When empty, it drops the field's index from selectedIndexes, closes the
 * dropdown, and calls refreshLocations(true) if showingDropdown is set. The activity's binding,
 * and for searches its viewModel, must be set before text changes, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.telrorix.app.candidateProfile.ui.DesiredLocationsActivity;

import databinding.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.DesiredLocationsViewModel;

/**
 * Watches one of the three desired location fields, chosen by {@code kind}.
 */
public final class DesiredLocationsWatcher implements TextWatcher {
    
    /**
     * Activity whose binding, active flags, focusedField, selectedIndexes, showingDropdown and
     * viewModel this watcher reads or writes.
     */
    public final DesiredLocationsActivity activity;
    /**
     * Selects the field: 0 means binding.fourth, 1 means binding.fifth, and any other value means
     * binding.seventh.
     */
    public final int kind;
    
    public DesiredLocationsWatcher (DesiredLocationsActivity activityInstance, int requestKind) {
        
        this.activity = activityInstance;
        this.kind = requestKind;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every branch here only checks that s is non-null and changes no state.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            }
        }
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Only a change that leaves the field empty has an effect, so typing characters
                // keeps location1Active as it was.
                if (s.length() == 0) {
                    this.activity.location1Active = false;
                    BindingHolder binding = this.activity.binding;
                    // A null binding raises UninitializedPropertyAccessException; the following
                    // throw null is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence otherText = ((AutoCompleteTextView) binding.fifth).getText();
                    Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation2EditText.text");
                    // Both other fields must also be empty. For example, clearing this field while
                    // binding.seventh still holds text sets the flag but skips refreshLocations.
                    if (otherText.length() == 0) {
                        otherText = ((AutoCompleteTextView) binding.seventh).getText();
                        Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation3EditText.text");
                        if (otherText.length() == 0) {
                            this.activity.refreshLocations(false);
                        }
                    }
                }

                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Same rule for kind 1, which checks binding.fourth and binding.seventh as the
                // other two fields.
                if (s.length() == 0) {
                    this.activity.location2Active = false;
                    BindingHolder binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence otherText = ((AutoCompleteTextView) binding.fourth).getText();
                    Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation1EditText.text");
                    if (otherText.length() == 0) {
                        otherText = ((AutoCompleteTextView) binding.seventh).getText();
                        Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation3EditText.text");
                        if (otherText.length() == 0) {
                            this.activity.refreshLocations(false);
                        }
                    }
                }

                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Any kind other than 0 or 1 takes this branch and checks binding.fourth and
                // binding.fifth as the other two fields.
                if (s.length() == 0) {
                    this.activity.location3Active = false;
                    BindingHolder binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence otherText = ((AutoCompleteTextView) binding.fourth).getText();
                    Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation1EditText.text");
                    if (otherText.length() == 0) {
                        otherText = ((AutoCompleteTextView) binding.fifth).getText();
                        Intrinsics.checkNotNullExpressionValue(otherText, "binding.desiredLocation2EditText.text");
                        if (otherText.length() == 0) {
                            this.activity.refreshLocations(false);
                        }
                    }
                }

                break;
            }
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                BindingHolder binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads the field's own text from the binding rather than from s, and trims
                // nothing, so a single space still counts as text and starts a search.
                if (!TextUtils.isEmpty(((AutoCompleteTextView) binding.fourth).getText().toString())) {
                    // Records this field as focused before the search is started.
                    this.activity.focusedField = (AutoCompleteTextView) binding.fourth;
                    DesiredLocationsViewModel viewModel = this.activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("desiredLocationsViewModel");
                        throw null;
                    }

                    AutoCompleteTextView field = (AutoCompleteTextView) binding.fourth;
                    Intrinsics.checkNotNullExpressionValue(field, "binding.desiredLocation1EditText");
                    viewModel.searchLocations(field.getText().toString());
                } else {
                    // Integer.valueOf makes remove take an object, so it removes the entry equal
                    // to 0. It does not remove the entry at position 0.
                    if (this.activity.selectedIndexes.size() > 0) {
                        this.activity.selectedIndexes.remove(Integer.valueOf(0));
                    }

                    ((AutoCompleteTextView) binding.fourth).dismissDropDown();
                    // The refresh with true happens only while the activity reports a dropdown as
                    // showing.
                    if (this.activity.showingDropdown) {
                        this.activity.refreshLocations(true);
                    }
                }

                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(s, "s");
                BindingHolder binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same flow for kind 1 on binding.fifth.
                if (!TextUtils.isEmpty(((AutoCompleteTextView) binding.fifth).getText().toString())) {
                    this.activity.focusedField = (AutoCompleteTextView) binding.fifth;
                    DesiredLocationsViewModel viewModel = this.activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("desiredLocationsViewModel");
                        throw null;
                    }

                    AutoCompleteTextView field = (AutoCompleteTextView) binding.fifth;
                    Intrinsics.checkNotNullExpressionValue(field, "binding.desiredLocation2EditText");
                    viewModel.searchLocations(field.getText().toString());
                } else {
                    // The value 1 is removed only when selectedIndexes holds at least two entries.
                    if (this.activity.selectedIndexes.size() > 1) {
                        this.activity.selectedIndexes.remove(Integer.valueOf(1));
                    }

                    ((AutoCompleteTextView) binding.fifth).dismissDropDown();
                    if (this.activity.showingDropdown) {
                        this.activity.refreshLocations(true);
                    }
                }

                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(s, "s");
                BindingHolder binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same flow for the default kind on binding.seventh.
                if (!TextUtils.isEmpty(((AutoCompleteTextView) binding.seventh).getText().toString())) {
                    this.activity.focusedField = (AutoCompleteTextView) binding.seventh;
                    DesiredLocationsViewModel viewModel = this.activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("desiredLocationsViewModel");
                        throw null;
                    }

                    AutoCompleteTextView field = (AutoCompleteTextView) binding.seventh;
                    Intrinsics.checkNotNullExpressionValue(field, "binding.desiredLocation3EditText");
                    viewModel.searchLocations(field.getText().toString());
                } else {
                    // The value 2 is removed only when selectedIndexes holds at least three
                    // entries.
                    if (this.activity.selectedIndexes.size() > 2) {
                        this.activity.selectedIndexes.remove(Integer.valueOf(2));
                    }

                    ((AutoCompleteTextView) binding.seventh).dismissDropDown();
                    if (this.activity.showingDropdown) {
                        this.activity.refreshLocations(true);
                    }
                }
            }
        }
    }
}
