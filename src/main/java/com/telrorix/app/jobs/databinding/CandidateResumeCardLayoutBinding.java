/*
 * Wraps the resume card layout in a holder with typed references to the card, its icon and its
 * text. The card is the root view itself. Both inflate overloads pass the inflated root to bind,
 * which looks up the icon and then the text. bind either returns a complete holder or throws,
 * naming the first view not found.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.card.MaterialCardView;

public final class CandidateResumeCardLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the same object as the root from getRoot; bind casts the root instead of searching
     * for it.
     */
    @NonNull
    public final MaterialCardView resumeCard;

    @NonNull
    public final ImageView resumeIcon;

    @NonNull
    public final TextView resumeText;

    private CandidateResumeCardLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView resumeCard, @NonNull ImageView resumeIcon,
            @NonNull TextView resumeText) {
        this.rootView = rootView;
        this.resumeCard = resumeCard;
        this.resumeIcon = resumeIcon;
        this.resumeText = resumeText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CandidateResumeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CandidateResumeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.candidate_resume_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CandidateResumeCardLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each search, so a break leaves it naming the missing view. The icon
        // is reported first if both are absent.
        missingId: {
            // A root that is not a MaterialCardView throws ClassCastException here, before any
            // lookup.
            MaterialCardView resumeCard = (MaterialCardView) rootView;

            id = R.id.resumeIcon;
            ImageView resumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (resumeIcon == null) {
                break missingId;
            }

            id = R.id.resumeText;
            TextView resumeText = ViewBindings.findChildViewById(rootView, id);
            if (resumeText == null) {
                break missingId;
            }

            return new CandidateResumeCardLayoutBinding((MaterialCardView) rootView, resumeCard,
                    resumeIcon, resumeText);
        }
        // The exception carries the resource name of the missing view, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
