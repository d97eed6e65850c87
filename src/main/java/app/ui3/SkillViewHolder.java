/*
 * One skill row's title and details TextViews are kept here, and a tap anywhere on the row is
 * passed to the owning adapter's listener as the row's adapter position. The views are looked up
 * once in the constructor, which also registers the holder as the row's click listener.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import kotlin.jvm.internal.Intrinsics;

public final class SkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ProfileListAdapter adapter;
    public final TextView skillDetails;
    public final TextView skillTitle;

    public SkillViewHolder(ProfileListAdapter profileListAdapter, View view) {
        super(view);
        this.adapter = profileListAdapter;
        View findViewById = view.findViewById(R.id.skillItemTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.skillItemTitle)");
        this.skillTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.skillItemDetails);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.skillItemDetails)");
        this.skillDetails = (TextView) findViewById2;
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // RecyclerView reports -1 (NO_POSITION) when the row has no current adapter position, for
        // instance while it is being removed, and such taps are dropped.
        if (adapterPosition != -1) {
            this.adapter.listener.onPositionClicked(adapterPosition);
        }
    }
}
