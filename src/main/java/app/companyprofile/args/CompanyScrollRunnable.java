package app.companyprofile.args;

import app.binding.CompanyProfileBinding;
import app.tasks.Checks;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;

/**
 * Smoothly scrolls the fragment's scroll view to the divider above one section. kind 0 targets
 * the awards, 1 the benefits, 2 the recent jobs, and any other value the technologies.
 */
public final class CompanyScrollRunnable implements Runnable {
    public final int kind;
    public final CompanyProfileFragment fragment;

    public CompanyScrollRunnable(CompanyProfileFragment companyProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = companyProfileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int bottom;
        int kind = this.kind;
        CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                // The binding must still exist when the runnable runs. If the view was destroyed
                // after posting, checkNotNull throws.
                Checks.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Checks.checkNotNull(anchorBinding);
                // The position is read when the runnable runs, not when it is created, so it
                // reflects the layout at that moment. Before the first layout pass, getBottom
                // returns 0.
                bottom = anchorBinding.viewAboveAwards.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            case 1: {
                Checks.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Checks.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Checks.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveBenefits.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            case 2: {
                Checks.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Checks.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Checks.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveJobs.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
            default: {
                Checks.checkNotNullParameter(companyProfileFragment, "this$0");
                CompanyProfileBinding scrollBinding = companyProfileFragment.binding;
                Checks.checkNotNull(scrollBinding);
                CompanyProfileBinding anchorBinding = companyProfileFragment.binding;
                Checks.checkNotNull(anchorBinding);
                bottom = anchorBinding.viewAboveTechnology.getBottom();
                scrollBinding.companyProileSv.smoothScrollTo(0, bottom);
                return;
            }
        }
    }
}
