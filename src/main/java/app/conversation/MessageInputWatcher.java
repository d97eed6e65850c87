/*
 * Decides whether the send button on the conversation details screen is enabled, based on its text
 * fields. The mode picks which field is read: the message EditText or the file-name TextView. Both
 * are reached through the fragment's binding rather than through the text passed to the callback.
 * That binding is null-checked on each call, so a text change while the binding is null throws.
 */
package app.conversation;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

/**
 * Keeps the send button enabled while either the message or the attached file name has content.
 * Each watcher writes its own Ref.BooleanRef and reads the other one's.
 */
public final class MessageInputWatcher implements TextWatcher {
    /**
     * 0 for the message field and any other value for the file name.
     */
    public final int mode;
    /**
     * Flag written by this watcher; otherState is only read.
     */
    public final Ref.BooleanRef inputState;
    public final ConversationDetailsFragment fragment;
    public final Ref.BooleanRef otherState;

    public MessageInputWatcher(Ref.BooleanRef inputState, ConversationDetailsFragment fragment, Ref.BooleanRef otherState, int mode) {
        this.mode = mode;
        this.inputState = inputState;
        this.fragment = fragment;
        this.otherState = otherState;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Mode 0 watches the message field, any other mode the attached file name.
        switch (this.mode) {
            case 0:
                FragmentConversationDetailsBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                Editable text = binding.messageEt.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.messageEt.text");
                // Content is judged after trimming whitespace, so "  hi " counts and "   " does
                // not.
                inputState.element = StringsKt.trim(text).length() > 0;
                FragmentConversationDetailsBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // For example, an empty message with a file attached leaves inputState false but
                // otherState true, so the button stays enabled.
                binding2.sendMessageBtn.setEnabled(this.inputState.element || this.otherState.element);
                break;
            default:
                FragmentConversationDetailsBinding binding3 = this.fragment.binding;
                Intrinsics.checkNotNull(binding3);
                CharSequence text2 = binding3.fileNameTv.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "binding.fileNameTv.text");
                // Same trimming rule for the file name. Clearing it disables sending unless the
                // message flag is set.
                inputState.element = StringsKt.trim(text2).length() > 0;
                FragmentConversationDetailsBinding binding4 = this.fragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.sendMessageBtn.setEnabled(this.inputState.element || this.otherState.element);
                break;
        }
    }
}
