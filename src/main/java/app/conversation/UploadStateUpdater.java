/*
 * Updates the attachment controls of the conversation details screen from each attachment upload
 * state. Sending swaps the clear-file button for a progress bar, and Success resets the picked
 * file name and hides both controls. Error hides the progress bar, brings the clear button back
 * and shows an error dialog. As a suspend lambda, create stores the emitted state in value on a
 * new instance, and invoke runs the body immediately.
 */
package app.conversation;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.AttachmentUiState;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.telrorix.app.extensions.ViewExtensionsKt;

public final class UploadStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationDetailsFragment fragment;
    /**
     * The state for this run, set by create; each emission gets its own instance, so values from
     * different emissions never mix.
     */
    public Object value;

    public UploadStateUpdater(ConversationDetailsFragment conversationDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = conversationDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UploadStateUpdater uploadStateUpdater = new UploadStateUpdater(this.fragment, continuation);
        uploadStateUpdater.value = obj;
        return uploadStateUpdater;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh handler for the state and runs invokeSuspend directly with Unit,
        // so the update happens within the call and nothing suspends.
        UploadStateUpdater uploadStateUpdater = (UploadStateUpdater) create((AttachmentUiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        uploadStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; invoke passes Unit, so the updates proceed.
        kotlin.ResultKt.throwOnFailure(obj);
        AttachmentUiState attachmentState = (AttachmentUiState) this.value;
        if (attachmentState instanceof AttachmentUiState.Sending) {
            // Each binding access is checked first, so a state arriving after the view is gone
            // throws instead of updating.
            Intrinsics.checkNotNull(this.fragment.binding);
            ImageButton imageButton = this.fragment.binding.clearFileNameBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.clearFileNameBtn");
            ViewExtensionsKt.hide(imageButton);
            Intrinsics.checkNotNull(this.fragment.binding);
            ProgressBar progressBar = this.fragment.binding.attachmentLoadingPb;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.attachmentLoadingPb");
            ViewExtensionsKt.show(progressBar);
        } else if (attachmentState instanceof AttachmentUiState.Success) {
            Intrinsics.checkNotNull(this.fragment.binding);
            ProgressBar progressBar2 = this.fragment.binding.attachmentLoadingPb;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.attachmentLoadingPb");
            ViewExtensionsKt.hide(progressBar2);
            Intrinsics.checkNotNull(this.fragment.binding);
            // Success clears the file name text and makes it not clickable, so taps on the empty
            // label are no longer handled.
            this.fragment.binding.fileNameTv.setText("");
            Intrinsics.checkNotNull(this.fragment.binding);
            this.fragment.binding.fileNameTv.setClickable(false);
            Intrinsics.checkNotNull(this.fragment.binding);
            ImageButton imageButton2 = this.fragment.binding.clearFileNameBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton2, "binding.clearFileNameBtn");
            ViewExtensionsKt.hide(imageButton2);
        } else if (attachmentState instanceof AttachmentUiState.Error) {
            Intrinsics.checkNotNull(this.fragment.binding);
            ProgressBar progressBar3 = this.fragment.binding.attachmentLoadingPb;
            Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.attachmentLoadingPb");
            ViewExtensionsKt.hide(progressBar3);
            Intrinsics.checkNotNull(this.fragment.binding);
            ImageButton imageButton3 = this.fragment.binding.clearFileNameBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton3, "binding.clearFileNameBtn");
            // On failure the clear button is shown again next to the error dialog. Unlike Success,
            // this leaves the file name text as it was.
            ViewExtensionsKt.show(imageButton3);
            ConversationDetailsFragment conversationDetailsFragment = this.fragment;
            String string = conversationDetailsFragment.getString(R.string.send_message_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.send_message_error)");
            conversationDetailsFragment.showErrorDialog(string);
        }
        // Any other attachment state changes nothing.
        return Unit.INSTANCE;
    }
}
