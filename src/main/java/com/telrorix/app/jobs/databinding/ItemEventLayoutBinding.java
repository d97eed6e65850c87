/*
 * Binds an event card from item_event_layout: a CardView root with the event's day, month, name,
 * timeline text and url text, plus a date background image and a timeline icon. bind finds the
 * seven children by id in turn and returns a binding only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first absent one. getRoot returns the card, which is
 * the view a caller adds to a container.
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

public final class ItemEventLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView so callers get the card without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventDateBackground;

  @NonNull
  public final TextView eventMonth;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTimeline;

  @NonNull
  public final TextView eventUrl;

  @NonNull
  public final ImageView timelineIcon;

  private ItemEventLayoutBinding(@NonNull CardView rootView, @NonNull TextView eventDate,
      @NonNull ImageView eventDateBackground, @NonNull TextView eventMonth,
      @NonNull TextView eventName, @NonNull TextView eventTimeline, @NonNull TextView eventUrl,
      @NonNull ImageView timelineIcon) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventDateBackground = eventDateBackground;
    this.eventMonth = eventMonth;
    this.eventName = eventName;
    this.eventTimeline = eventTimeline;
    this.eventUrl = eventUrl;
    this.timelineIcon = timelineIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the card is returned standalone and the layout_* attributes
    // on its XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the card itself; with
    // attachToRoot true LayoutInflater would return the parent, and bind would then look in the
    // wrong tree.
    View root = inflater.inflate(R.layout.item_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks out to the throw. If event_url is
    // missing, the five lookups before it succeed, the break happens there, and timeline_icon is
    // never checked.
    missingId: {
      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_date_background;
      ImageView eventDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventDateBackground == null) {
        break missingId;
      }

      id = R.id.event_month;
      TextView eventMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventMonth == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_timeline;
      TextView eventTimeline = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeline == null) {
        break missingId;
      }

      id = R.id.event_url;
      TextView eventUrl = ViewBindings.findChildViewById(rootView, id);
      if (eventUrl == null) {
        break missingId;
      }

      id = R.id.timeline_icon;
      ImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineIcon == null) {
        break missingId;
      }

      // The CardView cast is the only type check on the root; every child was already found with
      // its declared type.
      return new ItemEventLayoutBinding((CardView) rootView, eventDate, eventDateBackground,
          eventMonth, eventName, eventTimeline, eventUrl, timelineIcon);
    }
    // The message holds the resource name, such as one ending in id/event_url, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
