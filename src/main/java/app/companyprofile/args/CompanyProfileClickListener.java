/*
 * Handles taps on the company profile screen: going back, retrying a failed load, and expanding or
 * collapsing the description. Each listener holds one fragment and a fixed kind, and onClick calls
 * back into that fragment. The retry branch reads the fragment's binding, so it must only fire
 * while the view exists.
 */
package app.companyprofile.args;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CompanyProfileBinding;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import kotlin.text.StringsKt;

public final class CompanyProfileClickListener implements View.OnClickListener {
    /**
     * A value of 0 goes back, 1 retries loading, and 2 or any other value toggles the description.
     */
    public final int kind;
    public final CompanyProfileFragment fragment;

    public CompanyProfileClickListener(CompanyProfileFragment companyProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = companyProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                companyProfileFragment.navigateBack();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                // Without a company id there is nothing to load, so the error stays.
                if (StringsKt.isBlank(companyProfileFragment.companyId)) {
                    return;
                }
                CompanyProfileBinding companyProfileBinding = companyProfileFragment.binding;
                // checkNotNull throws if the binding has been cleared, so a retry click after the
                // view is gone stops here.
                Intrinsics.checkNotNull(companyProfileBinding);
                ConstraintLayout constraintLayout = companyProfileBinding.errorLayoutCompany.errorCl;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.errorLayoutCompany.errorCl");
                // The error panel is hidden and the progress bar shown before the load begins, so
                // the screen shows the loading state, not the error, while loadCompanyProfile
                // runs.
                ViewExtensionsKt.remove(constraintLayout);
                // The binding is read again rather than reused, and both reads come from the same
                // fragment field.
                CompanyProfileBinding loadingBinding = companyProfileFragment.binding;
                Intrinsics.checkNotNull(loadingBinding);
                ProgressBar progressBar = loadingBinding.companyProfileLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.companyProfileLoading");
                ViewExtensionsKt.show(progressBar);
                companyProfileFragment.loadCompanyProfile();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                companyProfileFragment.toggleDescription();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                companyProfileFragment.toggleDescription();
                return;
            }
        }
    }
}
