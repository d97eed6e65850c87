/*
 * Binds activity_dice_private_email_info to typed fields: seven bullet ImageViews, seven section
 * TextViews, a title, a heading, a dismiss icon, a how-it-works label, a CardView and a Toolbar
 * with its LinearLayout, all under a ConstraintLayout root. The inflate overloads build the layout
 * and hand its root to bind. bind looks up all 21 ids one after another and either builds the
 * binding or throws, naming the first id it could not find. Every public field is therefore
 * non-null once an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityDicePrivateEmailInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot; it is not looked up
   * like the other views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven bullet fields share their number words with the seven section fields that follow;
   * the binding stores each view separately and does not link a bullet to its section.
   */
  @NonNull
  public final ImageView bulletSectionFive;

  @NonNull
  public final ImageView bulletSectionFour;

  @NonNull
  public final ImageView bulletSectionOne;

  @NonNull
  public final ImageView bulletSectionSeven;

  @NonNull
  public final ImageView bulletSectionSix;

  @NonNull
  public final ImageView bulletSectionThree;

  @NonNull
  public final ImageView bulletSectionTwo;

  /**
   * Two plain TextViews found by their own ids, separate from the numbered section texts.
   */
  @NonNull
  public final TextView dicePrivateEmailSection;

  @NonNull
  public final TextView dicePrivateEmailTitle;

  /**
   * An ImageView found by id; this class only exposes it, and any click handling must be set up by
   * the caller.
   */
  @NonNull
  public final ImageView dismissPrivateEmail;

  @NonNull
  public final TextView howItWorks;

  /**
   * Exposed as a CardView, so a view with this id of another type in the layout would fail when
   * cast in bind.
   */
  @NonNull
  public final CardView manageDiceEmailCard;

  /**
   * The Toolbar and the LinearLayout are bound as two separate fields; bind does not check how
   * they are nested.
   */
  @NonNull
  public final Toolbar privateEmailToolbar;

  @NonNull
  public final LinearLayout privateEmailToolbarLayout;

  /**
   * The seven section TextViews, named by number word; bind looks them up in alphabetical order of
   * their ids, not in numeric order.
   */
  @NonNull
  public final TextView sectionFive;

  @NonNull
  public final TextView sectionFour;

  @NonNull
  public final TextView sectionOne;

  @NonNull
  public final TextView sectionSeven;

  @NonNull
  public final TextView sectionSix;

  @NonNull
  public final TextView sectionThree;

  @NonNull
  public final TextView sectionTwo;

  /**
   * Parameters follow bind's lookup order, which is why the bullets and sections arrive as five,
   * four, one, seven, six, three, two; private, so only bind creates instances.
   */
  private ActivityDicePrivateEmailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulletSectionFive, @NonNull ImageView bulletSectionFour,
      @NonNull ImageView bulletSectionOne, @NonNull ImageView bulletSectionSeven,
      @NonNull ImageView bulletSectionSix, @NonNull ImageView bulletSectionThree,
      @NonNull ImageView bulletSectionTwo, @NonNull TextView dicePrivateEmailSection,
      @NonNull TextView dicePrivateEmailTitle, @NonNull ImageView dismissPrivateEmail,
      @NonNull TextView howItWorks, @NonNull CardView manageDiceEmailCard,
      @NonNull Toolbar privateEmailToolbar, @NonNull LinearLayout privateEmailToolbarLayout,
      @NonNull TextView sectionFive, @NonNull TextView sectionFour, @NonNull TextView sectionOne,
      @NonNull TextView sectionSeven, @NonNull TextView sectionSix, @NonNull TextView sectionThree,
      @NonNull TextView sectionTwo) {
    this.rootView = rootView;
    this.bulletSectionFive = bulletSectionFive;
    this.bulletSectionFour = bulletSectionFour;
    this.bulletSectionOne = bulletSectionOne;
    this.bulletSectionSeven = bulletSectionSeven;
    this.bulletSectionSix = bulletSectionSix;
    this.bulletSectionThree = bulletSectionThree;
    this.bulletSectionTwo = bulletSectionTwo;
    this.dicePrivateEmailSection = dicePrivateEmailSection;
    this.dicePrivateEmailTitle = dicePrivateEmailTitle;
    this.dismissPrivateEmail = dismissPrivateEmail;
    this.howItWorks = howItWorks;
    this.manageDiceEmailCard = manageDiceEmailCard;
    this.privateEmailToolbar = privateEmailToolbar;
    this.privateEmailToolbarLayout = privateEmailToolbarLayout;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionSeven = sectionSeven;
    this.sectionSix = sectionSix;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDicePrivateEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDicePrivateEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, so a null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_dice_private_email_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDicePrivateEmailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 21 lookups share one id variable, set before each search so that a null result leaves it
    // naming the failed view. The order is alphabetical by id name: if bullet_section_one is
    // missing, bullet_section_five and bullet_section_four are found first, the remaining 18 are
    // skipped, and the message names bullet_section_one.
    missingId: {
      id = R.id.bullet_section_five;
      ImageView bulletSectionFive = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionFive == null) {
        break missingId;
      }

      id = R.id.bullet_section_four;
      ImageView bulletSectionFour = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionFour == null) {
        break missingId;
      }

      id = R.id.bullet_section_one;
      ImageView bulletSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionOne == null) {
        break missingId;
      }

      id = R.id.bullet_section_seven;
      ImageView bulletSectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionSeven == null) {
        break missingId;
      }

      id = R.id.bullet_section_six;
      ImageView bulletSectionSix = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionSix == null) {
        break missingId;
      }

      id = R.id.bullet_section_three;
      ImageView bulletSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionThree == null) {
        break missingId;
      }

      id = R.id.bullet_section_two;
      ImageView bulletSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletSectionTwo == null) {
        break missingId;
      }

      // The bullets are done; the lookups now cover the headings, the dismiss icon, the card and
      // the toolbar views before the section texts.
      id = R.id.dice_private_email_section;
      TextView dicePrivateEmailSection = ViewBindings.findChildViewById(rootView, id);
      if (dicePrivateEmailSection == null) {
        break missingId;
      }

      id = R.id.dice_private_email_title;
      TextView dicePrivateEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dicePrivateEmailTitle == null) {
        break missingId;
      }

      id = R.id.dismissPrivateEmail;
      ImageView dismissPrivateEmail = ViewBindings.findChildViewById(rootView, id);
      if (dismissPrivateEmail == null) {
        break missingId;
      }

      id = R.id.how_it_works;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.manage_dice_email_card;
      CardView manageDiceEmailCard = ViewBindings.findChildViewById(rootView, id);
      if (manageDiceEmailCard == null) {
        break missingId;
      }

      id = R.id.privateEmailToolbar;
      Toolbar privateEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privateEmailToolbar == null) {
        break missingId;
      }

      id = R.id.privateEmailToolbarLayout;
      LinearLayout privateEmailToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateEmailToolbarLayout == null) {
        break missingId;
      }

      // The section texts come last, so a missing section view is reported only when all 14
      // earlier ids were found.
      id = R.id.section_five;
      TextView sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.section_four;
      TextView sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_one;
      TextView sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_seven;
      TextView sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.section_six;
      TextView sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.section_three;
      TextView sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_two;
      TextView sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityDicePrivateEmailInfoBinding((ConstraintLayout) rootView,
          bulletSectionFive, bulletSectionFour, bulletSectionOne, bulletSectionSeven,
          bulletSectionSix, bulletSectionThree, bulletSectionTwo, dicePrivateEmailSection,
          dicePrivateEmailTitle, dismissPrivateEmail, howItWorks, manageDiceEmailCard,
          privateEmailToolbar, privateEmailToolbarLayout, sectionFive, sectionFour, sectionOne,
          sectionSeven, sectionSix, sectionThree, sectionTwo);
    }
    // id holds the id of the failed lookup, and getResourceName converts it into the resource name
    // shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
