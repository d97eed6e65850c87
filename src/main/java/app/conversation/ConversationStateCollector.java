/*
 * Reacts to state emitted by the conversation details view model flows and updates the fragment's
 * views and menus. The type chosen at construction decides what each emitted value is cast to.
 * Type 0 handles chat action results, type 1 handles the overall screen state (loading, error or
 * success), and any other value handles the message list. Every branch reads the fragment's
 * binding afresh on each access and returns Unit right away, so emit never suspends.
 */
package app.conversation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.jobs.databinding.NoConversationsLayoutBinding;
import com.telrorix.app.messaging.data.ChatActionResponseUiState;
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.ConversationDetailsUiState;
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.MessagesUiState;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import com.telrorix.app.extensions.ViewExtensionsKt;

public final class ConversationStateCollector implements FlowCollector<Object> {
    /**
     * Must match the flow the collector is attached to; a value of the wrong kind fails the cast
     * at the top of its branch.
     */
    public final int type;
    public final ConversationDetailsFragment fragment;

    public ConversationStateCollector(ConversationDetailsFragment conversationDetailsFragment, int type) {
        this.type = type;
        this.fragment = conversationDetailsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Used only in the screen Success path, for the favorite flag; it stays null everywhere
        // else.
        Boolean valueOf = null;
        switch (this.type) {
            case 0:
                ChatActionResponseUiState chatResult = (ChatActionResponseUiState) obj;
                // Only a Success with a non-null response changes anything. A null response is
                // ignored, and states other than Success and Error fall through to return Unit.
                if (chatResult instanceof ChatActionResponseUiState.Success) {
                    ChatActionResponseUiState.Success successResult = (ChatActionResponseUiState.Success) chatResult;
                    if (successResult.getChatActionResponse() != null) {
                        FragmentConversationDetailsBinding conversationDetailsBinding = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding);
                        ProgressBar progressBar = conversationDetailsBinding.conversationDetailsPb;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.conversationDetailsPb");
                        // The progress bar is removed for every non-null response, before the
                        // response kind is examined.
                        ViewExtensionsKt.remove(progressBar);
                        // Branches on the response's enum ordinal. 0 passes true to the favorite
                        // menu update and 1 passes false. 2 shows the blocked state and passes
                        // true to the block menu update, and 3 passes false. Reordering the enum
                        // would change this mapping.
                        int stateIndex = successResult.getChatActionResponse().ordinal();
                        Boolean isFavorite;
                        if (stateIndex != 0) {
                            if (stateIndex != 1) {
                                Boolean isBlocked;
                                if (stateIndex != 2) {
                                    if (stateIndex != 3) {
                                        // Ordinals beyond 3 leave the screen as it is, apart from
                                        // the progress bar already removed.
                                        return unit;
                                    }
                                    FragmentConversationDetailsBinding conversationDetailsBinding2 = this.fragment.binding;
                                    Intrinsics.checkNotNull(conversationDetailsBinding2);
                                    // Ordinal 3 re-enables the message field and the send button
                                    // and removes the blocked banner, then reports false to the
                                    // block menu.
                                    conversationDetailsBinding2.messageEt.setEnabled(true);
                                    FragmentConversationDetailsBinding conversationDetailsBinding3 = this.fragment.binding;
                                    Intrinsics.checkNotNull(conversationDetailsBinding3);
                                    conversationDetailsBinding3.sendMessageBtn.setEnabled(true);
                                    FragmentConversationDetailsBinding conversationDetailsBinding4 = this.fragment.binding;
                                    Intrinsics.checkNotNull(conversationDetailsBinding4);
                                    CardView cardView = conversationDetailsBinding4.userBlockedBanner;
                                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.userBlockedBanner");
                                    ViewExtensionsKt.remove(cardView);
                                    isBlocked = Boolean.FALSE;
                                } else {
                                    // Ordinal 2 leaves the blocked look to the fragment, then
                                    // reports true to the block menu.
                                    this.fragment.showUserBlockedState();
                                    isBlocked = Boolean.TRUE;
                                }
                                this.fragment.updateBlockMenuItems(isBlocked);
                                return unit;
                            }
                            isFavorite = Boolean.FALSE;
                        } else {
                            isFavorite = Boolean.TRUE;
                        }
                        this.fragment.updateFavoriteMenuItems(isFavorite);
                    }
                } else if (chatResult instanceof ChatActionResponseUiState.Error) {
                    // An error removes the spinner and shows a short snackbar with a fixed English
                    // text rather than a string resource.
                    FragmentConversationDetailsBinding conversationDetailsBinding5 = this.fragment.binding;
                    Intrinsics.checkNotNull(conversationDetailsBinding5);
                    ProgressBar progressBar = conversationDetailsBinding5.conversationDetailsPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.conversationDetailsPb");
                    ViewExtensionsKt.remove(progressBar);
                    FragmentConversationDetailsBinding conversationDetailsBinding6 = this.fragment.binding;
                    Intrinsics.checkNotNull(conversationDetailsBinding6);
                    CoordinatorLayout coordinatorLayout = conversationDetailsBinding6.conversationDetailsCoordl;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.conversationDetailsCoordl");
                    ViewExtensionsKt.showShortSnackBar(coordinatorLayout, "Unexpected error. Contact support if the problem persists.");
                }
                return unit;
            case 1:
                ConversationDetailsUiState uiState = (ConversationDetailsUiState) obj;
                // Screen state: for Error, Loading and Success, exactly one of the error layout,
                // the spinner and the message group is left visible.
                if (uiState instanceof ConversationDetailsUiState.Error) {
                    FragmentConversationDetailsBinding conversationDetailsBinding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(conversationDetailsBinding7);
                    ProgressBar progressBar = conversationDetailsBinding7.conversationDetailsPb;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.conversationDetailsPb");
                    // Error removes the spinner and the message group before showing the error
                    // layout, so no success content stays behind it.
                    ViewExtensionsKt.remove(progressBar);
                    FragmentConversationDetailsBinding conversationDetailsBinding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(conversationDetailsBinding8);
                    Group group = conversationDetailsBinding8.messagesSuccessGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.messagesSuccessGroup");
                    ViewExtensionsKt.remove(group);
                    FragmentConversationDetailsBinding conversationDetailsBinding9 = this.fragment.binding;
                    Intrinsics.checkNotNull(conversationDetailsBinding9);
                    NoConversationsLayoutBinding errorLayout = conversationDetailsBinding9.conversationDetailsErrorLayout;
                    Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.conversationDetailsErrorLayout");
                    ConstraintLayout errorRoot = errorLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(errorRoot, "errorLayout.root");
                    ViewExtensionsKt.show(errorRoot);
                    // The NoConversationsLayoutBinding layout is reused for errors by rewriting
                    // its title, text and button label with error strings.
                    errorLayout.noConversationsViewTitle.setText(this.fragment.getString(R.string.something_went_wrong));
                    errorLayout.noConversationsViewText.setText(this.fragment.getString(R.string.error_conversation_details_text));
                    errorLayout.noConversationsViewButton.setText(this.fragment.getString(R.string.retry));
                    // The button is wired to ConversationDetailsClickListener with type 1, which
                    // replaces any earlier click listener on it.
                    errorLayout.noConversationsViewButton.setOnClickListener(new ConversationDetailsClickListener(this.fragment, 1));
                } else {
                    // Holds the one view that the Loading and Success paths remove after their
                    // branch: the message group while loading, the spinner on success.
                    View view;
                    if (uiState instanceof ConversationDetailsUiState.Loading) {
                        FragmentConversationDetailsBinding conversationDetailsBinding10 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding10);
                        ConstraintLayout errorRoot = conversationDetailsBinding10.conversationDetailsErrorLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.conversationDetailsErrorLayout.root");
                        ViewExtensionsKt.remove(errorRoot);
                        FragmentConversationDetailsBinding conversationDetailsBinding11 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding11);
                        ProgressBar progressBar = conversationDetailsBinding11.conversationDetailsPb;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.conversationDetailsPb");
                        ViewExtensionsKt.show(progressBar);
                        FragmentConversationDetailsBinding conversationDetailsBinding12 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding12);
                        view = conversationDetailsBinding12.messagesSuccessGroup;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.messagesSuccessGroup");
                    } else {
                        if (!(uiState instanceof ConversationDetailsUiState.Success)) {
                            // Any other screen state leaves the views untouched.
                            return unit;
                        }
                        int i2 = ConversationDetailsFragment.INIT_FLAG;
                        // The conversation is read from the repository twice. If either read, or
                        // its attributes, is null, the matching flag stays null.
                        // The view model reads both states from the open conversation's attributes.
                        Boolean isBlockedByOthers = this.fragment.getViewModel().isConversationBlocked();
                        // valueOf carries the favorite flag; like the blocked flag, it may be null
                        // and is passed on as it is.
                        valueOf = this.fragment.getViewModel().isConversationFavorited();
                        // The blocked look is shown only for a definite true. Null and false both
                        // skip it, but either value still goes to the block menu update.
                        if (isBlockedByOthers != null && isBlockedByOthers.booleanValue()) {
                            this.fragment.showUserBlockedState();
                        }
                        this.fragment.updateBlockMenuItems(isBlockedByOthers);
                        this.fragment.updateFavoriteMenuItems(valueOf);
                        FragmentConversationDetailsBinding conversationDetailsBinding13 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding13);
                        Group group = conversationDetailsBinding13.messagesSuccessGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "binding.messagesSuccessGroup");
                        // With the flags applied, the message group is shown and the error layout
                        // removed; the spinner is removed after the branch through view.
                        ViewExtensionsKt.show(group);
                        FragmentConversationDetailsBinding conversationDetailsBinding14 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding14);
                        ConstraintLayout errorRoot = conversationDetailsBinding14.conversationDetailsErrorLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.conversationDetailsErrorLayout.root");
                        ViewExtensionsKt.remove(errorRoot);
                        FragmentConversationDetailsBinding conversationDetailsBinding15 = this.fragment.binding;
                        Intrinsics.checkNotNull(conversationDetailsBinding15);
                        view = conversationDetailsBinding15.conversationDetailsPb;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.conversationDetailsPb");
                    }
                    ViewExtensionsKt.remove(view);
                }
                return unit;
            default:
                MessagesUiState messagesSuccess = (MessagesUiState) obj;
                // Only a Success replaces the adapter's list; other message states keep whatever
                // list is on screen.
                if (messagesSuccess instanceof MessagesUiState.Success) {
                    ListAdapter adapter = this.fragment.adapter;
                    // adapter acts as a late-initialized property. A null here throws
                    // UninitializedPropertyAccessException naming it, so message states must not
                    // arrive before the fragment sets the adapter up.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // submitList hands the new list to ListAdapter, which diffs it against the
                    // current list on a background thread and updates the rows when done.
                    adapter.submitList(((MessagesUiState.Success) messagesSuccess).getMessages());
                }
                return unit;
        }
    }
}
