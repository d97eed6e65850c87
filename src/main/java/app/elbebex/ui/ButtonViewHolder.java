/*
 * Holds a load-state footer row whose root view becomes the item view; tapping its retry button
 * calls the supplied no-argument onClick function. VIEW_TYPE is 0.
 */
package app.elbebex.ui;


import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.LoadStateFooterViewItemBinding;

import kotlin.jvm.functions.Function0;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final LoadStateFooterViewItemBinding binding;

    public ButtonViewHolder(LoadStateFooterViewItemBinding binding, Function0 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        binding.retryBtn.setOnClickListener(
                v -> onClick.invoke()
        );
    }
}
