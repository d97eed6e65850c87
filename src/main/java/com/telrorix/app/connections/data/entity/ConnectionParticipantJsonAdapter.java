/*
 * Reads and writes ConnectionParticipant, a participant record with eight string fields and a
 * participantType of class Participant from the networkResponses package. The constructor gets a
 * shared String adapter and a Participant adapter from Moshi, and fromJson and toJson send each
 * key to one of them. While reading, a nine-bit mask records which keys were seen. The public
 * constructor is used when all nine appeared; otherwise a reflective defaults constructor, cached
 * in a volatile field, fills in the rest. Writing always emits all nine keys in options order.
 */
package com.telrorix.app.connections.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

import com.telrorix.app.data.networkResponses.Participant;

public final class ConnectionParticipantJsonAdapter extends JsonAdapter {
    /**
     * A key's position in this list is both the index selectName returns and the bit number used
     * in fromJson, from 0 for participantId to 8 for participantType.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "participantId",
            "firstName",
            "lastName",
            "displayName",
            "companyName",
            "jobTitle",
            "profileImageUrl",
            "profileUrl",
            "participantType"
    );
    public final JsonAdapter stringAdapter;
    /**
     * Participant values are read and written by whatever adapter Moshi resolves for that class,
     * not by the string adapter.
     */
    public final JsonAdapter participantTypeAdapter;
    /**
     * Set on the first incomplete object and read by later calls; volatile so other threads see
     * the stored reference.
     */
    public volatile Constructor cachedConstructor;


    public ConnectionParticipantJsonAdapter(Moshi moshi) {
        // The label "id" is only a lookup name; this adapter handles all eight string keys.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        this.participantTypeAdapter = moshi.adapter(Participant.class, Collections.emptySet(), "participantType");
    }


    @Override
    public String toString() {
        // 43 = 21 + 21 for "ConnectionParticipant" + 1.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ConnectionParticipant");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public ConnectionParticipant fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // -1 sets every bit, but only bits 0 to 8 matter, one per key.
            int mask = -1;
            String participantId = null;
            String firstName = null;
            String lastName = null;
            String displayName = null;
            String companyName = null;
            String jobTitle = null;
            String profileImageUrl = null;
            String profileUrl = null;
            Participant participantType = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are consumed together with their values so the reader stays on
                    // the next name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        participantId = (String) this.stringAdapter.fromJson(reader);
                        // The cases clear bit k with ~(1 << k), from -2 for k = 0 through -257 for
                        // k = 8.
                        mask &= -2;
                        break;
                    case 1:
                        firstName = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        lastName = (String) this.stringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        displayName = (String) this.stringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        companyName = (String) this.stringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        jobTitle = (String) this.stringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        profileImageUrl = (String) this.stringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        profileUrl = (String) this.stringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        // Presence clears bit 8 whatever the value, so a JSON null participantType
                        // is passed on as null.
                        participantType = (Participant) this.participantTypeAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                }
            }
            reader.endObject();
            // -512 is -1 with bits 0 to 8 cleared, meaning every key was present. Example: an
            // object with only participantId and firstName leaves mask at -4, with bits 2 to 8 set
            // for the seven absent keys.
            if (mask == -512) {
                return new ConnectionParticipant(participantId, firstName, lastName, displayName, companyName, jobTitle, profileImageUrl, profileUrl, participantType);
            }

            // Some properties were absent: let the synthetic defaults constructor fill them in.
            Constructor constructor = this.cachedConstructor;
            // A race between threads only repeats the same lookup; whichever reference is stored
            // last is equivalent to the others.
            if (constructor == null) {
                // The exact parameter list is eight Strings, Participant, an int mask and the
                // marker class; a mismatch raises NoSuchMethodException, which is rethrown below.
                constructor = ConnectionParticipant.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Participant.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                );

                this.cachedConstructor = constructor;
            }

            // mask is passed with its bits set for the absent keys, and null fills the marker
            // parameter.
            ConnectionParticipant newInstance = (ConnectionParticipant) constructor.newInstance(
                    participantId,
                    firstName,
                    lastName,
                    displayName,
                    companyName,
                    jobTitle,
                    profileImageUrl,
                    profileUrl,
                    participantType,
                    mask,
                    null
            );

            return newInstance;
        } catch (Throwable throwable) {
            // The Throwables caught here include reader exceptions, reflection failures and
            // InvocationTargetException wrapping anything raised inside the constructor.
            // sneakyThrow rethrows each one without unwrapping it.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ConnectionParticipant connectionParticipant = (ConnectionParticipant) value;
        if (connectionParticipant != null) {
            writer.beginObject();
            writer.name("participantId");
            // The "participantId" key is filled from getId; the other keys use getters named after
            // them.
            this.stringAdapter.toJson(writer, connectionParticipant.getId());

            writer.name("firstName");
            this.stringAdapter.toJson(writer, connectionParticipant.getFirstName());

            writer.name("lastName");
            this.stringAdapter.toJson(writer, connectionParticipant.getLastName());

            writer.name("displayName");
            this.stringAdapter.toJson(writer, connectionParticipant.getDisplayName());

            writer.name("companyName");
            this.stringAdapter.toJson(writer, connectionParticipant.getCompanyName());

            writer.name("jobTitle");
            this.stringAdapter.toJson(writer, connectionParticipant.getJobTitle());

            writer.name("profileImageUrl");
            this.stringAdapter.toJson(writer, connectionParticipant.getProfileImageUrl());

            writer.name("profileUrl");
            this.stringAdapter.toJson(writer, connectionParticipant.getProfileUrl());

            writer.name("participantType");
            // participantType uses its own adapter, matching how it is read.
            this.participantTypeAdapter.toJson(writer, connectionParticipant.getParticipantType());

            writer.endObject();
        } else {
            // A null value is refused rather than written, as the message explains.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
