/*
 * Reads response types through Moshi adapters from one plain builder and checks how they treat odd
 * input. Unknown keys at any depth are skipped, and a missing string becomes "" while a missing
 * count becomes 0. An explicit null, a wrong type or a missing required data list throws
 * JsonDataException. The messaging package's own unread-count type is checked as well, with equals
 * comparing a constructed value to the parsed one.
 */
package com.telrorix.app.data.networkResponses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** Responses as the app's generated Moshi adapters read them. */
public class ResponseJsonAdaptersTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void joinConversationSkipsUnknownKeysAndDefaultsMissingOnes() throws Exception {
        JsonAdapter<JoinConversationResponse> adapter = moshi.adapter(JoinConversationResponse.class);
        JoinConversationResponse r = adapter.fromJson(
                "{\"meta\":{\"x\":[1,2]},\"data\":[{\"channelSid\":\"CH1\",\"unknown\":true},{\"senderUserId\":\"u2\"}]}");
        assertEquals(2, r.getData().size());
        assertEquals("CH1", r.getData().get(0).getChannelSid());
        assertEquals("", r.getData().get(0).getSenderUserId());
        assertEquals("u2", r.getData().get(1).getSenderUserId());
        assertEquals("", r.getData().get(1).getChannelSid());
    }

    @Test
    public void joinConversationRefusesMissingNullOrWrongTypedData() {
        JsonAdapter<JoinConversationResponse> adapter = moshi.adapter(JoinConversationResponse.class);
        JsonDataException missing = assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"other\":1}"));
        // The message names the property data_ and its JSON key data, and $ marks the document
        // root as the place where it is missing.
        assertEquals("Required value 'data_' (JSON name 'data') missing at $", missing.getMessage());
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"data\":null}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"data\":\"CH1\"}"));
        // A null is refused inside list items too, not only at the top level.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"data\":[{\"channelSid\":null}]}"));
    }

    @Test
    public void unreadCountUsesDefaultsForMissingKeysAndRoundTrips() throws Exception {
        JsonAdapter<UnreadMessagesCountData> adapter = moshi.adapter(UnreadMessagesCountData.class);
        UnreadMessagesCountData r = adapter.fromJson("{\"unreadMessagesCount\":3,\"extra\":[{}]}");
        assertEquals("", r.getUserId());
        assertEquals(3, r.getUnreadMessagesCount());
        // A missing count is written back as 0, so the round trip adds the unreadMessagesCount
        // key.
        assertEquals("{\"userId\":\"u1\",\"unreadMessagesCount\":0}", adapter.toJson(adapter.fromJson("{\"userId\":\"u1\"}")));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"userId\":null}"));
        // A string where a number belongs is a type error rather than a case for the default.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"unreadMessagesCount\":\"three\"}"));
    }

    @Test
    public void unreadCountOfTheMessagingPackageReadsTheSameShape() throws Exception {
        JsonAdapter<com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountData> adapter =
                moshi.adapter(com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountData.class);
        // The extra ts key is skipped, so the parsed value equals one built from "u9" and 12.
        assertEquals(new com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountData("u9", 12),
                adapter.fromJson("{\"userId\":\"u9\",\"unreadMessagesCount\":12,\"ts\":1}"));
        // A null count is refused here as well.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"unreadMessagesCount\":null}"));
    }
}
