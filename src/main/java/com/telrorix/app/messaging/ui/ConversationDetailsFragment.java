/*
 * Shows one conversation screen and handles its attachments. It inflates a view binding, wires the
 * send, attachment, scroll and menu listeners, and launches coroutines on the view lifecycle scope
 * that carry view model state into the views. Files come back as URIs from four activity result
 * launchers registered at construction. handleAttachment checks each file's size, extension, type
 * and bytes, then hands an Attachment to the view model; on failure it shows an error dialog and
 * reports the failure instead. The binding exists only between onCreateView and onDestroyView, so
 * every method that dereferences it must run while the view is alive.
 */
package com.telrorix.app.messaging.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;

import com.telrorix.app.data.entity.Attachment;
import com.telrorix.app.data.enumValues.ChatActions;
import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel;

import app.conversation.ActivityResultListener;
import app.conversation.AttachmentClickListener;
import app.conversation.ConversationDetailsClickListener;
import app.conversation.ConversationDetailsDraftCollector;
import app.conversation.ConversationDetailsHeaderCollector;
import app.conversation.ConversationDetailsMessagesCollector;
import app.conversation.ConversationDetailsParticipantsCollector;
import app.conversation.ConversationDetailsStatusCollector;
import app.conversation.ConversationDetailsTitleCollector;
import app.conversation.ConversationMenuHandler;
import app.conversation.ConversationObserver;
import app.conversation.MessageInputWatcher;
import com.telrorix.app.messaging.ui.MessagesAdapter;
import app.conversation.ScrollToBottomListener;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.extensions.AnyExtensionsKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;

import kotlin.text.StringsKt;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class ConversationDetailsFragment extends Fragment {
    public static final int INITIAL_VALUE;
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_ID = 0;
    public static final int INIT_FLAG = 0;
    /**
     * Built in onViewCreated with the stored candidate id, so it is replaced each time the view is
     * recreated.
     */
    public MessagesAdapter adapter;
    /**
     * Read from the "recipientName" argument, empty when absent, and used as the host toolbar's
     * title.
     */
    public String recipientName;
    /**
     * Null before onCreateView and after onDestroyView; handleAttachment, showErrorDialog and the
     * other view helpers read it without a null check.
     */
    public FragmentConversationDetailsBinding binding;
    /**
     * Set just before the camera launcher starts, so it holds the target file's URI while the
     * picture is taken.
     */
    public Uri cameraUri;
    /**
     * Resolved from the Koin scope with the "UserFile" qualifier on first getValue, which happens
     * in onViewCreated.
     */
    public final Lazy<SharedPreferences> sharedPreferences;
    public final Lazy<ConversationDetailsViewModel> viewModel;
    /**
     * All four launchers share ActivityResultListener, told apart by the index 0 to 3 given at
     * registration.
     */
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher documentPickerLauncher;
    public final ActivityResultLauncher cameraLauncher;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Fragments must register result launchers before they are created, and the constructor meets
     * that; both lazy fields defer their Koin lookups until first use, when the fragment is
     * attached.
     */
    public ConversationDetailsFragment() {
        this.sharedPreferences = kotlin.LazyKt.lazy(() -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named("UserFile"), null));
        // The view model takes the recipient id and the conversation sid from the arguments.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConversationDetailsViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ConversationDetailsViewModel.class), AndroidKoinScopeExtKt.getKoinScope(this), null, () -> new ParametersHolder(new java.util.ArrayList<Object>(java.util.Arrays.asList(argument("recipientId"), argument("conversationSid"))), null)));
        // Index 0: a general start-for-result contract taking an Intent.
        this.filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this, 0));
        // Index 1: a runtime permission request taking the permission name.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultListener(this, 1));
        // Index 2: GetContent, which takes a mime type pattern and returns the picked URI or null.
        this.documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultListener(this, 2));
        // Index 3: TakePicture, which takes the output URI and reports success as a boolean.
        this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultListener(this, 3));
    }

    /**
     * The first call builds the view model through the Koin factory with the two argument strings;
     * later calls return the same instance from this fragment's ViewModelStore.
     */
    public final ConversationDetailsViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Never returns null: a missing arguments bundle or a missing key both yield "".
     */
    private String argument(String key) {
        Bundle arguments = getArguments();
        String value = arguments != null ? arguments.getString(key) : null;
        return value == null ? "" : value;
    }

    /**
     * A null URI returns before any view changes. Otherwise the file is read through FileHelper
     * four times, for its encoded size, name, type and bytes. Every failure goes through
     * showErrorDialog, which also hides the spinner shown below.
     */
    public final void handleAttachment(Uri uri) {
        if (uri == null) {
            return;
        }
        FragmentConversationDetailsBinding binding = this.binding;
        ProgressBar attachmentLoadingPb = binding.attachmentLoadingPb;
        ViewExtensionsKt.show(attachmentLoadingPb);
        byte[] bytes = null;
        // null when the file could not be read, otherwise whether it is below 5 MB
        Boolean sizeOk = null;
        try {
            Context activity = getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null) {
                    String content = FileHelper.getBase64EncodedString(applicationContext, uri);
                    if (content != null) {
                        // Integer division truncates, so the limit is 5 × 1024 × 1024 = 5,242,880
                        // encoded characters. For example, 5,242,879 gives 5119 / 1024 = 4, which
                        // passes, while 6,000,000 gives 5859 / 1024 = 5, which is rejected.
                        sizeOk = content.length() / 1024 / 1024 < 5L;
                    }
                }
            }
        } catch (Exception e) {
            String tag = AnyExtensionsKt.getTAG(this);
            String message = e.getMessage();
            if (message == null) {
                // Keeps the log entry non-empty when the exception carries no message.
                message = e instanceof IOException ? "Error - IOException" : "Error - Exception";
            }
            Log.e(tag, message);
            // Any exception is treated the same as an unreadable file.
            sizeOk = null;
        }
        // Reported with reason 1 and no mime type, since the type is not yet known.
        if (sizeOk == null) {
            String string = getString(R.string.error_reading);
            showErrorDialog(string);
            trackAttachmentError(1, null);
            return;
        }
        // A file that was read but is too large is reported with reason 2.
        if (!sizeOk) {
            String string = getString(R.string.file_too_big);
            showErrorDialog(string);
            trackAttachmentError(2, null);
            return;
        }
        Context activity = getActivity();
        Context applicationContext;
        String displayName;
        if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
            displayName = FileHelper.getName(applicationContext, uri);
        } else {
            displayName = null;
        }
        int dotIndex;
        String extension;
        // For example, "report.pdf" has its dot at 6 of length 10 and gives ".pdf". "notes." ends
        // in its dot and "README" has none, so both give null. ".bashrc" has its dot at 0 and is
        // accepted whole.
        if (displayName != null && (dotIndex = displayName.lastIndexOf(".")) != -1
                && dotIndex != displayName.length() - 1) {
            // The extension keeps its leading dot; it is only checked for presence and never
            // stored.
            extension = displayName.substring(displayName.lastIndexOf("."));
        } else {
            extension = null;
        }
        if (extension == null) {
            String string = getString(R.string.please_attach_file_with_extension);
            showErrorDialog(string);
            trackAttachmentError(1, null);
            return;
        }
        Context activity1 = getActivity();
        Context applicationContext1;
        String mimeType;
        if (activity1 != null && (applicationContext1 = activity1.getApplicationContext()) != null) {
            mimeType = FileHelper.getType(applicationContext1, uri);
        } else {
            mimeType = null;
        }
        Context activity2 = getActivity();
        if (activity2 != null) {
            Context applicationContext2 = activity2.getApplicationContext();
            if (applicationContext2 != null) {
                bytes = FileHelper.getBytes(applicationContext2, uri);
            }
        }
        // If any of the three reads gave null, the file is reported as unreadable, this time with
        // whatever mime type was found.
        if (mimeType != null && displayName != null && bytes != null) {
            ConversationDetailsViewModel viewModel = getViewModel();
            Attachment attachment = new Attachment(mimeType, displayName, bytes);
            // A new attachment replaces any earlier pending one; the view model tracks it.
            viewModel.onFileReady(attachment);
            // long file names keep their start and end around an ellipsis
            if (displayName.length() > 20) {
                // Only the shown label is shortened; the Attachment keeps the full name. For
                // example, "quarterly_financial_report.pdf" (30 chars) becomes "quarterly_finan" +
                // "..." + "t.pdf", 23 chars. A name of exactly 20 chars stays unchanged.
                String start = displayName.substring(0, 15);
                String end = displayName.substring(displayName.length() - 5);
                displayName = start + "..." + end;
            }
            // setText fires the TextWatcher attached to fileNameTv in onViewCreated, which keeps
            // the file name flag used for the send button in step.
            this.binding.fileNameTv.setText(displayName);
            this.binding.fileNameTv.setClickable(true);
            // The listener gets the original URI and mime type, not the shortened label.
            AttachmentClickListener clickListener = new AttachmentClickListener(this, uri, mimeType);
            this.binding.fileNameTv.setOnClickListener(clickListener);
            ProgressBar loadingPb = this.binding.attachmentLoadingPb;
            ViewExtensionsKt.remove(loadingPb);
            Group fileNameGroup = this.binding.fileNameGroup;
            ViewExtensionsKt.show(fileNameGroup);
        } else {
            String string = getString(R.string.error_reading);
            showErrorDialog(string);
            trackAttachmentError(1, mimeType);
        }
    }

    /**
     * Creates an empty temp JPEG in the app's external files directory and exposes it through
     * FileProvider. It stores the URI in cameraUri and starts the TakePicture launcher. A missing
     * context or directory shows the generic error dialog instead.
     */
    public final void launchCamera() {
        try {
            Context context = getContext();
            Uri uri = null;
            Context applicationContext;
            File externalFilesDir;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                externalFilesDir = applicationContext.getExternalFilesDir(null);
            } else {
                externalFilesDir = null;
            }
            File file;
            if (externalFilesDir != null) {
                // createTempFile puts random characters between prefix and suffix. The '/'
                // replacement keeps a formatted date from adding path separators to the name.
                file = File.createTempFile("JPEG_" + DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-') + "_", ".jpg",
                        externalFilesDir);
            } else {
                file = null;
            }
            Context context1 = getContext();
            Context applicationContext1;
            if (context1 != null) {
                applicationContext1 = context1.getApplicationContext();
            } else {
                applicationContext1 = null;
            }
            if (applicationContext1 != null && file != null) {
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException when no FileProvider serves that authority and path.
                uri = FileProvider.getUriForFile(applicationContext1, applicationContext1.getPackageName() + ".provider", file);
            }
            if (uri == null) {
                String string = getString(R.string.error_occured);
                showErrorDialog(string);
            } else {
                // Assigned before launch so the value is already in place when the result listener
                // runs.
                cameraUri = uri;
                ActivityResultLauncher launcher = cameraLauncher;
                try {
                    // ActivityNotFoundException means no app handles image capture; the user sees
                    // the "no app found" dialog.
                    launcher.launch(uri);
                } catch (ActivityNotFoundException e) {
                    Log.e(AnyExtensionsKt.getTAG(this), String.valueOf(e.getMessage()));
                    String string = getString(R.string.no_app_found);
                    showErrorDialog(string);
                }
            }
        } catch (IOException e) {
            // sneakyThrow throws by itself; the throw keyword only tells the compiler the method
            // ends here. An IOException from createTempFile therefore reaches the caller
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * The launcher is a raw type, so input must match its contract's input type, such as a mime
     * type pattern for GetContent. A missing handler app is shown as a dialog rather than thrown.
     */
    public final void launchPicker(String input, ActivityResultLauncher launcher) {
        try {
            launcher.launch(input);
        } catch (ActivityNotFoundException e) {
            Log.e(AnyExtensionsKt.getTAG(this), String.valueOf(e.getMessage()));
            String string = getString(R.string.no_app_found);
            showErrorDialog(string);
        }
    }

    /**
     * Disables typing and sending and shows the blocked banner. The unblock button gets click
     * listener index 0.
     */
    public final void showUserBlockedState() {
        FragmentConversationDetailsBinding binding = this.binding;
        binding.messageEt.setEnabled(false);
        binding.sendMessageBtn.setEnabled(false);
        CardView userBlockedBanner = binding.userBlockedBanner;
        ViewExtensionsKt.show(userBlockedBanner);
        ConversationDetailsClickListener clickListener = new ConversationDetailsClickListener(this, 0);
        binding.unblockMessagingButton.setOnClickListener(clickListener);
    }

    /**
     * Hides the attachment spinner first, so every error path in handleAttachment ends with it
     * removed. The dialog appears only while attached to an activity; the OK button has no
     * listener and just dismisses it.
     */
    public final void showErrorDialog(String message) {
        FragmentConversationDetailsBinding binding = this.binding;
        ProgressBar attachmentLoadingPb = binding.attachmentLoadingPb;
        ViewExtensionsKt.remove(attachmentLoadingPb);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.sorry_something_went_wrong);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(R.string.ok, null);
            dialogBuilder.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        this.binding = FragmentConversationDetailsBinding.inflate(inflater, group, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a picker or the camera also counts as a screen
        // view.
        AnalyticsHub.trackScreenView("CONVERSATION_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Sets up the toolbar title and menu, the message list, every button listener and the send
        // button's enabled state. Then it starts the collectors that keep the views in step with
        // the view model.
        BaseBundle arguments = getArguments();
        String name;
        if (arguments != null) {
            name = arguments.getString("recipientName");
        } else {
            name = null;
        }
        String candidateId = "";
        this.recipientName = name == null ? "" : name;
        Activity activity = getActivity();
        Toolbar toolbar;
        if (activity != null) {
            // The toolbar belongs to the host activity, not this layout, so it is looked up there
            // and skipped if absent.
            toolbar = (Toolbar) activity.findViewById(R.id.messages_tb);
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.setTitle(this.recipientName);
        }
        FragmentActivity menuHost = requireActivity();
        // Bound to the view lifecycle and shown only while RESUMED, so the provider is removed
        // when the view is destroyed.
        menuHost.addMenuProvider(new ConversationMenuHandler(this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Falls back to "" when no candidate id is stored; the adapter receives it along with the
        // view model.
        String storedCandidateId = this.sharedPreferences.getValue().getString("candidate_id", "");
        if (storedCandidateId != null) {
            candidateId = storedCandidateId;
        }
        this.adapter = new MessagesAdapter(candidateId, getViewModel());
        FragmentConversationDetailsBinding binding = this.binding;
        RecyclerView messagesRv = binding.messagesRv;
        messagesRv.setAdapter(this.adapter);
        RecyclerView.LayoutManager layoutManager = binding.messagesRv.getLayoutManager();
        // Null when the list has no LinearLayoutManager, and ScrollToBottomListener then receives
        // null.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager
                : null;
        binding.messagesRv.addOnScrollListener(new ScrollToBottomListener(linearLayoutManager, this));
        // Every button shares ConversationDetailsClickListener and is told apart by its index: 8
        // scroll, 3 options, 4 file, 5 photo, 6 camera, 7 clear, 2 send.
        binding.scrollToBottomBtn.setOnClickListener(new ConversationDetailsClickListener(this, 8));
        binding.attachmentOptionsBtn.setOnClickListener(new ConversationDetailsClickListener(this, 3));
        binding.selectFileBtn.setOnClickListener(new ConversationDetailsClickListener(this, 4));
        binding.selectPhotoBtn.setOnClickListener(new ConversationDetailsClickListener(this, 5));
        binding.selectCameraBtn.setOnClickListener(new ConversationDetailsClickListener(this, 6));
        binding.clearFileNameBtn.setOnClickListener(new ConversationDetailsClickListener(this, 7));
        // Send starts disabled; the two watchers below decide when it may turn on.
        binding.sendMessageBtn.setEnabled(false);
        // Each watcher gets its own flag plus the other one. Both therefore see the same two
        // shared values, and either field having trimmed text can affect the button. For example,
        // typing only spaces trims to length 0, so the flag stays false.
        Ref.BooleanRef hasFileName = new Ref.BooleanRef();
        CharSequence fileNameText = binding.fileNameTv.getText();
        hasFileName.element = StringsKt.trim(fileNameText).length() > 0;
        Ref.BooleanRef hasMessageText = new Ref.BooleanRef();
        Editable messageText = binding.messageEt.getText();
        hasMessageText.element = StringsKt.trim(messageText).length() > 0;
        TextView messageEt = binding.messageEt;
        messageEt.addTextChangedListener(new MessageInputWatcher(hasMessageText, this, hasFileName, 0));
        TextView fileNameTv = binding.fileNameTv;
        fileNameTv.addTextChangedListener(new MessageInputWatcher(hasFileName, this, hasMessageText, 1));
        binding.sendMessageBtn.setOnClickListener(new ConversationDetailsClickListener(this, 2));
        // Seven collectors start on the view's lifecycle scope, so each view has its own and they
        // stop with it.
        ConversationDetailsHeaderCollector conversationDetailsHeaderCollector = new ConversationDetailsHeaderCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsHeaderCollector.collect((Continuation) continuation));
        ConversationDetailsParticipantsCollector conversationDetailsParticipantsCollector = new ConversationDetailsParticipantsCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsParticipantsCollector.collect((Continuation) continuation));
        ConversationDetailsMessagesCollector conversationDetailsMessagesCollector = new ConversationDetailsMessagesCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsMessagesCollector.collect((Continuation) continuation));
        ConversationDetailsDraftCollector conversationDetailsDraftCollector = new ConversationDetailsDraftCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsDraftCollector.collect((Continuation) continuation));
        // ConversationObserver is passed directly as the coroutine body, with a null continuation
        // given to its constructor.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConversationObserver(this, null));
        ConversationDetailsTitleCollector conversationDetailsTitleCollector = new ConversationDetailsTitleCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsTitleCollector.collect((Continuation) continuation));
        ConversationDetailsStatusCollector conversationDetailsStatusCollector = new ConversationDetailsStatusCollector(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> conversationDetailsStatusCollector.collect((Continuation) continuation));
    }

    /**
     * Only switches the group's visibility and leaves the file name text as it is.
     */
    public final void setFileNameGroupVisible(boolean visible) {
        if (visible) {
            FragmentConversationDetailsBinding binding = this.binding;
            Group fileNameGroup = binding.fileNameGroup;
            ViewExtensionsKt.show(fileNameGroup);
        } else {
            Group fileNameGroup = this.binding.fileNameGroup;
            ViewExtensionsKt.remove(fileNameGroup);
        }
    }

    /**
     * Maps reason 1 to "size" and 2 to "other"; any other value throws. A null mime type is
     * reported as "file", as is any type that does not start with "image".
     */
    public final void trackAttachmentError(int reason, String mimeType) {
        // Shifts reason to a zero-based index before the two-way branch.
        int index = reason - 1;
        String reasonName;
        if (index != 0) {
            if (index != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            reasonName = "other";
        } else {
            reasonName = "size";
        }
        // The view model reports a mime type starting with "image" as "image", anything else as "file".
        getViewModel().onFileUploadFailed(reasonName, mimeType);
    }

    /**
     * Does nothing without an activity, its toolbar, or a known state (null). Otherwise it shows
     * exactly the opposite action: blocked true hides "block" and shows "unblock".
     */
    public final void updateBlockMenuItems(Boolean blocked) {
        Activity activity = getActivity();
        Toolbar toolbar;
        Menu menu;
        if (activity != null && (toolbar = (Toolbar) activity.findViewById(R.id.messages_tb)) != null) {
            menu = toolbar.getMenu();
        } else {
            menu = null;
        }
        if (menu == null) {
            return;
        }
        if (blocked == null) {
            return;
        }
        MenuItem blockItem = menu.findItem(R.id.action_conversation_details_block);
        MenuItem unblockItem = menu.findItem(R.id.action_conversation_details_unblock);
        if (blockItem != null) {
            blockItem.setVisible(!blocked);
        }
        if (unblockItem != null) {
            unblockItem.setVisible(blocked);
        }
    }

    public final void updateChatAttribute(int chatAttribute) {
        // The spinner is shown before the request. An index of 0, or one above the number of
        // ChatActions constants, throws ArrayIndexOutOfBoundsException once the spinner is already
        // visible.
        FragmentConversationDetailsBinding binding = this.binding;
        ProgressBar conversationDetailsPb = binding.conversationDetailsPb;
        ViewExtensionsKt.show(conversationDetailsPb);
        // 1 favorite, 2 unfavorite, 3 block, 4 unblock, in the order ChatActions declares them.
        getViewModel().updateChatAttribute(ChatActions.values()[chatAttribute - 1]);
    }

    /**
     * Mirrors updateBlockMenuItems: favorite true hides "favorite" and shows "unfavorite", and
     * null leaves the items untouched.
     */
    public final void updateFavoriteMenuItems(Boolean favorite) {
        Activity activity = getActivity();
        Toolbar toolbar;
        Menu menu;
        if (activity != null && (toolbar = (Toolbar) activity.findViewById(R.id.messages_tb)) != null) {
            menu = toolbar.getMenu();
        } else {
            menu = null;
        }
        if (menu == null) {
            return;
        }
        if (favorite == null) {
            return;
        }
        MenuItem favoriteItem = menu.findItem(R.id.action_conversation_details_favorite);
        MenuItem unfavoriteItem = menu.findItem(R.id.action_conversation_details_unfavorite);
        if (favoriteItem != null) {
            favoriteItem.setVisible(!favorite);
        }
        if (unfavoriteItem != null) {
            unfavoriteItem.setVisible(favorite);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased and the original exception object is thrown unchanged.
        throw (T) thrown;
    }
}
