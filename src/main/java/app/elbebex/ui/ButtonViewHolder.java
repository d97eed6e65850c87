package app.elbebex.ui;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ClickDispatcher;

import callbacks.RetryAction;

import com.facebook.e_2;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final e_2 binding;

    /**
     * Only the button forwards clicks to onClick. The row container gets no listener.
     */
    public ButtonViewHolder(e_2 binding, RetryAction onClick) {
        super((LinearLayout) binding.y);
        this.binding = binding;
        ((Button) binding.C).setOnClickListener(
                new ClickDispatcher(23, onClick)
        );
    }
}
