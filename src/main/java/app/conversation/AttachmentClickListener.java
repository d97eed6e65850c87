/*
 * Opens attachments and links tapped in a conversation by firing an Android intent, with the
 * integer type set at construction choosing the behavior. Type 0 comes from the fragment
 * constructor and views a content Uri with its MIME type. Any other type comes from the binding
 * constructor and opens a URL string in whatever app handles it. Each branch casts the shared
 * owner, payload and argument fields back to the types its constructor stored, starts an activity,
 * and on failure tells the user and writes to the log.
 */
package app.conversation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;
import com.telrorix.app.extensions.AnyExtensionsKt;

public final class AttachmentClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for the fragment constructor, any other value for the binding
     * constructor, whose default branch runs the same steps as case 1.
     */
    public final int type;
    /**
     * Holds the fragment in case 0 and a ViewBinding otherwise. Payload is a Uri in case 0 and
     * otherwise an object used only to derive a log tag. Argument is the MIME type or the URL.
     */
    public final Object owner;
    public final Object payload;
    public final String argument;

    public AttachmentClickListener(ConversationDetailsFragment conversationDetailsFragment, Uri uri, String str) {
        this.type = 0;
        this.owner = conversationDetailsFragment;
        this.payload = uri;
        this.argument = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        // Fallback log text for an exception with no message, so Log.e never receives null.
        String str = "";
        String str2;
        switch (this.type) {
            case 0:
                ConversationDetailsFragment conversationDetailsFragment = (ConversationDetailsFragment) this.owner;
                Uri uri = (Uri) this.payload;
                String str3 = this.argument;
                int i2 = ConversationDetailsFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                Intrinsics.checkNotNullParameter(str3, "$fileType");
                // Chooses QUICK_VIEW when the MIME type contains "image" in any letter case, for
                // example "image/png" or "IMAGE/JPEG", and plain VIEW for something like
                // "application/pdf".
                if (kotlin.text.StringsKt.contains(str3, "image", true)) {
                    str2 = "android.intent.action.QUICK_VIEW";
                } else {
                    str2 = "android.intent.action.VIEW";
                }
                Intent intent = new Intent(str2);
                // Passing the MIME type along with the Uri lets the system match apps by type, not
                // only by the Uri scheme.
                intent.setDataAndType(uri, str3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    conversationDetailsFragment.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    string = conversationDetailsFragment.getString(R.string.no_app_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_app_found)");
                    conversationDetailsFragment.showErrorDialog(string);
                    String n2 = AnyExtensionsKt.getTAG(conversationDetailsFragment);
                    String message = e.getMessage();
                    if (message != null) {
                        str = message;
                    }
                    Log.e(n2, str);
                    return;
                }
            case 1:
                ViewBinding jobSearchResultBinding = (ViewBinding) this.owner;
                String str4 = this.argument;
                Object messagesAdapter = this.payload;
                Intrinsics.checkNotNullParameter(jobSearchResultBinding, "$binding");
                Intrinsics.checkNotNullParameter(str4, "$url");
                Intrinsics.checkNotNullParameter(messagesAdapter, "this$0");
                // The context comes from the bound root view, so this listener needs no direct
                // reference to an activity.
                Context context = jobSearchResultBinding.getRoot().getContext();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str4)));
                    return;
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(context, R.string.no_app_install_browser, Toast.LENGTH_LONG).show();
                    String n3 = AnyExtensionsKt.getTAG(messagesAdapter);
                    String message2 = e2.getMessage();
                    if (message2 != null) {
                        str = message2;
                    }
                    Log.e(n3, str);
                    return;
                }
            default:
                ViewBinding jobSearchResultBinding2 = (ViewBinding) this.owner;
                String str5 = this.argument;
                Object messagesAdapter2 = this.payload;
                Intrinsics.checkNotNullParameter(jobSearchResultBinding2, "$binding");
                Intrinsics.checkNotNullParameter(str5, "$url");
                Intrinsics.checkNotNullParameter(messagesAdapter2, "this$0");
                Context context2 = jobSearchResultBinding2.getRoot().getContext();
                try {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str5)));
                    return;
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(context2, R.string.no_app_install_browser, Toast.LENGTH_LONG).show();
                    String n4 = AnyExtensionsKt.getTAG(messagesAdapter2);
                    String message3 = e3.getMessage();
                    if (message3 != null) {
                        str = message3;
                    }
                    Log.e(n4, str);
                    return;
                }
        }
    }

    /**
     * Meant for the URL branches. Passing 0 here would send clicks into case 0, which casts the
     * binding to the fragment and fails.
     */
    public AttachmentClickListener(ViewBinding jobSearchResultBinding, String str, Object messagesAdapter, int i2) {
        this.type = i2;
        this.owner = jobSearchResultBinding;
        this.argument = str;
        this.payload = messagesAdapter;
    }
}
