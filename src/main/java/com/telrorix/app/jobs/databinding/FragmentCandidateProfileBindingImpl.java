/*
 * Concrete binding for the candidate profile layout. Its constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once, filling a 38-slot array by id and tag.
 * It then casts each slot into the matching base-class field and wraps the three card includes and
 * the logged-out include in their own bindings. No variables or observed fields exist here, so the
 * dirty flag only records whether a pass is pending, and executeBindings writes nothing to the
 * views.
 */
package com.telrorix.app.jobs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;
import com.google.android.material.card.MaterialCardView;

public class FragmentCandidateProfileBindingImpl extends FragmentCandidateProfileBinding  {

    /**
     * No include is resolved through an IncludedLayouts table; included roots are found through
     * sViewsWithIds like any other view and wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those two views are reached by tag; they become profileLayout and profileLayout1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loggedOutView, 2);
        sViewsWithIds.put(R.id.aboutYouLayout, 3);
        sViewsWithIds.put(R.id.resumeLayout, 4);
        sViewsWithIds.put(R.id.idealJobLayout, 5);
        sViewsWithIds.put(R.id.candidate_profile_toolbar, 6);
        sViewsWithIds.put(R.id.logged_in_view_profile, 7);
        sViewsWithIds.put(R.id.candidateProfileLoading, 8);
        sViewsWithIds.put(R.id.candidateProfileScrollView, 9);
        sViewsWithIds.put(R.id.leftmargin, 10);
        sViewsWithIds.put(R.id.rightmargin, 11);
        sViewsWithIds.put(R.id.photoCardView, 12);
        sViewsWithIds.put(R.id.profilePhoto, 13);
        sViewsWithIds.put(R.id.profilePhotoInitials, 14);
        sViewsWithIds.put(R.id.uploadPhotoIcon, 15);
        sViewsWithIds.put(R.id.candidate_name, 16);
        sViewsWithIds.put(R.id.desired_job_title, 17);
        sViewsWithIds.put(R.id.tv_profile_last_updated, 18);
        sViewsWithIds.put(R.id.profileCompletenessCard, 19);
        sViewsWithIds.put(R.id.success_profile_complete_icon, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.profileCompletenessPercentage, 22);
        sViewsWithIds.put(R.id.profileCompletenessText, 23);
        sViewsWithIds.put(R.id.skillsCard, 24);
        sViewsWithIds.put(R.id.skillsIcon, 25);
        sViewsWithIds.put(R.id.skillsText, 26);
        sViewsWithIds.put(R.id.workExperinceCard, 27);
        sViewsWithIds.put(R.id.workExperienceIcon, 28);
        sViewsWithIds.put(R.id.workExperienceText, 29);
        sViewsWithIds.put(R.id.educationCard, 30);
        sViewsWithIds.put(R.id.educationIcon, 31);
        sViewsWithIds.put(R.id.educationText, 32);
        sViewsWithIds.put(R.id.visbilityCard, 33);
        sViewsWithIds.put(R.id.visibilityCardLayout, 34);
        sViewsWithIds.put(R.id.profileVisibilityTitle, 35);
        sViewsWithIds.put(R.id.profile_visibility_tool_tip, 36);
        sViewsWithIds.put(R.id.profileVisibilitySwitch, 37);
    }

    public FragmentCandidateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one more than the highest slot index, 37, so every slot listed above fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentCandidateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include is wrapped only when its slot was filled; an empty slot passes null for
        // that field. The 0 passed first means no observable fields are tracked.
        super(bindingComponent, root, 0
            , bindings[3] != null ? CandidateAboutYouCardLayoutBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[16]
            , (ProgressBar) bindings[8]
            , (ScrollView) bindings[9]
            , (Toolbar) bindings[6]
            , (TextView) bindings[17]
            , (MaterialCardView) bindings[30]
            , (ImageView) bindings[31]
            , (TextView) bindings[32]
            , bindings[5] != null ? CandidateIdealjobCardLayoutBinding.bind((View) bindings[5]) : null
            , (Guideline) bindings[10]
            , (ConstraintLayout) bindings[7]
            , bindings[2] != null ? LoggedoutViewBinding.bind((View) bindings[2]) : null
            , (CardView) bindings[12]
            , (MaterialCardView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (SwitchCompat) bindings[37]
            , (TextView) bindings[35]
            , (ImageView) bindings[36]
            , (ProgressBar) bindings[21]
            , bindings[4] != null ? CandidateResumeCardLayoutBinding.bind((View) bindings[4]) : null
            , (Guideline) bindings[11]
            , (MaterialCardView) bindings[24]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[20]
            , (TextView) bindings[18]
            , (ImageView) bindings[15]
            , (CardView) bindings[33]
            , (ConstraintLayout) bindings[34]
            , (ImageView) bindings[28]
            , (TextView) bindings[29]
            , (MaterialCardView) bindings[27]
            );
        // Clears the tags on the two tag-mapped views now that mapBindings has located them.
        this.profileLayout.setTag(null);
        this.profileLayout1.setTag(null);
        // Marks the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x1
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
