/*
 * Groups one card view with the image and text shown on it, so callers can pass the three as a
 * single object; the constructor stores them and does nothing else.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView textView;

    public CardItemBinding(MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
