/*
 * Holds one batch of stored events loaded for sending: its id, the event-id range it covers, its
 * retry count and the events themselves; PIOBatchRequestManager reads and updates it around each
 * send.
 */
package com.evdenor.manager;

import java.util.List;

/**
 * A numbered run of stored events sent together, with its retry bookkeeping.
 */
class PIOBatch {

    private int mBatchID;
    private String mStartEventID;
    private String mEndEventID;
    /**
     * Raised by one after each failed send and compared with the configured maximum to decide when
     * the batch is dropped.
     */
    private int mRetryCount;
    private int mSendTimestamp;
    private List<PIOEvent> mEvents;

    int getBatchID() {
        return mBatchID;
    }

    void setBatchID(int batchID) {
        mBatchID = batchID;
    }

    String getStartEventID() {
        return mStartEventID;
    }

    void setStartEventID(String startEventID) {
        mStartEventID = startEventID;
    }

    String getEndEventID() {
        return mEndEventID;
    }

    void setEndEventID(String endEventID) {
        mEndEventID = endEventID;
    }

    int getRetryCount() {
        return mRetryCount;
    }

    void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    int getSendTimestamp() {
        return mSendTimestamp;
    }

    void setSendTimestamp(int sendTimestamp) {
        mSendTimestamp = sendTimestamp;
    }

    List<PIOEvent> getEvents() {
        return mEvents;
    }

    /**
     * Also takes the first and last event ids as the batch's range.
     */
    void setEvents(List<PIOEvent> events) {
        mEvents = events;
        // A null or empty list leaves the previous start and end ids unchanged; events with ids 7,
        // 8 and 9 give start 7 and end 9.
        if (events != null && !events.isEmpty()) {
            mStartEventID = events.get(0).getEventID();
            mEndEventID = events.get(events.size() - 1).getEventID();
        }
    }
}
