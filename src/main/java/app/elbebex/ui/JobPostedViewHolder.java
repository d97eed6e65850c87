/*
 * Shows one job posting in a list row. bind fills the title, date, company, location, logo and
 * easy-apply badge from a JobPosted that may be null. Missing values fall back to string resources
 * or empty text. The constructor stores onClick as onClickListener and gives the container a
 * ClickDispatcher built with this holder. The logo loads through ImageLoader with a q0_2 callback
 * on this holder. When there is no usable logo URL, showLogoPlaceholder shows a letter instead.
 */
package app.elbebex.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.colors.JobItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.ClickDispatcher;

import kotlin.jvm.functions.Function1;

import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.data.models.JobPosted;

import images.ImageLoader;

import kotlin.text.StringsKt;

import utils.LogTags;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class JobPostedViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final JobItemBinding binding;
    public final Function1 onClickListener;
    /**
     * Last item passed to bind. Everything after the title reads this field rather than the
     * parameter.
     */
    public JobPosted jobPosted;

    public JobPostedViewHolder(JobItemBinding binding, Function1 onClick) {
        super(binding.getContainer());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClickListener = onClick;
        binding.getContainer().setOnClickListener(
                new ClickDispatcher(22, this)
        );
    }

    public final void bind(JobPosted jobPosted) {
        this.jobPosted = jobPosted;
        JobItemBinding binding = this.binding;
        ((TextView) binding.extras).setText(jobPosted != null ? jobPosted.getTitle() : null);

        // The formatter's null result becomes empty text rather than a null set on the view.
        String postedDate = LogTags.formatDate(jobPosted != null ? jobPosted.getPostedDate() : null);
        ((TextView) binding.holder).setText(postedDate != null ? postedDate : "");

        String companyName;
        JobPosted companyJob = this.jobPosted;
        // A null job, a null name or a blank name such as "  " shows non_disclosed; otherwise the
        // real company name is shown.
        String string = (companyJob == null || (companyName = companyJob.getCompanyName()) == null || StringsKt.isBlank(companyName))
                ? binding.getContainer().getContext().getString(R.string.non_disclosed)
                : (this.jobPosted != null) ? this.jobPosted.getCompanyName() : "";
        ((TextView) binding.second).setText(string);

        // Remote only when there is no location to show; on site when a location is given and the job is not remote.
        boolean remote = (this.jobPosted != null && (this.jobPosted.getJobLocation() == null || this.jobPosted.getJobLocation().getDisplayName() == null || StringsKt.isBlank(this.jobPosted.getJobLocation().getDisplayName())) && Intrinsics.areEqual(this.jobPosted.isRemote(), true));
        // Needs isRemote to be explicitly false. With location "Austin" and isRemote null, both
        // flags are false and the third branch is used.
        boolean onSiteNotRemote = (this.jobPosted != null && this.jobPosted.getJobLocation() != null && this.jobPosted.getJobLocation().getDisplayName() != null && !StringsKt.isBlank(this.jobPosted.getJobLocation().getDisplayName()) && (this.jobPosted.isRemote() != null && !this.jobPosted.isRemote()));

        // If neither flag holds, location_or_remote is formatted with the display name, which may
        // be null. For example, "Austin" with isRemote null, or no location with isRemote false.
        String location = remote ? binding.getContainer().getContext().getString(R.string.remote) :
                onSiteNotRemote ? ((this.jobPosted != null && this.jobPosted.getJobLocation() != null) ? this.jobPosted.getJobLocation().getDisplayName() : "") :
                        ((TextView) binding.third).getContext().getString(R.string.location_or_remote,
                                ((this.jobPosted != null && this.jobPosted.getJobLocation() != null) ? this.jobPosted.getJobLocation().getDisplayName() : null));
        ((TextView) binding.third).setText(location);

        String logoUrl;
        JobPosted logoJob = this.jobPosted;
        // A null job, a null URL or a blank URL skips loading and shows the placeholder letter at
        // once.
        if (logoJob == null || (logoUrl = logoJob.getCompanyLogoUrlFormatted()) == null || StringsKt.isBlank(logoUrl)) {
            showLogoPlaceholder();
        } else {
            ImageLoader.get().load(logoUrl).into((ImageView) binding.sixth, new q0_2(2, this));
        }

        String postedDateText;
        JobPosted dateJob = this.jobPosted;
        // There is no else branch. The posted-date view is only shown here, never hidden, so
        // without a date its visibility stays as previously set.
        if (dateJob != null && (postedDateText = dateJob.getPostedDate()) != null && !StringsKt.isBlank(postedDateText)) {
            TextView textView = (TextView) binding.holder;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.postedDateText");
            ViewExtensionsKt.show(textView);
        }

        // Only an explicit true shows the badge. Null or false removes it from the layout.
        if (this.jobPosted != null && Intrinsics.areEqual(this.jobPosted.getEasyApply(), true)) {
            TextView textView = (TextView) binding.fourth;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.easyApplyText");
            ViewExtensionsKt.show(textView);
        } else {
            ViewExtensionsKt.remove((TextView) binding.fourth);
        }

        String jobLocation = this.jobPosted != null && this.jobPosted.getJobLocation() != null ? this.jobPosted.getJobLocation().getDisplayName() : null;

        // With no non-blank location and isRemote not true, bind returns here. The location view's
        // visibility is then left as previously set.
        if ((jobLocation == null || StringsKt.isBlank(jobLocation)) && (this.jobPosted == null || !Intrinsics.areEqual(this.jobPosted.isRemote(), true))) {
            return;
        }
        TextView textView = (TextView) binding.third;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.locationText");
        ViewExtensionsKt.show(textView);
    }

    /**
     * Puts the company's first letter in the logo text view, shows it, and removes the logo image
     * so only the letter appears.
     */
    public final void showLogoPlaceholder() {
        ((TextView) this.binding.seventh).setText(this.jobPosted != null ? this.jobPosted.getJobCompanyNameFirstLetter() : null);
        TextView textView = (TextView) this.binding.seventh;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.logoText");
        ViewExtensionsKt.show(textView);
        ImageView imageView = (ImageView) this.binding.sixth;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.logoImage");
        ViewExtensionsKt.remove(imageView);
    }
}
