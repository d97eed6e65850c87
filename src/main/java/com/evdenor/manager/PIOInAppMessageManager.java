/*
 * Stores the last in-app fetch time as text under "iam_modified_since" in the SDK's preferences
 * and parses it back into a Date when asked.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Remembers when the in-app messages were last fetched, so the next fetch asks only for newer
 * ones (modifiedSince).
 */
final class PIOInAppMessageManager {

    private static PIOInAppMessageManager INSTANCE;

    private final EvdeNorPersistenceManager mPersistenceManager;

    private PIOInAppMessageManager(Context context) {
        mPersistenceManager = new EvdeNorPersistenceManager(context);
    }

    static PIOInAppMessageManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOInAppMessageManager(context);
        }
        return INSTANCE;
    }

    Date getModifiedSince() {
        String ts = mPersistenceManager.getString("iam_modified_since");
        // A missing or empty timestamp returns null, as does one that fails to parse.
        if (TextUtils.isEmpty(ts)) {
            return null;
        }
        try {
            return PIOCommonUtils.getDate(ts, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } catch (ParseException e) {
            PIOLogger.v("PIOIAMM gMS " + e.getMessage());
            return null;
        }
    }

    /**
     * The text is stored as given; a value that getModifiedSince cannot parse is read back as
     * null.
     */
    void setModifiedSince(String isoTimestamp) {
        mPersistenceManager.putString("iam_modified_since", isoTimestamp);
    }
}
