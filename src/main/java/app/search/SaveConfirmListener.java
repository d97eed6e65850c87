/*
 * Dialog click handler that captures a search's owner, keyword, location, state and date range
 * when built, and on a click forwards all of them to SearchHandler.onSaveConfirmed.
 */
package app.search;

import android.content.DialogInterface;

import app.binding.MultiStateHolder;

import java.util.Date;

public final class SaveConfirmListener implements DialogInterface.OnClickListener {

    public final MultiStateHolder state;
    public final SearchHandler owner;
    public final String keyword;
    public final String location;
    public final Date startDate;
    public final Date endDate;

    public SaveConfirmListener(
            SearchHandler searchHandler,
            String keyword,
            MultiStateHolder multiStateHolder,
            String location,
            Date startDate,
            Date endDate) {
        this.owner = searchHandler;
        this.keyword = keyword;
        this.state = multiStateHolder;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SearchHandler.onSaveConfirmed(
                this.owner, this.keyword, this.state, this.location, this.startDate, this.endDate);
    }
}
