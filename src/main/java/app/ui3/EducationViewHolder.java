/*
 * Holds the title and details views of one education row and forwards taps on that row to the
 * adapter's listener. The listener receives the row's current adapter position.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class EducationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ProfileListAdapter adapter;
   public final TextView titleView;
   public final TextView detailsView;

   public EducationViewHolder(final ProfileListAdapter listAdapter, final View view) {
      super(view);

      adapter = listAdapter;

      final View titleResult = view.findViewById(R.id.educationTitle);

      // Throws with this message if the row layout lacks the id, so a wrong layout fails when the
      // holder is built, not on first use.
      Intrinsics.checkNotNullExpressionValue(titleResult, "view.findViewById(R.id.educationTitle)");
      titleView = (TextView) titleResult;
      final View detailsResult = view.findViewById(R.id.educationDetails);
      Intrinsics.checkNotNullExpressionValue(detailsResult, "view.findViewById(R.id.educationDetails)");
      detailsView = (TextView) detailsResult;
      view.setOnClickListener(this);
   }

   @Override
   public void onClick(final View view) {
      int absoluteAdapterPosition;
      // -1 is RecyclerView.NO_POSITION, returned while the item is removed or awaiting layout;
      // such taps are ignored.
      if ((absoluteAdapterPosition = this.getAbsoluteAdapterPosition()) != -1) {
         this.adapter.listener.onPositionClicked(absoluteAdapterPosition);
      }
   }
}
