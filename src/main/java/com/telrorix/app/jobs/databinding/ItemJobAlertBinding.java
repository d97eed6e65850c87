/*
 * Binds a job-alert card from item_job_alert: a CardView root with name, description, frequency
 * and filter-count text, plus edit and run-search buttons. bind looks up the six children by id
 * and throws on the first one missing, so every public field of a returned binding is non-null.
 * Callers either use an inflate overload or pass an already inflated view straight to bind.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemJobAlertBinding implements ViewBinding {
  /**
   * The card root, kept private; getRoot returns it as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numFiltersText;

  @NonNull
  public final Button runSearchButton;

  private ItemJobAlertBinding(@NonNull CardView rootView, @NonNull TextView descriptionText,
      @NonNull Button editButton, @NonNull TextView frequencyText, @NonNull TextView nameText,
      @NonNull TextView numFiltersText, @NonNull Button runSearchButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.editButton = editButton;
    this.frequencyText = frequencyText;
    this.nameText = nameText;
    this.numFiltersText = numFiltersText;
    this.runSearchButton = runSearchButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card gets no layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind receives the card, not the parent; the
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: description, edit, frequency, name, filter count, run search. If
    // only num_filters_text is absent, the first four succeed and the break skips
    // run_search_button.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.num_filters_text;
      TextView numFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (numFiltersText == null) {
        break missingId;
      }

      id = R.id.run_search_button;
      Button runSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (runSearchButton == null) {
        break missingId;
      }

      // All six lookups returned views, so the binding is built; the root is cast to CardView and
      // a root of another type throws ClassCastException.
      return new ItemJobAlertBinding((CardView) rootView, descriptionText, editButton,
          frequencyText, nameText, numFiltersText, runSearchButton);
    }
    // getResourceName turns the last assigned id into a package:id/entry string, so a missing
    // run_search_button is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
