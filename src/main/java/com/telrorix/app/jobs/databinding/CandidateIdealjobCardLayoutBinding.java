/*
 * Wraps the ideal-job card layout in a holder with typed references to the card, its icon and its
 * text. The card is the root view itself. Both inflate overloads pass the inflated root to bind,
 * which checks the icon and then the text. bind either returns a full holder or throws, naming the
 * first missing view.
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

public final class CandidateIdealjobCardLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the same object as the root from getRoot, obtained by casting rather than by id
     * lookup.
     */
    @NonNull
    public final MaterialCardView idealJobCard;

    @NonNull
    public final ImageView idealJobIcon;

    @NonNull
    public final TextView idealJobText;

    private CandidateIdealjobCardLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView idealJobCard, @NonNull ImageView idealJobIcon,
            @NonNull TextView idealJobText) {
        this.rootView = rootView;
        this.idealJobCard = idealJobCard;
        this.idealJobIcon = idealJobIcon;
        this.idealJobText = idealJobText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CandidateIdealjobCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CandidateIdealjobCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.candidate_idealjob_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CandidateIdealjobCardLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id set to the lookup that failed. With both views absent, the icon's id
        // is the one reported.
        missingId: {
            // A root of another type throws ClassCastException here, before the children are
            // checked.
            MaterialCardView idealJobCard = (MaterialCardView) rootView;

            id = R.id.idealJobIcon;
            ImageView idealJobIcon = ViewBindings.findChildViewById(rootView, id);
            if (idealJobIcon == null) {
                break missingId;
            }

            id = R.id.idealJobText;
            TextView idealJobText = ViewBindings.findChildViewById(rootView, id);
            if (idealJobText == null) {
                break missingId;
            }

            return new CandidateIdealjobCardLayoutBinding((MaterialCardView) rootView, idealJobCard,
                    idealJobIcon, idealJobText);
        }
        // The id is translated into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
