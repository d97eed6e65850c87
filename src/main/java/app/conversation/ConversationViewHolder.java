package app.conversation;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.k2_2;

import app.binding.RadioButtonsHolder;
import app.chat.data.ConversationPreviewDataItem;
import app.content.DrawableLoader;
import app.tasks.Checks;
import app.text.StringUtils;
import app.views.ViewUtils;
import com.telrorix.app.jobs.R;

public final class ConversationViewHolder extends k2_2 {
    public final RadioButtonsHolder binding;

    public ConversationViewHolder(RadioButtonsHolder binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    /**
     * Only the initials path is handled. Blank initials leave the image view and the initials text
     * exactly as they were.
     */
    public final void bindConversation(ConversationPreviewDataItem conversationPreviewDataItem, Context context) {
        Checks.checkParameter(conversationPreviewDataItem, "conversation");
        Checks.checkParameter(context, "context");
        String str = conversationPreviewDataItem.senderInitials;

        // Replace the photo with the sender's initials when there are any.
        if (!StringUtils.isBlank(str)) {
            ((ImageView) this.binding.eighthView).setImageDrawable(null);
            ((ImageView) this.binding.eighthView).setBackground(DrawableLoader.load(context, R.color.gray_line));

            // The image is cleared and a gray background set first, so the initials show on a
            // plain background.
            TextView textView = (TextView) this.binding.ninthView;
            Checks.checkNotNullValue(textView, "binding.profilePhotoInitials");
            ViewUtils.show(textView);
            ((TextView) this.binding.ninthView).setText(str);
        }
    }
}
