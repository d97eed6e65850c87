/*
 * Runs the dashboard feed for logged-in users. feedItems holds TaggedValue entries whose index is
 * both the card type and the sort key: 0 holds the profile Completion, 1 the job list, and 3 the
 * tech news card. onResume seeds one entry of each type into an empty list, attaches a new
 * DashboardAdapter over the same list, and calls loadFeed and the tech news collector. loadFeed,
 * onRecommendedJobsState and applyProfile then change entries through updateItem, addItem and
 * removeItemsOfType. Logged-out users instead see a separate view whose two controls lead to
 * registration or log-in.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.UiState;
import app.location.BaseFragment;
import com.telrorix.app.extensions.AnyExtensionsKt;
import app.profile.model.Candidate;
import app.profile.model.Completion;
import kotlin.jvm.internal.Intrinsics;
import app.technews2.TechNewsCardPreview;
import app.util.TaggedValue;

import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobSearch.models.JobSearchResults;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentDashboardFeedBinding;
import com.telrorix.app.jobs.databinding.LoggedoutViewBinding;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.ui.jobs.custom.CustomLinearLayoutManager;
import com.telrorix.app.jobs.custom.DiceApplication;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class DashboardFragment extends BaseFragment {
    /**
     * The adapter reads this same list object, since onResume assigns it to adapter.items. Every
     * change here therefore needs a notify call on the adapter to be drawn.
     */
    public final ArrayList feedItems = new ArrayList();
    public DashboardAdapter adapter;
    /**
     * The jobs already shown from the application cache. Once this is non-empty, loadFeed returns
     * before touching the jobs entry again.
     */
    public ArrayList jobList;
    /**
     * Created through Koin on the first getValue and kept in this fragment's ViewModelStore.
     */
    public final Lazy<TechNewsViewModel> viewModel;
    public FragmentDashboardFeedBinding binding;
    public LoggedoutViewBinding loggedOutBinding;
    public RecyclerView recyclerView;
    /**
     * Set in onAttach. It is null before attach, in which case showJobs drops its jobs.
     */
    public Activity activity2;
    public Job techNewsJob;

    /**
     * Builds the lazy view model. The store comes from this fragment, creation extras come from
     * the fragment defaults, and the factory is a KoinViewModelFactory for TechNewsViewModel in
     * the fragment's Koin scope.
     */
    public DashboardFragment() {
        ArrayList jobSearchItemArrayList = new ArrayList<>();
        this.jobList = jobSearchItemArrayList;
        final Function0<ViewModelStoreOwner> ownerProducer = () -> this;
        final Scope koinScopeWithSupport = AndroidKoinScopeExtKt.getKoinScope(this);
        final Function0<KoinViewModelFactory> viewModelStoreOwner = () -> new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(TechNewsViewModel.class), koinScopeWithSupport, null, null);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TechNewsViewModel.class), () -> ownerProducer.invoke().getViewModelStore(), () -> getDefaultViewModelCreationExtras(), viewModelStoreOwner);
    }

    /**
     * Applies a tech news card to entry type 3. A null card removes the first type-3 entry.
     * Otherwise the card replaces that entry's payload in place, or, when no such entry exists, is
     * appended and the list re-sorted.
     */
    public static void applyProfile(DashboardFragment dashboardFragment, TechNewsCardPreview payload) {
        if (payload == null) {
            dashboardFragment.removeItemsOfType(3);
            return;
        }
        if (!dashboardFragment.updateItem(3, payload)) {
            dashboardFragment.addItem(3, payload);
            dashboardFragment.sortAndNotify();
        }
    }

    /**
     * Refreshes the profile and jobs entries from the candidate profile cached on the application
     * object. A completion below 100 percent goes into entry 0, while 100 percent removes that
     * entry. The jobs entry is then skipped if jobList is filled; otherwise it is filled from the
     * cached recommended jobs, or a fetch is started when that cache is empty.
     */
    public final void loadFeed() {
        Completion completion;
        Candidate candidate = DiceApplication.getInstance().getCandidateProfile();
        if (candidate != null) {
            if (candidate.completion.completionPercent == 100) {
                completion = null;
            } else {
                completion = candidate.completion;
            }
            if (completion != null) {
                if (!updateItem(0, completion)) {
                    addItem(0, completion);
                    sortAndNotify();
                }
            } else {
                removeItemsOfType(0);
            }
            if (!this.jobList.isEmpty()) {
                return;
            }
            Utility.getInstance().getClass();
            ArrayList arrayList = new ArrayList();
            Boolean flag = Utility.isProfileEligibleForRecommendedJobs();
            // Null eligibility counts as eligible. An explicit false skips the cache and passes
            // the empty list created above to showJobs.
            if (flag == null || flag.booleanValue()) {
                arrayList = DiceApplication.getInstance().recommendedJobs;
                // On an empty cache, the loading state is posted before fetchTechNews runs, and
                // the method returns without touching entry 1.
                if (arrayList == null || arrayList.isEmpty()) {
                    TechNewsViewModel techNewsViewModel = this.viewModel.getValue();
                    techNewsViewModel.cardsLiveData.setValue(new LoadingState(true));
                    TechNewsFetchCoroutineKt.fetchTechNews(techNewsViewModel);
                    return;
                }
                // Keeps the cached list so later calls stop at the early return above.
                this.jobList = arrayList;
            }
            showJobs(arrayList);
            return;
        }
        // With no profile yet, nothing changes while a profile load is in progress, so the jobs
        // card keeps its spinner. Otherwise the profile entry is removed and the jobs entry gets
        // an empty list.
        DiceApplication diceApplication = DiceApplication.getInstance();
        if (!diceApplication.profileLoading) {
            removeItemsOfType(0);
            showJobs(new ArrayList());
        }
    }

    /**
     * Appends without notifying the adapter or checking for an existing entry of the same type.
     * Callers try updateItem first so a type is not added twice, then call sortAndNotify to show
     * the change.
     */
    public final void addItem(int index, Object payload) {
        final TaggedValue entity = new TaggedValue();
        entity.index = index;
        entity.payload = payload;
        this.feedItems.add(entity);
    }

    /**
     * Sorts entries by index with a stable sort, so an entry added later still lands in type
     * order; for example, [3, 0] becomes [0, 3]. The whole list is then redrawn, since any
     * position may have moved. Exceptions, such as a non-TaggedValue entry failing the cast, are
     * printed and swallowed.
     */
    public final void sortAndNotify() {
        try {
            ArrayList arrayList = this.feedItems;
            Comparator<Object> comparingInt = Comparator.comparingInt(new JobIndexFunction());
            Intrinsics.checkNotNullExpressionValue(comparingInt, "comparingInt { obj: Dash…FeedEntity -> obj.index }");
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, comparingInt);
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the first entry with the given index and notifies that single position. The
     * method returns right after the removal, so the loop never runs past the shortened list.
     * Exceptions are logged under the fragment's tag.
     */
    public final void removeItemsOfType(int index) {
        ArrayList arrayList = this.feedItems;
        if (!arrayList.isEmpty()) {
            try {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (((TaggedValue) arrayList.get(i)).index == index) {
                        arrayList.remove(i);
                        RecyclerView.Adapter adapter = this.adapter;
                        if (adapter != null) {
                            adapter.notifyItemRemoved(i);
                            return;
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                String tagFor = AnyExtensionsKt.getTAG(this);
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                Log.e(tagFor, message);
            }
        }
    }

    /**
     * Finds the first entry of the given type by linear scan, swaps its payload, and notifies that
     * position with the payload. For example, in [0, 1, 3], updating type 3 changes position 2. It
     * returns false when no entry of that type exists, so the caller adds one, or when the update
     * throws.
     */
    public final boolean updateItem(int index, Object payload) {
        ArrayList arrayList = this.feedItems;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (((TaggedValue) arrayList.get(i)).index == index) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return false;
        }
        try {
            ((TaggedValue) arrayList.get(i)).payload = payload;
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(i, payload);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both reload steps go through updateItem first, so reloading refreshes entries rather than
     * duplicating them.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads after an OK result (-1) or request code 396 (the offline screen), but only when the network is connected
        // again.
        if (resultCode == Activity.RESULT_OK || requestCode == DiceConstants.DASHBOARD_OFFLINE_CODE) {
            Utility instance = Utility.getInstance();
            Activity activity = this.activity2;
            instance.getClass();
            if (instance.isNetworkConnected(activity)) {
                loadFeed();
                TechNewsFlowCollectorKt.collectTechNewsFlow(this);
            }
        }
    }

    /**
     * Keeps the activity in activity2 for intents, network checks and runOnUiThread.
     */
    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        activity2 = activity;
    }

    /**
     * The logged-out view is bound from inside the feed layout's root, so both bindings share one
     * inflated hierarchy.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentDashboardFeedBinding.inflate(inflater, container, false);
        this.loggedOutBinding = LoggedoutViewBinding.bind(binding.getRoot().findViewById(R.id.loggedOutView));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Only binding is cleared here; loggedOutBinding and recyclerView still refer to the old views
     * until onCreateView and onViewCreated run again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Finishes and forgets any activity the application object has recorded as current, before
     * choosing which view to show.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (DiceApplication.getInstance().currentActivity != null) {
            DiceApplication.getInstance().currentActivity.finish();
            DiceApplication.getInstance().currentActivity = null;
        }
        // When logged in, the list is seeded on first use with null payloads for types 0, 1 and 3.
        // The jobs card therefore shows its spinner until real data arrives. A fresh adapter is
        // attached on every resume over the same list.
        if (Utility.getInstance().isUserLoggedIn(activity2)) {
            NestedScrollView nestedScrollView = this.loggedOutBinding.getRoot();
            nestedScrollView.setVisibility(View.GONE);
            ArrayList arrayList = this.feedItems;
            if (arrayList.isEmpty() && Utility.getInstance().isUserLoggedIn(activity2)) {
                addItem(0, null);
                addItem(1, null);
                addItem(3, null);
            }
            DashboardAdapter dashboardAdapter = new DashboardAdapter(activity2);
            this.adapter = dashboardAdapter;
            dashboardAdapter.items = arrayList;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(dashboardAdapter);
            }
            NestedScrollView nestedScrollView2 = this.loggedOutBinding.getRoot();
            nestedScrollView2.setVisibility(View.GONE);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(View.VISIBLE);
            }
            // Runs on every resume; existing entries are refreshed in place rather than added
            // again.
            loadFeed();
            TechNewsFlowCollectorKt.collectTechNewsFlow(this);
        } else {
            loggedOutBinding.loggedoutIcon.setImageResource(R.drawable.ic_dice_logo);
            loggedOutBinding.zerostateTitle.setText(getString(R.string.your_next_tech_job_here));
            loggedOutBinding.zerostateSubtitle.setText(getString(R.string.join_dice));
            NestedScrollView nestedScrollView3 = loggedOutBinding.getRoot();
            nestedScrollView3.setVisibility(View.VISIBLE);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setVisibility(View.GONE);
            }

        }
    }

    /**
     * recyclerView is taken from binding here, so onCreateView must have run first. The sign-up
     * button and the sign-in text share one listener class, told apart by variant 0 and 1.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.recyclerView = binding.recyclerDashboard;
        CustomLinearLayoutManager customLayoutManagerH = new CustomLinearLayoutManager(activity2);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(customLayoutManagerH);
        }
        AppCompatButton appCompatButton = loggedOutBinding.zerostateRegisterButton;
        appCompatButton.setOnClickListener(new AuthButtonClickListener(this, 0));
        TextView textView = loggedOutBinding.zerostateSignIn;
        textView.setOnClickListener(new AuthButtonClickListener(this, 1));
        // Observed once per view, so a resume adds no second observer.
        LiveData cardsLiveData = this.viewModel.getValue().cards;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        cardsLiveData.observe(viewLifecycleOwner, state -> onRecommendedJobsState((UiState) state));
    }

    /**
     * Posts the change to the attached activity's UI thread. While activity2 is null, the jobs are
     * dropped.
     */
    public final void showJobs(ArrayList jobs) {
        Activity activity = activity2;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // The recommended jobs entry (type 1) is updated in place or added and sorted.
                if (!updateItem(1, jobs)) {
                    addItem(1, jobs);
                    sortAndNotify();
                }
            });
        }
    }

    /**
     * The recommended jobs answer: success keeps at most the first five jobs, reports each as
     * viewed and stores them on the application; an empty success and an error show an empty
     * list. Other states leave the card as it is.
     */
    public final void onRecommendedJobsState(UiState uiState) {
        if (uiState instanceof app.auth.result.SuccessState) {
            // A success state here is taken to carry JobSearchResults.
            java.util.List jobs = ((JobSearchResults) ((app.auth.result.SuccessState) uiState).data).getResults();
            ArrayList<JobSearchResult> recommendedJobs = new ArrayList<>();
            if (!jobs.isEmpty()) {
                int count = 0;
                for (JobSearchResult jobSearchResult : (java.util.List<JobSearchResult>) jobs) {
                    // Keeps at most five results. For example, eight results keep the first five,
                    // each reported once to every registered tracker, so two trackers get ten
                    // trackJob calls.
                    if (count >= 5) {
                        break;
                    }
                    recommendedJobs.add(jobSearchResult);
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.trackJob(jobSearchResult.getId());
                    }
                    count++;
                }
                // Storing the list on the application object lets a later loadFeed take these jobs
                // from the cache instead of fetching again.
                DiceApplication.getInstance().recommendedJobs = recommendedJobs;
                showJobs(recommendedJobs);
                return;
            }
            // An empty success shows the no-jobs state but leaves the cached jobs on the
            // application object unchanged.
            showJobs(new ArrayList());
        } else if (uiState instanceof ErrorState) {
            showJobs(new ArrayList());
        }
    }

    public static final int DEFAULT_SORT_INDEX;

    static {
        DEFAULT_SORT_INDEX = 0;
    }
}
