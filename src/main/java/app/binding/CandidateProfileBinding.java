/*
 * Binds the candidate profile screen's inflated views to the fields of DetailScreenBinding. The
 * public constructor gets a 38-slot array from ViewDataBinding.T using VIEW_ID_MAP. The private
 * constructor casts each slot to its widget type, builds the three nested card bindings and hands
 * everything to the superclass. The screen binds no variables, so the dirty flag only records
 * whether a pass is pending: markDirty sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package app.binding;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.google.android.material.card.MaterialCardView;

public final class CandidateProfileBinding extends DetailScreenBinding {
    /**
     * Maps each view ID to its slot in the values array. The slots run from 2 to 37, so any change
     * here must match the casts in the private constructor and the size 38 passed to T.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports true from construction, until the constructor's
     * markDirty replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 3, 4 and 5 hold the card containers that bindAboutYouCard, bindResumeCard and
        // bindIdealJobCard turn into CardItemBinding objects.
        VIEW_ID_MAP.put(R.id.aboutYouLayout, 3);
        VIEW_ID_MAP.put(R.id.resumeLayout, 4);
        VIEW_ID_MAP.put(R.id.idealJobLayout, 5);
        VIEW_ID_MAP.put(R.id.candidate_profile_toolbar, 6);
        VIEW_ID_MAP.put(R.id.logged_in_view_profile, 7);
        VIEW_ID_MAP.put(R.id.loggedOutView, 2);
        VIEW_ID_MAP.put(R.id.candidateProfileLoading, 8);
        VIEW_ID_MAP.put(R.id.candidateProfileScrollView, 9);
        VIEW_ID_MAP.put(R.id.leftmargin, 10);
        VIEW_ID_MAP.put(R.id.rightmargin, 11);
        VIEW_ID_MAP.put(R.id.photoCardView, 12);
        VIEW_ID_MAP.put(R.id.profilePhoto, 13);
        VIEW_ID_MAP.put(R.id.profilePhotoInitials, 14);
        VIEW_ID_MAP.put(R.id.uploadPhotoIcon, 15);
        VIEW_ID_MAP.put(R.id.candidate_name, 16);
        VIEW_ID_MAP.put(R.id.desired_job_title, 17);
        VIEW_ID_MAP.put(R.id.tv_profile_last_updated, 18);
        VIEW_ID_MAP.put(R.id.profileCompletenessCard, 19);
        VIEW_ID_MAP.put(R.id.success_profile_complete_icon, 20);
        VIEW_ID_MAP.put(R.id.progressBar, 21);
        VIEW_ID_MAP.put(R.id.profileCompletenessPercentage, 22);
        VIEW_ID_MAP.put(R.id.profileCompletenessText, 23);
        VIEW_ID_MAP.put(R.id.skillsCard, 24);
        VIEW_ID_MAP.put(R.id.skillsIcon, 25);
        VIEW_ID_MAP.put(R.id.skillsText, 26);
        VIEW_ID_MAP.put(R.id.workExperinceCard, 27);
        VIEW_ID_MAP.put(R.id.workExperienceIcon, 28);
        VIEW_ID_MAP.put(R.id.workExperienceText, 29);
        VIEW_ID_MAP.put(R.id.educationCard, 30);
        VIEW_ID_MAP.put(R.id.educationIcon, 31);
        VIEW_ID_MAP.put(R.id.educationText, 32);
        VIEW_ID_MAP.put(R.id.visbilityCard, 33);
        VIEW_ID_MAP.put(R.id.visibilityCardLayout, 34);
        VIEW_ID_MAP.put(R.id.profileVisibilityTitle, 35);
        VIEW_ID_MAP.put(R.id.profile_visibility_tool_tip, 36);
        VIEW_ID_MAP.put(R.id.profileVisibilitySwitch, 37);
    }

    public CandidateProfileBinding(View root) {
        // 38 is the slot count, one more than 37, the highest index in VIEW_ID_MAP.
        this(root, ViewDataBinding.T(root, 38, null, VIEW_ID_MAP));
    }

    private CandidateProfileBinding(View view, Object[] values) {
        // Slot 2 goes through e_2.a only when present, and each card helper returns null for an
        // empty slot, so those superclass fields may be null. The plain casts pass a null slot
        // through as null, and a view whose type differs from its cast throws ClassCastException
        // here.
        super(view, bindAboutYouCard(values[3]), (TextView) values[16], (ProgressBar) values[8],
                (ScrollView) values[9], (Toolbar) values[6], (TextView) values[17], (MaterialCardView) values[30],
                (ImageView) values[31], (TextView) values[32], bindIdealJobCard(values[5]),
                (ConstraintLayout) values[7], values[2] != null ? e_2.a((View) values[2]) : null,
                (MaterialCardView) values[19], (TextView) values[22], (TextView) values[23],
                (ConstraintLayout) values[0], (ConstraintLayout) values[1], (ImageView) values[13],
                (TextView) values[14], (SwitchCompat) values[37], (TextView) values[35], (ImageView) values[36],
                (ProgressBar) values[21], bindResumeCard(values[4]), (MaterialCardView) values[24],
                (ImageView) values[25], (TextView) values[26], (ImageView) values[20], (TextView) values[18],
                (ImageView) values[15], (CardView) values[33], (ConstraintLayout) values[34],
                (ImageView) values[28], (TextView) values[29], (MaterialCardView) values[27]);
        Guideline guideline = (Guideline) values[10];
        Guideline guideline2 = (Guideline) values[11];
        CardView photoCardView = (CardView) values[12];
        // These tags can only be cleared after super returns, because bottomLayout and topLayout
        // are superclass fields filled from the arguments above.
        bottomLayout.setTag(null);
        topLayout.setTag(null);
        // The root is tagged with this binding before markDirty, so the binding is attached to its
        // view before any rebind is requested.
        view.setTag(R.id.dataBinding, this);
        markDirty();
    }

    /**
     * Returns null when the slot is empty. Otherwise c_2.y must yield both the icon and the text,
     * or a NullPointerException naming the missing ID is thrown.
     */
    private static CardItemBinding bindAboutYouCard(Object obj) {
        if (obj == null) {
            return null;
        }
        View child1 = (View) obj;
        MaterialCardView card = (MaterialCardView) child1;
        // child2 holds the ID currently being looked up, so after a failure it names the missing
        // view. If the icon is found but the text is not, child2 is already aboutYouText and the
        // message names that ID.
        int child2 = R.id.AboutYouIcon;
        ImageView imageView = (ImageView) c_2.y(child1, R.id.AboutYouIcon);
        if (imageView != null) {
            child2 = R.id.aboutYouText;
            TextView textView = (TextView) c_2.y(child1, R.id.aboutYouText);
            if (textView != null) {
                return new CardItemBinding(card, imageView, textView);
            }
        }
        String resourceName = child1.getResources().getResourceName(child2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same contract as bindAboutYouCard for the ideal job card: idealJobIcon is checked before
     * idealJobText, and each failure throws at its own check.
     */
    private static CardItemBinding bindIdealJobCard(Object obj) {
        if (obj == null) {
            return null;
        }
        View child1 = (View) obj;
        MaterialCardView card = (MaterialCardView) child1;
        ImageView imageView = (ImageView) c_2.y(child1, R.id.idealJobIcon);
        if (imageView == null) {
            String resourceName = child1.getResources().getResourceName(R.id.idealJobIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int i2 = R.id.idealJobText;
        TextView textView = (TextView) c_2.y(child1, R.id.idealJobText);
        if (textView == null) {
            String resourceName2 = child1.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        return new CardItemBinding(card, imageView, textView);
    }

    /**
     * Same contract for the resume card: an empty slot gives null, and a missing resumeIcon or
     * resumeText throws a NullPointerException naming it.
     */
    private static CardItemBinding bindResumeCard(Object obj) {
        if (obj == null) {
            return null;
        }
        View child1 = (View) obj;
        MaterialCardView card = (MaterialCardView) child1;
        ImageView imageView = (ImageView) c_2.y(child1, R.id.resumeIcon);
        if (imageView == null) {
            String resourceName = child1.getResources().getResourceName(R.id.resumeIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int i2 = R.id.resumeText;
        TextView textView = (TextView) c_2.y(child1, R.id.resumeText);
        if (textView == null) {
            String resourceName2 = child1.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        return new CardItemBinding(card, imageView, textView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flag is changed under the lock because markDirty may set it from another thread.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean U(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Sets the single pending bit and schedules a pass. Calling it again before executeBindings
     * still leaves just one pass pending.
     */
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
