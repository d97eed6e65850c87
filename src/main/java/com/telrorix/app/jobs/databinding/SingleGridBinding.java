/*
 * Gives typed access to the single_grid layout, a CardView holding two image views and two text
 * views. Inflating builds the tree and defers to bind, which resolves the children by id in a
 * fixed order and throws naming the first one absent. The gridCard field is the root card itself,
 * so it and getRoot return the same view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class SingleGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final CardView gridCard;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final TextView gridLetters;

  @NonNull
  public final TextView gridText;

  private SingleGridBinding(@NonNull CardView rootView, @NonNull ImageView checkboxImage,
      @NonNull CardView gridCard, @NonNull ImageView gridImage, @NonNull TextView gridLetters,
      @NonNull TextView gridText) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.gridCard = gridCard;
    this.gridImage = gridImage;
    this.gridLetters = gridLetters;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is attached only when asked, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.single_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGridBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup. So with checkbox_image and grid_image present but
    // grid_letters missing, the message names grid_letters and grid_text is never searched.
    missingId: {
      id = R.id.checkbox_image;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      // gridCard needs no lookup because it is the root. This cast runs after checkbox_image is
      // found, so a non-CardView root with that child present throws ClassCastException here.
      CardView gridCard = (CardView) rootView;

      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_letters;
      TextView gridLetters = ViewBindings.findChildViewById(rootView, id);
      if (gridLetters == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new SingleGridBinding((CardView) rootView, checkboxImage, gridCard, gridImage,
          gridLetters, gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
