package app.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.d_2;
import android.text.format.DateUtils;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.n1_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioButtonsHolder;
import app.chat2.FetchConversationPage;
import app.chat2.MessagingViewModel;
import app.tasks.Checks;
import app.chat.DebounceClickListener;
import androidx.core.content.ContextCompat;
import compat.Colors;
import app.auth.ui.DashboardDiffCallback;
import images.ImageLoader;
import app.chat.data.ConversationPreviewDataItem;
import app.receiver.DeviceInfo;
import runtime.CoroutineLauncher;
import views.ViewUtils;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

public final class ConversationAdapter extends ListAdapter {
    public final MessagingViewModel viewModel;
    public ActionMode.Callback actionModeCallback;
    public ActionMode actionMode;
    public boolean selectionMode;
    public ConversationPreviewDataItem selectedConversation;

    public ConversationAdapter(MessagingViewModel viewModel) {
        super(new DashboardDiffCallback(2));
        this.viewModel = viewModel;
    }

    /**
     * Acts only when a conversation is selected and has at least one participant. The first
     * participant id is passed as the recruiter id. The action mode is finished in every case,
     * even when nothing was sent.
     */
    public final void updateChatAttribute(int chatAttribute, ActionMode mode) {
        ConversationPreviewDataItem selected = this.selectedConversation;
        if (selected != null && !((Collection) selected.participantIds).isEmpty()) {
            selected = this.selectedConversation;
            Checks.checkNotNull(selected);
            String recruiterId = (String) selected.participantIds.get(0);
            selected = this.selectedConversation;
            Checks.checkNotNull(selected);
            MessagingViewModel messagingViewModel = this.viewModel;
            d_2.C(chatAttribute, "chatAttribute");
            String conversationSid = selected.sid;
            // The fetch runs in the view model's coroutine scope, so it is bound to the view
            // model's lifetime rather than this adapter's.
            CoroutineLauncher.launch(DeviceInfo.scopeOf(messagingViewModel), null, 0, new FetchConversationPage(messagingViewModel, chatAttribute, recruiterId, conversationSid, null), 3);
        }
        mode.finish();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn. idx always holds the id being tried, so the
        // exception below can name the first one that is missing.
        View view = d_2.p(parent, R.layout.item_conversation, parent, false);
        int idx = R.id.attachmentIcon;
        ImageView attachmentIcon = (ImageView) c_2.y(view, R.id.attachmentIcon);
        if (attachmentIcon != null) {
            idx = R.id.attachmentName;
            TextView attachmentName = (TextView) c_2.y(view, R.id.attachmentName);
            if (attachmentName != null) {
                idx = R.id.blockIcon;
                ImageView blockIcon = (ImageView) c_2.y(view, R.id.blockIcon);
                if (blockIcon != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    idx = R.id.favorite_conversation_icon;
                    ImageView favoriteIcon = (ImageView) c_2.y(view, R.id.favorite_conversation_icon);
                    if (favoriteIcon != null) {
                        idx = R.id.lastMessage;
                        TextView lastMessage = (TextView) c_2.y(view, R.id.lastMessage);
                        if (lastMessage != null) {
                            idx = R.id.lastMessageTime;
                            TextView lastMessageTime = (TextView) c_2.y(view, R.id.lastMessageTime);
                            if (lastMessageTime != null) {
                                idx = R.id.profilePhoto;
                                ImageView profilePhoto = (ImageView) c_2.y(view, R.id.profilePhoto);
                                if (profilePhoto != null) {
                                    idx = R.id.profilePhotoInitials;
                                    TextView profilePhotoInitials = (TextView) c_2.y(view, R.id.profilePhotoInitials);
                                    if (profilePhotoInitials != null) {
                                        idx = R.id.recruiterName;
                                        TextView recruiterName = (TextView) c_2.y(view, R.id.recruiterName);
                                        if (recruiterName != null) {
                                            idx = R.id.recruiterPhoto;
                                            CardView recruiterPhoto = (CardView) c_2.y(view, R.id.recruiterPhoto);
                                            if (recruiterPhoto != null) {
                                                idx = R.id.select_itemview_layout;
                                                ConstraintLayout selectItemViewLayout = (ConstraintLayout) c_2.y(view, R.id.select_itemview_layout);
                                                if (selectItemViewLayout != null) {
                                                    RadioButtonsHolder binding = new RadioButtonsHolder(constraintLayout, attachmentIcon, attachmentName, blockIcon, constraintLayout, favoriteIcon, lastMessage, lastMessageTime, profilePhoto, profilePhotoInitials, recruiterName, recruiterPhoto, selectItemViewLayout, 3);
                                                    ConversationViewHolder holder = new ConversationViewHolder(binding);
                                                    // This position is read once, when the holder is
                                                    // created, and passed to the long-click listener.
                                                    int adapterPosition = holder.getBindingAdapterPosition();
                                                    RadioButtonsHolder radioButtonsHolder = holder.binding;
                                                    radioButtonsHolder.getRootLayout().setOnLongClickListener(new ActionModeLongClickListener(this, radioButtonsHolder, adapterPosition));
                                                    radioButtonsHolder = holder.binding;
                                                    View root = radioButtonsHolder.getRootLayout();
                                                    n1_2 listener = new n1_2(2, this, holder);
                                                    // Row clicks go through DebounceClickListener with a
                                                    // 1200 ms interval.
                                                    root.setOnClickListener(new DebounceClickListener(1200L, listener));
                                                    return holder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. idx is then the id of that missing view.
        String string = "Missing required view with ID: ";
        String string2 = view.getResources().getResourceName(idx);
        throw new NullPointerException(string.concat(string2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder) viewHolder;
        ConversationPreviewDataItem conversation = (ConversationPreviewDataItem) this.getItem(position);
        Context context = holder.itemView.getContext();
        RadioButtonsHolder binding = holder.binding;
        ((TextView) binding.tenthView).setText(conversation.senderFullName);
        // A lastMessageDate of 0 shows no time. With one-minute resolution, anything under a
        // minute prints as "0 minutes".
        String lastMessageDateText = conversation.lastMessageDate == 0L ? "" : DateUtils.getRelativeTimeSpanString(conversation.lastMessageDate, System.currentTimeMillis(), 60000L, 16384).toString();
        // A zero-minute span in either direction becomes "now". A timestamp slightly ahead of the
        // device clock gives "In 0 minutes".
        if (Checks.areEqual(lastMessageDateText, "In 0 minutes") || Checks.areEqual(lastMessageDateText, "0 minutes ago")) {
            lastMessageDateText = "now";
        }
        ((TextView) binding.seventhView).setText(lastMessageDateText);
        String lastMessageText = conversation.lastMessageText;
        // Messages that link to the file CDN are shown as attachments
        boolean isChatAttachment;
        try {
            // Only a well-formed URL whose host equals this exact name counts; subdomains do not
            // match. Any other text, including null, is shown as a plain message.
            isChatAttachment = URLUtil.isValidUrl(lastMessageText) ? Checks.areEqual(new URL(lastMessageText).getHost(), "cdn.filestackcontent.com") : false;
        } catch (MalformedURLException e) {
            // The checked MalformedURLException is rethrown unchecked, so it propagates without
            // being caught here.
            throw sneakyThrow(e);
        }
        if (isChatAttachment) {
            ImageView attachmentIcon = (ImageView) binding.firstView;
            ViewUtils.makeVisible(attachmentIcon);
            TextView attachmentName = (TextView) binding.secondView;
            ViewUtils.makeVisible(attachmentName);
            TextView lastMessage = (TextView) binding.sixthView;
            ViewUtils.makeGone(lastMessage);
        } else {
            ImageView attachmentIcon = (ImageView) binding.firstView;
            ViewUtils.makeGone(attachmentIcon);
            TextView attachmentName = (TextView) binding.secondView;
            ViewUtils.makeGone(attachmentName);
            TextView lastMessage = (TextView) binding.sixthView;
            lastMessage.setText(lastMessageText);
            ViewUtils.makeVisible(lastMessage);
        }
        TextView attachmentName = (TextView) binding.secondView;
        TextView lastMessage = (TextView) binding.sixthView;
        // 1 and 0 are the bold and normal typeface styles. Unread conversations are bold, with
        // black message text.
        int textStyle = conversation.hasUnreadMessages ? 1 : 0;
        if (textStyle != 0) {
            attachmentName.setTypeface(null, 1);
            lastMessage.setTypeface(null, 1);
            Object object = Colors.lock;
            lastMessage.setTextColor(ContextCompat.getColor(context, R.color.black_color));
        } else {
            attachmentName.setTypeface(null, 0);
            lastMessage.setTypeface(null, 0);
        }
        // An empty image URL hands binding to the holder. Otherwise the photo loads over a white
        // background and the initials are hidden.
        textStyle = conversation.senderProfileImageUrl.length() == 0 ? 1 : 0;
        if (textStyle != 0) {
            holder.bindConversation(conversation, context);
        } else {
            ImageView profilePhoto = (ImageView) binding.eighthView;
            Object object = Colors.lock;
            profilePhoto.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            TextView profilePhotoInitials = (TextView) binding.ninthView;
            ViewUtils.makeInvisible(profilePhotoInitials);
            ImageLoader.get().load(conversation.senderProfileImageUrl).into(profilePhoto, new ConversationDeleteFailureListener(holder, conversation, context));
        }
        ImageView blockIcon = (ImageView) binding.thirdView;
        if (conversation.blockedByUser) {
            ViewUtils.makeVisible(blockIcon);
        } else {
            ViewUtils.makeGone(blockIcon);
        }
        ImageView favIcon = (ImageView) binding.fifthView;
        if (conversation.favoriteByUser) {
            ViewUtils.makeVisible(favIcon);
        } else {
            ViewUtils.makeGone(favIcon);
        }
        // updateSelectionBackground reads the conversation back from this tag, so the tag must be
        // set on every bind.
        binding.getRootLayout().setTag(conversation);
    }

    /**
     * In selection mode, the row turns grey, the select layout shows, and the tagged conversation
     * becomes selectedConversation. If the tag is not a conversation, the selection is null.
     * Leaving selection mode restores the ripple background and always clears the selection.
     */
    public static final void updateSelectionBackground(ConversationAdapter conversationAdapter, RadioButtonsHolder binding) {
        ConversationPreviewDataItem conversationPreviewDataItem;
        if (conversationAdapter.selectionMode) {
            ((ConstraintLayout) binding.fourthView).setBackground(new ColorDrawable(Color.parseColor("#DCDCDC")));
            ConstraintLayout selectLayout = (ConstraintLayout) binding.twelfthView;
            ViewUtils.makeVisible(selectLayout);
            Object tag = binding.getRootLayout().getTag();
            if (tag instanceof ConversationPreviewDataItem) {
                conversationPreviewDataItem = (ConversationPreviewDataItem) tag;
            } else {
                conversationPreviewDataItem = null;
            }
        } else {
            ((ConstraintLayout) binding.fourthView).setBackground(c_2.A(binding.getRootLayout().getContext(), R.drawable.dark_ripple_background));
            ConstraintLayout selectLayout = (ConstraintLayout) binding.twelfthView;
            ViewUtils.makeGone(selectLayout);
            conversationPreviewDataItem = null;
        }
        conversationAdapter.selectedConversation = conversationPreviewDataItem;
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
