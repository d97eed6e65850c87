/*
 * Checks the SaveJobRequest Moshi adapter. A missing jobTitle becomes an empty string, and an
 * unknown nested key is skipped. An explicit null for jobId is refused with JsonDataException.
 */
package com.telrorix.app.data.networkRequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** The save-job body as the generated Moshi adapter reads and writes it. */
public class SaveJobRequestJsonTest {
    private final JsonAdapter<SaveJobRequest> adapter = new Moshi.Builder().build().adapter(SaveJobRequest.class);

    @Test
    public void missingKeyFallsBackAndUnknownKeyIsSkipped() throws Exception {
        SaveJobRequest r = adapter.fromJson("{\"jobId\":\"j-1\",\"extra\":{\"a\":[1,2]}}");
        assertEquals("j-1", r.getJobId());
        assertEquals("", r.getJobTitle());
        // Both fields are written, so the default from the missing key goes out as an empty title.
        assertEquals("{\"jobId\":\"j-1\",\"jobTitle\":\"\"}", adapter.toJson(r));
    }

    @Test
    public void explicitNullIsRefused() {
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"jobId\":null,\"jobTitle\":\"Dev\"}"));
    }
}
