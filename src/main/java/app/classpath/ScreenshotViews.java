/*
 * Supplies the views of a screenshot row from the holder's root view, choosing the view by kind
 * and, for the add-text, delete and edit controls, registering the holder as their click listener;
 * invoke dispatches and findImageView serves the image kinds.
 */
package app.classpath;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScreenshotViews extends Lambda implements Function0 {

    /**
     * Fixed at construction; 0 is the add-text view, 1 and 2 the delete and edit icons, 3 the
     * icons layout, and any other value the screenshot image.
     */
    public final int kind;
    public final ScreenshotHolder holder;

    public ScreenshotViews(ScreenshotHolder holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Kinds 1 and 2 attach the holder as click listener before returning the icon; the default
     * screenshot image gets no listener, and it also serves kinds 4 and above from invoke.
     */
    public final ImageView findImageView() {
        final int kind = this.kind;
        final ScreenshotHolder rowHolder = this.holder;
        switch (kind) {
            case 1:
                final ImageView imageView = (ImageView) ScreenshotHolder.rootView(rowHolder).findViewById(R.id.ub_screenshot_delete_icon);
                imageView.setOnClickListener(rowHolder);
                return imageView;
            case 2:
                final ImageView imageView2 = (ImageView) ScreenshotHolder.rootView(rowHolder).findViewById(R.id.ub_screenshot_edit_icon);
                imageView2.setOnClickListener(rowHolder);
                return imageView2;
            default:
                return (ImageView) ScreenshotHolder.rootView(rowHolder).findViewById(R.id.ub_screenshot_image);
        }
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ScreenshotHolder rowHolder = this.holder;
        switch (kind) {
            case 0:
                final TextView textView = (TextView) ScreenshotHolder.rootView(rowHolder).findViewById(R.id.ub_screenshot_add_text);
                textView.setOnClickListener(rowHolder);
                return textView;
            case 1:
                return this.findImageView();
            case 2:
                return this.findImageView();
            case 3:
                return (RelativeLayout) ScreenshotHolder.rootView(rowHolder).findViewById(R.id.ub_screenshot_icons_layout);
            default:
                return this.findImageView();
        }
    }
}
