/*
 * Maps a network response to AppliedJobsData, preferring items over documents.
 */
package com.telrorix.app.data.networkResponses;

public final class AppliedJobsNetworkResponseKt {

    public static final AppliedJobsData mapAppliedJobs(AppliedJobsNetworkResponse networkResponse) {
        if (networkResponse == null){
            return null;
        }

        // A response with both lists uses items; with neither list, or with a null response, the
        // result is null.
        if (networkResponse.getItems() != null){
            return new AppliedJobsData(networkResponse.getItems());
        } else if (networkResponse.getDocuments() != null){
            return new AppliedJobsData(networkResponse.getDocuments());
        } else {
            return null;
        }
    }
}
