/*
 * When a is called, copies one view's current value into a matching view model field, chosen by
 * kind. Kinds 0 to 2 read from a JobAlertsBindingBase: keyword text, location text or distance
 * seek bar progress. Any other kind reads the title text of a ModifyJobAlertBinding. Each branch
 * passes the value to k on the field, and does nothing when the binding's viewModel or that field
 * is null.
 */
package app.binding;

import androidx.databinding.d_2;
import androidx.databinding.i_2;

public final class TwoWayBindingListener implements d_2 {
    public final int kind;
    /**
     * Cast per kind inside a, so it must be the type that the kind expects or a ClassCastException
     * is thrown.
     */
    public final i_2 binding;

    public TwoWayBindingListener(i_2 binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0 -> {
                final var binding = (JobAlertsBindingBase) this.binding;
                // The text is read as a String before the view model is checked, so the view is
                // read even when nothing receives the value.
                final var value = binding.keywordInput.getText().toString();
                final var viewModel = binding.viewModel;
                if (viewModel != null) {
                    final var value2 = viewModel.mutableKeyword;
                    if (value2 != null) {
                        value2.k(value);
                    }
                }
            }
            case 1 -> {
                final var binding = (JobAlertsBindingBase) this.binding;
                final var value = binding.locationInput.getText().toString();
                final var viewModel = binding.viewModel;
                if (viewModel != null) {
                    final var value2 = viewModel.keyword;
                    if (value2 != null) {
                        value2.k(value);
                    }
                }
            }
            case 2 -> {
                final var binding = (JobAlertsBindingBase) this.binding;
                // The progress is an int and goes to radius without conversion, so it stays in the
                // seek bar's own progress units.
                final var value = binding.distanceSeekBar.getProgress();
                final var viewModel = binding.viewModel;
                if (viewModel != null) {
                    final var value2 = viewModel.radius;
                    if (value2 != null) {
                        value2.k(value);
                    }
                }
            }
            default -> {
                final var binding = (ModifyJobAlertBinding) this.binding;
                final var value = binding.titleInput.getText().toString();
                final var viewModel = binding.viewModel;
                if (viewModel != null) {
                    final var value2 = viewModel.titleInput;
                    if (value2 != null) {
                        value2.k(value);
                    }
                }
            }
        }
    }
}
