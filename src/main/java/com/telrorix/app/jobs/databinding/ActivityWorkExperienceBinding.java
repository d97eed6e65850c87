/*
 * Wraps the work-experience screen layout in a holder with typed references to six views: the
 * dismiss icon, the toolbar, the save text, the toolbar row, the fragment container and the title.
 * Both inflate overloads pass the inflated root to bind. bind looks up every child in a fixed
 * order and either returns a complete holder or throws, naming the first child it could not find.
 * No holder with null fields is ever produced.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityWorkExperienceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dismissWorkExperience;

    @NonNull
    public final Toolbar modifyWorkExperienceToolbar;

    @NonNull
    public final TextView saveWorkExperience;

    @NonNull
    public final LinearLayout toolBarTotalLayout;

    /**
     * This view holds the screen's fragment. The binding only references the container and does
     * not add any fragment to it.
     */
    @NonNull
    public final FragmentContainerView workExperienceFragmentView;

    @NonNull
    public final TextView workExperienceToolbarTitle;

    private ActivityWorkExperienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dismissWorkExperience,
            @NonNull Toolbar modifyWorkExperienceToolbar, @NonNull TextView saveWorkExperience,
            @NonNull LinearLayout toolBarTotalLayout,
            @NonNull FragmentContainerView workExperienceFragmentView,
            @NonNull TextView workExperienceToolbarTitle) {
        this.rootView = rootView;
        this.dismissWorkExperience = dismissWorkExperience;
        this.modifyWorkExperienceToolbar = modifyWorkExperienceToolbar;
        this.saveWorkExperience = saveWorkExperience;
        this.toolBarTotalLayout = toolBarTotalLayout;
        this.workExperienceFragmentView = workExperienceFragmentView;
        this.workExperienceToolbarTitle = workExperienceToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until someone adds
        // it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent so that its layout params resolve, but it is
        // never attached here; the attach happens below only when requested. attachToParent true
        // with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_work_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkExperienceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id pointing at the
        // view that was missing, which the code after the block reports.
        missingId: {
            id = R.id.dismissWorkExperience;
            ImageView dismissWorkExperience = ViewBindings.findChildViewById(rootView, id);
            if (dismissWorkExperience == null) {
                break missingId;
            }

            id = R.id.modifyWorkExperienceToolbar;
            Toolbar modifyWorkExperienceToolbar = ViewBindings.findChildViewById(rootView, id);
            if (modifyWorkExperienceToolbar == null) {
                break missingId;
            }

            id = R.id.saveWorkExperience;
            TextView saveWorkExperience = ViewBindings.findChildViewById(rootView, id);
            if (saveWorkExperience == null) {
                break missingId;
            }

            id = R.id.toolBarTotalLayout;
            LinearLayout toolBarTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTotalLayout == null) {
                break missingId;
            }

            // The Java field name drops the underscore that appears in this resource id.
            id = R.id.workExperienceFragment_View;
            FragmentContainerView workExperienceFragmentView = ViewBindings.findChildViewById(rootView, id);
            if (workExperienceFragmentView == null) {
                break missingId;
            }

            id = R.id.workExperienceToolbarTitle;
            TextView workExperienceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (workExperienceToolbarTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException only when every child was
            // found.
            return new ActivityWorkExperienceBinding((ConstraintLayout) rootView,
                    dismissWorkExperience, modifyWorkExperienceToolbar, saveWorkExperience,
                    toolBarTotalLayout, workExperienceFragmentView, workExperienceToolbarTitle);
        }
        // The resource name, rather than the bare integer, goes into the message. For example, a
        // layout without the save text reports the saveWorkExperience id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
