/*
 * Reads and writes a page of connections with a Moshi adapter from a plain builder. The first test
 * feeds JSON with unknown keys at page, connection and participant level and checks that they are
 * skipped while absent fields come back null. The second checks that reading then writing returns
 * the exact input string, so each property maps back to the server's key, such as connectionId or
 * participantId.
 */
package com.telrorix.app.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.telrorix.app.connections.data.entity.Connection;
import com.telrorix.app.connections.data.entity.ConnectionsPaginatedResponse;

import org.junit.Test;

/** A page of connections as the app's generated adapters read and write it. */
public class ConnectionsJsonTest {
    private final JsonAdapter<ConnectionsPaginatedResponse> adapter =
            new Moshi.Builder().build().adapter(ConnectionsPaginatedResponse.class);

    @Test
    public void unknownKeysAreSkippedAndMissingOnesStayNull() throws Exception {
        ConnectionsPaginatedResponse page = adapter.fromJson("{\"unknown\":{\"a\":[1]},\"connections\":[{\"connectionId\":\"c1\","
                + "\"connectionStatus\":\"ACCEPTED\",\"extra\":true,\"participants\":[{\"participantId\":\"p1\",\"firstName\":\"Ann\",\"x\":0}]}],"
                + "\"meta\":{\"pageCount\":2}}");
        Connection connection = page.getConnections().get(0);
        // connectionId fills id and connectionStatus fills status; connectionType is absent, so
        // type stays null.
        assertEquals("c1", connection.getId());
        assertEquals("ACCEPTED", connection.getStatus());
        assertNull(connection.getType());
        assertEquals("Ann", connection.getParticipants().get(0).getFirstName());
        assertNull(connection.getParticipants().get(0).getLastName());
        assertEquals(Integer.valueOf(2), page.getMeta().getPageCount());
        assertNull(page.getMeta().getCurrentPage());
    }

    @Test
    public void writtenBackUnderTheServersKeyNames() throws Exception {
        String json = "{\"connections\":[{\"connectionId\":\"c1\",\"connectionType\":\"RECRUITER\",\"startDate\":\"2026-01-02\","
                + "\"participants\":[{\"participantId\":\"p1\",\"jobTitle\":\"Recruiter\"}]}],\"meta\":{\"currentPage\":1}}";
        // The string matches only if key order is kept and null fields are left out of the output,
        // as Moshi does by default.
        assertEquals(json, adapter.toJson(adapter.fromJson(json)));
    }
}
