/*
 * Holds the views of one expandable benefit row, looked up once from the item view when the holder
 * is created so binding code can reach them without repeated lookups. Each lookup is checked, so a
 * layout missing any of the six ids fails at construction with an exception naming that id.
 */
package benefits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class ParentBenefitViewHolder extends RecyclerView.ViewHolder {
    /**
     * The root constraint layout of the row, found under benefit_parent_cl.
     */
    public final ConstraintLayout parentContainer;
    public final ImageView parentIconView;
    public final TextView titleView;
    /**
     * A nested list inside the row, found under child_benefits_rv.
     */
    public final RecyclerView childBenefitsList;
    /**
     * Separate down and up arrow image views, found under down_arrow_iv and up_arrow_iv.
     */
    public final ImageView downArrowView;
    public final ImageView upArrowView;

    public ParentBenefitViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.benefits_title_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.benefits_title_tv)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.parent_benefit_icon_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.parent_benefit_icon_iv)");
        this.parentIconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.down_arrow_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.down_arrow_iv)");
        this.downArrowView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.up_arrow_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.up_arrow_iv)");
        this.upArrowView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.child_benefits_rv);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.child_benefits_rv)");
        this.childBenefitsList = (RecyclerView) findViewById5;
        View findViewById6 = view.findViewById(R.id.benefit_parent_cl);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.benefit_parent_cl)");
        this.parentContainer = (ConstraintLayout) findViewById6;
    }
}
