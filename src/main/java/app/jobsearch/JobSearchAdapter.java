/*
 * Shows paged job search results in a RecyclerView, with a loading row at the end that fetches the
 * next page when it is bound. submitList appends a single null entry after the real results.
 * getItemViewType maps that null to the loading layout and any other entry to the result layout,
 * and onCreateViewHolder and onBindViewHolder switch on those layout IDs. Result rows fill title,
 * company, logo, location, posted date and an in-app apply label from JobSearchResult. Binding the
 * loading row raises the filter's page and starts LoadMoreResultsCoroutine in the view model's
 * scope unless mutableDirty is true.
 */
package app.jobsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.DashboardDiffCallback;
import app.binding.JobSearchResultBinding;
import app.binding.MultiStateHolder;
import app.jobs.viewmodel.JobAlertViewModel;
import app.jobs.viewmodel.LoadMoreResultsCoroutine;
import app.jobsearch2.Company2;
import app.jobsearch2.JobSearchResult;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ClickHandler;

import collections.CollectionHelpers;

import com.telrorix.app.jobs.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import imaging.ImageLoader;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import text.StringSubstringKt;
import kotlin.text.StringsKt;

public final class JobSearchAdapter extends ListAdapter {
   /**
    * One static diff callback is shared by every instance; ListAdapter uses it to compare old and
    * new lists.
    */
   public static final DashboardDiffCallback DIFF_CALLBACK = new DashboardDiffCallback(1);
   public final Context context;
   public final JobAlertViewModel viewModel;
   /**
    * Null until onAttachedToRecyclerView runs.
    */
   public RecyclerView recyclerView;

   public JobSearchAdapter(Context context, JobAlertViewModel _viewModel) {
      Intrinsics.checkNotNullParameter(_viewModel, "_viewModel");
      super(DIFF_CALLBACK);
      this.context = context;
      this.viewModel = _viewModel;
   }

   @Override
   public final int getItemViewType(int position) {
      int viewType;
      // Layout resource IDs double as view types, so onCreateViewHolder and onBindViewHolder can
      // switch on them directly.
      if ((JobSearchResult)this.getItem(position) == null) {
         viewType = R.layout.item_loading;
      } else {
         viewType = R.layout.item_job_search_result;
      }

      return viewType;
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
      this.recyclerView = recyclerView;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      switch (holder.getItemViewType()) {
         case R.layout.item_job_search_result:
            JobSearchResult searchResult = (JobSearchResult)this.getItem(position);
            JobViewHolder jobViewHolder = (JobViewHolder)holder;
            Intrinsics.checkNotNullExpressionValue(searchResult, "searchResult");
            JobSearchResultBinding binding = jobViewHolder.binding;
            ((TextView)binding.titleText).setText(searchResult.title);
            TextView logoText = (TextView)binding.logoText;
            Intrinsics.checkNotNullExpressionValue(logoText, "binding.logoText");
            // Holders are recycled, so every view whose visibility changes below is reset to its
            // default first; otherwise a row could keep a hidden location or a shown apply label
            // from an earlier result.
            logoText.setVisibility(0);
            ImageView logoImage = (ImageView)binding.logoImage;
            Intrinsics.checkNotNullExpressionValue(logoImage, "binding.logoImage");
            logoImage.setVisibility(8);
            TextView locationText = (TextView)binding.locationText;
            Intrinsics.checkNotNullExpressionValue(locationText, "binding.locationText");
            locationText.setVisibility(0);
            TextView postedDateText = (TextView)binding.postedDateText;
            Intrinsics.checkNotNullExpressionValue(postedDateText, "binding.postedDateText");
            postedDateText.setVisibility(0);
            TextView easyApplyText = (TextView)binding.easyApplyText;
            Intrinsics.checkNotNullExpressionValue(easyApplyText, "binding.easyApplyText");
            easyApplyText.setVisibility(8);
            TextView debugInfoText = (TextView)binding.debugInfoText;
            Intrinsics.checkNotNullExpressionValue(debugInfoText, "binding.debugInfoText");
            debugInfoText.setVisibility(8);
            Company2 company = searchResult.company;
            // A blank company name shows the non-disclosed text and clears the letter badge.
            if (StringsKt.isBlank(company.name)) {
               ((TextView)binding.companyText).setText(R.string.non_disclosed);
               logoText.setText("");
            } else {
               ((TextView)binding.companyText).setText((CharSequence)company.name);
               // First letter of the company name stands in for the logo
               String initial = StringSubstringKt.take(1, company.name);
               // Upper-casing uses the default locale, e.g. "acme" gives the badge "A".
               Locale locale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
               String upperInitial = initial.toUpperCase(locale);
               Intrinsics.checkNotNullExpressionValue(upperInitial, "this as java.lang.String).toUpperCase(locale)");
               logoText.setText((CharSequence)upperInitial);
            }

            String logoUrl = company.logoUrl;
            // The image load runs only for a non-blank URL; with a blank one, logoImage stays
            // hidden and the letter badge stays shown.
            if (!StringsKt.isBlank(logoUrl)) {
               ImageLoader.get().load(logoUrl).into(logoImage, new q0_2(1, jobViewHolder));
            }

            String locationKeyword = searchResult.locationKeyword;
            boolean remote = searchResult.remote;
            // Four cases: a blank keyword without remote hides the row; a blank keyword with
            // remote shows the remote text; a keyword with remote formats location_or_remote with
            // it, e.g. "Austin"; a keyword alone is shown as is.
            if (StringsKt.isBlank(locationKeyword) && !remote) {
               Intrinsics.checkNotNullExpressionValue(locationText, "binding.locationText");
               locationText.setVisibility(8);
            } else if (StringsKt.isBlank(locationKeyword) && remote) {
               locationText.setText(R.string.remote);
            } else {
               String locationLabel;
               // Both blank-keyword cases were handled above, so the keyword is never blank here
               // and this test is true only when remote is set.
               if (StringsKt.isBlank(locationKeyword) || remote) {
                  locationLabel = locationText.getContext().getString(R.string.location_or_remote, locationKeyword);
               } else {
                  locationLabel = locationKeyword;
               }

               locationText.setText((CharSequence)locationLabel);
            }

            String postedDate = searchResult.postedDate;
            if (StringsKt.isBlank(postedDate)) {
               Intrinsics.checkNotNullExpressionValue(postedDateText, "binding.postedDateText");
               postedDateText.setVisibility(8);
            } else {
               // A posted date equal to the localized zero_hours_ago string is replaced by
               // posted_just_now; any other text is shown unchanged.
               postedDateText.setText((CharSequence)(Intrinsics.areEqual(postedDate, jobViewHolder.adapter.context.getString(R.string.zero_hours_ago)) ? jobViewHolder.adapter.context.getString(R.string.posted_just_now) : postedDate));
            }

            if (searchResult.easyApply) {
               Intrinsics.checkNotNullExpressionValue(easyApplyText, "binding.easyApplyText");
               easyApplyText.setVisibility(0);
               easyApplyText.setText(R.string.apply_in_app);
            }

            // The result is stored both as the root's tag and in the click handler, so a tap
            // refers to the result bound most recently.
            binding.getRoot().setTag(searchResult);
            binding.getRoot().setOnClickListener(new ClickHandler(6, jobViewHolder.adapter, searchResult));
            break;
         case R.layout.item_loading:
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder)holder;
            MultiStateHolder loadingBinding = loadingViewHolder.binding;
            TextView errorText = (TextView)loadingBinding.secondary;
            Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
            // The loading row always resets to spinner shown and error text hidden.
            errorText.setVisibility(8);
            ProgressBar progressBar = (ProgressBar)loadingBinding.tertiary;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingProgressBar");
            progressBar.setVisibility(0);
            JobAlertViewModel viewModel = loadingViewHolder.adapter.viewModel;
            // Reaching the loading row requests the next page unless a load is already marked
            if (!Intrinsics.areEqual(viewModel.mutableDirty.getValue(), Boolean.TRUE)) {
               // The page counter is raised before the coroutine is launched; only mutableDirty
               // guards this, so each bind of the loading row while it is null or false advances
               // the page by one more.
               ++viewModel.filter.page;
               BuildersKt.launch(DeviceInfo.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreResultsCoroutine(viewModel, null));
            }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Object result;
      // missingId starts as the progress bar ID and becomes error_text only when the error_text
      // result is null, so a layout lacking both views reports error_text.
      if (viewType == R.layout.item_loading) {
         View view = android.support.v4.media.d_2.p(parent, R.layout.item_loading, parent, false);
         int missingId = R.id.loading_progressBar;
         TextView errorText = (TextView)com.bumptech.glide.c_2.y(view, R.id.error_text);
         if (errorText != null) {
            ProgressBar loadingProgressBar = (ProgressBar)com.bumptech.glide.c_2.y(view, R.id.loading_progressBar);
            if (loadingProgressBar != null) {
               LinearLayout linearLayout = (LinearLayout)view;
               MultiStateHolder multiStateHolder = new MultiStateHolder(0, linearLayout, errorText, loadingProgressBar);
               result = new LoadingViewHolder(this, multiStateHolder);
               return (RecyclerView.ViewHolder)result;
            }
         } else {
            missingId = R.id.error_text;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Any view type other than item_loading gets a result row.
         JobSearchResultBinding binding = JobSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         result = new JobViewHolder(this, binding);
         return (RecyclerView.ViewHolder)result;
      }
   }

   @Override
   public final void submitList(List list) {
      Collection collection = (Collection)list;
      // A trailing null item is shown as the loading row
      if (collection != null && !collection.isEmpty() && !Intrinsics.areEqual(this.viewModel.success.getValue(), Boolean.FALSE)) {
         // Nulls already in the list are dropped before one null is appended, so there is exactly
         // one loading row, e.g. [a, null, b] becomes [a, b, null].
         super.submitList(CollectionHelpers.plus((Collection)CollectionHelpers.filterNotNull((Iterable)list), null));
         return;
      }

      // A null or empty list, or any list submitted while success is false, passes through
      // unchanged with no loading row added.
      super.submitList(list);
   }
}
