package app.jobs.colors;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {
    public SlowScroller(Context context) {
        // Slows down toward the end of each scroll rather than moving at constant speed.
        super(context, new DecelerateInterpolator());
    }

    // Every scroll runs for a fixed 350 ms, whatever duration is asked for
    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 350);
    }
}
