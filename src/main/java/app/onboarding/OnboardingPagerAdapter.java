package app.onboarding;

import androidx.appcompat.app.a_2;
import androidx.viewpager2.adapter.e_2;

import app.tasks.Checks;

public final class OnboardingPagerAdapter extends e_2 {
    public OnboardingPagerAdapter(a_2 activity) {
        super(activity);
        Checks.requireParam(activity, "activity");
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at three, whatever the activity holds.
        return 3;
    }
}
