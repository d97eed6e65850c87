/*
 * Wraps the banner layout in a holder with typed references to its image, its confirm and dismiss
 * buttons and its content text. The root view itself is exposed as the banner field. Both inflate
 * overloads pass the inflated root to bind, which verifies each child in turn. bind returns a full
 * holder or throws with the resource name of the first missing child.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root from getRoot, since bind takes it by casting the root
     * view.
     */
    @NonNull
    public final ConstraintLayout banner;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final AppCompatButton dismissButton;

    private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout banner,
            @NonNull ImageView bannerImage, @NonNull AppCompatButton confirmButton,
            @NonNull TextView contentText, @NonNull AppCompatButton dismissButton) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerImage = bannerImage;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is done below, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the most recent lookup. A break carries it out of the block, so the message
        // names the first child that is absent, checked in the order image, confirm, content,
        // dismiss.
        missingId: {
            // The cast happens before any lookup, so a wrong root type throws ClassCastException
            // even if the children exist.
            ConstraintLayout banner = (ConstraintLayout) rootView;

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            return new BannerBinding((ConstraintLayout) rootView, banner, bannerImage,
                    confirmButton, contentText, dismissButton);
        }
        // This is reached only by a break. The id is always valid at this point, so
        // getResourceName can build a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
