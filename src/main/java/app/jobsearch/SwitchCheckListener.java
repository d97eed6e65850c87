/*
 * Connects a facet row's switch to the search filter view model. FacetAdapter builds one listener
 * on each bind from the holder, the adapter and the facet shown. A change then asks the view model
 * to toggle that facet, but only while the switch is pressed.
 */
package app.jobsearch;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.jobsearch2.JobSearchFacet;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final FacetAdapter adapter;
   public final JobSearchFacet facet;
   public final SwitchViewHolder holder;

   public SwitchCheckListener(SwitchViewHolder holder, FacetAdapter adapter, JobSearchFacet facet) {
      this.holder = holder;
      this.adapter = adapter;
      this.facet = facet;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SwitchViewHolder switchHolder = this.holder;
      Intrinsics.checkNotNullParameter(switchHolder, "this$0");
      FacetAdapter facetAdapter = this.adapter;
      Intrinsics.checkNotNullParameter(facetAdapter, "this$1");
      JobSearchFacet toggledFacet = this.facet;
      Intrinsics.checkNotNullParameter(toggledFacet, "$facet");
      // Only react to user presses, not to programmatic setChecked calls during binding
      if (((SwitchCompat)switchHolder.binding.tertiary).isPressed()) {
         // The isChecked argument is not used; toggleTrueFalse receives only the facet, so the
         // view model decides the new state.
         facetAdapter.viewModel.toggleTrueFalse(toggledFacet);
      }

   }
}
