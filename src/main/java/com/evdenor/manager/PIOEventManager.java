/*
 * Records analytics events in a local database and groups them into numbered batches for upload.
 * trackEvent adds context from registered providers to each event it can store, writes it to the
 * events table, then notifies every registered listener. getCurrentBatch resumes a batch already
 * saved in the batches table or builds a new one from stored events, and deleteBatch removes a
 * sent batch's events and then its row. Event and batch IDs come from counters kept in persistent
 * key-value storage. init must run first, because it supplies the context, batch request manager
 * and persistence manager that these methods use.
 */
package com.evdenor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Package-level class that should not be exposed to the SDK client.
 */

enum PIOEventManager
{
    /**
     * Single shared instance; all the state below lives on it for the life of the process.
     */
    INSTANCE;

    /**
     * Set by init; every database call passes it to PIODBStore.getInstance, so those calls depend
     * on init having run.
     */
    private Context mContext;

    /**
     * Context key/value pairs, cleared and rebuilt from the providers each time an event is
     * stored.
     */
    private Map<String, String> mEventContexts;
    /**
     * Copy-on-write, so trackEvent can iterate while another thread registers a listener without a
     * ConcurrentModificationException.
     */
    private List<PIOEventListener> mEventListeners;
    /**
     * Synchronized wrapper, so additions from registerContextProviders on different threads do not
     * corrupt the list.
     */
    private List<PIOContextProviderListener> mContextProviders;
    /**
     * Holds the event and batch ID counters; null until init.
     */
    private EvdeNorPersistenceManager mPersistenceManager;

    private PIOBatchRequestManager mBatchRequestManager;

    private PIOEventManager()
    {
        PIOLogger.v("PIOEM");
        mContextProviders = Collections.synchronizedList(new ArrayList<PIOContextProviderListener>());
        mEventContexts = new HashMap<>();
        mEventListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Order matters: mContext is assigned before the batch manager and the context providers are
     * initialised with it.
     */
    public void init(final Context pContext)
    {
        PIOLogger.v("PIOEM init");

        mContext = pContext;
        mBatchRequestManager = PIOBatchRequestManager.getInstance();
        mBatchRequestManager.init(mContext);
        mPersistenceManager = new EvdeNorPersistenceManager(pContext);
        registerContextProviders(pContext);
    }

    interface PIOEventListener
    {
        void onEventTracked(PIOEvent pEvent);
    }

    /**
     * Duplicates are detected by equals() through contains, so registering the same listener twice
     * still notifies it only once per event.
     */
    void registerEventListener(PIOEventListener pEventListener)
    {
        PIOLogger.v("PIOEM rEL");

        if ((null != mEventListeners) && (!mEventListeners.contains(pEventListener)))
        {
            PIOLogger.d("PIOEM rEL " + pEventListener.getClass().getSimpleName());
            mEventListeners.add(pEventListener);
        }
    }

    /**
     * A null context only logs a warning and registers nothing, which leaves populateEventData
     * with no providers to read.
     */
    void registerContextProviders(Context pContext) {
        if (pContext == null) {
            PIOLogger.w("PIOEM rCP Context missing.. call init");
            return;
        }

        //Location Manager is the only Context provider.
        PIOLocationManager.INSTANCE.init(pContext);
        mContextProviders.add(PIOLocationManager.INSTANCE);
    }

    /**
     * Rebuilds mEventContexts from scratch by asking each provider for its EVENT context. On
     * duplicate keys a later provider overwrites an earlier one, and a provider that returns null
     * adds nothing.
     */
    @PIOGenerated
    void populateEventData()
    {
        PIOLogger.v("PIOEM pED");

        if (null != mEventContexts)
        {
            // Clearing first keeps values from a previous event out of the next one when a
            // provider stops reporting a key.
            mEventContexts.clear();
        }

        PIOLogger.v("PIOEM pED dumping event data..");

        for (PIOContextProviderListener l : mContextProviders)
        {
            final Map<String, String> event = l.provideContext(PIOContextType.EVENT);

            if (null != event)
            {
                for (Map.Entry<String, String> e : event.entrySet())
                {
                    mEventContexts.put(e.getKey(), e.getValue());

                    PIOLogger.v("PIOEM pED [" + e.getKey() + ", " + e.getValue() + " ]");
                }
            }
        }
    }

    /**
     * Writes one event row and returns true only when the insert reports success; a
     * SQLiteException becomes false instead of propagating.
     */
    @PIOGenerated
    private boolean storeEvent(PIOEvent event) {
        populateEventData();

        String extraData;

        // The event's own extra wins. Provider context is used only when that extra is null and at
        // least one context pair exists, so a null extra with an empty context is stored as null.
        if (null == event.getExtra() && (null != mEventContexts) && !mEventContexts.isEmpty())
        {
            extraData = PIOCommonUtils.mapToUrlQueryString(mEventContexts, false);
        }
        else
        {
            extraData = event.getExtra();
        }

        PIOLogger.v("PIOEM sE extras: " + extraData);

        // These column names must match the ones read back in contentValuesToEvents.
        final ContentValues eventCV = new ContentValues();
        eventCV.put("eventID", event.getEventID());
        eventCV.put("eventName", event.getEventName());
        eventCV.put("sessionID", event.getSessionID());
        eventCV.put("timestamp", event.getTimestamp());
        eventCV.put("extra", extraData);

        boolean ret = false;

        try
        {
            ret = PIODBStore.getInstance(mContext).insertOrReplace("events", eventCV);
        }
        catch (SQLiteException e)
        {
            PIOLogger.d("PIOEM sE error: " + e.getMessage());
        }

        PIOLogger.v("PIOEM sE result: " + ret);

        return ret;
    }

    /**
     * Null events are dropped entirely. Events with an empty name, or with one of the three
     * app-open names matched case-insensitively (so "$pushappopen" also counts), are not stored
     * but still reach every listener.
     */
    @PIOGenerated
    void trackEvent(PIOEvent pEvent)
    {
        if (null == pEvent)
        {
            PIOLogger.v("PIOEM tE event null");
            return;
        }

        final String eventName = pEvent.getEventName();

        PIOLogger.v("PIOEM tE " + eventName);

        if (!TextUtils.isEmpty(eventName) &&
                !eventName.equalsIgnoreCase("$ExplicitAppOpen") &&
                !eventName.equalsIgnoreCase("$PushAppOpen") &&
                !eventName.equalsIgnoreCase("$DeepLinkAppOpen")) {
            storeEvent(pEvent);
        }

        if (null != mEventListeners)
        {
            PIOLogger.v("PIOEM tE CallbackList not null");

            // Listeners run synchronously on the caller's thread in registration order; an
            // exception thrown by one skips the rest and propagates to the caller.
            for (PIOEventListener l : mEventListeners)
            {
                PIOLogger.v("PIOEM tE Callback: " + l.getClass().getSimpleName());

                l.onEventTracked(pEvent);
            }
        }
    }

    /**
     * Returns true whatever sendBatch does, so the value does not say whether anything was sent.
     */
    @PIOGenerated
    boolean flushEvents() {
        mBatchRequestManager.sendBatch();
        return true;
    }

    /**
     * Both availability checks return false when the query throws, so a database error looks the
     * same as an empty table.
     */
    @PIOGenerated
    boolean isBatchAvailableForSync() {
        boolean ret = false;

        try {
            ret = PIODBStore.getInstance(mContext).isRecordAvailable("batches");
        } catch (SQLiteException e) {
            PIOLogger.d("PIOEM iBAFS error: " + e.getMessage());
        }

        return ret;
    }

    boolean isEventAvailableForSync() {
        boolean ret = false;

        try {
            ret = PIODBStore.getInstance(mContext).isRecordAvailable("events");
        } catch (SQLiteException e) {
            PIOLogger.d("PIOEM iEAFS error: " + e.getMessage());
        }

        return ret;
    }

    /**
     * Prefers the single stored batch row. With none, or when the read fails, it falls back to
     * createBatch, which returns null when no events are stored, so callers must handle a null
     * batch.
     */
    @PIOGenerated
    PIOBatch getCurrentBatch() {
        PIOBatch currentBatch = new PIOBatch();
        List<ContentValues> batchData = null;

        try {
            batchData = PIODBStore.getInstance(mContext).get("batches", 1);
        } catch (SQLiteException | IllegalStateException e) {
            PIOLogger.d("PIOEM gCB error: " + e.getMessage());
        }

        if (batchData == null || batchData.isEmpty()) {
            currentBatch = createBatch();
        } else {
            ContentValues cv = batchData.get(0);
            currentBatch.setBatchID(cv.getAsInteger("batchID"));
            String startEventID = cv.getAsString("startEventID");
            currentBatch.setStartEventID(startEventID);
            String endEventID = cv.getAsString("endEventID");
            currentBatch.setEndEventID(endEventID);
            currentBatch.setRetryCount(cv.getAsInteger("retryCount"));
            currentBatch.setSendTimestamp(cv.getAsInteger("sendTimestamp"));

            List<ContentValues> eventData = null;

            try {
                // Events are fetched by eventID using the batch's start and end IDs, so the event
                // list of a resumed batch is rebuilt from the events table and is not kept in the
                // batch row.
                eventData = PIODBStore.getInstance(mContext).get("events", "eventID", new String[]{startEventID, endEventID});
            } catch (SQLiteException e) {
                PIOLogger.d("PIOEM gCB error: " + e.getMessage());
            }

            currentBatch.setEvents(contentValuesToEvents(eventData));

            // The resumed batch is written back, while a batch newly built by createBatch is
            // returned without being saved here.
            storeBatch(currentBatch);
        }

        return currentBatch;
    }

    /**
     * Reads up to eventsPerBatch events and gives them a fresh batch ID. generateBatchID is called
     * only when events exist, so no ID is used up by an empty batch. Start and end event IDs are
     * not set here.
     */
    @PIOGenerated
    private PIOBatch createBatch() {
        int eventsPerBatch = PIOConfigurationManager.INSTANCE.numberOfeventsPerBatch();
        List<ContentValues> eventData = null;

        try {
            eventData = PIODBStore.getInstance(mContext).get("events", eventsPerBatch);
        } catch (SQLiteException e) {
            PIOLogger.d("PIOEM cB error: " + e.getMessage());
        }

        PIOBatch batch = null;

        if (eventData != null && !eventData.isEmpty()) {
            int batchID = generateBatchID();

            batch = new PIOBatch();
            batch.setBatchID(batchID);
            batch.setEvents(contentValuesToEvents(eventData));
        }

        return batch;
    }

    /**
     * A null batch returns false without touching the database.
     */
    public boolean storeBatch(PIOBatch pBatch)
    {
        boolean ret = false;

        if (pBatch != null) {
            final ContentValues batchCV = batchToContentValues(pBatch);

            try {
                ret = PIODBStore.getInstance(mContext).insertOrReplace("batches", batchCV);
            } catch (SQLiteException e) {
                PIOLogger.d("PIOEM sB error: " + e.getMessage());
            }
        }

        return ret;
    }

    /**
     * Reloads the events by the batch's ID range when the in-memory list is null or empty. Events
     * are deleted first and the batch row only after that succeeds, so a failed or empty event
     * deletion leaves the row in place and returns false.
     */
    public boolean deleteBatch(PIOBatch pBatch)
    {
        boolean ret = false;

        if (null != pBatch)
        {
            List<PIOEvent> events = pBatch.getEvents();

            if ((null == events) || (events.isEmpty()))
            {
                events = getBatchEvents(pBatch);
            }

            PIOLogger.v("PIOEM dB events: " + events);

            ret = deleteEvents(events) &&
                    (((null != events) && (!events.isEmpty())));

            if (ret)
            {
                try
                {
                    ret = PIODBStore.getInstance(mContext).delete("batches", "batchID", pBatch.getBatchID());
                }
                catch (SQLiteException e)
                {
                    ret = false;
                    PIOLogger.d("PIOEM dB error: " + e.getMessage());
                }

                if (!ret)
                {
                    PIOLogger.v("PIOEM dB Unable to delete batch");
                }
            }
        }

        return ret;
    }

    /**
     * Deletes every row whose eventID is in the list in a single call; null or empty input returns
     * false.
     */
    private boolean deleteEvents(List<PIOEvent> events) {
        boolean ret = false;

        if (events != null && !events.isEmpty()) {
            try {
                ret = PIODBStore.getInstance(mContext).delete("events", "eventID", eventIDListToArray(events));
            } catch (SQLiteException e) {
                PIOLogger.d("PIOEM dE error: " + e.getMessage());
            }
        }

        return ret;
    }

    /**
     * Performs the same insertOrReplace write on the batches table as storeBatch.
     */
    @PIOGenerated
    boolean updateBatch(PIOBatch pBatch)
    {
        boolean ret = false;

        if (null != pBatch)
        {
            try {
                ret = PIODBStore.getInstance(mContext).insertOrReplace("batches", batchToContentValues(pBatch));
            } catch (SQLiteException e) {
                PIOLogger.d("PIOEM uB error: " + e.getMessage());
            }
        }

        return ret;
    }

    /**
     * Keeps the list's order; a null list yields null and an empty one a zero-length array.
     */
    @PIOGenerated
    private String[] eventIDListToArray(List<PIOEvent> eventList) {
        String[] eventArray = null;

        if (eventList != null) {
            eventArray = new String[eventList.size()];

            for (int i = 0; i < eventList.size(); i++) {
                eventArray[i] = eventList.get(i).getEventID();
            }
        }

        return eventArray;
    }

    /**
     * Returns null when the batch is null or the query fails, and an empty list when no events
     * match.
     */
    List<PIOEvent> getBatchEvents(PIOBatch pBatch) {
        List<PIOEvent> eventList = null;

        if (pBatch != null) {
            List<ContentValues> eventData = null;

            try {
                eventData = PIODBStore.getInstance(mContext).get("events", "eventID", new String[]{pBatch.getStartEventID(), pBatch.getEndEventID()});
            } catch (SQLiteException e) {
                PIOLogger.d("PIOEM gBE error: " + e.getMessage());
            }

            if (eventData != null) {
                eventList = contentValuesToEvents(eventData);
            }
        }

        return eventList;
    }

    /**
     * The counter starts at 101 when the stored value is not positive and otherwise increments: a
     * stored 0 gives 101 and a stored 101 gives 102. The new value is persisted before returning
     * so the next call continues from it.
     */
    @PIOGenerated
    int generateBatchID() {
        int currentBatchID = mPersistenceManager.getInt("PIOBatchIDStorageKey");

        int nextBatchID = currentBatchID > 0 ? currentBatchID + 1 : 101;

        storeCurrentBatchID(nextBatchID);

        return nextBatchID;
    }

    /**
     * Same scheme as batch IDs, but stored as a string and starting at 10001: an empty stored
     * value parses as 0 and yields "10001", and "10001" yields "10002".
     */
    String generateEventID() {
        String currentEventIDStr = mPersistenceManager.getString("PIOEventIDStorageKey");
        int currentEventID = !TextUtils.isEmpty(currentEventIDStr) ? Integer.parseInt(currentEventIDStr) : 0;

        int nextEventID = currentEventID > 0 ? currentEventID + 1 : 10001;

        String eventIDStr = String.valueOf(nextEventID);

        storeCurrentEventID(eventIDStr);

        return eventIDStr;
    }

    private void storeCurrentEventID(String pEventID) {
        mPersistenceManager.putString("PIOEventIDStorageKey", pEventID);
    }

    @PIOGenerated
    private void storeCurrentBatchID(int pBatchID) {
        mPersistenceManager.putInt("PIOBatchIDStorageKey", pBatchID);
    }

    /**
     * Null input gives null output and empty input an empty list; the column names mirror those
     * written by storeEvent.
     */
    private List<PIOEvent> contentValuesToEvents(List<ContentValues> eventData) {
        List<PIOEvent> eventList = null;

        if (eventData != null) {
            eventList = new ArrayList<>();

            for (ContentValues cv : eventData) {
                PIOEvent event = new PIOEvent();
                event.setEventID(cv.getAsString("eventID"));
                event.setEventName(cv.getAsString("eventName"));
                event.setExtra(cv.getAsString("extra"));
                event.setSessionID(cv.getAsString("sessionID"));
                event.setTimestamp(cv.getAsString("timestamp"));

                eventList.add(event);
            }
        }

        return eventList;
    }

    /**
     * A null batch yields null ContentValues. The columns mirror those read back in
     * getCurrentBatch.
     */
    private ContentValues batchToContentValues(PIOBatch batch) {
        ContentValues batchCV = null;

        if (batch != null) {
            batchCV = new ContentValues();
            batchCV.put("batchID", batch.getBatchID());
            batchCV.put("startEventID", batch.getStartEventID());
            batchCV.put("endEventID", batch.getEndEventID());
            batchCV.put("retryCount", batch.getRetryCount());
            batchCV.put("sendTimestamp", batch.getSendTimestamp());
        }

        return batchCV;
    }
}
