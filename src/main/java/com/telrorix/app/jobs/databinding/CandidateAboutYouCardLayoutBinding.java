/*
 * Wraps the about-you card layout in a holder with typed references to the card, its icon and its
 * text. The card is the root view itself. Both inflate overloads pass the inflated root to bind,
 * which checks the icon and then the text. bind either returns a full holder or throws, naming the
 * first one missing.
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

public final class CandidateAboutYouCardLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the same object as the root from getRoot; it is taken by casting, not found by id.
     */
    @NonNull
    public final MaterialCardView AboutYouCard;

    @NonNull
    public final ImageView AboutYouIcon;

    @NonNull
    public final TextView aboutYouText;

    private CandidateAboutYouCardLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView AboutYouCard, @NonNull ImageView AboutYouIcon,
            @NonNull TextView aboutYouText) {
        this.rootView = rootView;
        this.AboutYouCard = AboutYouCard;
        this.AboutYouIcon = AboutYouIcon;
        this.aboutYouText = aboutYouText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CandidateAboutYouCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CandidateAboutYouCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.candidate_about_you_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CandidateAboutYouCardLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it is the id of the missing view. If both
        // views are absent, only the icon is reported.
        missingId: {
            // A root that is not a MaterialCardView throws ClassCastException here, before any
            // child is checked.
            MaterialCardView AboutYouCard = (MaterialCardView) rootView;

            id = R.id.AboutYouIcon;
            ImageView AboutYouIcon = ViewBindings.findChildViewById(rootView, id);
            if (AboutYouIcon == null) {
                break missingId;
            }

            id = R.id.aboutYouText;
            TextView aboutYouText = ViewBindings.findChildViewById(rootView, id);
            if (aboutYouText == null) {
                break missingId;
            }

            return new CandidateAboutYouCardLayoutBinding((MaterialCardView) rootView, AboutYouCard,
                    AboutYouIcon, aboutYouText);
        }
        // The numeric id is converted to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
