/*
 * Adapts a Banner click into a call on Listener, tagged with the sourceId given at construction,
 * so one Listener can tell apart the several banners it handles.
 */
package com.telrorix.app.jobs.generated.callback;

public final class OnClickListener1 implements com.telrorix.app.jobs.custom.Banner.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnClickListener1(Listener listener,
            int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(com.telrorix.app.jobs.custom.Banner banner) {
        // Passes the clicked banner through unchanged, together with the stored id.
        this.mListener._internalCallbackOnClick1(this.mSourceId, banner);
    }

    public interface Listener {

        void _internalCallbackOnClick1(int sourceId, com.telrorix.app.jobs.custom.Banner banner);
    }
}
