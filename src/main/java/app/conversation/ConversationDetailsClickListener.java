/*
 * Handles clicks on the conversation details screen through one listener class, whose kind decides
 * the action, and forwards each action to the fragment or its view model. The actions are sending
 * the trimmed message text, toggling the attachment options panel, and starting a document picker,
 * a gallery pick or the camera. They also cover clearing the chosen file name, retrying, scrolling
 * the message list to position 0 and updating a chat attribute. Most branches read the fragment's
 * view binding, which must be non-null when a click arrives, or Intrinsics.checkNotNull throws.
 * The camera permission is checked here before either the camera or a permission request is
 * started.
 */
package app.conversation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.telrorix.app.extensions.ViewExtensionsKt;
import kotlin.text.StringsKt;
import com.telrorix.app.extensions.AnyExtensionsKt;

import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

import java.util.Iterator;

public final class ConversationDetailsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 7 have their own case, and any other value scrolls
     * the message list to position 0.
     */
    public final int kind;
    public final ConversationDetailsFragment fragment;

    public ConversationDetailsClickListener(ConversationDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // These flags start at their defaults and are flipped inside the cases. permissionGranted
        // becomes 0 when the camera check fails, and messageEmpty becomes 1 when the trimmed text
        // is empty.
        int permissionGranted = 1;
        Drawable drawable = null;
        int messageEmpty = 0;
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultValue = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // Passes 4 to the fragment's chat attribute update;
                // PermissionDialogClickListener's default kind passes 3 to the same method.
                conversationDetailsFragment.updateChatAttribute(4);
                return;
            case 1:
                int defaultValue1 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // The view model reruns setup and message collection and tracks the retry.
                conversationDetailsFragment.getViewModel().onRetryClicked();
                return;
            case 2:
                int defaultValue2 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                FragmentConversationDetailsBinding binding = conversationDetailsFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText messageEditText = binding.messageEt;
                Intrinsics.checkNotNullExpressionValue(messageEditText, "binding.messageEt");
                // Trimming keeps surrounding whitespace out of what is sent. For example, "  hi "
                // becomes "hi", while "   " becomes empty.
                String message = StringsKt.trim(messageEditText.getText().toString()).toString();
                ConversationDetailsViewModel viewModel2 = conversationDetailsFragment.getViewModel();
                if (message.length() == 0) {
                    messageEmpty = 1;
                }
                if (messageEmpty != 0) {
                    // An empty message goes to the view model as null rather than "", so a
                    // whitespace-only entry reaches it as null.
                    message = null;
                }
                viewModel2.onSendMessageClicked(message);
                // The input is cleared after every send click, even when null was passed on.
                messageEditText.getText().clear();
                return;
            case 3:
                int defaultValue3 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                Group attachmentOptions = conversationDetailsFragment.binding.attachmentOptionsGroup;
                Intrinsics.checkNotNullExpressionValue(attachmentOptions, "binding.attachmentOptionsGroup");
                // Anything not VISIBLE, whether GONE or INVISIBLE, counts as closed, so this click
                // opens the panel.
                boolean opening = !(attachmentOptions.getVisibility() == View.VISIBLE);
                FragmentActivity activity = conversationDetailsFragment.getActivity();
                // Both icons are loaded up front and stay null when the fragment has no activity;
                // in that case the button image is left unchanged.
                Drawable activeIcon = activity != null ? ContextCompat.getDrawable(activity, R.drawable.ic_baseline_add_circle_24) : null;
                FragmentActivity activity2 = conversationDetailsFragment.getActivity();
                if (activity2 != null) {
                    drawable = ContextCompat.getDrawable(activity2, R.drawable.ic_baseline_add_circle_outline_24_gray);
                }
                if (opening) {
                    if (activeIcon != null) {
                        Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                        conversationDetailsFragment.binding.attachmentOptionsBtn.setImageDrawable(activeIcon);
                    }
                    Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                    Group group = conversationDetailsFragment.binding.attachmentOptionsGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.attachmentOptionsGroup");
                    ViewExtensionsKt.show(group);
                    // On opening, the file name row is shown or hidden according to the view
                    // model's flag.
                    conversationDetailsFragment.setFileNameGroupVisible(conversationDetailsFragment.getViewModel().getShowFileName());
                    return;
                }
                if (drawable != null) {
                    Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                    conversationDetailsFragment.binding.attachmentOptionsBtn.setImageDrawable(drawable);
                }
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                Group group2 = conversationDetailsFragment.binding.attachmentOptionsGroup;
                Intrinsics.checkNotNullExpressionValue(group2, "binding.attachmentOptionsGroup");
                // Closing hides both the options group and the file name group but does not clear
                // the view model's file name.
                ViewExtensionsKt.remove(group2);
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                Group group3 = conversationDetailsFragment.binding.fileNameGroup;
                Intrinsics.checkNotNullExpressionValue(group3, "binding.fileNameGroup");
                ViewExtensionsKt.remove(group3);
                return;
            case 4:
                int defaultValue4 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                conversationDetailsFragment.launchPicker("*/*", conversationDetailsFragment.documentPickerLauncher);
                return;
            case 5:
                int defaultValue5 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // ACTION_PICK on the external images collection asks another app for an image, and
                // the result goes through filePickerLauncher.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ActivityResultLauncher activityResultLauncher = conversationDetailsFragment.filePickerLauncher;
                try {
                    activityResultLauncher.launch(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e(AnyExtensionsKt.getTAG(conversationDetailsFragment), String.valueOf(e.getMessage()));
                    String string = conversationDetailsFragment.getString(R.string.no_app_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_app_found)");
                    conversationDetailsFragment.showErrorDialog(string);
                    return;
                }
            case 6:
                int defaultValue6 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Context context = conversationDetailsFragment.getContext();
                // A missing context counts as not granted. checkSelfPermission returns 0
                // (PERMISSION_GRANTED) only when the camera permission is held.
                if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                    permissionGranted = 0;
                }
                if (permissionGranted != 0) {
                    conversationDetailsFragment.launchCamera();
                    return;
                } else {
                    // Without the permission, launchPicker is called with the CAMERA permission
                    // string and permissionLauncher in place of a MIME type and picker launcher.
                    conversationDetailsFragment.launchPicker("android.permission.CAMERA", conversationDetailsFragment.permissionLauncher);
                    return;
                }
            case 7:
                int defaultValue7 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                // The label is emptied and made non-clickable, then the view model drops its file
                // name and the row is hidden.
                conversationDetailsFragment.binding.fileNameTv.setText("");
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                conversationDetailsFragment.binding.fileNameTv.setClickable(false);
                conversationDetailsFragment.getViewModel().onClearFileNameBtnClicked();
                conversationDetailsFragment.setFileNameGroupVisible(false);
                return;
            default:
                int defaultValue8 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNull(conversationDetailsFragment.binding);
                // Jumps the message list to adapter position 0 without animation.
                conversationDetailsFragment.binding.messagesRv.scrollToPosition(0);
                return;
        }
    }
}
