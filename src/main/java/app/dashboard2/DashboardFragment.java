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
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.async.CoroutineLauncher;
import app.auth.result.ProgressState;
import app.companyprofile.args.ViewModelStoreLazy;
import app.dialog.ActivityMessageTask;
import app.events.AppUtils;
import app.location.BaseFragment;
import app.logging.LogTags;
import app.profile.model.Candidate;
import app.profile.model.Completion;
import app.receiver.DeviceInfo;
import app.receiver.ViewBindings;
import app.reflect.Reflection;
import app.register.ui.ViewModelFactory;
import app.scope.Scope;
import app.tasks.Checks;
import app.tasks.ProtoEnums;
import app.technews2.TechNewsCardPreview;
import app.dice.ui.ActionHandler;
import app.ui3.LiveDataObserver;
import app.theme.JsonSerializers;
import app.util.TaggedValue;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Hosts the dashboard feed. feedItems holds TaggedValue entries whose index is both card type and
 * sort key; the adapter shares this same list, so every change here must be followed by a notify
 * call.
 */
public final class DashboardFragment extends BaseFragment {
    public final ArrayList feedItems = new ArrayList();
    public DashboardAdapter adapter;
    public ArrayList jobList;
    public final r1_2 viewModel;
    public ViewBindings binding;
    public RecyclerView recyclerView;
    public Activity activity2;

    public DashboardFragment() {
        ArrayList jobSearchItemArrayList = new ArrayList<>();
        // An empty jobList means jobs have not been shown yet; loadFeed stops early once it holds
        // jobs.
        this.jobList = jobSearchItemArrayList;
        final t1_2 ownerProducer = new t1_2(this, 16);
        final Scope koinScopeWithSupport = JsonSerializers.getKoinScopeWithSupport(this);
        final ViewModelStoreLazy storeOwnerProducer = new ViewModelStoreLazy(ownerProducer, 6);
        final ViewModelFactory viewModelStoreOwner = new ViewModelFactory(ownerProducer, null, koinScopeWithSupport, 5);

        this.viewModel = h3_2.f(this, Reflection.kotlinClass(TechNewsViewModel.class), new ViewModelStoreLazy(storeOwnerProducer, 7), viewModelStoreOwner);
    }

    /**
     * A null card removes the type-3 entry. An existing entry is updated in place; only a newly
     * added one needs a re-sort.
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

    public final void loadFeed() {
        Completion completion;
        Candidate candidate = DiceApplication.getInstance().jobSearchResponse;
        if (candidate != null) {
            // The completion entry (type 0) stays in the feed only while the profile is below 100
            // percent.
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
            com.facebook.e_2.u().getClass();
            ArrayList arrayList = new ArrayList();
            Boolean flag = com.facebook.e_2.z();
            // A null or true flag uses the cached recommended jobs; false shows an empty job list.
            // With no cached jobs, a progress state is posted and a fetch launched instead, and
            // nothing is shown yet.
            if (flag == null || flag.booleanValue()) {
                arrayList = DiceApplication.getInstance().recommendedJobs;
                if (arrayList == null || arrayList.isEmpty()) {
                    TechNewsViewModel techNewsViewModel = (TechNewsViewModel) this.viewModel.getValue();
                    techNewsViewModel.cardsLiveData.k(new ProgressState(true));
                    CoroutineLauncher.launch(DeviceInfo.scopeOf(techNewsViewModel), null, 0, new TechNewsFetchCoroutine(techNewsViewModel, null), 3);
                    return;
                }
                // Caching the jobs here makes later calls return at the empty check above.
                this.jobList = arrayList;
            }
            showJobs(arrayList);
            return;
        }
        DiceApplication diceApplication = DiceApplication.getInstance();
        // Without a candidate, nothing changes while the profile is loading; afterwards the
        // completion entry is dropped and an empty job list shown.
        if (!diceApplication.profileLoading) {
            removeItemsOfType(0);
            showJobs(new ArrayList());
        }
    }

    /**
     * Appends without checking for an existing entry of that type and without notifying; callers
     * try updateItem first and then call sortAndNotify.
     */
    public final void addItem(int index, Object payload) {
        final TaggedValue entity = new TaggedValue();
        entity.index = index;
        entity.payload = payload;
        this.feedItems.add(entity);
    }

    public final void sortAndNotify() {
        try {
            ArrayList arrayList = this.feedItems;
            // Collections.sort is stable, so entries with equal index keep their insertion order.
            // Any exception is printed and swallowed.
            Comparator comparingInt = Comparator.comparingInt(new JobIndexFunction());
            Checks.checkNotNullExpressionValue(comparingInt, "comparingInt { obj: Dash…FeedEntity -> obj.index }");
            Checks.checkNotNullParameter(arrayList, "<this>");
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
     * Removes only the first entry with this type and notifies that position; exceptions are
     * logged.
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
                String tagFor = LogTags.tagFor(this);
                String message = e.getMessage();
                Checks.checkNotNull(message);
                Log.e(tagFor, message);
            }
        }
    }

    /**
     * Replaces the payload of the first entry with this type in place. Returns false when none
     * matches or the update throws, which tells callers to add instead.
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

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads after an OK result (-1) or request code 396, but only when e_2.y returns true
        // for the attached activity.
        if (resultCode == -1 || requestCode == 396) {
            com.facebook.e_2 instance = com.facebook.e_2.u();
            Activity activity = this.activity2;
            instance.getClass();
            if (com.facebook.e_2.y(activity)) {
                loadFeed();
                AppUtils.getLifecycleCoroutineScope(this).f(new TechNewsFlowCollector(this, null));
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        // Context for the adapter, all intents and showJobs.
        activity2 = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        this.binding = ViewBindings.inflateDashboard(inflater, container);
        ConstraintLayout root = binding.getRootLayout();
        Checks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView; onViewCreated and onResume
        // dereference it.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DiceApplication.getInstance().currentActivity != null) {
            DiceApplication.getInstance().currentActivity.finish();
            DiceApplication.getInstance().currentActivity = null;
        }
        // When isSdkInitialized is true the feed list is shown and the scroll panel hidden;
        // otherwise the panel shows the logo, join texts and register and login buttons, and the
        // list is hidden.
        if (ProtoEnums.isSdkInitialized()) {
            NestedScrollView nestedScrollView = (NestedScrollView) ((android.support.v4.media.e_2) this.binding.cache).c;
            nestedScrollView.setVisibility(8);
            ArrayList arrayList = this.feedItems;
            // Seeds entries 0, 1 and 3 with null payloads only on the first resume; the adapter
            // skips these or shows spinners until loadFeed and the tech news collector fill them.
            if (arrayList.isEmpty() && ProtoEnums.isSdkInitialized()) {
                addItem(0, null);
                addItem(1, null);
                addItem(3, null);
            }
            // A new adapter is built on every resume but always shares feedItems.
            DashboardAdapter dashboardAdapter = new DashboardAdapter(activity2);
            this.adapter = dashboardAdapter;
            dashboardAdapter.items = arrayList;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(dashboardAdapter);
            }
            NestedScrollView nestedScrollView2 = (NestedScrollView) ((android.support.v4.media.e_2) this.binding.cache).c;
            nestedScrollView2.setVisibility(8);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(0);
            }
            loadFeed();
            AppUtils.getLifecycleCoroutineScope(this).f(new TechNewsFlowCollector(this, null));
        } else {
            ((ImageView) ((android.support.v4.media.e_2) binding.cache).d).setImageResource(R.drawable.ic_dice_logo);
            ((TextView) ((android.support.v4.media.e_2) binding.cache).i).setText(getString(R.string.your_next_tech_job_here));
            ((TextView) ((android.support.v4.media.e_2) binding.cache).h).setText(getString(R.string.join_dice));
            NestedScrollView nestedScrollView3 = (NestedScrollView) ((android.support.v4.media.e_2) binding.cache).c;
            nestedScrollView3.setVisibility(0);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setVisibility(8);
            }

        }
        q0_2 cardsLiveData = ((TechNewsViewModel) this.viewModel.getValue()).cards;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ActionHandler actionHandler = new ActionHandler(10, this);
        cardsLiveData.e(viewLifecycleOwner, new LiveDataObserver(29, actionHandler));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        Object linearLayout = ((android.support.v4.media.e_2) binding.cache).d;
        this.recyclerView = (RecyclerView) binding.dashboardRecyclerView;
        // The layout manager is set here; the adapter is attached later in onResume.
        CustomLinearLayoutManager customLayoutManagerH = new CustomLinearLayoutManager();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(customLayoutManagerH);
        }
        AppCompatButton appCompatButton = (AppCompatButton) ((android.support.v4.media.e_2) binding.cache).f;
        appCompatButton.setOnClickListener(new AuthButtonClickListener(this, 0));
        TextView textView = (TextView) ((android.support.v4.media.e_2) binding.cache).g;
        textView.setOnClickListener(new AuthButtonClickListener(this, 1));
    }

    /**
     * Runs on the UI thread through the attached activity; before attach the jobs are dropped.
     */
    public final void showJobs(ArrayList jobs) {
        Activity activity = activity2;
        if (activity != null) {
            activity.runOnUiThread(new ActivityMessageTask(9, this, jobs));
        }
    }

    public static final int DEFAULT_SORT_INDEX;

    static {
        DEFAULT_SORT_INDEX = 0;
    }
}
