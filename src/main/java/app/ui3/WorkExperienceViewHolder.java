/*
 * Holds the three text views of one work-experience row. A tap anywhere on the row becomes a call
 * to the adapter's listener with the row's position.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

public final class WorkExperienceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ProfileListAdapter adapter;
    public final TextView jobTitleView;
    public final TextView companyNameView;
    public final TextView workingDatesView;

    public WorkExperienceViewHolder(ProfileListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        View jobTitle = view.findViewById(R.id.jobTitle);
        this.jobTitleView = (TextView) jobTitle;

        View companyName = view.findViewById(R.id.companyName);
        this.companyNameView = (TextView) companyName;

        View workingDates = view.findViewById(R.id.workingDates);
        this.workingDatesView = (TextView) workingDates;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION. getAdapterPosition returns it when the item has been
        // removed or its position is not yet known, and such taps are dropped.
        if (position != -1) {
            this.adapter.listener.onPositionClicked(position);
        }
    }

}
