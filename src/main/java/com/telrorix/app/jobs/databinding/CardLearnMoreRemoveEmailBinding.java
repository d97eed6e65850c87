/*
 * Wraps the learn-more card layout in a holder with typed references to its button, icon,
 * secondary text and three guidelines. The guidelines are required like the visible views. Both
 * inflate overloads pass the inflated root to bind, which checks the six children in a fixed
 * order. bind returns a full holder or throws, naming the first child that is absent.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class CardLearnMoreRemoveEmailBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button learnMoreButton;

    @NonNull
    public final ImageView learnMoreIconImage;

    /**
     * Guidelines are layout helpers, but bind still requires them, so removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final Guideline topGuideline;

    private CardLearnMoreRemoveEmailBinding(@NonNull CardView rootView,
            @NonNull Button learnMoreButton, @NonNull ImageView learnMoreIconImage,
            @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
            @NonNull TextView secondaryText, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.learnMoreButton = learnMoreButton;
        this.learnMoreIconImage = learnMoreIconImage;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.secondaryText = secondaryText;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardLearnMoreRemoveEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, giving a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardLearnMoreRemoveEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params; the root is added below when asked, and that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.card_learn_more_remove_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLearnMoreRemoveEmailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, in the order button, icon, left, right, secondary text,
        // top. After a break it holds the first id that was not found under the root.
        missingId: {
            id = R.id.learn_more_button;
            Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }

            id = R.id.learn_more_icon_image;
            ImageView learnMoreIconImage = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreIconImage == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after every lookup succeeds. A root of the
            // wrong type therefore throws ClassCastException only when all six children were
            // found.
            return new CardLearnMoreRemoveEmailBinding((CardView) rootView, learnMoreButton,
                    learnMoreIconImage, leftGuideline, rightGuideline, secondaryText, topGuideline);
        }
        // This is reached only by a break. For example, a layout without top_guideline passes the
        // first five lookups and reports that guideline's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
