package com.telrorix.app.jobDetails.data.models;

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
 * JSON adapter for CompanySocials with two string keys, name and handle.
 */
public final class CompanySocialsJsonAdapter extends n_2 {
    public final r_2 options;
    public final n_2 stringAdapter;
    public volatile Constructor<CompanySocials> constructor;

    public CompanySocialsJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        this.options = r_2.a("name", "handle");
        this.stringAdapter = moshi.b(String.class, u_2.E, "name");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            // All mask bits start set; name clears bit 0 (-2) and handle clears bit 1 (-3).
            int mask = -1;
            String name = null;
            String handle = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                // Index -1 matches no option name, so no field or bit changes.
                if (index == -1) {
                    reader.Y();
                    reader.b0();
                } else if (index == 0) {
                    name = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null still clears the bit. With duplicate keys the last value
                    // wins.
                    mask &= -2;
                } else if (index == 1) {
                    handle = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.f();
            // -4 has bits 0 and 1 clear, meaning both keys were read.
            if (mask == -4) {
                return new CompanySocials(name, handle);
            }
            // Some key was missing. The constructor is found once and cached in a volatile field;
            // racing threads may each look it up.
            Constructor<CompanySocials> constructor = this.constructor;
            if (constructor == null) {
                constructor = CompanySocials.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, f_2.c);
                this.constructor = constructor;
                s_2.v(constructor, "also(...)");
            }
            // Mask bits still set mark absent fields; the last argument is null.
            CompanySocials newInstance = constructor.newInstance(name, handle, Integer.valueOf(mask), null);
            s_2.v(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        CompanySocials companySocials = (CompanySocials) value;
        s_2.w(writer, "writer");
        if (companySocials == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.m("name");
        this.stringAdapter.toJson(writer, companySocials.a);
        writer.m("handle");
        this.stringAdapter.toJson(writer, companySocials.b);
        writer.l();
    }

    @Override
    public final String toString() {
        // 36 equals the literal's length: 21 + 14 + 1.
        return l_2.g(36, "GeneratedJsonAdapter(CompanySocials)", "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
