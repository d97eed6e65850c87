package listeners;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;

import app.binding.CompanyProfileBinding;
import com.telrorix.app.extensions.ViewExtensionsKt;

/**
 * Once the about text is laid out: a text longer than maxLines is cut to maxLines with an end
 * ellipsis and the "see more" link is shown. Runs once, then removes itself.
 */
public final class AboutCompanyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int maxLines;
    public final CompanyProfileFragment fragment;

    public AboutCompanyLayoutListener(int maxLines, CompanyProfileFragment fragment) {
        this.maxLines = maxLines;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        CompanyProfileBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        TextView aboutCompanyTv = binding.aboutCompanyTv;
        aboutCompanyTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (aboutCompanyTv.getLineCount() > maxLines) {
            aboutCompanyTv.setMaxLines(maxLines);
            aboutCompanyTv.setEllipsize(TextUtils.TruncateAt.END);
            ViewExtensionsKt.show(binding.adjustAboutCompany);
        }
    }
}
