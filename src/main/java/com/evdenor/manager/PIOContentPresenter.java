package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;

import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity;

/**
 * Shows an in-app message: starts the message screen with the action as its "action" extra.
 */
final class PIOContentPresenter {

    private final Context mContext;

    PIOContentPresenter(Context context) {
        mContext = context;
    }

    void showMessageView(EvdeNorMessageAction messageAction) {
        Intent intent = new Intent(mContext, EvdeNorMessageViewActivity.class);
        intent.putExtra("action", messageAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
