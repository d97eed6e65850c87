/*
 * Picasso Callback for a job card's logo: success shows the image view and removes the text view
 * from layout, an error does the reverse, so one of the two is visible once the load ends.
 */
package app.jobs.cards;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Listener to handle state changes for logo Image load.
 */
public final class LoadStateListener implements Callback {

    public final JobCardViewHolder holder;

    public LoadStateListener(JobCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        this.holder.logoImage.setVisibility(View.VISIBLE);
        this.holder.logoText.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Exception e) {
        this.holder.logoImage.setVisibility(View.GONE);
        this.holder.logoText.setVisibility(View.VISIBLE);
    }
}
