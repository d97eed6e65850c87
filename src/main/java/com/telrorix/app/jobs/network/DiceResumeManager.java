package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.FetchResumeListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;

import java.io.UnsupportedEncodingException;

/**
 * Manage resume fetching response
 */
public class DiceResumeManager
{
    private static DiceResumeManager sResumeUploadManager;

    /**
     * Created lazily on the first call; every later call returns the same instance.
     */
    public static DiceResumeManager getInstance()
    {
        if (sResumeUploadManager == null)
        {
            sResumeUploadManager = new DiceResumeManager();
        }
        return sResumeUploadManager;
    }

    /**
     * Network call to fetch the resume and notify the listener
     *
     * @param fetchResumeListener listener to process response
     */
    public void fetchResume(Context context, FetchResumeListener fetchResumeListener, String resumeId) throws UnsupportedEncodingException
    {
            doFetchResume(context, fetchResumeListener, resumeId);
    }

    private void doFetchResume(final Context pContext, final FetchResumeListener fetchResumeListener, String resumeId)
    {
        // The id is the user's (people) id: the user's profiles, each with its resume, are
        // recorded under the indexed "Resume" keys of "UserFile" before the listener is told, so
        // the listener can read what was stored. The listener receives no data of its own.
        DiceProfileManager.getInstance().fetchProfiles(resumeId, pContext, new StringObjectResponseListener()
        {
            @Override
            public void onJobResponse()
            {
                fetchResumeListener.onFetchResumeSuccessListener();
            }

            @Override
            public void onErrorResponse(Object errorResponse)
            {
                // Preference order is the underlying cause, then the message string, then the
                // VolleyError itself, so the listener must handle all three types. A null listener
                // or error drops the report.
                VolleyError error = errorResponse instanceof VolleyError ? (VolleyError) errorResponse : null;
                if (fetchResumeListener != null && error != null)
                {
                    if (error.getCause() != null)
                    {
                        fetchResumeListener.onErrorResponse(error.getCause());
                    }
                    else if (error.getMessage() != null)
                    {
                        fetchResumeListener.onErrorResponse(error.getMessage());
                    }
                    else
                    {
                        fetchResumeListener.onErrorResponse(error);
                    }
                }
            }
        });
    }
}
