/*
 * Wraps a view click listener so one shared Listener gets each click along with the integer source
 * id fixed at construction, telling click sources apart.
 */
package com.melraro.search.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callerView) {
        mListener._internalCallbackOnClick(mSourceId , callerView);
    }

    public static interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callerView);
    }
}
