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
 * Reads and writes MessageObject, whose three fields all go through one shared string adapter.
 */
public final class MessageObjectJsonAdapter extends n_2 {

    public final r_2 options;

    public final n_2 stringAdapter;

    public volatile Constructor constructorRef;

    public MessageObjectJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        // This order sets the indexes fromJson tests: 0 is code, 1 is properties and 2 is
        // userMessage.
        this.options = r_2.a(new String[]{"code", "properties", "userMessage"});
        this.stringAdapter = moshi.b(String.class, u_2.E, "code");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            String code = null;
            // Starts with every bit set. Reading code, properties or userMessage clears bit 0, 1
            // or 2.
            int i = -1;
            String properties = null;
            String userMessage = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                userMessage = (String) this.stringAdapter.fromJson(reader);
                                i &= -5;
                            }
                        } else {
                            properties = (String) this.stringAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        code = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.Y();
                    reader.b0();
                }
            }
            reader.f();
            // -8 means all three bits are cleared. A message with only userMessage leaves i at -5,
            // so the mask goes to the reflective constructor below.
            if (i == -8) {
                return new MessageObject(code, properties, userMessage);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = MessageObject.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, f_2.c});
                this.constructorRef = constructor;
                s_2.v(constructor, "also(...)");
            }
            // The trailing null fills the last parameter type listed in the lookup above.
            Object newInstance = constructor.newInstance(new Object[]{code, properties, userMessage, Integer.valueOf(i), null});
            s_2.v(newInstance, "newInstance(...)");
            return (MessageObject) newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        MessageObject messageObject = (MessageObject) value;
        s_2.w(writer, "writer");
        // Keys are always written in this fixed order, whatever order they were read in.
        if (messageObject != null) {
            writer.d();
            writer.m("code");
            this.stringAdapter.toJson(writer, messageObject.code);
            writer.m("properties");
            this.stringAdapter.toJson(writer, messageObject.properties);
            writer.m("userMessage");
            this.stringAdapter.toJson(writer, messageObject.userMessage);
            writer.l();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 35 matches the label's length (21 + 13 + 1).
        return l_2.g(35, "GeneratedJsonAdapter(MessageObject)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
