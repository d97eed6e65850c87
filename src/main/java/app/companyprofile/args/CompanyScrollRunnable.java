/*
 * Scrolls the company profile to a chosen section when it runs. Each branch reads the fragment's
 * binding twice, once for the scroll view and once for the divider view. It then takes the
 * divider's bottom edge and animates a vertical scroll to it. Because it is a Runnable it can be
 * queued to run later, which matters because view positions are only known after layout.
 */
package app.companyprofile.args;

import app.binding.CompanyProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;

/**
 * Smoothly scrolls the fragment's scroll view to the divider above one section. kind 0 targets
 * the awards, 1 the benefits, 2 the recent jobs, and any other value the technologies.
 */
public final class CompanyScrollRunnable implements Runnable {
    /**
     * Fixed at construction, so every run of the same instance scrolls to the same section.
     */
    public final int kind;
    public final CompanyProfileFragment fragment;

    public CompanyScrollRunnable(CompanyProfileFragment companyProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = companyProfileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getBottom is the divider's lower edge in its parent's coordinates; before layout it is
        // 0, which would scroll to the very top.
        int bottom;
        int kind = this.kind;
        CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                // Throws if the view binding has been cleared, so running after the view is
                // destroyed fails here instead of scrolling.
                Intrinsics.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveAwards.getBottom();
                // x stays 0 and only the vertical offset changes; for example, a divider whose
                // bottom is 1200 px sends the scroll toward y 1200.
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveBenefits.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveJobs.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            // Reached for kind 3 or any other value, including negative ones.
            default: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveTechnology.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
        }
    }
}
