/*
 * Handles a tap on a link in a message row. It opens the link's URL with a VIEW intent, then tells
 * every registered analytics tracker that a link in that message's conversation was clicked. The
 * URL is read from a MutableRef when the tap happens, not when the listener is built, so any value
 * written into the ref afterwards is the one opened. Both switch branches run the same steps; type
 * only picks which one runs.
 */
package app.conversation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.binding.JobSearchResultBinding;
import app.chat.data.MessageDataItem;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.AnyExtensionsKt;
import ref.MutableRef;

import java.util.ArrayList;

public final class LinkClickListener implements View.OnClickListener {
    public final int type;
    public final MutableRef urlRef;
    /**
     * Stored as Object, but the only constructor assigns a JobSearchResultBinding; each branch
     * casts it back to reach the root view's context.
     */
    public final Object binding;
    public final MessagesAdapter adapter;
    public final MessageDataItem message;

    public LinkClickListener(MutableRef mutableRef, JobSearchResultBinding jobSearchResultBinding, MessagesAdapter messagesAdapter, MessageDataItem messageDataItem, int i2) {
        this.type = i2;
        this.urlRef = mutableRef;
        this.binding = jobSearchResultBinding;
        this.adapter = messagesAdapter;
        this.message = messageDataItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = "";
        switch (this.type) {
            case 0:
                MutableRef mutableRef = this.urlRef;
                JobSearchResultBinding jobSearchResultBinding = (JobSearchResultBinding) this.binding;
                MessagesAdapter messagesAdapter = this.adapter;
                MessageDataItem messageDataItem = this.message;
                Intrinsics.checkNotNullParameter(mutableRef, "$url");
                Intrinsics.checkNotNullParameter(jobSearchResultBinding, "$binding");
                Intrinsics.checkNotNullParameter(messagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(messageDataItem, "$message");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse takes whatever string the ref holds at tap time; the cast assumes the
                // ref holds a String.
                intent.setData(Uri.parse((String) mutableRef.element));
                Context context = jobSearchResultBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // A missing handler is only logged, under the adapter's tag, with the exception
                // message or an empty string. The user gets no dialog or toast, and the tracking
                // below still runs.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String n2 = AnyExtensionsKt.getTAG(messagesAdapter);
                    String message = e.getMessage();
                    if (message != null) {
                        str = message;
                    }
                    Log.e(n2, str);
                }
                ArrayList arrayList2 = AnalyticsHub.trackers;
                // The conversation id comes from the message bound to this row, so tracking
                // reports the conversation even when the URL could not be opened.
                String conversationId = messageDataItem.conversationId;
                Intrinsics.checkNotNullParameter(conversationId, "conversationId");
                // Trackers are called in list order on the calling thread; an exception from one
                // stops the loop, and later trackers are not told.
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.onLinkClicked(conversationId);
                }
                return;
            default:
                MutableRef mutableRef2 = this.urlRef;
                JobSearchResultBinding jobSearchResultBinding2 = (JobSearchResultBinding) this.binding;
                MessagesAdapter messagesAdapter2 = this.adapter;
                MessageDataItem messageDataItem2 = this.message;
                Intrinsics.checkNotNullParameter(mutableRef2, "$url");
                Intrinsics.checkNotNullParameter(jobSearchResultBinding2, "$binding");
                Intrinsics.checkNotNullParameter(messagesAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(messageDataItem2, "$message");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // As in case 0, the URL is taken from the ref only at tap time.
                intent2.setData(Uri.parse((String) mutableRef2.element));
                Context context2 = jobSearchResultBinding2.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                try {
                    context2.startActivity(intent2);
                } catch (ActivityNotFoundException e2) {
                    String n3 = AnyExtensionsKt.getTAG(messagesAdapter2);
                    String message2 = e2.getMessage();
                    if (message2 != null) {
                        str = message2;
                    }
                    Log.e(n3, str);
                }
                ArrayList arrayList3 = AnalyticsHub.trackers;
                String conversationId2 = messageDataItem2.conversationId;
                Intrinsics.checkNotNullParameter(conversationId2, "conversationId");
                for (Tracker tracker2 : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker2.onLinkClicked(conversationId2);
                }
                return;
        }
    }
}
