/*
 * Shows a single footer row under a paged list while loading is in progress or has failed, and
 * hides it otherwise. The caller pushes each new LoadState through setLoadState, which compares it
 * with the stored state and sends the matching insert, remove or change notification for position
 * 0. getItemCount derives the row count from the same stored state. onCreateViewHolder inflates
 * and checks the footer layout, and onBindViewHolder switches its parts on or off to match the
 * current state.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.elbebex.ui.ButtonViewHolder;


import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.LoadStateFooterViewItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class FooterLoadStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed unchanged to each ButtonViewHolder that is created, so every footer row shares the
     * one retry action.
     */
    public final Function0 retryAction;
    /**
     * Starts as NotLoading(false), so the adapter begins with zero rows and shows nothing until a
     * Loading or Error state arrives.
     */
    public LoadState loadState;

    public FooterLoadStateAdapter(Function0 action) {
        this.retryAction = action;
        this.loadState = new LoadState.NotLoading(false);
    }

    /**
     * This test decides whether the footer row exists, so getItemCount and setLoadState must both
     * use it to stay in step.
     */
    public static boolean isLoadingOrError(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    public final void setLoadState(LoadState newLoadState) {
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        // An equal state returns early with no notification and no field write.
        if (!Intrinsics.areEqual(this.loadState, newLoadState)) {
            LoadState oldLoadState = this.loadState;
            boolean wasLoadingOrError = isLoadingOrError(oldLoadState);
            boolean isLoadingOrError = isLoadingOrError(newLoadState);
            // Each transition maps to one notification. NotLoading→Loading inserts row 0,
            // Loading→Error changes row 0 so it rebinds, and Error→NotLoading removes it. Between
            // two different NotLoading states nothing is sent, because the row was absent before
            // and stays absent.
            if (wasLoadingOrError && !isLoadingOrError) {
                notifyItemRemoved(0);
            } else if (isLoadingOrError && !wasLoadingOrError) {
                notifyItemInserted(0);
            } else if (wasLoadingOrError && isLoadingOrError) {
                notifyItemChanged(0);
            }
            // The new state is stored only after the notification call.
            this.loadState = newLoadState;
        }
    }

    @Override
    public final int getItemCount() {
        return isLoadingOrError(loadState) ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        LoadState state = loadState;
        Intrinsics.checkNotNullParameter(state, "loadState");
        // The footer has just one layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns ButtonViewHolder instances.
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        LoadState state = loadState;
        Intrinsics.checkNotNullParameter(state, "loadState");
        LoadStateFooterViewItemBinding binding = buttonViewHolder.binding;
        
        ProgressBar pb = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(pb, "binding.progressBar");
        // Loading shows the progress bar alone. Error hides it and shows the title, description
        // and retry button. Any other state would hide all four, but no row is bound then because
        // the count is 0.
        pb.setVisibility(state instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        
        TextView titleTv = binding.errorMessageTitleTv;
        Intrinsics.checkNotNullExpressionValue(titleTv, "binding.errorMessageTitleTv");
        titleTv.setVisibility(state instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        
        TextView descTv = binding.errorMessageDescriptionTv;
        Intrinsics.checkNotNullExpressionValue(descTv, "binding.errorMessageDescriptionTv");
        descTv.setVisibility(state instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        
        Button retryBtn = binding.retryBtn;
        Intrinsics.checkNotNullExpressionValue(retryBtn, "binding.retryBtn");
        retryBtn.setVisibility(state instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LoadState state = loadState;
        Intrinsics.checkNotNullParameter(state, "loadState");
        int vType = ButtonViewHolder.VIEW_TYPE;
        Function0 action = retryAction;
        Intrinsics.checkNotNullParameter(action, "retry");
        
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is inflated with attachToRoot false so the RecyclerView can attach it itself.
        View view = inflater.inflate(R.layout.load_state_footer_view_item, parent, false);
        // The four required children are looked up in a fixed order, and id always holds the one
        // being checked. When a lookup returns null, control falls through with id still naming
        // that view, and that id goes into the error message.
        int id = R.id.error_message_description_tv;
        TextView descTv = (TextView) ViewBindings.findChildViewById(view, id);
        if (descTv != null) {
            id = R.id.error_message_title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTv != null) {
                id = R.id.progress_bar;
                ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (pb != null) {
                    id = R.id.retry_btn;
                    Button btn = (Button) ViewBindings.findChildViewById(view, id);
                    if (btn != null) {
                        // The binding is built only after all four children are confirmed present.
                        LoadStateFooterViewItemBinding binding = LoadStateFooterViewItemBinding.bind(view);
                        return new ButtonViewHolder(binding, action);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // A missing view is a layout mismatch, so the method fails at once instead of handing back
        // a holder with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
