/*
 * Starts one column's smooth scroll in OnboardingFirstFragment: which 0 is the left column, 1 the
 * middle, and any other value the right. Each case builds a scroller at that column's speed, sets
 * its target and hands it to the column's layout manager, which onActivityCreated must already
 * have set.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the smooth scroll of one of the three image columns, chosen by {@code which}.
 */
public final class ScrollRunnable  implements Runnable {

    /**
     * Selects the column; only 0 and 1 are matched, and every other value falls to the right
     * column.
     */
    public final int which;
    public final OnboardingFirstFragment fragment;

    public ScrollRunnable(OnboardingFirstFragment onboardingFirstFragment, int i) {
        this.which = i;
        this.fragment = onboardingFirstFragment;
    }

    @Override
    public final void run() {
        var i = this.which;
        var owner = this.fragment;
        switch (i) {
            case 0:
                int start_index = OnboardingFirstFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                var firstSmoothScroller = owner.createSmoothScroller(owner.firstSpeed);
                // Position 0 is the far end for a column that stacks from the end, so the scroll
                // passes through all its items.
                firstSmoothScroller.setTargetPosition(0);
                var firstLayoutManagerToUse = owner.firstLayoutManager;
                // An unset layout manager throws UninitializedPropertyAccessException instead of
                // scrolling.
                if (firstLayoutManagerToUse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstLayoutManager");
                    throw null;
                }
                firstLayoutManagerToUse.startSmoothScroll(firstSmoothScroller);
                return;
            case 1:
                int secondStartIndex = OnboardingFirstFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                var secondSmoothScroller = owner.createSmoothScroller(owner.secondSpeed);
                // The middle column starts at the top, so it targets the last item: 10000 - 1 =
                // 9999.
                secondSmoothScroller.setTargetPosition(owner.itemCount - 1);
                var secondLayoutManagerToUse = owner.secondLayoutManager;
                if (secondLayoutManagerToUse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondLayoutManager");
                    throw null;
                }
                secondLayoutManagerToUse.startSmoothScroll(secondSmoothScroller);
                return;
            default:
                int thirdStartIndex = OnboardingFirstFragment.START_INDEX;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Uses thirdSpeed, 5000 ms per inch, between the other two speeds.
                var thirdSmoothScroller = owner.createSmoothScroller(owner.thirdSpeed);
                thirdSmoothScroller.setTargetPosition(0);
                var thirdLayoutManagerToUse = owner.thirdLayoutManager;
                if (thirdLayoutManagerToUse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdLayoutManager");
                    throw null;
                }
                thirdLayoutManagerToUse.startSmoothScroll(thirdSmoothScroller);
                return;
        }
    }
}
