/*
 * Binds paged tech news card metadata into rows of a dashboard list. PagingDataAdapter supplies
 * the items and uses DIFF_CALLBACK to decide which rows changed. onCreateViewHolder inflates the
 * row layout and wraps it in a binding. onBindViewHolder then copies the title, a UTC publishing
 * date, the summary, the article link and a medium image onto that binding. Holders are recycled
 * between cards, so most fields have a branch that resets the view when the value is missing.
 */
package app.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardCareerAdviceBinding;
import com.telrorix.app.extensions.AnyExtensionsKt;
import com.telrorix.app.extensions.ViewExtensionsKt;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata;
import com.telrorix.app.jobs.R;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Items may be null while paging placeholders are shown; every holder it creates is a
 * CareerAdviceViewHolder.
 */
public final class CareerAdviceAdapter extends PagingDataAdapter<TechNewsCardMetadata, RecyclerView.ViewHolder> {
    /**
     * One shared instance is enough because the callback holds no state. Cards are the same item
     * when their ids match, and unchanged when equal.
     */
    public static final DiffUtil.ItemCallback<TechNewsCardMetadata> DIFF_CALLBACK = new DiffUtil.ItemCallback<TechNewsCardMetadata>() {
        @Override
        public boolean areItemsTheSame(TechNewsCardMetadata oldCard, TechNewsCardMetadata newCard) {
            return Intrinsics.areEqual(oldCard.getId(), newCard.getId());
        }

        @Override
        public boolean areContentsTheSame(TechNewsCardMetadata oldCard, TechNewsCardMetadata newCard) {
            return Intrinsics.areEqual(oldCard, newCard);
        }
    };

    /**
     * Hands the shared callback to PagingDataAdapter, which runs its diffs when new paged data
     * arrives.
     */
    public CareerAdviceAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever view
        // type it is given.
        CareerAdviceViewHolder holder = (CareerAdviceViewHolder) viewHolder;
        TechNewsCardMetadata techNewsCardMetadata = getItem(i);
        // A null item is a placeholder that has not loaded yet; the holder is left exactly as it
        // was.
        if (techNewsCardMetadata != null) {
            // The row's context is captured for the click listener below, which needs it to check
            // the network and start an activity.
            Context context = holder.itemView.getContext();
            String title = techNewsCardMetadata.getTitle();
            // A missing or empty title clears the title view.
            if (title != null && title.length() != 0) {
                holder.binding.tvTechTitle.setText(title);
            } else {
                holder.binding.tvTechTitle.setText("");
            }
            // Empty and null dates both clear the header rather than leaving an earlier card's
            // date.
            String originalPublishingDate = techNewsCardMetadata.getPublishedDate();
            if (originalPublishingDate != null && originalPublishingDate.length() != 0) {
                try {
                    // Instant.parse accepts only an ISO-8601 instant in UTC with a trailing Z; any
                    // other form throws DateTimeParseException.
                    long epochMilli = Instant.parse(originalPublishingDate).toEpochMilli();
                    TextView textView = holder.binding.tvHeader;
                    String format = "MMMM dd, yyyy";
                    Date date = new Date(epochMilli);
                    // The pattern gives the full month name, a two-digit day and the year, with
                    // the month name in the device's default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                    // Formatting in UTC keeps the shown day equal to the instant's UTC day,
                    // whatever zone the device is in.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                    textView.setText(simpleDateFormat.format(date));
                } catch (DateTimeParseException e) {
                    Log.e(AnyExtensionsKt.getTAG(holder), "Date Parse Exception");
                }
            } else {
                holder.binding.tvHeader.setText("");
            }
            String link = techNewsCardMetadata.getTechNewsArticleLink();
            if (link != null && link.length() != 0) {
                // The listener captures this card's link, so each rebind replaces the previous
                // card's target.
                holder.binding.llDashboardTech.setOnClickListener(v -> {
                    // The article opens only while a network is active.
                    if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                        // The web activity reads the article address from the "Insights url"
                        // extra.
                        context.startActivity(new Intent(context, (Class<?>) DashBoardWebActivity.class).putExtra("Insights url", link));
                    }
                });
            } else {
                // Clearing the listener stops a recycled row without a link from opening the last
                // card's article.
                holder.binding.llDashboardTech.setOnClickListener(null);
            }
            String rssFeeds = techNewsCardMetadata.getSummary();
            // A blank summary, made only of whitespace, counts as missing, so the description view
            // is taken out instead of showing empty space.
            if (rssFeeds == null || StringsKt.isBlank(rssFeeds)) {
                TextView tvDescription = holder.binding.tvDescription;
                ViewExtensionsKt.remove(tvDescription);
            } else {
                holder.binding.tvDescription.setText(rssFeeds.toString());
                TextView tvDescription2 = holder.binding.tvDescription;
                // Showing the view again matters because a recycled holder may have had it removed
                // for an earlier card.
                ViewExtensionsKt.show(tvDescription2);
            }
            // getImages() is dereferenced directly, so the card's images object must be present
            // for every bound item.
            String url = techNewsCardMetadata.getImages().getMedium();
            if (url != null && url.length() != 0) {
                ProgressBar loadingCareerAdvice = holder.binding.loadingCareerAdvice;
                // The progress bar is removed in both branches, so it never stays visible after a
                // bind.
                ViewExtensionsKt.remove(loadingCareerAdvice);
                // Glide is keyed to the application context, so the load is not tied to the row's
                // activity lifecycle.
                Glide.with(holder.binding.root.getContext().getApplicationContext()).load(url).into(holder.binding.ivDashboardCareerAdvice);
            } else {
                ProgressBar loadingCareerAdvice2 = holder.binding.loadingCareerAdvice;
                ViewExtensionsKt.remove(loadingCareerAdvice2);
                // Clearing the request stops a recycled image view from showing a previous card's
                // picture or an earlier load that lands late.
                Glide.with(holder.binding.root.getContext().getApplicationContext()).clear(holder.binding.ivDashboardCareerAdvice);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored: every row uses the same layout, attached later by
        // RecyclerView, so attachToRoot is false.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_career_advice, parent, false);
        // missingId is set to each id just before its lookup, so on failure it names the first
        // child that was not found.
        int missingId = R.id.frame_explore;
        FrameLayout frameExplore = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_explore);
        if (frameExplore != null) {
            missingId = R.id.iv_dashboard_career_advice;
            ImageView ivDashboardCareerAdvice = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_dashboard_career_advice);
            if (ivDashboardCareerAdvice != null) {
                missingId = R.id.iv_dashboard_tech;
                ImageView ivDashboardTech = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_dashboard_tech);
                if (ivDashboardTech != null) {
                    missingId = R.id.ll_dashboard_tech;
                    RelativeLayout llDashboardTech = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ll_dashboard_tech);
                    if (llDashboardTech != null) {
                        missingId = R.id.loading_career_advice;
                        ProgressBar loadingCareerAdvice = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading_career_advice);
                        if (loadingCareerAdvice != null) {
                            missingId = R.id.rl_tech;
                            RelativeLayout rlTech = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_tech);
                            if (rlTech != null) {
                                missingId = R.id.tv_description;
                                TextView tvDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_description);
                                if (tvDescription != null) {
                                    missingId = R.id.tv_header;
                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                                    if (tvHeader != null) {
                                        missingId = R.id.tv_tech_title;
                                        TextView tvTechTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tech_title);
                                        if (tvTechTitle != null) {
                                            missingId = R.id.view_tech;
                                            View viewTech = ViewBindings.findChildViewById(inflate, R.id.view_tech);
                                            if (viewTech != null) {
                                                DashboardCareerAdviceBinding dashboardCareerAdviceBinding = new DashboardCareerAdviceBinding((LinearLayout) inflate, frameExplore, ivDashboardCareerAdvice, ivDashboardTech, llDashboardTech, loadingCareerAdvice, rlTech, tvDescription, tvHeader, tvTechTitle, viewTech);
                                                return new CareerAdviceViewHolder(dashboardCareerAdviceBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one child lookup returns null; the message carries that child's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
