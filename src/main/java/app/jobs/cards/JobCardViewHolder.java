/*
 * Holds the views of one job card, gives each of its text views the same fixed color int when the
 * holder is built, and reports a tap on the whole card to a JobCardClickListener as an adapter
 * position. LoadStateListener later toggles logoImage and logoText on this holder, so those two
 * fields are the ones swapped when a logo image loads or fails.
 */
package app.jobs.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

/**
 * View holder for a job card.
 */
public final class JobCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView logoImage;

    public final TextView companyText;

    public final TextView easyApplyText;

    public final TextView locationText;

    public final TextView logoText;

    public final TextView postedDateText;

    public final TextView titleText;

    public final JobCardClickListener listener;

    /**
     * Each text view lookup is cast and used at once by setTextColor, so the inflated layout must
     * contain all five text ids or construction throws.
     */
    public JobCardViewHolder(View view, JobCardClickListener listener) {
        super(view);
        this.listener = listener;
        this.logoImage = (ImageView) view.findViewById(R.id.logo_image);
        TextView titleView = (TextView) view.findViewById(R.id.title_text);
        this.titleText = titleView;
        titleView.setTextColor(-16777216);
        TextView companyView = (TextView) view.findViewById(R.id.company_text);
        this.companyText = companyView;
        companyView.setTextColor(-16777216);
        TextView locationView = (TextView) view.findViewById(R.id.location_text);
        this.locationText = locationView;
        locationView.setTextColor(-16777216);
        TextView postedDateView = (TextView) view.findViewById(R.id.postedDate_text);
        this.postedDateText = postedDateView;
        postedDateView.setTextColor(-16777216);
        TextView easyApplyView = (TextView) view.findViewById(R.id.easyApply_text);
        this.easyApplyText = easyApplyView;
        easyApplyView.setTextColor(-16777216);
        TextView logoView = (TextView) view.findViewById(R.id.logo_text);
        this.logoText = logoView;
        logoView.setTextColor(-16777216);
        // The listener is set on the root view, so a tap anywhere on the card lands in onClick.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the item is being
        // removed or before layout, and the listener gets that value unchanged.
        listener.onItemClick(getAdapterPosition());
    }
}
