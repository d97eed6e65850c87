/*
 * When run, shows the job details activity the message currently held in a mutable reference.
 */
package app.jobdetails.flow;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;

import runtime.MutableRef;

public final class MessageCallback implements Callback {
    public final JobDetailsActivity activity;

    public final MutableRef stateHolder;

    public MessageCallback(JobDetailsActivity activity, MutableRef holder) {
        this.activity = activity;
        this.stateHolder = holder;
    }

    @Override
    public final void run() {
        // The reference is read at run time, so a value set after construction is the one that is
        // shown.
        String message = (String)stateHolder.value;
        activity.showMessage(message);
    }
}
