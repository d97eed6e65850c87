/*
 * Scroll listener for the conversation messages list that shows the scroll-to-bottom button
 * whenever the first visible item is not position 0 and removes it otherwise. It runs only when
 * the scroll state changes, such as when a drag starts or scrolling settles, not on every scrolled
 * pixel.
 */
package app.conversation;

import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class ScrollToBottomListener extends RecyclerView.OnScrollListener {
    /**
     * May be null. A null manager is treated like item 0 being out of view, so the button shows.
     */
    public final LinearLayoutManager layoutManager;
    public final ConversationDetailsFragment fragment;

    public ScrollToBottomListener(LinearLayoutManager layoutManager, ConversationDetailsFragment fragment) {
        super();
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // The button is only needed while item 0 is out of view.
        boolean z = linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0;
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        if (z) {
            // The fragment's binding must not be null here, so a state change while it is null
            // throws.
            FragmentConversationDetailsBinding binding = conversationDetailsFragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageButton imageButton = binding.scrollToBottomBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.scrollToBottomBtn");
            ViewExtensionsKt.show(imageButton);
            return;
        }
        FragmentConversationDetailsBinding binding2 = conversationDetailsFragment.binding;
        Intrinsics.checkNotNull(binding2);
        ImageButton imageButton2 = binding2.scrollToBottomBtn;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "binding.scrollToBottomBtn");
        ViewExtensionsKt.remove(imageButton2);
    }
}
