/*
 * Shows the candidate's education entries from an activity-scoped EducationViewModel in a
 * RecyclerView and keeps the host activity's save button in step with whether the working list
 * differs from the original one. onCreate must run before onViewCreated, because the view model
 * fetched there feeds the list, the change check and the save-result observer. Row taps, the add
 * button and the swipe Delete either record state in the view model and open the entry form
 * through updateEditMode, or change the list itself and re-evaluate the save button. Save results
 * arrive through the view model's statusResult LiveData and end in onResultChanged.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.profile.api.ProfileRepository;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModel;
import app.viewmodel.EducationViewModelFactory;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentEducationListBinding;
import com.telrorix.app.candidateProfile.ui.SwipeHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the education entries. Tapping a row opens the edit form, swiping is handled by
 * SwipeHelper, and the floating button opens the add form.
 */
public final class EducationFragment extends Fragment implements PositionClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated, the delete dialog and
     * onResultChanged dereference it without a null check.
     */
    public FragmentEducationListBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public EducationViewModel educationViewModel;
    public ProfileListAdapter educationAdapter;
    /**
     * The same list object as the view model's educations value, since onViewCreated stores it
     * without copying, so rows removed by confirmDelete are also gone from what hasUnsavedChanges
     * reads.
     */
    public ArrayList educationList;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        EducationViewModelFactory viewModelFactory = new EducationViewModelFactory(null);
        // Scoping the provider to the host activity rather than the fragment keeps one view model
        // instance across this fragment being replaced, and any other fragment of the activity
        // that asks an activity-scoped provider gets that same instance.
        ViewModelProvider provider = new ViewModelProvider(activity, viewModelFactory);
        this.educationViewModel = provider.get(EducationViewModel.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        rootView = inflater.inflate(R.layout.fragment_education_list, container, false);
        // id always holds the view being looked up next, so when a findViewById returns null the
        // exception below names exactly that missing view; the views are checked in the order add
        // button, list, progress bar.
        int id = R.id.addEducationButton;
        FloatingActionButton addEducationButton = (FloatingActionButton) rootView.findViewById(R.id.addEducationButton);
        if (addEducationButton != null) {
            id = R.id.educationListRecyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.educationListRecyclerView);
            if (recyclerView != null) {
                id = R.id.savingEducationListProgress;
                ProgressBar savingProgress = (ProgressBar) rootView.findViewById(R.id.savingEducationListProgress);
                if (savingProgress != null) {
                    // The binding is built by hand from the found views, and the root is cast to
                    // ConstraintLayout, so the layout's root element must be one.
                    this.binding = new FragmentEducationListBinding((ConstraintLayout) rootView, addEducationButton, recyclerView, savingProgress);
                    ConstraintLayout root = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the statusResult observer is tied to the view
        // lifecycle, so onResultChanged is no longer called once the view is gone.
        binding = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume, not only the first, reports two screen events to every registered tracker:
        // the education screen and then the education list screen.
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.trackEducationScreen();
        }
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.trackEducationListScreen();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EducationViewModel viewModel = this.educationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
            throw null;
        }
        // Read once per view creation; a new value posted to the LiveData later does not rebuild
        // the adapter.
        ArrayList document = (ArrayList) viewModel.educations.getValue();
        this.educationList = document;
        // The save button state is recomputed each time the view is created, not only after a
        // delete.
        setSaveButtonEnabled(hasUnsavedChanges());
        boolean isEmpty = true;
        if (document != null && !document.isEmpty()) {
            isEmpty = false;
        }
        // With a null or empty list no layout manager, adapter, divider or swipe handler is
        // attached; only the add button and the result observer below are wired.
        if (!isEmpty) {
            getActivity();
            this.layoutManager = new LinearLayoutManager(getActivity());
            // 1 is LinearLayoutManager.VERTICAL, and the DividerItemDecoration below is given the
            // matching vertical value.
            layoutManager.setOrientation(1);
            this.binding.educationListRecyclerView.setLayoutManager(layoutManager);
            FragmentActivity activity = getActivity();
            ProfileListAdapter adapter = null;
            if (activity != null) {
                ArrayList educationList = this.educationList;
                Intrinsics.checkNotNull(educationList);
                // This fragment is passed as the adapter's PositionClickListener, which is how row
                // taps reach onPositionClicked.
                adapter = new ProfileListAdapter(educationList, this, activity, 0);
            }
            // Throws when the fragment had no activity, because the adapter was then never built.
            Intrinsics.checkNotNull(adapter);
            this.educationAdapter = adapter;
            this.binding.educationListRecyclerView.setAdapter(this.educationAdapter);
            this.binding.educationListRecyclerView.addItemDecoration(new DividerItemDecoration(this.binding.educationListRecyclerView.getContext(), 1));
            // A swipe reveals a single red Delete button per row, and its click goes through
            // confirmDelete with that row's position instead of removing at once.
            SwipeHelper swipeCallback = new SwipeHelper(this.binding.educationListRecyclerView) {
                @Override
                public List<SwipeHelper.UnderlayButton> instantiateUnderlayButton(int position) {
                    return Collections.singletonList(new SwipeHelper.UnderlayButton(requireActivity(), getString(R.string.delete), 14.0f, android.R.color.holo_red_light, () -> confirmDelete(position)));
                }
            };
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
            itemTouchHelper.attachToRecyclerView(this.binding.educationListRecyclerView);
        }
        this.binding.addEducationButton.setOnClickListener(v -> onAddEducationClicked());
        LiveData<UiState> viewstate = viewModel.statusResult;

        // Registered once per view, so a pause and resume adds no second observer.
        viewstate.observe(getViewLifecycleOwner(), this::onResultChanged);
    }
    @Override
    public void onPositionClicked(int position) {
        boolean isEmpty;
        ArrayList educationList = this.educationList;
        // A tap is ignored when the list is null or empty.
        if (educationList != null && !educationList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            EducationViewModel viewModel = this.educationViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                throw null;
            }
            // The edit request and the tapped index are written into the activity-scoped view
            // model before updateEditMode replaces the container with the entry form.
            viewModel.shouldLoadEducation = true;
            viewModel.editIndex = position;
            updateEditMode(false);
        }
    }

    /** The add button: five entries are the most a candidate may list. */
    public final void onAddEducationClicked() {
        ArrayList<?> educations = (ArrayList<?>) this.educationViewModel.educations.getValue();
        // At exactly 5 a toast is shown instead of the editor, and a null list opens the editor.
        if (educations != null && educations.size() == 5) {
            Toast.makeText(getActivity(), getActivity() != null ? getActivity().getString(R.string.limit_reached) : null, Toast.LENGTH_SHORT).show();
            return;
        }
        updateEditMode(true);
    }

    /** The swiped row's Delete: once confirmed, the entry leaves the list (saved with the list). */
    public final void confirmDelete(int position) {
        new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.delete_info_confirmation))
                .setPositiveButton(R.string.delete, (d, which) -> {
                    // ArrayList.remove(int) removes by index, notifyItemRemoved animates just that
                    // row out, and the save button is re-evaluated because the shared list
                    // changed; removing one of three entries leaves size 2 against an original of
                    // 3, so hasUnsavedChanges returns true.
                    this.educationList.remove(position);
                    this.educationAdapter.notifyItemRemoved(position);
                    setSaveButtonEnabled(hasUnsavedChanges());
                })
                .setNegativeButton(R.string.cancel_capital, (d, which) -> d.dismiss())
                .create().show();
    }

    /** The UpdateCandidateEducation answer: success closes the editor, an error is shown. */
    public final void onResultChanged(UiState uiState) {
        ProgressBar progressBar = this.binding.savingEducationListProgress;
        // Hidden for every state, including ones that are neither success nor error; INVISIBLE
        // keeps the bar's layout space.
        progressBar.setVisibility(View.INVISIBLE);
        if (uiState instanceof SuccessState) {
            for (Tracker tracker : AnalyticsHub.trackers) {
                tracker.onEducationSaved();
            }
            // On success the whole host activity is finished, not only this fragment.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (uiState instanceof ErrorState) {
            // The error payload is turned into text by ProfileRepository.toErrorMessage and shown
            // as a short toast.
            String message = ProfileRepository.toErrorMessage(((ErrorState) uiState).error);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    // True when the edited list differs from the original one.
    public final boolean hasUnsavedChanges() {
        EducationViewModel model = this.educationViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
            throw null;
        }
        // Both the original snapshot and the working list are read afresh from the view model on
        // each call.
        ArrayList targetList = (ArrayList) model.originalEducations.getValue();
        EducationViewModel sourceList = this.educationViewModel;
        if (sourceList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
            throw null;
        }
        ArrayList dataList = (ArrayList) sourceList.educations.getValue();

        // Null cases: both null gives false, only the original null gives true, only the working
        // list null gives true.
        if (targetList == null) {
            return dataList != null;
        }
        if (dataList == null) {
            return true;
        }
        // Same size and every working entry found in the original by equals counts as unchanged,
        // so order is ignored: [A, B] against an original [B, A] returns false, while [A] against
        // [A, B] returns true at the size check.
        if (targetList.size() != dataList.size()) {
            return true;
        }

        if (!targetList.containsAll(dataList)) {
            return true;
        }
        return false;
    }

    public final void setSaveButtonEnabled(boolean isEnabled) {
        Activity activity = getActivity();
        // The save view lives in the host activity's layout, not this fragment's, so it is looked
        // up through getActivity(); without an activity or that view nothing happens.
        TextView textView = activity != null ? (TextView) activity.findViewById(R.id.saveEducation) : null;
        if (textView != null) {
            textView.setEnabled(isEnabled);
        }
        // Enabled means full opacity and disabled dims to 0.4, the same dimming updateEditMode
        // applies.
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
        String buttonText;
        int buttonTextRes;
        FragmentActivity activity = getActivity();
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        FragmentTransaction transaction = manager != null ? manager.beginTransaction() : null;
        // Without an attached activity there is no transaction and the method does nothing at all,
        // including the tracking and title changes.
        if (transaction != null) {
            EducationEntryFragment nextFragment = new EducationEntryFragment();
            Activity context = getActivity();
            TextView textView = context != null ? (TextView) context.findViewById(R.id.saveEducation) : null;
            // true opens the add form: the add event is tracked, the toolbar title becomes the
            // add-education text and the save view shows the add label; false does the same for
            // editing with the save label.
            if (originOrBuffer) {
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.trackAddEducation();
                }
                Activity view = getActivity();
                buttonTextRes = R.string.add;
                TextView viewText = view != null ? (TextView) view.findViewById(R.id.EducationToolbarTitle) : null;
                if (viewText != null) {
                    Context titleContext = getActivity();
                    viewText.setText(titleContext != null ? titleContext.getString(R.string.add_education) : null);
                }
                if (textView != null) {
                    Context labelContext = getActivity();
                    String label = labelContext != null ? labelContext.getString(buttonTextRes) : null;
                    if (label != null) {
                        // The label is uppercased with the device's default locale, so its casing
                        // follows that locale's rules.
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        buttonText = label.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "this as java.lang.String).toUpperCase(locale)");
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
                TextView viewText = view != null ? (TextView) view.findViewById(R.id.EducationToolbarTitle) : null;
                if (viewText != null) {
                    Context titleContext = getActivity();
                    viewText.setText(titleContext != null ? titleContext.getString(R.string.edit_education) : null);
                }
                if (textView != null) {
                    Context labelContext = getActivity();
                    String label = labelContext != null ? labelContext.getString(buttonTextRes) : null;
                    if (label != null) {
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        buttonText = label.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "this as java.lang.String).toUpperCase(locale)");
                    } else {
                        buttonText = null;
                    }
                    textView.setText(buttonText);
                }
            }
            // In both modes the save view is disabled and dimmed before the form appears.
            if (textView != null) {
                textView.setEnabled(false);
            }
            if (textView != null) {
                textView.setAlpha(0.4f);
            }
            // A new EducationEntryFragment replaces whatever is in educationFragmentContainer; no
            // back-stack entry is added, and commit() schedules the change rather than running it
            // at once.
            transaction.replace(R.id.educationFragmentContainer, nextFragment);
            transaction.commit();
        }
    }
}
