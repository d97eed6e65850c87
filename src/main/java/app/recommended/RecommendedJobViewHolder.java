/*
 * Row holder for one recommended job: it keeps the item binding and the job last bound by
 * RecommendedJobsAdapter, and it routes clicks on the view from binding.l() to the onClick
 * function through ClickHandler.
 */
package app.recommended;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickHandler;

import com.telrorix.app.yourJobs.data.models.RecommendedJob;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedJobViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final h4_2 binding;
    public RecommendedJob job;

    public RecommendedJobViewHolder(h4_2 binding, Function1 onClick) {
        super(binding.l());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        binding.l().setOnClickListener(new ClickHandler(9, this, onClick));
    }
}
