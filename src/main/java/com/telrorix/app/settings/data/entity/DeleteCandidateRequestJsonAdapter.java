package com.telrorix.app.settings.data.entity;

import java.lang.reflect.Constructor;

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
 * Reads and writes DeleteCandidateRequest as a JSON object with the keys feedbackId,
 * feedbackDescription and feedBackDate.
 */
public final class DeleteCandidateRequestJsonAdapter extends n_2 {

    public final r_2 options;

    public final n_2 stringAdapter;

    public volatile Constructor constructorRef;

    public DeleteCandidateRequestJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        // fromJson branches on option indexes that follow this array's order: 0 is feedbackId, 1
        // is feedbackDescription and 2 is feedBackDate. Reordering the array swaps the fields.
        this.options = r_2.a(new String[]{"feedbackId", "feedbackDescription", "feedBackDate"});
        this.stringAdapter = moshi.b(String.class, u_2.E, "feedbackId");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            // Bit n stays set until the key at option index n is read. A key holding an explicit
            // null still clears its bit, so null and absent are told apart.
            int i = -1;
            reader.d();
            String feedbackId = null;
            String feedbackDescription = null;
            String feedBackDate = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                feedBackDate = (String) this.stringAdapter.fromJson(reader);
                                i &= -5;
                            }
                        } else {
                            feedbackDescription = (String) this.stringAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        feedbackId = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.Y();
                    reader.b0();
                }
            }
            reader.f();
            // -8 is -1 with bits 0, 1 and 2 cleared, so every key was present. If only feedbackId
            // came, i is -2 and the path below runs.
            if (i == -8) {
                return new DeleteCandidateRequest(feedbackId, feedbackDescription, feedBackDate);
            }
            // Looked up once and then cached. Two threads may both resolve it, and either result
            // serves.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = DeleteCandidateRequest.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, f_2.c});
                this.constructorRef = constructor;
                s_2.v(constructor, "also(...)");
            }
            // The mask i goes in as the int argument, so the bits still set mark the absent keys.
            Object newInstance = constructor.newInstance(new Object[]{feedbackId, feedbackDescription, feedBackDate, Integer.valueOf(i), null});
            s_2.v(newInstance, "newInstance(...)");
            return (DeleteCandidateRequest) newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        DeleteCandidateRequest deleteCandidateRequest = (DeleteCandidateRequest) value;
        s_2.w(writer, "writer");
        if (deleteCandidateRequest != null) {
            writer.d();
            writer.m("feedbackId");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.feedbackId);
            writer.m("feedbackDescription");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.feedbackDescription);
            writer.m("feedBackDate");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.feedBackDate);
            writer.l();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 44 is the label's length (21 + 22 + 1). Keep the two in step if the label changes.
        return l_2.g(44, "GeneratedJsonAdapter(DeleteCandidateRequest)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
