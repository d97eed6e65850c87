/*
 * Wraps one row's DashboardCareerAdviceBinding, giving its root view to RecyclerView and keeping
 * the binding so the adapter can reach every child view without further lookups.
 */
package app.auth.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardCareerAdviceBinding;

public final class CareerAdviceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DashboardCareerAdviceBinding binding;

    public CareerAdviceViewHolder(DashboardCareerAdviceBinding dashboardCareerAdviceBinding) {
        super(dashboardCareerAdviceBinding.root);
        this.binding = dashboardCareerAdviceBinding;
    }
}
