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
 * JSON adapter for PostOnlineStatusBody with two string keys, status and activeTime.
 */
public final class PostOnlineStatusBodyJsonAdapter extends n_2 {
    public final r_2 options;
    public final n_2 stringAdapter;
    public volatile Constructor<PostOnlineStatusBody> constructor;

    public PostOnlineStatusBodyJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        this.options = r_2.a("status", "activeTime");
        this.stringAdapter = moshi.b(String.class, u_2.E, "status");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            // Mask starts with all bits set; reading status clears bit 0 (-2) and reading
            // activeTime clears bit 1 (-3).
            int mask = -1;
            String status = null;
            String activeTime = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                // An index of -1 matches no option name, so neither local nor mask changes.
                if (index == -1) {
                    reader.Y();
                    reader.b0();
                } else if (index == 0) {
                    status = (String) this.stringAdapter.fromJson(reader);
                    // Cleared whether or not the value read is null. A duplicate key keeps the
                    // last value.
                    mask &= -2;
                } else if (index == 1) {
                    activeTime = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.f();
            // -4 means bits 0 and 1 are both clear, so both keys were present.
            if (mask == -4) {
                return new PostOnlineStatusBody(status, activeTime);
            }
            // Reached only when a key was missing. The cached constructor is volatile; concurrent
            // first calls may each look it up and store an equal result.
            Constructor<PostOnlineStatusBody> constructor = this.constructor;
            if (constructor == null) {
                constructor = PostOnlineStatusBody.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, f_2.c);
                this.constructor = constructor;
                s_2.v(constructor, "also(...)");
            }
            // Mask goes in as the int argument with a set bit per missing field; the final
            // argument is null.
            PostOnlineStatusBody newInstance = constructor.newInstance(status, activeTime, Integer.valueOf(mask), null);
            s_2.v(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        PostOnlineStatusBody postOnlineStatusBody = (PostOnlineStatusBody) value;
        s_2.w(writer, "writer");
        if (postOnlineStatusBody == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.m("status");
        this.stringAdapter.toJson(writer, postOnlineStatusBody.a);
        writer.m("activeTime");
        this.stringAdapter.toJson(writer, postOnlineStatusBody.b);
        writer.l();
    }

    @Override
    public final String toString() {
        // 42 matches the literal's length: 21 + 20 + 1.
        return l_2.g(42, "GeneratedJsonAdapter(PostOnlineStatusBody)", "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
