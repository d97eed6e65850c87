package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.k2_2;

import app.elbebex.ui.ButtonViewHolder;

import c9.q_2;

import com.telrorix.app.jobs.R;
import com.facebook.e_2;

import app.tasks.p_2;

import app.dice.ui.v0_2;
import app.dice.ui.w0_2;
import app.dice.ui.x0_2;

/**
 * Footer adapter that shows at most one row, and only while the load state is loading or error.
 */
public final class FooterLoadStateAdapter extends h1_2 {
    public final gj.a_2 retryAction;
    public q_2 loadState;

    public FooterLoadStateAdapter(gj.a_2 action) {
        this.retryAction = action;
        // The initial state counts as neither loading nor error, so the footer starts with zero
        // items.
        this.loadState = new x0_2(false);
    }

    public static boolean isLoadingOrError(q_2 loadState) {
        p_2.m(loadState, "loadState");
        return loadState instanceof w0_2 || loadState instanceof v0_2;
    }

    public final void setLoadState(q_2 newLoadState) {
        p_2.m(newLoadState, "loadState");
        // The notification has to match the change in getItemCount, which is always 0 or 1.
        // Leaving loading/error removes row 0, entering it inserts row 0, and staying in it
        // refreshes row 0. A move between two other states sends nothing. An equal state is
        // ignored entirely.
        if (!p_2.d(this.loadState, newLoadState)) {
            q_2 oldLoadState = this.loadState;
            boolean wasLoadingOrError = isLoadingOrError(oldLoadState);
            boolean isLoadingOrError = isLoadingOrError(newLoadState);
            if (wasLoadingOrError && !isLoadingOrError) {
                notifyItemRemoved(0);
            } else if (isLoadingOrError && !wasLoadingOrError) {
                notifyItemInserted(0);
            } else if (wasLoadingOrError && isLoadingOrError) {
                notifyItemChanged(0);
            }
            this.loadState = newLoadState;
        }
    }

    @Override
    public final int getItemCount() {
        return isLoadingOrError(loadState) ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        q_2 state = loadState;
        p_2.m(state, "loadState");
        // Every footer row uses a single view type.
        return 0;
    }

    @Override
    public final void onBindViewHolder(k2_2 holder, int position) {
        p_2.m(holder, "holder");
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        q_2 state = loadState;
        p_2.m(state, "loadState");
        e_2 binding = buttonViewHolder.binding;
        
        ProgressBar pb = (ProgressBar) binding.B;
        p_2.l(pb, "binding.progressBar");
        // The progress bar shows only while loading. The error title, description and retry button
        // show only in the error state.
        pb.setVisibility(state instanceof w0_2 ? View.VISIBLE : View.GONE);
        
        TextView titleTv = (TextView) binding.A;
        p_2.l(titleTv, "binding.errorMessageTitleTv");
        titleTv.setVisibility(state instanceof v0_2 ? View.VISIBLE : View.GONE);
        
        TextView descTv = (TextView) binding.z;
        p_2.l(descTv, "binding.errorMessageDescriptionTv");
        descTv.setVisibility(state instanceof v0_2 ? View.VISIBLE : View.GONE);
        
        Button retryBtn = (Button) binding.C;
        p_2.l(retryBtn, "binding.retryBtn");
        retryBtn.setVisibility(state instanceof v0_2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final k2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        p_2.m(parent, "parent");
        q_2 state = loadState;
        p_2.m(state, "loadState");
        int vType = ButtonViewHolder.VIEW_TYPE;
        gj.a_2 action = retryAction;
        p_2.m(action, "retry");
        
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each required child view is looked up by ID. The first one missing throws
        // NullPointerException, and the message names that resource.
        View view = inflater.inflate(R.layout.load_state_footer_view_item, parent, false);
        int id = R.id.error_message_description_tv;
        TextView descTv = (TextView) com.bumptech.glide.c_2.y(view, id);
        if (descTv != null) {
            id = R.id.error_message_title_tv;
            TextView titleTv = (TextView) com.bumptech.glide.c_2.y(view, id);
            if (titleTv != null) {
                id = R.id.progress_bar;
                ProgressBar pb = (ProgressBar) com.bumptech.glide.c_2.y(view, id);
                if (pb != null) {
                    id = R.id.retry_btn;
                    Button btn = (Button) com.bumptech.glide.c_2.y(view, id);
                    if (btn != null) {
                        e_2 binding = new e_2((LinearLayout) view, descTv, titleTv, pb, btn, 15);
                        return new ButtonViewHolder(binding, action);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
