/*
 * Converts between JSON objects and Connection, which has six string properties (id, type, status
 * and three dates) plus a list of ConnectionParticipant entries. The JSON keys differ from the
 * property names: "connectionId", "connectionType" and "connectionStatus" are read into the
 * constructor's first three arguments and written from getId, getType and getStatus. fromJson
 * branches on the index selectName returns and records each key seen in a seven-bit mask. It then
 * chooses between the public constructor and a cached reflective defaults constructor. toJson
 * writes all seven keys in a fixed order.
 */
package com.telrorix.app.connections.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

public final class ConnectionJsonAdapter extends JsonAdapter {
    /**
     * Indexes 0 to 6 match the switch cases and mask bits in fromJson. The date values stay plain
     * strings and are not parsed here.
     */
    public final JsonReader.Options options = JsonReader.Options.of("connectionId", "connectionType", "connectionStatus", "startDate", "responseDate", "endDate", "participants");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter participantsAdapter;
    public volatile Constructor cachedConstructor;


    public ConnectionJsonAdapter(Moshi moshi) {
        // One String adapter handles all six string keys; "id" is only the label passed to Moshi.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");

        // The participants list is resolved as List<ConnectionParticipant>, so its elements are
        // parsed by Moshi's adapter for that type.
        this.participantsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConnectionParticipant.class), Collections.emptySet(), "participants");
    }


    @Override
    public String toString() {
        // 32 = 21 + 10 for "Connection" + 1.
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Connection");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public Connection fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bits 0 to 6 stand for the seven keys in options order; a set bit means that key has
            // not been seen.
            int mask = -1;

            String connectionId = null;
            String connectionType = null;
            String connectionStatus = null;
            String startDate = null;
            String responseDate = null;
            String endDate = null;
            List participants = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 for a name outside options; the name and its full
                    // value are skipped so the reader stays on the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        connectionId = (String) this.stringAdapter.fromJson(reader);
                        // Each case clears bit k with ~(1 << k): -2, -3, -5, -9, -17, -33 and -65
                        // for k = 0 to 6.
                        mask &= -2;
                        break;
                    case 1:
                        connectionType = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        connectionStatus = (String) this.stringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        startDate = (String) this.stringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        responseDate = (String) this.stringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        endDate = (String) this.stringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        // A JSON null here still clears bit 6, so null rather than a default is
                        // passed for participants.
                        participants = (List) this.participantsAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                }
            }

            reader.endObject();
            // -128 is -1 with the low seven bits cleared. Example: an object lacking responseDate
            // and endDate keeps bits 4 and 5 set, giving -128 | 48 = -80, so the defaults path
            // runs.
            if (mask == -128) {
                return new Connection(connectionId, connectionType, connectionStatus, startDate, responseDate, endDate, participants);
            } else {
                // Some properties were absent: let the synthetic defaults constructor fill them in.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The parameter types are the seven properties, an int mask and the marker
                    // class. The constructor is looked up once and then reused through
                    // cachedConstructor.
                    constructor = Connection.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            List.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.cachedConstructor = constructor;
                }

                // Arguments follow the constructor's parameter order. mask tells it which values
                // to replace, and null fills the marker slot.
                Connection newInstance = (Connection) constructor.newInstance(
                        connectionId,
                        connectionType,
                        connectionStatus,
                        startDate,
                        responseDate,
                        endDate,
                        participants,
                        mask,
                        null
                );

                return newInstance;
            }
        } catch (Throwable throwable) {
            // Reader and reflection failures are rethrown as they are, beyond the declared
            // IOException.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Connection connection = (Connection) value;
        if (connection != null) {
            writer.beginObject();
            writer.name("connectionId");
            // getId feeds the "connectionId" key, the same key fromJson reads into the first
            // argument, so a round trip keeps the value in place.
            this.stringAdapter.toJson(writer, connection.getId());

            writer.name("connectionType");
            this.stringAdapter.toJson(writer, connection.getType());

            writer.name("connectionStatus");
            this.stringAdapter.toJson(writer, connection.getStatus());

            writer.name("startDate");
            this.stringAdapter.toJson(writer, connection.getStartDate());

            writer.name("responseDate");
            this.stringAdapter.toJson(writer, connection.getResponseDate());

            writer.name("endDate");
            this.stringAdapter.toJson(writer, connection.getEndDate());

            writer.name("participants");
            this.participantsAdapter.toJson(writer, connection.getParticipants());

            writer.endObject();
        } else {
            // Null values are refused here; the message points callers to nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
