/*
 * Pairs a RecyclerView with the fragment that owns it. The kind field records which constructor
 * built the holder: 0 for an EducationFragment owner, 1 for a ProfileSettingsFragment owner and 2
 * for a LimitedSelectionFragment owner.
 */
package app.ui3;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ExperienceListHolder extends RecyclerSelectionState {
    public final int kind;
    public final Fragment owner;

    public ExperienceListHolder(EducationFragment owner, RecyclerView view) {
        super(view);
        this.kind = 0;
        this.owner = owner;
        // A null view throws NullPointerException here, and the label names the binding field the
        // view came from.
        Intrinsics.checkNotNullExpressionValue(view, "educationListRecyclerView");
    }

    public ExperienceListHolder(ProfileSettingsFragment owner, RecyclerView view) {
        super(view);
        this.kind = 1;
        this.owner = owner;
        Intrinsics.checkNotNullExpressionValue(view, "skillsListRecyclerView");
    }

    public ExperienceListHolder(final LimitedSelectionFragment owner, RecyclerView view) {
        super(view);
        this.kind = 2;
        this.owner = owner;
        Intrinsics.checkNotNullExpressionValue(view, "workExperienceRecyclerView");
    }
}
