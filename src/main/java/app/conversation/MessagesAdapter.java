/*
 * Turns a list of MessageDataItem into chat rows for a RecyclerView, with a DashboardDiffCallback
 * driving list updates. getItemViewType picks one of three row kinds: 0 for a loading row at the
 * last position, sentViewType when the author matches currentUserId, and receivedViewType
 * otherwise. onCreateViewHolder inflates the layout for that kind and throws when a required child
 * view is absent. onBindViewHolder then fills in the time text, a day header, an image or file
 * attachment, or body text with an optional link preview. Binding the loading row may start a
 * coroutine in the view model's scope, and binding a single-link message starts a preview
 * coroutine.
 */
package app.conversation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobSearchResultBinding;
import app.binding.MultiStateHolder;
import app.binding.ProfileCardViews;

import app.chat2.AttachmentUploader;
import app.chat2.ChatViewModel;

import com.telrorix.app.jobs.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.ui.DashboardDiffCallback;

import app.chat.data.Attributes2;
import app.chat.data.MessageDataItem;

import html.HtmlFormatter;

import imaging.ImageRequestOptions;

import java.util.Calendar;

import com.telrorix.app.extensions.AnyExtensionsKt;

import app.receiver.DeviceInfo;

import refs.MutableRef;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.urlpreview.LinkPreviewFetcher;
import app.urlpreview.LinkPreviewJob;
import app.urlpreview.LinkPreviewState;
import app.urlpreview.UrlPreviewBinder;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class MessagesAdapter extends ListAdapter {
    /**
     * Compared with each item's author to choose between sent and received rows; a null value only
     * matches a null author, since Intrinsics.areEqual accepts null on both sides.
     */
    public final String currentUserId;
    /**
     * Set to 1 and 2 in the constructor, leaving 0 for the loading row; getItemViewType,
     * onCreateViewHolder and onBindViewHolder all compare against these fields, so the three stay
     * in step if a value changes.
     */
    public final int sentViewType;
    public final int receivedViewType;
    /**
     * Source of the isSending flag and of the coroutine scope used when the loading row is bound.
     */
    public final ChatViewModel viewModel;

    public MessagesAdapter(ChatViewModel viewModel, String currentUserId) {
        super(new DashboardDiffCallback(3));
        // Throws before any field is assigned when viewModel is null; currentUserId has no such
        // check and may be null.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.currentUserId = currentUserId;
        this.viewModel = viewModel;
        this.sentViewType = 1;
        this.receivedViewType = 2;
    }

    /**
     * Reads the URLSpans already on the TextView rather than parsing its text, so it only sees
     * links that setText or Linkify put there. It returns the first span's URL, or an empty string
     * when there are none. This adapter calls it only after addLinks found exactly one link, so
     * here it returns that link.
     */
    public static String getFirstUrl(TextView textView) {
        String url;
        URLSpan[] urlSpanArr = textView.getUrls();
        Intrinsics.checkNotNullExpressionValue(urlSpanArr, "textView.urls");
        if (!(urlSpanArr.length == 0)) {
            url = textView.getUrls()[0].getURL();
            Intrinsics.checkNotNullExpressionValue(url, "textView.urls[0].url");
        } else {
            url = "";
        }
        return url;
    }

    @Override
    public final int getItemViewType(int i) {
        // Worked case for a list of 5 items: position 4 whose item has index 3 becomes the loading
        // row (0); position 4 with index 0, or any position from 0 to 3, becomes a sent or
        // received row by author. The loading row takes the place of that last item's message row.
        MessageDataItem messageDataItem = (MessageDataItem) getItem(i);
        // view type 0 is the row that loads older messages
        boolean isLoadingRow = i == getItemCount() - 1 && messageDataItem.index > 0;
        boolean isOwnMessage = Intrinsics.areEqual(messageDataItem.author, this.currentUserId);
        if (!isLoadingRow) {
            return isOwnMessage ? this.sentViewType : this.receivedViewType;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MessageDataItem messageDataItem = (MessageDataItem) getItem(i);
        Intrinsics.checkNotNullExpressionValue(messageDataItem, "currentMessage");
        // A dateCreated of 0 later blanks both time texts instead of formatting them.
        long dateCreated = messageDataItem.dateCreated;
        // the date header shows on the last item and where the day differs from the next item's
        boolean showDateHeader = true;
        // The last item always gets a header. Any other item, position 0 included, gets one only
        // when its calendar day is later than that of the item at i + 1.
        if (i != getItemCount() - 1) {
            if (i >= 0) {
                // getItem(i + 1) is in range because the last position was excluded above.
                long nextDateCreated = ((MessageDataItem) getItem(i + 1)).dateCreated;
                int dayDifference = 0;
                try {
                    // Calendar.getInstance uses the default time zone, so day boundaries follow
                    // the device's zone.
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    // When this item is not later than the next one, dayDifference stays 0 and no
                    // header is shown.
                    if (dateCreated > nextDateCreated) {
                        instance.setTimeInMillis(dateCreated);
                        // Field 1 is Calendar.YEAR and field 6 is Calendar.DAY_OF_YEAR.
                        int year = instance.get(1);
                        int dayOfYear = instance.get(6) + 0;
                        instance.setTimeInMillis(nextDateCreated);
                        // Subtracting day-of-year alone goes negative across a year change, so the
                        // loop adds back the length of each year in between. Example: this item on
                        // day 2 and the next on day 365 of a prior 365-day year gives 2 - 365 =
                        // -363. The loop adds 365 once and moves forward one year, giving 2, so a
                        // header shows.
                        dayDifference = dayOfYear - instance.get(6);
                        // getActualMaximum(6) is the length of the calendar's current year, 365 or
                        // 366, and add(1, 1) advances one year, so each pass adds the next item's
                        // year and then each following year up to this item's.
                        while (instance.get(1) < year) {
                            dayDifference += instance.getActualMaximum(6);
                            instance.add(1, 1);
                        }
                    }
                } catch (Exception e) {
                    String tagFor = AnyExtensionsKt.getTAG(this);
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    Log.e(tagFor, message);
                    dayDifference = 0;
                }
                showDateHeader = dayDifference > 0;
            } else {
                showDateHeader = false;
            }
        }
        // Branches on the holder's own type, which RecyclerView set from getItemViewType when the
        // holder was created.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            // The loading row shows its spinner and hides its error text on every bind.
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            MultiStateHolder multiStateHolder = messageViewHolder.binding;
            ProgressBar progressBar = (ProgressBar) multiStateHolder.tertiary;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.previousMessagesPb");
            ViewExtensionsKt.show(progressBar);
            TextView textView2 = (TextView) multiStateHolder.secondary;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.previousMessagesErrorTv");
            ViewExtensionsKt.remove(textView2);
            ChatViewModel chatViewModel = messageViewHolder.owner.viewModel;
            // A new AttachmentUploader coroutine is launched in the view model's scope only when
            // isSending is false; either way the method ends here, because the rest is for message
            // rows.
            if (!chatViewModel.isSending) {
                BuildersKt.launch(DeviceInfo.scopeOf(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachmentUploader(chatViewModel, null));
                return;
            }
            return;
        }
        Attributes2 attributes = messageDataItem.attributes;
        int sentType = this.sentViewType;
        String body = messageDataItem.body;
        if (itemViewType == sentType) {
            // Sent-message branch; the received branch below runs the same steps on an
            // AttachmentViewHolder.
            ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;
            MessagesAdapter messagesAdapter = receiptViewHolder.owner;
            // Calling getClass dereferences owner, so a null owner throws NullPointerException
            // here.
            messagesAdapter.getClass();
            JobSearchResultBinding jobSearchResultBinding2 = receiptViewHolder.binding;
            TextView textView3 = (TextView) jobSearchResultBinding2.logoText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.messageTimeSentTv");
            TextView textView4 = (TextView) jobSearchResultBinding2.logoImage;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.messageTimeLargeTv");
            String emptyText = "";
            // Both texts are set on every bind, even to empty, so a reused holder never keeps
            // another message's time.
            textView3.setText(dateCreated != 0 ? messageDataItem.formatDate("h:mm a") : emptyText);
            textView4.setText(dateCreated != 0 ? messageDataItem.formatDate("MMMM d, yyyy") : emptyText);
            if (showDateHeader) {
                ViewExtensionsKt.show(textView4);
            } else {
                ViewExtensionsKt.remove(textView4);
            }
            // An attachment needs both a non-empty url and a non-empty fileName; a url with an
            // empty fileName falls to the text branch and shows the body instead.
            boolean hasAttachment = attributes.url.length() > 0 && attributes.fileName.length() > 0;
            if (hasAttachment) {
                TextView textView5 = (TextView) jobSearchResultBinding2.companyText;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.messageBodyTv");
                ImageView imageView = (ImageView) jobSearchResultBinding2.debugInfoText;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.attachmentImageIv");
                ImageView imageView2 = (ImageView) jobSearchResultBinding2.easyApplyText;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.attachmentIv");
                // The image branch hands this holder, not the string, to LinkClickListener; the
                // file branch overwrites its value with the viewer link.
                MutableRef mutableRef = new MutableRef();
                mutableRef.value = attributes.url;
                // Case-insensitive prefix test on either field: "IMAGE/png" matches and
                // "application/pdf" does not, so any non-image type becomes a file link.
                if (StringsKt.startsWith(attributes.contentType, "image", true) || StringsKt.startsWith(attributes.mimeType, "image", true)) {
                    // Loaded with the application context, so the Glide request follows the
                    // application's lifecycle rather than an activity's, with override(600, 600)
                    // set in the request options.
                    com.bumptech.glide.b_2.d(jobSearchResultBinding2.getRoot().getContext().getApplicationContext()).m((String) mutableRef.value).w(new ImageRequestOptions().override(600, 600)).A(imageView);
                    imageView.setClipToOutline(true);
                    // The last argument is 1 here and 0 in the received branch.
                    imageView.setOnClickListener(new LinkClickListener(mutableRef, jobSearchResultBinding2, messagesAdapter, messageDataItem, 1));
                    imageView.setClickable(true);
                    // Clears the body text and its clickability and hides the file icon, so a
                    // recycled holder that last showed text or a file now shows only the image.
                    textView5.setText("");
                    textView5.setClickable(false);
                    ViewExtensionsKt.remove(imageView2);
                    ViewExtensionsKt.show(imageView);
                } else {
                    // other files open in the document viewer
                    mutableRef.value = "https://docs.google.com/viewerng/viewer?url=" + Uri.encode((String) mutableRef.value);
                    // Both the link and the file name pass through htmlEncode before going into
                    // the anchor, so quotes or angle brackets in them cannot end the attribute or
                    // tag early.
                    textView5.setText(HtmlFormatter.fromHtml("<a href='" + TextUtils.htmlEncode((String) mutableRef.value) + "'> " + TextUtils.htmlEncode((String) attributes.fileName) + " </a>", 0));
                    textView5.setClickable(true);
                    // LinkMovementMethod lets a tap on the link span open it; without it the text
                    // only looks like a link.
                    textView5.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewExtensionsKt.show(textView5);
                    ViewExtensionsKt.show(imageView2);
                    imageView.setClickable(false);
                    ViewExtensionsKt.remove(imageView);
                }
                // Attachments never show a link preview, so any card left from an earlier bind of
                // this holder is hidden.
                ConstraintLayout constraintLayout = ((ProfileCardViews) jobSearchResultBinding2.titleText).cardLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.urlPreviewLayout.urlPreviewSentCl");
                ViewExtensionsKt.remove(constraintLayout);
            } else {
                TextView textView6 = (TextView) jobSearchResultBinding2.companyText;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.messageBodyTv");
                ImageView imageView3 = (ImageView) jobSearchResultBinding2.easyApplyText;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.attachmentIv");
                ImageView imageView4 = (ImageView) jobSearchResultBinding2.debugInfoText;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.attachmentImageIv");
                // The body is set before Linkify runs, because addLinks scans the text already in
                // the view.
                textView6.setText(body);
                // a preview is only loaded for a message with exactly one web link
                boolean hasSingleLink = Linkify.addLinks(textView6, 1) && textView6.getUrls().length == 1;
                // Mask 1 is Linkify.WEB_URLS. addLinks returns false when it finds no link, and
                // the && then skips the count. A body with two links gives a length of 2 and no
                // preview.
                if (!hasSingleLink) {
                    ConstraintLayout constraintLayout2 = ((ProfileCardViews) jobSearchResultBinding2.titleText).cardLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.urlPreviewLayout.urlPreviewSentCl");
                    ViewExtensionsKt.remove(constraintLayout2);
                    // The root is made unclickable when no preview is shown.
                    jobSearchResultBinding2.getRoot().setClickable(false);
                } else {
                    // Built on each bind from the binding, item, adapter and text view, with 1 as
                    // the last argument here and 0 in the received branch.
                    ManageResumeButtonListener manageResumeButtonListener = new ManageResumeButtonListener(jobSearchResultBinding2, messageDataItem, messagesAdapter, textView6, 1);
                    Context applicationContext = jobSearchResultBinding2.getRoot().getContext().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "binding.root.context.applicationContext");
                    // The fetcher gets the application context rather than the item view's own
                    // context.
                    LinkPreviewFetcher linkPreviewFetcher = new LinkPreviewFetcher(applicationContext);
                    LinkPreviewState linkPreviewState = new LinkPreviewState(manageResumeButtonListener, linkPreviewFetcher);
                    // getFirstUrl returns the single link found above, so the url is never empty
                    // on this path.
                    linkPreviewState.url = getFirstUrl(textView6);
                    LinkPreviewJob linkPreviewJob = new LinkPreviewJob(linkPreviewState);
                    LinkPreviewState previewState = linkPreviewJob.state;
                    // The LinkPreviewJob is the scope for the launch and UrlPreviewBinder is its
                    // body, working on the job's LinkPreviewState; the fetcher, state and job are
                    // created anew on every bind.
                    BuildersKt.launch(linkPreviewJob, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlPreviewBinder(previewState, null));
                }
                // Text rows hide both attachment views and show the body, undoing what an
                // attachment bind set on a reused holder.
                ViewExtensionsKt.remove(imageView3);
                ViewExtensionsKt.remove(imageView4);
                ViewExtensionsKt.show(textView6);
            }
        } else if (itemViewType == this.receivedViewType) {
            // Received-message branch: the same steps as the sent one, applied to the received
            // layout's views.
            AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
            MessagesAdapter messagesAdapter2 = attachmentViewHolder.owner;
            messagesAdapter2.getClass();
            JobSearchResultBinding jobSearchResultBinding3 = attachmentViewHolder.binding;
            TextView textView7 = (TextView) jobSearchResultBinding3.logoText;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.messageTimeSentTv");
            TextView textView8 = (TextView) jobSearchResultBinding3.logoImage;
            Intrinsics.checkNotNullExpressionValue(textView8, "binding.messageTimeLargeTv");
            String emptyText = "";
            textView7.setText(dateCreated != 0 ? messageDataItem.formatDate("h:mm a") : emptyText);
            textView8.setText(dateCreated != 0 ? messageDataItem.formatDate("MMMM d, yyyy") : emptyText);
            if (showDateHeader) {
                ViewExtensionsKt.show(textView8);
            } else {
                ViewExtensionsKt.remove(textView8);
            }
            boolean hasAttachment = attributes.url.length() > 0 && attributes.fileName.length() > 0;
            if (hasAttachment) {
                TextView textView9 = (TextView) jobSearchResultBinding3.companyText;
                Intrinsics.checkNotNullExpressionValue(textView9, "binding.messageBodyTv");
                ImageView imageView5 = (ImageView) jobSearchResultBinding3.debugInfoText;
                Intrinsics.checkNotNullExpressionValue(imageView5, "binding.attachmentImageIv");
                ImageView imageView6 = (ImageView) jobSearchResultBinding3.easyApplyText;
                Intrinsics.checkNotNullExpressionValue(imageView6, "binding.attachmentIv");
                MutableRef mutableRef2 = new MutableRef();
                mutableRef2.value = attributes.url;
                if (StringsKt.startsWith(attributes.contentType, "image", true) || StringsKt.startsWith(attributes.mimeType, "image", true)) {
                    com.bumptech.glide.b_2.d(jobSearchResultBinding3.getRoot().getContext().getApplicationContext()).m((String) mutableRef2.value).w(new ImageRequestOptions().override(600, 600)).A(imageView5);
                    imageView5.setClipToOutline(true);
                    // 0 here where the sent branch passes 1.
                    imageView5.setOnClickListener(new LinkClickListener(mutableRef2, jobSearchResultBinding3, messagesAdapter2, messageDataItem, 0));
                    imageView5.setClickable(true);
                    textView9.setText("");
                    textView9.setClickable(false);
                    ViewExtensionsKt.remove(imageView6);
                    ViewExtensionsKt.show(imageView5);
                } else {
                    // other files open in the document viewer
                    mutableRef2.value = "https://docs.google.com/viewerng/viewer?url=" + Uri.encode((String) mutableRef2.value);
                    textView9.setText(HtmlFormatter.fromHtml("<a href='" + TextUtils.htmlEncode((String) mutableRef2.value) + "'> " + TextUtils.htmlEncode((String) attributes.fileName) + " </a>", 0));
                    textView9.setClickable(true);
                    textView9.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewExtensionsKt.show(textView9);
                    ViewExtensionsKt.show(imageView6);
                    imageView5.setClickable(false);
                    ViewExtensionsKt.remove(imageView5);
                }
                ConstraintLayout constraintLayout3 = ((ProfileCardViews) jobSearchResultBinding3.titleText).cardLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.urlPreviewLayout.urlPreviewReceivedCl");
                ViewExtensionsKt.remove(constraintLayout3);
                // Returns early where the sent branch uses an else; the code after this point
                // handles text only.
                return;
            }
            TextView textView10 = (TextView) jobSearchResultBinding3.companyText;
            Intrinsics.checkNotNullExpressionValue(textView10, "binding.messageBodyTv");
            ImageView imageView7 = (ImageView) jobSearchResultBinding3.easyApplyText;
            Intrinsics.checkNotNullExpressionValue(imageView7, "binding.attachmentIv");
            ImageView imageView8 = (ImageView) jobSearchResultBinding3.debugInfoText;
            Intrinsics.checkNotNullExpressionValue(imageView8, "binding.attachmentImageIv");
            textView10.setText(body);
            // a preview is only loaded for a message with exactly one web link
            boolean hasSingleLink = Linkify.addLinks(textView10, 1) && textView10.getUrls().length == 1;
            // Same rule as the sent branch: one web link gives a preview, while none or several
            // give none.
            if (!hasSingleLink) {
                ConstraintLayout constraintLayout4 = ((ProfileCardViews) jobSearchResultBinding3.titleText).cardLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.urlPreviewLayout.urlPreviewReceivedCl");
                ViewExtensionsKt.remove(constraintLayout4);
                jobSearchResultBinding3.getRoot().setClickable(false);
            } else {
                // Last argument 0, against 1 in the sent branch.
                ManageResumeButtonListener manageResumeButtonListener2 = new ManageResumeButtonListener(jobSearchResultBinding3, messageDataItem, messagesAdapter2, textView10, 0);
                Context applicationContext2 = jobSearchResultBinding3.getRoot().getContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "binding.root.context.applicationContext");
                LinkPreviewFetcher linkPreviewFetcher2 = new LinkPreviewFetcher(applicationContext2);
                LinkPreviewState linkPreviewState2 = new LinkPreviewState(manageResumeButtonListener2, linkPreviewFetcher2);
                linkPreviewState2.url = getFirstUrl(textView10);
                LinkPreviewJob linkPreviewJob2 = new LinkPreviewJob(linkPreviewState2);
                LinkPreviewState previewState2 = linkPreviewJob2.state;
                // A fresh preview coroutine on each bind, as in the sent branch.
                BuildersKt.launch(linkPreviewJob2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlPreviewBinder(previewState2, null));
            }
            // Hides both attachment views and shows the body text.
            ViewExtensionsKt.remove(imageView7);
            ViewExtensionsKt.remove(imageView8);
            ViewExtensionsKt.show(textView10);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Throws before anything is inflated if parent is null.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Type 0 builds the loading row from item_message_loading.
        if (i == 0) {
            View inflate = android.support.v4.media.d_2.p(viewGroup, R.layout.item_message_loading, viewGroup, false);
            // missingId always holds the id about to be checked, so the exception after a failed
            // check names that view.
            int missingId = R.id.previousMessagesErrorTv;
            TextView textView = (TextView) com.bumptech.glide.c_2.y(inflate, missingId);
            if (textView != null) {
                missingId = R.id.previousMessagesPb;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.y(inflate, missingId);
                if (progressBar != null) {
                    // The holder gets this adapter as owner, which onBindViewHolder reads for the
                    // view model.
                    viewHolder = new MessageViewHolder(this, new MultiStateHolder(1, (ConstraintLayout) inflate, textView, progressBar));
                    Intrinsics.checkNotNull(viewHolder);
                    return viewHolder;
                }
            }
            // getResourceName gives the full name in package:type/entry form, for example ending
            // in :id/previousMessagesErrorTv when the first check failed.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (i == this.sentViewType) {
            // Sent rows come from item_sent_message; each child is checked in turn, and a null
            // ends the chain at the throw below.
            View inflate2 = android.support.v4.media.d_2.p(viewGroup, R.layout.item_sent_message, viewGroup, false);
            // id of the first view missing from the item layout
            int missingId = R.id.attachment_image_iv;
            ImageView imageView = (ImageView) com.bumptech.glide.c_2.y(inflate2, missingId);
            if (imageView != null) {
                missingId = R.id.attachment_iv;
                ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.y(inflate2, missingId);
                if (imageView2 != null) {
                    missingId = R.id.guideline;
                    Guideline guideline = (Guideline) com.bumptech.glide.c_2.y(inflate2, missingId);
                    if (guideline != null) {
                        missingId = R.id.message_body_tv;
                        TextView textView2 = (TextView) com.bumptech.glide.c_2.y(inflate2, missingId);
                        if (textView2 != null) {
                            // The inflated root is cast once and passed twice into the binding.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                            missingId = R.id.message_time_large_tv;
                            TextView textView3 = (TextView) com.bumptech.glide.c_2.y(inflate2, missingId);
                            if (textView3 != null) {
                                missingId = R.id.message_time_sent_tv;
                                TextView textView4 = (TextView) com.bumptech.glide.c_2.y(inflate2, missingId);
                                if (textView4 != null) {
                                    missingId = R.id.text_cl;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.c_2.y(inflate2, missingId);
                                    if (constraintLayout2 != null) {
                                        missingId = R.id.url_preview_layout;
                                        // The preview is a nested layout with its own children,
                                        // which are checked through missingPreviewId against the
                                        // preview view's resources.
                                        View urlPreview = com.bumptech.glide.c_2.y(inflate2, missingId);
                                        if (urlPreview != null) {
                                            // id of the first view missing from the url preview
                                            int missingPreviewId = R.id.ripple_background_cl;
                                            // ripple_background_cl is only checked for presence
                                            // and is not kept in the binding.
                                            if (((ConstraintLayout) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId)) != null) {
                                                missingPreviewId = R.id.url_preview_description_tv;
                                                TextView textView5 = (TextView) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId);
                                                if (textView5 != null) {
                                                    missingPreviewId = R.id.url_preview_domain_name_tv;
                                                    TextView textView6 = (TextView) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId);
                                                    if (textView6 != null) {
                                                        missingPreviewId = R.id.url_preview_image_iv;
                                                        ImageView imageView3 = (ImageView) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId);
                                                        if (imageView3 != null) {
                                                            missingPreviewId = R.id.url_preview_message_tv;
                                                            TextView textView7 = (TextView) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId);
                                                            if (textView7 != null) {
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) urlPreview;
                                                                missingPreviewId = R.id.url_preview_title_tv;
                                                                TextView textView8 = (TextView) com.bumptech.glide.c_2.y(urlPreview, missingPreviewId);
                                                                if (textView8 != null) {
                                                                    // The preview children go into a ProfileCardViews,
                                                                    // which becomes part of the JobSearchResultBinding
                                                                    // the holder owns; the binding's last argument is 3
                                                                    // here and 2 for received rows.
                                                                    viewHolder = new ReceiptViewHolder(this, new JobSearchResultBinding(constraintLayout, imageView, imageView2, guideline, textView2, constraintLayout, textView3, textView4, constraintLayout2, new ProfileCardViews(textView5, textView6, imageView3, textView7, constraintLayout3, textView8), 3));
                                                                    Intrinsics.checkNotNull(viewHolder);
                                                                    return viewHolder;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a preview child is missing; the message
                                            // names the preview id that was being checked.
                                            throw new NullPointerException("Missing required view with ID: ".concat(urlPreview.getResources().getResourceName(missingPreviewId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when an item-level child is missing; missingId names it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        }
        if (i == this.receivedViewType) {
            // Received rows repeat the same checks, with the same ids, against
            // item_received_message.
            View inflate3 = android.support.v4.media.d_2.p(viewGroup, R.layout.item_received_message, viewGroup, false);
            // id of the first view missing from the item layout
            int missingId = R.id.attachment_image_iv;
            ImageView imageView4 = (ImageView) com.bumptech.glide.c_2.y(inflate3, missingId);
            if (imageView4 != null) {
                missingId = R.id.attachment_iv;
                ImageView imageView5 = (ImageView) com.bumptech.glide.c_2.y(inflate3, missingId);
                if (imageView5 != null) {
                    missingId = R.id.guideline;
                    Guideline guideline2 = (Guideline) com.bumptech.glide.c_2.y(inflate3, missingId);
                    if (guideline2 != null) {
                        missingId = R.id.message_body_tv;
                        TextView textView9 = (TextView) com.bumptech.glide.c_2.y(inflate3, missingId);
                        if (textView9 != null) {
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate3;
                            missingId = R.id.message_time_large_tv;
                            TextView textView10 = (TextView) com.bumptech.glide.c_2.y(inflate3, missingId);
                            if (textView10 != null) {
                                missingId = R.id.message_time_sent_tv;
                                TextView textView11 = (TextView) com.bumptech.glide.c_2.y(inflate3, missingId);
                                if (textView11 != null) {
                                    missingId = R.id.text_cl;
                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) com.bumptech.glide.c_2.y(inflate3, missingId);
                                    if (constraintLayout5 != null) {
                                        missingId = R.id.url_preview_layout;
                                        View urlPreview2 = com.bumptech.glide.c_2.y(inflate3, missingId);
                                        if (urlPreview2 != null) {
                                            // id of the first view missing from the url preview
                                            int missingPreviewId = R.id.ripple_background_cl;
                                            if (((ConstraintLayout) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId)) != null) {
                                                missingPreviewId = R.id.url_preview_description_tv;
                                                TextView textView12 = (TextView) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId);
                                                if (textView12 != null) {
                                                    missingPreviewId = R.id.url_preview_domain_name_tv;
                                                    TextView textView13 = (TextView) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId);
                                                    if (textView13 != null) {
                                                        missingPreviewId = R.id.url_preview_image_iv;
                                                        ImageView imageView6 = (ImageView) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId);
                                                        if (imageView6 != null) {
                                                            missingPreviewId = R.id.url_preview_message_tv;
                                                            TextView textView14 = (TextView) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId);
                                                            if (textView14 != null) {
                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) urlPreview2;
                                                                missingPreviewId = R.id.url_preview_title_tv;
                                                                TextView textView15 = (TextView) com.bumptech.glide.c_2.y(urlPreview2, missingPreviewId);
                                                                if (textView15 != null) {
                                                                    // AttachmentViewHolder, with 2 as the binding's last
                                                                    // argument.
                                                                    viewHolder = new AttachmentViewHolder(this, new JobSearchResultBinding(constraintLayout4, imageView4, imageView5, guideline2, textView9, constraintLayout4, textView10, textView11, constraintLayout5, new ProfileCardViews(textView12, textView13, imageView6, textView14, constraintLayout6, textView15), 2));
                                                                    Intrinsics.checkNotNull(viewHolder);
                                                                    return viewHolder;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(urlPreview2.getResources().getResourceName(missingPreviewId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
        }
        // no holder exists for any other view type
        viewHolder = null;
        // Intrinsics.checkNotNull throws NullPointerException on this null, so any view type other
        // than 0, sentViewType and receivedViewType fails here.
        Intrinsics.checkNotNull(viewHolder);
        return viewHolder;
    }
}
