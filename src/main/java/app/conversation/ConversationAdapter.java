package app.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.ItemConversationBinding;
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.chat.DebounceClickListener;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.jobs.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

public final class ConversationAdapter extends ListAdapter {
    public final ConversationsListViewModel viewModel;
    public ActionMode.Callback actionModeCallback;
    public ActionMode actionMode;
    public boolean selectionMode;
    public ConversationPreviewDataItem selectedConversation;

    public ConversationAdapter(ConversationsListViewModel viewModel) {
        super(new DiffUtil.ItemCallback<ConversationPreviewDataItem>() {
            @Override
            public boolean areItemsTheSame(ConversationPreviewDataItem oldItem, ConversationPreviewDataItem newItem) {
                return Intrinsics.areEqual(oldItem.getSid(), newItem.getSid());
            }

            @Override
            public boolean areContentsTheSame(ConversationPreviewDataItem oldItem, ConversationPreviewDataItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.viewModel = viewModel;
    }

    /**
     * Acts only when a conversation is selected and has at least one participant. The first
     * participant id is passed as the recruiter id. The action mode is finished in every case,
     * even when nothing was sent.
     */
    public final void updateChatAttribute(int chatAttribute, ActionMode mode) {
        ConversationPreviewDataItem selected = this.selectedConversation;
        if (selected != null && !((Collection) selected.getParticipantIds()).isEmpty()) {
            selected = this.selectedConversation;
            Intrinsics.checkNotNull(selected);
            String recruiterId = selected.getParticipantIds().get(0);
            selected = this.selectedConversation;
            Intrinsics.checkNotNull(selected);
            ConversationsListViewModel messagingViewModel = this.viewModel;
            String conversationSid = selected.getSid();
            // The update runs in the view model's coroutine scope, so it is bound to the view
            // model's lifetime rather than this adapter's.
            messagingViewModel.updateChatAttribute(chatAttribute, recruiterId, conversationSid);
        }
        mode.finish();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn. idx always holds the id being tried, so the
        // exception below can name the first one that is missing.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        int idx = R.id.attachmentIcon;
        ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.attachmentIcon);
        if (attachmentIcon != null) {
            idx = R.id.attachmentName;
            TextView attachmentName = (TextView) ViewBindings.findChildViewById(view, R.id.attachmentName);
            if (attachmentName != null) {
                idx = R.id.blockIcon;
                ImageView blockIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.blockIcon);
                if (blockIcon != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    idx = R.id.favorite_conversation_icon;
                    ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.favorite_conversation_icon);
                    if (favoriteIcon != null) {
                        idx = R.id.lastMessage;
                        TextView lastMessage = (TextView) ViewBindings.findChildViewById(view, R.id.lastMessage);
                        if (lastMessage != null) {
                            idx = R.id.lastMessageTime;
                            TextView lastMessageTime = (TextView) ViewBindings.findChildViewById(view, R.id.lastMessageTime);
                            if (lastMessageTime != null) {
                                idx = R.id.profilePhoto;
                                ImageView profilePhoto = (ImageView) ViewBindings.findChildViewById(view, R.id.profilePhoto);
                                if (profilePhoto != null) {
                                    idx = R.id.profilePhotoInitials;
                                    TextView profilePhotoInitials = (TextView) ViewBindings.findChildViewById(view, R.id.profilePhotoInitials);
                                    if (profilePhotoInitials != null) {
                                        idx = R.id.recruiterName;
                                        TextView recruiterName = (TextView) ViewBindings.findChildViewById(view, R.id.recruiterName);
                                        if (recruiterName != null) {
                                            idx = R.id.recruiterPhoto;
                                            CardView recruiterPhoto = (CardView) ViewBindings.findChildViewById(view, R.id.recruiterPhoto);
                                            if (recruiterPhoto != null) {
                                                idx = R.id.select_itemview_layout;
                                                ConstraintLayout selectItemViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.select_itemview_layout);
                                                if (selectItemViewLayout != null) {
                                                    ItemConversationBinding binding = ItemConversationBinding.bind(view);
                                                    ConversationViewHolder holder = new ConversationViewHolder(binding);
                                                    // The long press starts the list's action mode on this row.
                                                    holder.binding.getRoot().setOnLongClickListener(new ActionModeLongClickListener(this, holder.binding));
                                                    ItemConversationBinding radioButtonsHolder = holder.binding;
                                                    View root = radioButtonsHolder.getRoot();
                                                    OpenConversationAction listener = new OpenConversationAction(this, holder);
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
        ItemConversationBinding binding = holder.binding;
        binding.recruiterName.setText(conversation.getSenderFullName());
        // A lastMessageDate of 0 shows no time. With one-minute resolution, anything under a
        // minute prints as "0 minutes".
        String lastMessageDateText = conversation.getLastMessageDate() == 0L ? "" : DateUtils.getRelativeTimeSpanString(conversation.getLastMessageDate(), System.currentTimeMillis(), 60000L, 16384).toString();
        // A zero-minute span in either direction becomes "now". A timestamp slightly ahead of the
        // device clock gives "In 0 minutes".
        if (Intrinsics.areEqual(lastMessageDateText, "In 0 minutes") || Intrinsics.areEqual(lastMessageDateText, "0 minutes ago")) {
            lastMessageDateText = "now";
        }
        binding.lastMessageTime.setText(lastMessageDateText);
        String lastMessageText = conversation.getLastMessageText();
        // Messages that link to the file CDN are shown as attachments
        boolean isChatAttachment;
        try {
            // Only a well-formed URL whose host equals this exact name counts; subdomains do not
            // match. Any other text, including null, is shown as a plain message.
            isChatAttachment = URLUtil.isValidUrl(lastMessageText) ? Intrinsics.areEqual(new URL(lastMessageText).getHost(), "cdn.filestackcontent.com") : false;
        } catch (MalformedURLException e) {
            // A valid link with a scheme URL does not know (content:, about:) is shown as a plain
            // message.
            isChatAttachment = false;
        }
        if (isChatAttachment) {
            ImageView attachmentIcon = binding.attachmentIcon;
            ViewExtensionsKt.show(attachmentIcon);
            TextView attachmentName = binding.attachmentName;
            ViewExtensionsKt.show(attachmentName);
            TextView lastMessage = binding.lastMessage;
            ViewExtensionsKt.remove(lastMessage);
        } else {
            ImageView attachmentIcon = binding.attachmentIcon;
            ViewExtensionsKt.remove(attachmentIcon);
            TextView attachmentName = binding.attachmentName;
            ViewExtensionsKt.remove(attachmentName);
            TextView lastMessage = binding.lastMessage;
            lastMessage.setText(lastMessageText);
            ViewExtensionsKt.show(lastMessage);
        }
        TextView attachmentName = binding.attachmentName;
        TextView lastMessage = binding.lastMessage;
        // 1 and 0 are the bold and normal typeface styles. Unread conversations are bold, with
        // black message text.
        int textStyle = conversation.getHasUnreadMessages() ? 1 : 0;
        if (textStyle != 0) {
            attachmentName.setTypeface(null, 1);
            lastMessage.setTypeface(null, 1);
            lastMessage.setTextColor(ContextCompat.getColor(context, R.color.black_color));
        } else {
            attachmentName.setTypeface(null, 0);
            lastMessage.setTypeface(null, 0);
        }
        // An empty image URL hands binding to the holder. Otherwise the photo loads over a white
        // background and the initials are hidden.
        textStyle = conversation.getSenderProfileImageUrl().length() == 0 ? 1 : 0;
        if (textStyle != 0) {
            holder.bindConversation(conversation, context);
        } else {
            ImageView profilePhoto = binding.profilePhoto;
            profilePhoto.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            TextView profilePhotoInitials = binding.profilePhotoInitials;
            ViewExtensionsKt.hide(profilePhotoInitials);
            Picasso.get().load(conversation.getSenderProfileImageUrl()).into(profilePhoto, new ConversationDeleteFailureListener(holder, conversation, context));
        }
        ImageView blockIcon = binding.blockIcon;
        if (conversation.getBlockedByUser()) {
            ViewExtensionsKt.show(blockIcon);
        } else {
            ViewExtensionsKt.remove(blockIcon);
        }
        ImageView favIcon = binding.favoriteConversationIcon;
        if (conversation.getFavoriteByUser()) {
            ViewExtensionsKt.show(favIcon);
        } else {
            ViewExtensionsKt.remove(favIcon);
        }
        // updateSelectionBackground reads the conversation back from this tag, so the tag must be
        // set on every bind.
        binding.getRoot().setTag(conversation);
    }

    /**
     * In selection mode, the row turns grey, the select layout shows, and the tagged conversation
     * becomes selectedConversation. If the tag is not a conversation, the selection is null.
     * Leaving selection mode restores the ripple background and always clears the selection.
     */
    public static final void updateSelectionBackground(ConversationAdapter conversationAdapter, ItemConversationBinding binding) {
        ConversationPreviewDataItem conversationPreviewDataItem;
        if (conversationAdapter.selectionMode) {
            binding.conversationListItemLayout.setBackground(new ColorDrawable(Color.parseColor("#DCDCDC")));
            ConstraintLayout selectLayout = binding.selectItemviewLayout;
            ViewExtensionsKt.show(selectLayout);
            Object tag = binding.getRoot().getTag();
            if (tag instanceof ConversationPreviewDataItem) {
                conversationPreviewDataItem = (ConversationPreviewDataItem) tag;
            } else {
                conversationPreviewDataItem = null;
            }
        } else {
            binding.conversationListItemLayout.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.dark_ripple_background));
            ConstraintLayout selectLayout = binding.selectItemviewLayout;
            ViewExtensionsKt.remove(selectLayout);
            conversationPreviewDataItem = null;
        }
        conversationAdapter.selectedConversation = conversationPreviewDataItem;
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
