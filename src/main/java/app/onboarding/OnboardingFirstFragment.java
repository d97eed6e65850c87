/*
 * Shows three columns of onboarding images that move on their own. When the activity is created,
 * three lists are filled with 10000 drawable ids each, cycling through top, middle and bottom
 * images, and each list backs a RecyclerView whose layout is suppressed. On every resume,
 * ScrollRunnable starts one smooth scroll per column at that column's speed, built by
 * createSmoothScroller. The binding exists from onCreateView until onDestroyView.
 * onActivityCreated, onResume and createSmoothScroller all need it, and the layout managers must
 * be set in onActivityCreated before onResume scrolls them.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.onboarding.OnBoardingFirstFragment.OnboardingImagesAdapter;
import com.telrorix.app.jobs.databinding.FragmentOnboardingFirstBinding;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OnboardingFirstFragment extends Fragment {

    /**
     * Drawable resource ids for the left column, filled in onActivityCreated and handed to its
     * adapter.
     */
    public final ArrayList leftImages = new ArrayList();
    public final ArrayList middleImages = new ArrayList();
    public final ArrayList rightImages = new ArrayList();
    /**
     * Length of each list and the source of the middle column's scroll target, itemCount - 1 =
     * 9999.
     */
    public final int itemCount = 10000;
    /**
     * Null until onActivityCreated; ScrollRunnable reads these and throws if one is still unset.
     */
    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;
    public LinearLayoutManager thirdLayoutManager;
    /**
     * Milliseconds per inch for each column's scroller, so a larger value is slower: the left
     * column at 8000 moves slowest, the middle at 3500 fastest.
     */
    public final float firstSpeed = 8000.0f;
    public final float secondSpeed = 3500.0f;
    public final float thirdSpeed = 5000.0f;

    public static final int START_INDEX = 0;
    /**
     * Cleared in onDestroyView; the Intrinsics.checkNotNull calls below throw if it is used after
     * that.
     */
    public FragmentOnboardingFirstBinding binding;

    public OnboardingFirstFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the fragment attaches the returned root
        // itself.
        var view = layoutInflater.inflate(R.layout.fragment_onboarding_first, viewGroup, false);
        // viewId always holds the id being looked up, so when a lookup fails the exception names
        // that view: a missing title, for example, reports fragment_one_title.
        int viewId = R.id.dice_balloon;
        // Found views are only checked for presence and not kept; the rest of the class uses the
        // binding created below.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.dice_balloon);
        if (imageView != null) {
            viewId = R.id.first_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.first_recyclerview);
            if (recyclerView != null) {
                viewId = R.id.fragment_one_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_one_subtitle);
                if (textView != null) {
                    viewId = R.id.fragment_one_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_one_title);
                    if (textView2 != null) {
                        var rootLayout = (ConstraintLayout) view;
                        viewId = R.id.second_recyclerview;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.second_recyclerview);
                        if (recyclerView2 != null) {
                            viewId = R.id.third_recyclerview;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.third_recyclerview);
                            if (recyclerView3 != null) {
                                // Reached only when all six children exist.
                                this.binding = FragmentOnboardingFirstBinding.bind(rootLayout);
                                var constraintLayout = this.binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; resolves the id to its resource name for
        // the message.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        int i = 0;
        ArrayList arrayList;
        ArrayList arrayList2;
        ArrayList arrayList3;
        // Each column repeats its top, middle and bottom drawables in turn.
        while (true) {
            arrayList = this.leftImages;
            arrayList2 = this.middleImages;
            arrayList3 = this.rightImages;
            if (i >= this.itemCount) {
                break;
            }
            int rightValue;
            // i % 3 picks the image row: i = 4 gives 1, adding the three middle drawables; i = 5
            // gives 2, the bottom ones.
            int i2 = i % 3;
            if (i2 == 0) {
                // Inserting at index i appends while each list holds exactly i entries, as it does
                // when it starts empty.
                arrayList.add(i, R.drawable.onboarding_left_top);
                arrayList2.add(i, R.drawable.onboarding_middle_top);
                rightValue = R.drawable.onboarding_right_top;
            } else if (i2 == 1) {
                arrayList.add(i, R.drawable.onboarding_left_middle);
                arrayList2.add(i, R.drawable.onboarding_middle_middle);
                rightValue = R.drawable.onboarding_right_middle;
            } else {
                arrayList.add(i, R.drawable.onboarding_left_bottom);
                arrayList2.add(i, R.drawable.onboarding_middle_bottom);
                rightValue = R.drawable.onboarding_right_bottom;
            }
            arrayList3.add(i, rightValue);
            i += 1;
        }
        var firstAdapter = new OnboardingImagesAdapter(arrayList);
        this.getActivity();
        // With stack-from-end the column first shows its last items, so ScrollRunnable's target of
        // position 0 scrolls it back through the whole list.
        this.firstLayoutManager = new LinearLayoutManager(this.getActivity());
        // The first and third managers stack from the end; the second does not.
        this.firstLayoutManager.setStackFromEnd(true);
        var binding = this.binding;
        Intrinsics.checkNotNull(binding);
        var firstRecyclerview = binding.firstRecyclerview;
        var linearLayoutManager = this.firstLayoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstLayoutManager");
            throw null;
        }

        firstRecyclerview.setLayoutManager(linearLayoutManager);
        var binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        (binding2.firstRecyclerview).setAdapter(firstAdapter);

        // suppressLayout makes the RecyclerView drop its own scroll calls and touch events, so the
        // user cannot drag the column.
        var binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        (binding3.firstRecyclerview).suppressLayout(true);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions.
        var binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        (binding4.firstRecyclerview).setHasFixedSize(true);
        var secondAdapter = new OnboardingImagesAdapter(arrayList2);
        this.getActivity();
        // The middle manager keeps the default top-first layout, so its scroll target is the last
        // position instead.
        this.secondLayoutManager = new LinearLayoutManager(this.getActivity());
        var binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        var secondRecyclerview = binding5.secondRecyclerview;
        var linearLayoutManager2 = this.secondLayoutManager;
        if (linearLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondLayoutManager");
            throw null;
        }
        secondRecyclerview.setLayoutManager(linearLayoutManager2);
        var binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        (binding6.secondRecyclerview).setAdapter(secondAdapter);
        var binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        (binding7.secondRecyclerview).suppressLayout(true);
        var binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        (binding8.secondRecyclerview).setHasFixedSize(true);
        var thirdAdapter = new OnboardingImagesAdapter(arrayList3);
        this.getActivity();
        this.thirdLayoutManager = new LinearLayoutManager(this.getActivity());
        // Like the left column, the right one starts at its end and scrolls toward position 0.
        this.thirdLayoutManager.setStackFromEnd(true);
        var binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        var thirdRecyclerview = binding9.thirdRecyclerview;
        var linearLayoutManager3 = this.thirdLayoutManager;
        if (linearLayoutManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thirdLayoutManager");
            throw null;
        }
        thirdRecyclerview.setLayoutManager(linearLayoutManager3);

        var binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        (binding10.thirdRecyclerview).setAdapter(thirdAdapter);
        var binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        (binding11.thirdRecyclerview).suppressLayout(true);
        var binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        (binding12.thirdRecyclerview).setHasFixedSize(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; the fragment can outlive
        // it.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("onboardingWelcomeView");
        // Each resume starts the three columns' scrolls on the main thread, one per column.
        new ScrollRunnable(this, 0).run();
        new ScrollRunnable(this, 1).run();
        new ScrollRunnable(this, 2).run();
    }

    /**
     * f is milliseconds per inch. The context comes from the right column's RecyclerView for every
     * column, so the binding must be non-null.
     */
    public final DpiSmoothScroller createSmoothScroller(float f) {
        var binding = this.binding;
        Intrinsics.checkNotNull(binding);
        var context = (binding.thirdRecyclerview).getContext();
        return new DpiSmoothScroller(f, context);
    }
}
