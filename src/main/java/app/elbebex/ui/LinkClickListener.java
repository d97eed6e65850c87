/*
 * Handles a tap on a link in a status feed row, using the row's context. Which constructor is used
 * sets the mode. Arguments given as (holder, target) set mode 1, which starts a VIEW intent on the
 * parsed URI. Arguments given as (target, holder) set mode 0, which passes the string to
 * LogTags.openLink.
 */
package app.elbebex.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import utils.LogTags;

public final class LinkClickListener implements View.OnClickListener {
    // 0 hands the target to LogTags.openLink, 1 opens it with a VIEW intent.
    public final int mode;
    public final StatusFeedViewHolder holder;
    public final String target;

    /**
     * Holder first selects mode 1, the VIEW-intent path.
     */
    public LinkClickListener(StatusFeedViewHolder holder, String target) {
        mode = 1;
        this.holder = holder;
        this.target = target;
    }

    /**
     * Target first selects mode 0, the LogTags.openLink path.
     */
    public LinkClickListener(String target, StatusFeedViewHolder holder) {
        mode = 0;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusFeedViewHolder holder = this.holder;
        String str = this.target;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context = holder.binding.getContainer().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                LogTags.openLink(context, str);
                return;
            }
            // Every mode other than 0 lands here. Only 1 is ever set.
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                Context context = holder.binding.getContainer().getContext();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                // Android throws ActivityNotFoundException if no installed app handles the parsed
                // URI; it is logged and the tap does nothing.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String message = e.getLocalizedMessage();
                    // A null message means nothing is logged. The tag comes from LogTags.tagOf on
                    // the holder.
                    if (message != null) {
                        Log.e(LogTags.tagOf(holder), message);
                    }
                }
                return;
            }
        }
    }
}
