/*
 * Handles the reply to one photo staging request within a batch. On success it writes the returned
 * "uri" into slot index of the shared uris array. On any failure it instead stores the exception
 * in the same slot of owner.errors. Either way it counts down the latch, so a thread awaiting it
 * resumes once the count reaches zero.
 */
package app.receiver;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class PhotoStagingCallback implements com.facebook.q_2 {

    public final PhotoBatch owner;
    public final String[] uris;
    /**
     * The slot this callback owns in both uris and owner.errors, so callbacks in one batch write
     * separate entries.
     */
    public final int index;
    public final CountDownLatch latch;

    public PhotoStagingCallback(PhotoBatch owner, String[] uris, int index, CountDownLatch countDownLatch) {
        this.owner = owner;
        this.uris = uris;
        this.index = index;
        this.latch = countDownLatch;
    }

    // Stores the staged photo's uri, or the failure, then releases the latch.
    @Override
    public final void a(com.facebook.x_2 response) {

        // A response error takes precedence over the body, and its message, when non-null,
        // replaces the default text.
        try {
            com.facebook.k_2 error = response.c;
            String str = "Error staging photo.";
            if (error != null) {
                String message = error.a();
                if (message != null) {
                    str = message;
                }
                throw new com.facebook.i_2(response, str);
            }
            JSONObject jSONObject = response.b;
            if (jSONObject == null) {
                throw new com.facebook.h_2(str);
            }
            String optString = jSONObject.optString("uri");
            if (optString == null) {
                throw new com.facebook.h_2(str);
            }
            this.uris[this.index] = optString;
        } catch (Exception e) {
            ((Exception[]) this.owner.errors)[this.index] = e;
        }
        // Counting down outside the try releases the latch on failures too; without this a waiter
        // would block forever after a failed request.
        this.latch.countDown();
    }

}
