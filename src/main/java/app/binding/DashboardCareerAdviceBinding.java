/*
 * Bundles the views of one card, so a row's views are found once and then read as fields on each
 * bind. It does not implement ViewBinding: root is a public field. The constructor stores its
 * eleven arguments unchanged, without lookups or null checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one tech news card (R.layout.dashboard_career_advice), looked up once by the adapter.
 */
public final class DashboardCareerAdviceBinding {
    public final LinearLayout root;
    public final FrameLayout frameExplore;
    public final ImageView ivDashboardCareerAdvice;
    public final ImageView ivDashboardTech;
    public final RelativeLayout llDashboardTech;
    public final ProgressBar loadingCareerAdvice;
    public final RelativeLayout rlTech;
    public final TextView tvDescription;
    public final TextView tvHeader;
    public final TextView tvTechTitle;
    public final View viewTech;

    /**
     * The three TextView parameters sit side by side, as do the two ImageViews and the two
     * RelativeLayouts. Swapping same-typed arguments compiles but cross-wires the fields.
     */
    public DashboardCareerAdviceBinding(LinearLayout root, FrameLayout frameExplore, ImageView ivDashboardCareerAdvice, ImageView ivDashboardTech, RelativeLayout llDashboardTech, ProgressBar loadingCareerAdvice, RelativeLayout rlTech, TextView tvDescription, TextView tvHeader, TextView tvTechTitle, View viewTech) {
        this.root = root;
        this.frameExplore = frameExplore;
        this.ivDashboardCareerAdvice = ivDashboardCareerAdvice;
        this.ivDashboardTech = ivDashboardTech;
        this.llDashboardTech = llDashboardTech;
        this.loadingCareerAdvice = loadingCareerAdvice;
        this.rlTech = rlTech;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
        this.tvTechTitle = tvTechTitle;
        this.viewTech = viewTech;
    }
}
