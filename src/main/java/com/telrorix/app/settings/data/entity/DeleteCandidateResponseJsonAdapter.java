package com.telrorix.app.settings.data.entity;

import hq.h_2;

import java.lang.reflect.Constructor;
import java.util.List;

import qo.s_2;

import s0.l_2;

import xo.u_2;

import yk.h0_2;
import yk.n_2;
import yk.r_2;
import yk.t;
import yk.z_2;

import zk.f_2;

/**
 * Reads and writes DeleteCandidateResponse as a JSON object with status and a list of
 * MessageObject under messages.
 */
public final class DeleteCandidateResponseJsonAdapter extends n_2 {

    public final r_2 options;

    public final n_2 listOfMessageObjectAdapter;

    public final n_2 stringAdapter;

    public volatile Constructor constructorRef;

    public DeleteCandidateResponseJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        // fromJson relies on this order: index 0 is status and 1 is messages.
        this.options = r_2.a(new String[]{"status", "messages"});
        this.stringAdapter = moshi.b(String.class, u_2.E, "status");
        this.listOfMessageObjectAdapter = moshi.b(h_2.Z(List.class, MessageObject.class), u_2.E, "messages");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            String status = null;
            // Bit 0 tracks status and bit 1 tracks messages. Each clears when its key is read,
            // even if the value is null.
            int i = -1;
            List messages = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            messages = (List) this.listOfMessageObjectAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        status = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.Y();
                    reader.b0();
                }
            }
            reader.f();
            // -4 is -1 with bits 0 and 1 cleared, so both keys came. With status alone, i is -2
            // and the reflective constructor below takes that mask.
            if (i == -4) {
                return new DeleteCandidateResponse(status, messages);
            }
            // Cached after the first lookup. A race only repeats the lookup.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = DeleteCandidateResponse.class.getDeclaredConstructor(new Class[]{String.class, List.class, Integer.TYPE, f_2.c});
                this.constructorRef = constructor;
                s_2.v(constructor, "also(...)");
            }
            Object newInstance = constructor.newInstance(new Object[]{status, messages, Integer.valueOf(i), null});
            s_2.v(newInstance, "newInstance(...)");
            return (DeleteCandidateResponse) newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        DeleteCandidateResponse deleteCandidateResponse = (DeleteCandidateResponse) value;
        s_2.w(writer, "writer");
        // A null response is rejected rather than written as JSON null.
        if (deleteCandidateResponse != null) {
            writer.d();
            writer.m("status");
            this.stringAdapter.toJson(writer, deleteCandidateResponse.status);
            writer.m("messages");
            this.listOfMessageObjectAdapter.toJson(writer, deleteCandidateResponse.messages);
            writer.l();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 45 matches the label's length (21 + 23 + 1).
        return l_2.g(45, "GeneratedJsonAdapter(DeleteCandidateResponse)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
