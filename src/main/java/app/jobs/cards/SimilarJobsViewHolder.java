/*
 * Looks up the views of a similar-jobs row and hides the details text and both cards as soon as
 * the holder is built, leaving similarJobsText as the layout defines it.
 */
package app.jobs.cards;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

public final class SimilarJobsViewHolder extends RecyclerView.ViewHolder {

    public final TextView additionalDetailsText;

    public final CardView goVisibleCard;

    public final CardView intelliSearchCard;

    public final TextView similarJobsText;

    /**
     * GONE removes these three views from layout, not just from sight, so they appear only once
     * something sets them VISIBLE again.
     */
    public SimilarJobsViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(R.id.additionalDetailsText);
        this.additionalDetailsText = textView;
        textView.setVisibility(View.GONE);
        CardView cardView = (CardView) view.findViewById(R.id.goVisibleCardView);
        this.goVisibleCard = cardView;
        cardView.setVisibility(View.GONE);
        CardView intelliSearchCardView = (CardView) view.findViewById(R.id.intelliSearchCardView);
        this.intelliSearchCard = intelliSearchCardView;
        intelliSearchCardView.setVisibility(View.GONE);
        this.similarJobsText = (TextView) view.findViewById(R.id.similarJobsTextView);
    }
}
