/*
 * Third onboarding page, which shows a title, subtitle, logo and an animated FloatingParade of
 * images. onCreateView confirms the required child views exist before binding. onResume fills the
 * parade's image list, marks it running and schedules each column's start on the main-thread
 * Handler. onPause clears the running flag, drops every pending post and clears child animations.
 * The running flag and the single Handler are the shared state that lets a pause cancel work a
 * resume scheduled, so each resume starts from a fresh list.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.AnalyticsHub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.onboarding.FloatingParade;

import com.telrorix.app.jobs.databinding.FragmentOnboardingThirdBinding;

import java.util.ArrayList;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class OnboardingThirdFragment extends Fragment {
    public FragmentOnboardingThirdBinding binding;
    /**
     * Created with the fragment and reused for every post, so onPause can remove all tasks that
     * onResume queued.
     */
    private final Handler paradeHandler = new Handler(Looper.getMainLooper());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_onboarding_third, container, false);

        // The four required views are checked in order, and id always holds the last one tried, so
        // the exception below names the first that is missing.
        int id = R.id.dice_balloonLogo;
        ImageView balloonLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (balloonLogo != null) {
            id = R.id.floatingParadeView;
            FloatingParade parade = (FloatingParade) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (parade != null) {
                id = R.id.fragment_three_subtitle;
                TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (subtitle != null) {
                    id = R.id.fragment_three_title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        FragmentOnboardingThirdBinding instanceRequest = FragmentOnboardingThirdBinding.bind(root);
                        this.binding = instanceRequest;
                        ConstraintLayout boundRoot = instanceRequest.getRoot();
                        Intrinsics.checkNotNullExpressionValue(boundRoot, "binding.root");
                        return boundRoot;
                    }
                }
            }
        }

        // Reached only when a required view is absent; the missing id is turned into its resource
        // name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once cleared, onPause and onResume must not run without a view, since both null-check
        // the binding.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentOnboardingThirdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        FloatingParade parade = binding.floatingParadeView;
        parade.isRunning = false;
        paradeHandler.removeCallbacksAndMessages(null);
        // Children are visited up to columnCount; getChildAt returns null past the real child
        // count, which the check below skips.
        for (int i = 0; i < parade.columnCount; i++) {
            View child = parade.getChildAt(i);
            if (child != null) {
                child.clearAnimation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("onboardingInsightsView");

        FragmentOnboardingThirdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        FloatingParade parade = binding.floatingParadeView;
        FloatingParade floatingParade = parade;

        // Initialize Parade
        floatingParade.images = new ArrayList<>();
        ArrayList<Integer> images = floatingParade.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
            throw null;
        }

        // The ten drawables are added in a fixed order, grouped by column prefix. Rebuilding the
        // list on each resume keeps it from growing across pause and resume cycles.
        images.add(R.drawable.column_1_a);
        images.add(R.drawable.column_1_b);
        images.add(R.drawable.column_1_c);
        images.add(R.drawable.column_2_a);
        images.add(R.drawable.column_2_b);
        images.add(R.drawable.column_3_a);
        images.add(R.drawable.column_3_b);
        images.add(R.drawable.column_3_c);
        images.add(R.drawable.column_4_a);
        images.add(R.drawable.column_4_b);

        // Start running with a fresh list
        floatingParade.animatedViews = new ArrayList<>();
        floatingParade.isRunning = true;

        // Animate all columns; the first one starts without delay
        for (int i = 0; i < floatingParade.columnCount; i++) {
            // The delay is drawn from the inclusive range minDelay..maxDelay. If those were 100
            // and 300, each later column would wait 100 to 300 milliseconds, while column 0 is
            // forced to 0.
            int delay = RangesKt.random(new IntRange(floatingParade.minDelay, floatingParade.maxDelay), Random.Default);
            if (i <= 0) {
                delay = 0;
            }
            // All posts go through one kept Handler, so a pause before the delay ends removes
            // these tasks.
            paradeHandler.postDelayed(() -> {
                // Runs only while isRunning is set, so a post that arrives after a pause does nothing.
                if (floatingParade.isRunning) {
                    floatingParade.startParade();
                }
            }, delay);
        }

    }

}
