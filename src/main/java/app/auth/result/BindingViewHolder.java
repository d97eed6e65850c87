/*
 * Wraps an AlertDialogHolder binding in a list view holder, using the binding's root view as the
 * item view.
 */
package app.auth.result;

import androidx.recyclerview.widget.k2_2;

import digest.AlertDialogHolder;

public final class BindingViewHolder extends k2_2 {
  public final AlertDialogHolder binding;

  public BindingViewHolder(AlertDialogHolder binding) {
    super(binding.getRoot());
    this.binding=binding;
  }

}
