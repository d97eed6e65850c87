/*
 * Row holder for an image list that resolves its image view once, when the row view is created.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
       var view1 =  view.findViewById(R.id.imageView);
        // A row layout without that id throws NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(view1, "view.findViewById(R.id.imageView)");
    this.imageView = (ImageView) view1;
    }
}
