/*
 * Shows or hides the sticky header and the sticky buttons on each scroll change, comparing the
 * scroll offset with the positions of the header layout and the buttons layout. The two checks are
 * independent, so either element can be shown while the other is hidden.
 */
package app.jobdetails.flow;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class StickyScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final JobDetailsActivity activity;

    public StickyScrollListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    // Toggles the sticky layout and the sticky buttons with the scroll position
    @Override
    public final void onScrollChanged() {
        JobDetailsActivity activity = this.activity;
        int scrollY = activity.binding.scrollView.getScrollY();
        // For example, with a headerLayout top of 100, the sticky layout shows once scrollY + 20 >
        // 135, that is from scrollY 116.
        int scrollPosition = scrollY + 20;
        if (scrollPosition > activity.binding.headerLayout.getTop() + 35) {
            RelativeLayout layout = activity.binding.stickyLayoutRl;
            ViewExtensionsKt.show(layout);
        } else {
            RelativeLayout layout = activity.binding.stickyLayoutRl;
            ViewExtensionsKt.hide(layout);
        }
        // The buttons use an offset of 30 against top plus padding plus 49; with a top of 400 and
        // padding of 10, they show once scrollY + 30 > 459, that is from scrollY 430.
        scrollY += 30;
        int top = activity.binding.buttonsLayout.getTop();
        int buttonsThreshold = activity.binding.buttonsLayout.getPaddingTop() + top + 49;
        if (scrollY > buttonsThreshold) {
            LinearLayout buttons = activity.binding.buttonStickyLl;
            ViewExtensionsKt.show(buttons);
        } else {
            LinearLayout buttons = activity.binding.buttonStickyLl;
            ViewExtensionsKt.hide(buttons);
        }
    }
}
