package app.conversation;

import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import app.tasks.Checks;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

/**
 * Scroll listener that toggles the scroll-to-bottom button after each scroll state change. The new
 * state value is ignored.
 */
public final class ScrollToBottomListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ConversationDetailsFragment fragment;

    public ScrollToBottomListener(LinearLayoutManager layoutManager, ConversationDetailsFragment fragment) {
        super();
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Checks.checkParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // The button is only needed while item 0 is out of view.
        boolean z = linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0;
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        if (z) {
            FragmentConversationDetailsBinding binding = conversationDetailsFragment.binding;
            // Fails if the view binding has already been cleared.
            Checks.requireNotNull(binding);
            ImageButton imageButton = (ImageButton) binding.scrollToBottomBtn;
            Checks.checkNotNullValue(imageButton, "binding.scrollToBottomBtn");
            ViewExtensionsKt.show(imageButton);
            return;
        }
        FragmentConversationDetailsBinding binding2 = conversationDetailsFragment.binding;
        Checks.requireNotNull(binding2);
        ImageButton imageButton2 = (ImageButton) binding2.scrollToBottomBtn;
        Checks.checkNotNullValue(imageButton2, "binding.scrollToBottomBtn");
        ViewExtensionsKt.remove(imageButton2);
    }
}
