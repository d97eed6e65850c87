/*
 * RecyclerView holder for one conversation row that keeps the row's view binding. bindConversation
 * fills the photo slot from the sender's initials, and the image load error callback also calls
 * it.
 */
package app.conversation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.ItemConversationBinding;
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final ItemConversationBinding binding;

    public ConversationViewHolder(ItemConversationBinding binding) {
        // The binding's root becomes itemView, so the binding and the holder always refer to the
        // same row view.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Only the initials path is handled. Blank initials clear the photo and the initials text, hide
     * the initials and remove the gray background.
     */
    public final void bindConversation(ConversationPreviewDataItem conversationPreviewDataItem, Context context) {
        Intrinsics.checkNotNullParameter(conversationPreviewDataItem, "conversation");
        Intrinsics.checkNotNullParameter(context, "context");
        // isBlank treats whitespace-only initials such as "  " like an empty string, which takes
        // the clearing branch.
        String str = conversationPreviewDataItem.getSenderInitials();

        // Replace the photo with the sender's initials when there are any.
        if (!StringsKt.isBlank(str)) {
            // Any previously loaded photo is removed before the gray background and the initials
            // are applied.
            this.binding.profilePhoto.setImageDrawable(null);
            this.binding.profilePhoto.setBackground(ContextCompat.getDrawable(context, R.color.gray_line));

            TextView textView = this.binding.profilePhotoInitials;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.profilePhotoInitials");
            ViewExtensionsKt.show(textView);
            this.binding.profilePhotoInitials.setText(str);
        } else {
            // Each view the other branch sets is reset here, so a recycled row keeps nothing from
            // the conversation it showed before.
            this.binding.profilePhoto.setImageDrawable(null);
            this.binding.profilePhotoInitials.setText(null);
            this.binding.profilePhotoInitials.setVisibility(View.GONE);
            this.binding.profilePhoto.setBackground(null);
        }
    }
}
