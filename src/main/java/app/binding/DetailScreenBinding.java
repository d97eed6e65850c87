/*
 * Holds final references to the 35 views and nested bindings of one screen. They are all handed to
 * a single constructor, which stores them without checks and passes the root view to the
 * superclass. Three of the slots are CardItemBinding instances, so the views of those cards are
 * reached one level down. Nothing here looks views up; the caller of the constructor supplies
 * every one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so instances exist only as subclasses, which call the constructor below with every
 * view already in hand.
 */
public abstract class DetailScreenBinding extends androidx.databinding.i_2 {
    /**
     * A blank final set in the static block, so it is not a compile-time constant: code that reads
     * it gets the value at run time instead of an inlined 0.
     */
    public static final int INITIAL_STATE;
    /**
     * actionCard, secondaryCard and footerCard are nested bindings, so their views are reached as
     * actionCard.cardView, actionCard.imageView and so on.
     */
    public final CardItemBinding actionCard;
    public final TextView captionText;
    public final ProgressBar loadingBar;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final MaterialCardView mainCard;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final CardItemBinding secondaryCard;
    public final ConstraintLayout contentLayout;
    public final android.support.v4.media.e_2 mediaInfo;
    public final MaterialCardView detailCard;
    public final TextView detailText;
    public final TextView detailSubtitle;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView iconImage;
    public final TextView statusText;
    public final SwitchCompat enableSwitch;
    public final TextView footerTitle;
    public final ImageView statusImage;
    public final ProgressBar progressBar;
    public final CardItemBinding footerCard;
    public final MaterialCardView avatarCard;
    public final ImageView avatarImage;
    public final TextView avatarText;
    public final ImageView thumbnailImage;
    public final TextView thumbnailText;
    public final ImageView closeIcon;
    public final CardView headerCard;
    public final ConstraintLayout avatarLayout;
    public final ImageView detailImage;
    public final TextView footerSubtitle;
    public final MaterialCardView titleCard;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Each parameter is assigned to the field of the same name and none is checked, so a null
     * argument only shows up when that field is used; the fields are final and cannot be replaced
     * later.
     */
    public DetailScreenBinding(View view, CardItemBinding actionCard, TextView captionText, ProgressBar loadingBar, ScrollView scrollView, Toolbar toolbar, TextView subtitleText, MaterialCardView mainCard, ImageView badgeImage, TextView badgeText, CardItemBinding secondaryCard, ConstraintLayout contentLayout, android.support.v4.media.e_2 mediaInfo, MaterialCardView detailCard, TextView detailText, TextView detailSubtitle, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView iconImage, TextView statusText, SwitchCompat enableSwitch, TextView footerTitle, ImageView statusImage, ProgressBar progressBar, CardItemBinding footerCard, MaterialCardView avatarCard, ImageView avatarImage, TextView avatarText, ImageView thumbnailImage, TextView thumbnailText, ImageView closeIcon, CardView headerCard, ConstraintLayout avatarLayout, ImageView detailImage, TextView footerSubtitle, MaterialCardView titleCard) {
        // Java requires the superclass call to come before any field is set; it receives the root
        // view with 0 as its first argument.
        super(0, view);
        this.actionCard = actionCard;
        this.captionText = captionText;
        this.loadingBar = loadingBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.mainCard = mainCard;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.secondaryCard = secondaryCard;
        this.contentLayout = contentLayout;
        this.mediaInfo = mediaInfo;
        this.detailCard = detailCard;
        this.detailText = detailText;
        this.detailSubtitle = detailSubtitle;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.enableSwitch = enableSwitch;
        this.footerTitle = footerTitle;
        this.statusImage = statusImage;
        this.progressBar = progressBar;
        this.footerCard = footerCard;
        this.avatarCard = avatarCard;
        this.avatarImage = avatarImage;
        this.avatarText = avatarText;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailText = thumbnailText;
        this.closeIcon = closeIcon;
        this.headerCard = headerCard;
        this.avatarLayout = avatarLayout;
        this.detailImage = detailImage;
        this.footerSubtitle = footerSubtitle;
        this.titleCard = titleCard;
    }
}
