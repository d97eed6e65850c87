/*
 * Holds one job search result row. A click on the row root is routed through a ClickDispatcher
 * built with this holder, and bindInitial shows a one-letter initial taken from a text.
 */
package app.listadapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.elbeBex.data.models.JobPosted;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.ItemClickAction;

import app.text.StringChecks;

import java.util.Locale;

import app.binding.JobSearchResultBinding;

import app.ui3.ClickDispatcher;

public final class JobPostedViewHolder extends RecyclerView.ViewHolder {

    public final JobSearchResultBinding binding;

    public JobPosted jobPosted;

    /**
     * Kept so the click dispatcher can reach it; a null value is rejected in the constructor.
     */
    public final ItemClickAction onClickListener;

    public JobPostedViewHolder(JobSearchResultBinding binding, ItemClickAction onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClickListener = onClick;
        binding.getRoot().setOnClickListener(new ClickDispatcher(10, this));
    }

    public final void bindInitial(String description) {

        // Null or blank input leaves the TextView untouched, so a recycled row keeps its previous
        // initial. Otherwise the first character is upper-cased with Locale.ROOT, so "nurse" gives
        // "N".
        if ((!(description == null || StringChecks.isBlank(description)))) {

            int startIndex = 0, endIndex = 1;

            Intrinsics.checkNotNullExpressionValue(description = description.substring(startIndex, endIndex), "this as java.lang.String…ing(startIndex, endIndex)");

            Locale locale = Locale.ROOT;

            Intrinsics.checkNotNullExpressionValue(description = ((String) description).toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");

            String substring = description;

            TextView textView = (TextView) this.binding.initialTv;
            textView.setText(substring);
        }
    }
}
