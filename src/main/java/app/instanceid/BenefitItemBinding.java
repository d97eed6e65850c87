/*
 * Holds a row's icon, title and arrow so CompanyBenefitHolder can reach them as fields. getRoot
 * returns the constraint layout given to the constructor, which is the view the holder passes to
 * RecyclerView.ViewHolder and sets its click listener on.
 */
package app.instanceid;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding object for company_benefits_list_item.xml: one benefit group's icon, heading and
 * arrow.
 */
public final class BenefitItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final ImageView arrow;

    public BenefitItemBinding(ConstraintLayout rootView, ImageView icon, TextView title, ImageView arrow) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
