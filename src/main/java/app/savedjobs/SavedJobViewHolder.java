/*
 * Row holder for one saved job. It keeps the binding, the job last bound by SavedJobsAdapter and
 * the click callback. On construction it hands the view from binding.l() to the base class and
 * gives that view a ClickDispatcher built from 25 and this holder.
 */
package app.savedjobs;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.k2_2;

import app.ui3.ClickDispatcher;

import com.telrorix.app.yourJobs.data.models.SavedJob;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SavedJobViewHolder extends k2_2 {
    public static final int VIEW_TYPE = 0;
    public final h4_2 binding;
    public SavedJob job;
    public final Function1 onClick;

    public SavedJobViewHolder(h4_2 binding, Function1 onClick) {
        super(binding.l());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
        binding.l().setOnClickListener(new ClickDispatcher(25, this));
    }
}
