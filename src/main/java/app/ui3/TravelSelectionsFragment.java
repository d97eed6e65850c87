/*
 * Shows a travel-distance choice as radio buttons and reflects the settings view model's
 * travelRadius in them. onCreateView inflates the layout, finds its seven views, and stores them
 * in binding. onViewCreated then checks the button matching the current radius. onStart attaches a
 * RadioSelectionListener to the group. onDestroyView clears binding, so methods that read it must
 * run between view creation and destruction.
 */
package app.ui3;

import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r1_2;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import base.BaseFragment;
import hj.s_2;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.SettingsViewModel;

/**
 * Lets the user pick a travel distance from a group of radio buttons.
 */
public final class TravelSelectionsFragment extends BaseFragment {

    /**
     * Holder built by h3_2.e for SettingsViewModel; getValue() is cast to SettingsViewModel in
     * onViewCreated.
     */
    public final r1_2 viewModel;
    /**
     * Overwritten in onViewCreated with the view model's travelRadius, which can be null.
     */
    public Integer selectedRadius = 0;
    public e_2 binding;
    /**
     * Radius value that selects the button in binding.c.
     */
    public final static int DEFAULT_RADIUS = 0;

    public TravelSelectionsFragment() {
        viewModel = h3_2.e(this,
                s_2.a(SettingsViewModel.class),
                new t1_2(this, 4),
                new ImageLoadCallback(this, 1),
                new j_2(7, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the inflated view itself.
        View root = inflater.inflate(R.layout.fragment_travel_selections, container, false);

        // id always names the view currently being looked up, so the exception below reports the
        // first one missing.
        int id = R.id.none;
        RadioButton viewSupport = (RadioButton) c_2.y(root, R.id.none);

        if (viewSupport != null) {
            id = R.id.travelSelectionGroup;
            RadioGroup wrapper = (RadioGroup) c_2.y(root, R.id.travelSelectionGroup);

            if (wrapper != null) {
                id = R.id.travelSelectionsTitle;
                TextView lookup = (TextView) c_2.y(root, R.id.travelSelectionsTitle);

                if (lookup != null) {
                    id = R.id.upto100;
                    RadioButton stableIds = (RadioButton) c_2.y(root, R.id.upto100);

                    if (stableIds != null) {
                        id = R.id.upto25;
                        RadioButton recyclerView = (RadioButton) c_2.y(root, R.id.upto25);

                        if (recyclerView != null) {
                            id = R.id.upto50;
                            RadioButton wrapperList = (RadioButton) c_2.y(root, R.id.upto50);

                            if (wrapperList != null) {
                                id = R.id.upto75;
                                RadioButton helper = (RadioButton) c_2.y(root, R.id.upto75);

                                if (helper != null) {
                                    // Reached only when all seven views were found.
                                    this.binding = new e_2((ConstraintLayout)root, viewSupport, wrapper, lookup, stableIds, recyclerView, wrapperList, helper, 6);
                                    return this.binding.h();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; onStart and onViewCreated would then fail
        // their checkNotNull.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        e_2 localBinding = this.binding;
        Intrinsics.checkNotNull(localBinding);
        // The listener goes on the group held in field d of the binding.
        RadioGroup radioGroup = (RadioGroup)localBinding.d;

        // Listen for changes of the chosen radius
        radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(1, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Check the radio button matching the current radius; 0 selects "none".
        selectedRadius = (Integer) ((SettingsViewModel) viewModel.getValue()).travelRadius.getValue();

        RadioButton selectedRadio = null;

        // A null radius leaves every button unchecked.
        if (selectedRadius != null) {

            if (selectedRadius == DEFAULT_RADIUS) {
                Intrinsics.checkNotNull(binding);
                selectedRadio = (RadioButton) binding.c;
            }
            else if (selectedRadius <= 25) {
                Intrinsics.checkNotNull(binding);
                selectedRadio = (RadioButton) binding.g;
            } else if (selectedRadius <= 50) {
                Intrinsics.checkNotNull(binding);
                selectedRadio = (RadioButton) binding.h;
            } else if (selectedRadius <= 75) {
                Intrinsics.checkNotNull(binding);
                selectedRadio = (RadioButton) binding.i;
            } else {
                Intrinsics.checkNotNull(binding);
                selectedRadio = (RadioButton) binding.f;
            }

            // On first display this runs before onStart sets the listener, so this check does not
            // reach RadioSelectionListener.
            selectedRadio.setChecked(true);
        }
    }


}
