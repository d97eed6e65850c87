package com.telrorix.app.connections.data.remote.request;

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
 * JSON adapter for CreateConnectionBody with two string keys, candidateId and recruiterId.
 */
public final class CreateConnectionBodyJsonAdapter extends n_2 {
    public final r_2 options;
    public final n_2 stringAdapter;
    public volatile Constructor<CreateConnectionBody> constructor;

    public CreateConnectionBodyJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        this.options = r_2.a("candidateId", "recruiterId");
        this.stringAdapter = moshi.b(String.class, u_2.E, "candidateId");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            // Every bit of mask starts set, and each key read clears its own bit: -2 clears bit 0,
            // -3 clears bit 1.
            int mask = -1;
            String candidateId = null;
            String recruiterId = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                // Index -1 matches neither option name, so no field or mask bit changes.
                if (index == -1) {
                    reader.Y();
                    reader.b0();
                } else if (index == 0) {
                    candidateId = (String) this.stringAdapter.fromJson(reader);
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present. A repeated key overwrites the earlier value.
                    mask &= -2;
                } else if (index == 1) {
                    recruiterId = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.f();
            // -4 is every bit set except bits 0 and 1, so both keys were seen.
            if (mask == -4) {
                return new CreateConnectionBody(candidateId, recruiterId);
            }
            // At least one key was absent. The constructor is looked up once and kept in a
            // volatile field; two threads may both look it up, and either stores an equal result.
            Constructor<CreateConnectionBody> constructor = this.constructor;
            if (constructor == null) {
                constructor = CreateConnectionBody.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, f_2.c);
                this.constructor = constructor;
                s_2.v(constructor, "also(...)");
            }
            // A bit still set in mask marks an absent field. The last argument is always null.
            CreateConnectionBody newInstance = constructor.newInstance(candidateId, recruiterId, Integer.valueOf(mask), null);
            s_2.v(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Reflection failures, including InvocationTargetException, are rethrown as they are
            // rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        CreateConnectionBody createConnectionBody = (CreateConnectionBody) value;
        s_2.w(writer, "writer");
        if (createConnectionBody == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.m("candidateId");
        this.stringAdapter.toJson(writer, createConnectionBody.a);
        writer.m("recruiterId");
        this.stringAdapter.toJson(writer, createConnectionBody.b);
        writer.l();
    }

    @Override
    public final String toString() {
        // 42 equals the literal's length: 21 + 20 + 1 characters.
        return l_2.g(42, "GeneratedJsonAdapter(CreateConnectionBody)", "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
