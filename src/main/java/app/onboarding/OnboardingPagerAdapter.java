/*
 * Pager adapter for the three onboarding pages, creating a fresh fragment for a position whenever
 * the pager asks. Positions 0 and 1 map to the first and second pages. Any other position,
 * including values outside 0..2, falls through to the third page.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public OnboardingPagerAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        // One page per position, in the order their screen names are tracked.
        if (position == 0) {
            return new OnboardingFirstFragment();
        }
        if (position == 1) {
            return new OnboardingSecondFragment();
        }
        return new OnboardingThirdFragment();
    }
}
