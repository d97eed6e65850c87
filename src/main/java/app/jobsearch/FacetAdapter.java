/*
 * Shows search-filter facets in a RecyclerView as one of two row kinds: true/false facets get a
 * label and a switch, and every other facet type gets a checkable text row. getItemViewType picks
 * the kind from the facet's FilterType, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder copies displayName and selected into the views and attaches a fresh listener.
 * Switch changes reach the view model's toggleTrueFalse through SwitchCheckListener. The facets
 * list is mutable and filled by callers, and getItemCount reads its size directly.
 */
package app.jobsearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiStateHolder;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobsearch2.FilterType;
import app.jobsearch2.JobSearchFacet;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ClickHandler;

import com.telrorix.app.jobs.R;

import digest.AlertDialogHolder;

import java.util.ArrayList;

public final class FacetAdapter extends RecyclerView.Adapter {
   public final int CHECKBOX_VIEW_TYPE;
   public final a1_2 fragment;
   /**
    * Backing list of JobSearchFacet entries; it starts empty, so the list shows nothing until a
    * caller adds facets.
    */
   public final ArrayList facets;
   public final SearchFilterViewModel viewModel;

   public FacetAdapter(a1_2 fragment, SearchFilterViewModel _viewModel) {
      Intrinsics.checkNotNullParameter(_viewModel, "_viewModel");
      super();
      this.fragment = fragment;
      this.viewModel = _viewModel;
      this.facets = new ArrayList();
      // Checkbox rows use 1 so they stay distinct from the 0 that getItemViewType returns for
      // TRUE_FALSE facets.
      this.CHECKBOX_VIEW_TYPE = 1;
   }

   @Override
   public final int getItemCount() {
      return this.facets.size();
   }

   @Override
   public final int getItemViewType(int position) {
      int viewType;
      // Only FilterType.TRUE_FALSE maps to type 0; every other filter type falls through to the
      // checkbox row.
      if (((JobSearchFacet)this.facets.get(position)).type == FilterType.TRUE_FALSE) {
         viewType = 0;
      } else {
         viewType = this.CHECKBOX_VIEW_TYPE;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      JobSearchFacet facet = (JobSearchFacet)this.facets.get(position);
      int holderType = holder.getItemViewType();
      // The listener is replaced on each bind, so a recycled row acts on the facet it now shows
      // and not on the one it held before.
      if (holderType == 0) {
         SwitchViewHolder switchHolder = (SwitchViewHolder)holder;
         Intrinsics.checkNotNullParameter(facet, "facet");
         MultiStateHolder binder = switchHolder.binding;
         ((TextView)binder.secondary).setText(facet.displayName);
         ((SwitchCompat)binder.tertiary).setChecked(facet.selected);
         ((SwitchCompat)binder.tertiary).setOnCheckedChangeListener(new SwitchCheckListener(switchHolder, switchHolder.adapter, facet));
      } else if (holderType == this.CHECKBOX_VIEW_TYPE) {
         CheckedViewHolder checkedHolder = (CheckedViewHolder)holder;
         Intrinsics.checkNotNullParameter(facet, "facet");
         AlertDialogHolder binder = checkedHolder.binding;
         ((CheckedTextView)binder.checkedText).setText((CharSequence)facet.displayName);
         ((CheckedTextView)binder.checkedText).setChecked(facet.selected);
         ((CheckedTextView)binder.checkedText).setOnClickListener(new ClickHandler(5, checkedHolder, facet));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Object result;
      // Type 0 builds the switch row; any other value builds the checkbox row.
      if (viewType == 0) {
         View view = android.support.v4.media.d_2.p(parent, R.layout.simple_list_item_toggle, parent, false);
         // missingId starts as the switch ID and becomes itemName only when the itemName result is
         // null, so a layout lacking both views reports itemName.
         int missingId = R.id.item_switch;
         TextView itemName = (TextView)com.bumptech.glide.c_2.y(view, R.id.itemName);
         if (itemName != null) {
            SwitchCompat itemSwitch = (SwitchCompat)com.bumptech.glide.c_2.y(view, R.id.item_switch);
            if (itemSwitch != null) {
               MultiStateHolder binding = new MultiStateHolder(2, (ConstraintLayout)view, itemName, itemSwitch);
               result = new SwitchViewHolder(this, binding);
               return (RecyclerView.ViewHolder)result;
            }
         } else {
            missingId = R.id.itemName;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The same CheckedTextView is passed to AlertDialogHolder as both root and checkedText.
         result = android.support.v4.media.d_2.p(parent, R.layout.dice_simple_list_item_multiple_choice, parent, false);
         if (result == null) {
            throw new NullPointerException("rootView");
         }

         result = new CheckedViewHolder(this, new AlertDialogHolder(13, (CheckedTextView)result, (CheckedTextView)result));
      }

      return (RecyclerView.ViewHolder)result;
   }
}
