package app.jobs.cards;

/**
 * Told which card was tapped: JobCardViewHolder passes its adapter position, which may be
 * RecyclerView.NO_POSITION while the item is being removed.
 */
public interface JobCardClickListener {
    void onItemClick(int position);
}
