package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dice.ui.ActionHandler;
import analytics.AnalyticsHub;
import analytics.Tracker;

import app.instanceid.BenefitItemBinding;
import app.tasks.Checks;
import app.viewmodel.EducationViewModel;
import app.viewmodel.EducationViewModelFactory;

import com.telrorix.app.jobs.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the education entries. Tapping a row opens the edit form, swiping is handled by
 * SwipeCallback, and the floating button opens the add form.
 */
public final class EducationFragment extends Fragment implements PositionClickListener {

    public BenefitItemBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public EducationViewModel educationViewModel;
    public ProfileListAdapter educationAdapter;
    public ArrayList educationList;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        Checks.checkExpressionNotNull(activity, "requireActivity()");
        EducationViewModelFactory viewModelFactory = new EducationViewModelFactory(null);
        com.facebook.b0_2 provider = new com.facebook.b0_2(activity, viewModelFactory);
        this.educationViewModel = (EducationViewModel) provider.r(EducationViewModel.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        Checks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view itself and the container
        // attaches it.
        rootView = inflater.inflate(R.layout.fragment_education_list, container, false);
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id_2.addEducationButton;
        FloatingActionButton addEducationButton = (FloatingActionButton) com.bumptech.glide.c_2.y(rootView, R.id_2.addEducationButton);
        if (addEducationButton != null) {
            id = R.id_2.educationListRecyclerView;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.y(rootView, R.id_2.educationListRecyclerView);
            if (recyclerView != null) {
                id = R.id_2.savingEducationListProgress;
                ProgressBar savingProgress = (ProgressBar) com.bumptech.glide.c_2.y(rootView, R.id_2.savingEducationListProgress);
                if (savingProgress != null) {
                    this.binding = new BenefitItemBinding((ConstraintLayout) rootView, addEducationButton, recyclerView, savingProgress, 15);
                    ConstraintLayout root = this.binding.getRoot();
                    Checks.checkExpressionNotNull(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when one of the three required views is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is non-null only between onCreateView and onDestroyView, so code that uses
        // it must run inside that window.
        binding = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both screen events go to every registered tracker on each resume, not only on the first
        // display.
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.trackEducationScreen();
        }
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.trackEducationListScreen();
        }

        EducationViewModel viewModel = this.educationViewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("educationViewModel");
            throw null;
        }

        androidx.lifecycle.q0_2 viewstate = viewModel.uiState;

        ActionHandler observer = new ActionHandler(6, this);

        ActivityUpdater activityUpdater = new ActivityUpdater(12, observer);
        // A new observer is registered on every resume, with this fragment passed alongside it.
        viewstate.e(this, activityUpdater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");
        EducationViewModel viewModel = this.educationViewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("educationViewModel");
            throw null;
        }
        ArrayList document = (ArrayList) viewModel.educations.d();
        this.educationList = document;
        // The save button state comes from the same comparison used after edits, so an unchanged
        // list starts with save disabled.
        setSaveButtonEnabled(hasUnsavedChanges());
        boolean isEmpty = true;
        if (document != null && !document.isEmpty()) {
            isEmpty = false;
        }
        // With a null or empty list, no layout manager, adapter or swipe helper is attached, and
        // only the add button does anything.
        if (!isEmpty) {
            getActivity();
            this.layoutManager = new LinearLayoutManager(1);
            layoutManager.d1(1);
            ((RecyclerView) this.binding.secondChild).setLayoutManager(layoutManager);
            FragmentActivity activity = getActivity();
            // The adapter is built only while the fragment is attached to an activity.
            ProfileListAdapter adapter = null;
            if (activity != null) {
                ArrayList educationList = this.educationList;
                Checks.checkNotNull(educationList);
                adapter = new ProfileListAdapter(educationList, this, activity, 0);
            }
            Checks.checkNotNull(adapter);
            this.educationAdapter = adapter;
            ((RecyclerView) this.binding.secondChild).setAdapter(this.educationAdapter);
            ((RecyclerView) this.binding.secondChild).g(new androidx.recyclerview.widget.b0_2(((RecyclerView) this.binding.secondChild).getContext()));
            // Swipe handling is attached to the same RecyclerView that shows the adapter.
            SwipeCallback swipeCallback = new SwipeCallback(this, (RecyclerView) this.binding.secondChild);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
            itemTouchHelper.i((RecyclerView) this.binding.secondChild);
        }
        ((FloatingActionButton) this.binding.firstChild).setOnClickListener(new FabClickListener(1, this));
    }
    @Override
    public void onPositionClicked(int position) {
        // Taps are ignored while the list is null or empty. Otherwise the view model records edit
        // mode and the position before the form opens.
        boolean isEmpty;
        ArrayList educationList = this.educationList;
        if (educationList != null && !educationList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            EducationViewModel viewModel = this.educationViewModel;
            if (viewModel == null) {
                Checks.throwUninitialized("educationViewModel");
                throw null;
            }
            viewModel.isEditing = true;
            viewModel.selectedPosition = position;
            // false selects the edit form, not the add form.
            updateEditMode(false);
        }
    }

    // True when the edited list differs from the original one.
    public final boolean hasUnsavedChanges() {
        // A null original counts as changed only if the current list is non-null. Equal sizes plus
        // containsAll count as unchanged, so order and repeat counts are not compared. For
        // example, [a, a, b] against [a, b, b] reports no change.
        EducationViewModel model = this.educationViewModel;
        if (model == null) {
            Checks.throwUninitialized("educationViewModel");
            throw null;
        }
        ArrayList targetList = (ArrayList) model.originalEducations.d();
        EducationViewModel sourceList = this.educationViewModel;
        if (sourceList == null) {
            Checks.throwUninitialized("educationViewModel");
            throw null;
        }
        ArrayList dataList = (ArrayList) sourceList.educations.d();

        if (targetList == null) {
            return dataList != null;
        }
        if (dataList == null) {
            return true;
        }
        if (targetList.size() != dataList.size()) {
            return true;
        }

        if (!targetList.containsAll(dataList)) {
            return true;
        }
        return false;
    }

    /**
     * The save label is looked up on the host activity, not this fragment's view. If it is absent,
     * nothing happens. The label is fully opaque when enabled and at alpha 0.4 when disabled.
     */
    public final void setSaveButtonEnabled(boolean isEnabled) {
        Activity activity = getActivity();
        TextView textView = activity != null ? (TextView) activity.findViewById(R.id_2.saveEducation) : null;
        if (textView != null) {
            textView.setEnabled(isEnabled);
        }
        float alpha;
        if (isEnabled) {
            if (textView == null) {
                return;
            }
            alpha = 1.0f;
        } else {
            if (textView == null) {
                return;
            }
            alpha = 0.4f;
        }
        textView.setAlpha(alpha);
    }

    // Opens the add or edit form in the container and disables the save button.
    public final void updateEditMode(boolean originOrBuffer) {
        // true opens the add form, false the edit form. The call does nothing unless the fragment
        // is attached to an activity with a fragment manager. The toolbar title and save label
        // change per mode, and save is disabled in both modes.
        String buttonText;
        int buttonTextRes;
        FragmentActivity activity = getActivity();
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        androidx.fragment.app.a_2 transaction = manager != null ? new androidx.fragment.app.a_2(manager) : null;
        if (transaction != null) {
            ResumeFragment nextFragment = new ResumeFragment();
            Activity context = getActivity();
            TextView textView = context != null ? (TextView) context.findViewById(R.id_2.saveEducation) : null;
            if (originOrBuffer) {
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.trackAddEducation();
                }
                Activity view = getActivity();
                buttonTextRes = R.string.add;
                TextView viewText = view != null ? (TextView) view.findViewById(R.id_2.EducationToolbarTitle) : null;
                if (viewText != null) {
                    Context titleContext = getActivity();
                    viewText.setText(titleContext != null ? titleContext.getString(R.string.add_education) : null);
                }
                if (textView != null) {
                    Context labelContext = getActivity();
                    String label = labelContext != null ? labelContext.getString(buttonTextRes) : null;
                    if (label != null) {
                        // The label is upper-cased with the device's default locale, so the result
                        // follows the user's language rules.
                        Locale locale = Locale.getDefault();
                        Checks.checkExpressionNotNull(locale, "getDefault()");
                        buttonText = label.toUpperCase(locale);
                        Checks.checkExpressionNotNull(buttonText, "this as java.lang.String).toUpperCase(locale)");
                    } else {
                        buttonText = null;
                    }
                    textView.setText(buttonText);
                }
            } else {
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.trackEditEducation();
                }
                Activity view = getActivity();
                buttonTextRes = R.string.action_save;
                TextView viewText = view != null ? (TextView) view.findViewById(R.id_2.EducationToolbarTitle) : null;
                if (viewText != null) {
                    Context titleContext = getActivity();
                    viewText.setText(titleContext != null ? titleContext.getString(R.string.edit_education) : null);
                }
                if (textView != null) {
                    Context labelContext = getActivity();
                    String label = labelContext != null ? labelContext.getString(buttonTextRes) : null;
                    if (label != null) {
                        Locale locale = Locale.getDefault();
                        Checks.checkExpressionNotNull(locale, "getDefault()");
                        buttonText = label.toUpperCase(locale);
                        Checks.checkExpressionNotNull(buttonText, "this as java.lang.String).toUpperCase(locale)");
                    } else {
                        buttonText = null;
                    }
                    textView.setText(buttonText);
                }
            }
            if (textView != null) {
                textView.setEnabled(false);
            }
            if (textView != null) {
                textView.setAlpha(0.4f);
            }
            transaction.k(nextFragment, R.id_2.educationFragmentContainer);
            transaction.f(false);
        }
    }
}
