package app.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ConversationDetailsBinding;
import app.chat.helpers.ChatHelpers;
import app.chat2.ErrorState;
import app.chat2.LoadingState;
import app.chat2.MessagesSuccess;
import app.chat2.SuccessState;
import app.chat2.UiState;
import app.messaging.ChatResult;
import app.messaging.ConversationRepository;
import app.messaging.ErrorResult;
import app.messaging.SuccessResult;
import app.tasks.Checks;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;
import com.twilio.conversations.Attributes;
import com.twilio.conversations.Conversation;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import util.BuilderUtils;
import views.ViewUtils;

/**
 * Collects three flows for the details fragment. Type picks the input: 0 takes chat action
 * results, 1 takes screen UI state, and anything else takes message lists.
 */
public final class ConversationStateCollector implements FlowCollector {
    public final int type;
    public final ConversationDetailsFragment fragment;

    public ConversationStateCollector(ConversationDetailsFragment conversationDetailsFragment, int i2) {
        this.type = i2;
        this.fragment = conversationDetailsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Stays null when the conversation or its attributes are missing, so the favorite menu
        // then gets null rather than false.
        Boolean valueOf = null;
        switch (this.type) {
            case 0:
                ChatResult chatResult = (ChatResult) obj;
                if (chatResult instanceof SuccessResult) {
                    SuccessResult successResult = (SuccessResult) chatResult;
                    // A zero response changes nothing, not even the spinner.
                    if (successResult.chatActionResponse != 0) {
                        ConversationDetailsBinding conversationDetailsBinding = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding);
                        ProgressBar progressBar = (ProgressBar) conversationDetailsBinding.conversationDetailsPb;
                        Checks.checkExpressionValueIsNotNull(progressBar, "binding.conversationDetailsPb");
                        // The spinner is hidden before the response index is examined, so an
                        // unrecognized index still clears it.
                        ViewUtils.hide(progressBar);
                        // Index 0 and 1 set the favorite menu to true and false. Index 2 shows the
                        // blocked state and sets the block menu to true. Index 3 re-enables
                        // typing, hides the banner and sets it to false.
                        int stateIndex = BuilderUtils.stateIndex(successResult.chatActionResponse);
                        Boolean isFavorite;
                        if (stateIndex != 0) {
                            if (stateIndex != 1) {
                                Boolean isBlocked;
                                if (stateIndex != 2) {
                                    if (stateIndex != 3) {
                                        return unit;
                                    }
                                    // Reversing a block: the input and send button are enabled
                                    // before the banner is hidden.
                                    ConversationDetailsBinding conversationDetailsBinding2 = this.fragment.binding;
                                    Checks.checkNotNull(conversationDetailsBinding2);
                                    ((EditText) conversationDetailsBinding2.messageInput).setEnabled(true);
                                    ConversationDetailsBinding conversationDetailsBinding3 = this.fragment.binding;
                                    Checks.checkNotNull(conversationDetailsBinding3);
                                    ((ImageButton) conversationDetailsBinding3.sendMessageBtn).setEnabled(true);
                                    ConversationDetailsBinding conversationDetailsBinding4 = this.fragment.binding;
                                    Checks.checkNotNull(conversationDetailsBinding4);
                                    CardView cardView = (CardView) conversationDetailsBinding4.userBlockedBanner;
                                    Checks.checkExpressionValueIsNotNull(cardView, "binding.userBlockedBanner");
                                    ViewUtils.hide(cardView);
                                    isBlocked = Boolean.FALSE;
                                } else {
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
                } else if (chatResult instanceof ErrorResult) {
                    // A failed chat action hides the spinner and shows a fixed snackbar. The menus
                    // are left as they were.
                    ConversationDetailsBinding conversationDetailsBinding5 = this.fragment.binding;
                    Checks.checkNotNull(conversationDetailsBinding5);
                    ProgressBar progressBar2 = (ProgressBar) conversationDetailsBinding5.conversationDetailsPb;
                    Checks.checkExpressionValueIsNotNull(progressBar2, "binding.conversationDetailsPb");
                    ViewUtils.hide(progressBar2);
                    ConversationDetailsBinding conversationDetailsBinding6 = this.fragment.binding;
                    Checks.checkNotNull(conversationDetailsBinding6);
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) conversationDetailsBinding6.conversationDetailsCoordl;
                    Checks.checkExpressionValueIsNotNull(coordinatorLayout, "binding.conversationDetailsCoordl");
                    ViewUtils.showSnackbar(coordinatorLayout, "Unexpected error. Contact support if the problem persists.");
                }
                return unit;
            case 1:
                UiState uiState = (UiState) obj;
                // Error state: the spinner and the messages are hidden, and the error panel is
                // shown with its texts and a retry button.
                if (uiState instanceof ErrorState) {
                    ConversationDetailsBinding conversationDetailsBinding7 = this.fragment.binding;
                    Checks.checkNotNull(conversationDetailsBinding7);
                    ProgressBar progressBar3 = (ProgressBar) conversationDetailsBinding7.conversationDetailsPb;
                    Checks.checkExpressionValueIsNotNull(progressBar3, "binding.conversationDetailsPb");
                    ViewUtils.hide(progressBar3);
                    ConversationDetailsBinding conversationDetailsBinding8 = this.fragment.binding;
                    Checks.checkNotNull(conversationDetailsBinding8);
                    Group group = (Group) conversationDetailsBinding8.messagesSuccessGroup;
                    Checks.checkExpressionValueIsNotNull(group, "binding.messagesSuccessGroup");
                    ViewUtils.hide(group);
                    ConversationDetailsBinding conversationDetailsBinding9 = this.fragment.binding;
                    Checks.checkNotNull(conversationDetailsBinding9);
                    h4_2 errorLayout = (h4_2) conversationDetailsBinding9.conversationDetailsErrorLayout;
                    Checks.checkExpressionValueIsNotNull(errorLayout, "binding.conversationDetailsErrorLayout");
                    ConstraintLayout constraintLayout = errorLayout.l();
                    Checks.checkExpressionValueIsNotNull(constraintLayout, "errorLayout.root");
                    ViewUtils.show(constraintLayout);
                    ((TextView) errorLayout.E).setText(this.fragment.getString(R.string.something_went_wrong));
                    ((TextView) errorLayout.D).setText(this.fragment.getString(R.string.error_conversation_details_text));
                    ((Button) errorLayout.B).setText(this.fragment.getString(R.string.retry));
                    ((Button) errorLayout.B).setOnClickListener(new ConversationDetailsClickListener(this.fragment, 1));
                } else {
                    View view;
                    // Loading state: the error panel is hidden and the spinner shown. view is set
                    // to the messages group, which is hidden after the branch.
                    if (uiState instanceof LoadingState) {
                        ConversationDetailsBinding conversationDetailsBinding10 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding10);
                        ConstraintLayout constraintLayout2 = ((h4_2) conversationDetailsBinding10.conversationDetailsErrorLayout).l();
                        Checks.checkExpressionValueIsNotNull(constraintLayout2, "binding.conversationDetailsErrorLayout.root");
                        ViewUtils.hide(constraintLayout2);
                        ConversationDetailsBinding conversationDetailsBinding11 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding11);
                        ProgressBar progressBar4 = (ProgressBar) conversationDetailsBinding11.conversationDetailsPb;
                        Checks.checkExpressionValueIsNotNull(progressBar4, "binding.conversationDetailsPb");
                        ViewUtils.show(progressBar4);
                        ConversationDetailsBinding conversationDetailsBinding12 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding12);
                        view = (Group) conversationDetailsBinding12.messagesSuccessGroup;
                        Checks.checkExpressionValueIsNotNull(view, "binding.messagesSuccessGroup");
                    } else {
                        // Unknown UI states return without touching any view.
                        if (!(uiState instanceof SuccessState)) {
                            return unit;
                        }
                        int i2 = ConversationDetailsFragment.INIT_FLAG;
                        // The conversation is read from the repository twice. If either read, or
                        // its attributes, is null, the matching flag stays null.
                        Conversation conversation = ((ConversationRepository) this.fragment.getViewModel().repository).conversation;
                        Attributes attributes;
                        Boolean isBlockedByOthers;
                        if (conversation != null && (attributes = conversation.getAttributes()) != null) {
                            isBlockedByOthers = ChatHelpers.isBlockedByOthers(attributes);
                        } else {
                            isBlockedByOthers = null;
                        }
                        Conversation conversation2 = ((ConversationRepository) this.fragment.getViewModel().repository).conversation;
                        if (conversation2 != null) {
                            Attributes attributes2 = conversation2.getAttributes();
                            if (attributes2 != null) {
                                valueOf = ChatHelpers.isFavorite(attributes2);
                            }
                        }
                        // Only an explicit true shows the blocked state. Null and false skip it
                        // but are still passed to the block menu.
                        if (isBlockedByOthers != null && isBlockedByOthers.booleanValue()) {
                            this.fragment.showUserBlockedState();
                        }
                        this.fragment.updateBlockMenuItems(isBlockedByOthers);
                        this.fragment.updateFavoriteMenuItems(valueOf);
                        ConversationDetailsBinding conversationDetailsBinding13 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding13);
                        Group group3 = (Group) conversationDetailsBinding13.messagesSuccessGroup;
                        Checks.checkExpressionValueIsNotNull(group3, "binding.messagesSuccessGroup");
                        ViewUtils.show(group3);
                        ConversationDetailsBinding conversationDetailsBinding14 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding14);
                        ConstraintLayout constraintLayout3 = ((h4_2) conversationDetailsBinding14.conversationDetailsErrorLayout).l();
                        Checks.checkExpressionValueIsNotNull(constraintLayout3, "binding.conversationDetailsErrorLayout.root");
                        ViewUtils.hide(constraintLayout3);
                        ConversationDetailsBinding conversationDetailsBinding15 = this.fragment.binding;
                        Checks.checkNotNull(conversationDetailsBinding15);
                        view = (ProgressBar) conversationDetailsBinding15.conversationDetailsPb;
                        Checks.checkExpressionValueIsNotNull(view, "binding.conversationDetailsPb");
                    }
                    // Hides the messages group when loading and the spinner on success.
                    ViewUtils.hide(view);
                }
                return unit;
            default:
                MessagesSuccess messagesSuccess = (MessagesSuccess) obj;
                // True for any non-null value, so only a null emission skips the list update.
                if (messagesSuccess instanceof MessagesSuccess) {
                    ListAdapter adapter = this.fragment.adapter;
                    // The adapter must be set before this flow emits, otherwise this throws.
                    if (adapter == null) {
                        Checks.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(messagesSuccess.messages);
                }
                return unit;
        }
    }
}
