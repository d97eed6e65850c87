package com.telrorix.app.companyProfile.data.entity;

import app.tasks.o_2;
import app.tasks.p_2;

import java.lang.reflect.Constructor;

import mf.h0_2;
import mf.n_2;
import mf.r_2;
import mf.t_2;
import mf.z_2;

import nf.f_2;

import wi.q_2;

/**
 * Reads and writes Technologies as a JSON object with the string keys name and url.
 */
public final class TechnologiesJsonAdapter extends n_2 {
    public volatile Constructor<Technologies> constructorRef;
    public final r_2 options;
    public final n_2 stringAdapter;

    public TechnologiesJsonAdapter(h0_2 moshi) {
        p_2.m(moshi, "moshi");
        // name is case 0 with mask bit 1, and url is case 1 with mask bit 2. Changing this order
        // means changing the switch as well.
        options = r_2.a("name", "url");
        
        // Initialize adapters
        stringAdapter = moshi.b(String.class, q_2.x, "name");
    }

    @Override
    public final Object fromJson(t_2 reader) {
        try {
            p_2.m(reader, "reader");
            
            reader.c();
            
            String tempName = null;
            String tempUrl = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            while (reader.j()) {
                switch (reader.f0(options)) {
                    case 0:
                        tempName = (String) stringAdapter.fromJson(reader);
                        
                        // An explicit null for name still clears the bit, so null is passed on
                        // rather than a default.
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempUrl = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case -1:
                        reader.n0();
                        reader.r0();
                        break;
                }
            }

            reader.e();

            // Both bits cleared gives 0xfffffffc. An object with only name leaves 0xfffffffe, and
            // an empty object leaves -1. Both go to the reflective constructor.
            if (mask0 == 0xfffffffc) {
                return new Technologies(tempName, tempUrl);
            } else {
                // The constructor is cached after the first lookup. The field is volatile, so
                // other threads see the stored reference.
                Constructor<Technologies> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = (Constructor<Technologies>) Technologies.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        int.class,
                        f_2.c
                    );
                    this.constructorRef = localConstructor;
                    p_2.l(localConstructor, "Technologies::class.java\u2026his.constructorRef = it }");
                }
                // mask0 marks with set bits the arguments that were never read. The trailing
                // argument is always null.
                Technologies result = localConstructor.newInstance(
                    tempName, 
                    tempUrl, 
                    mask0,
                    null
                );
                p_2.l(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Errors from reading or from reflection are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object o) {
        Technologies value_ = (Technologies) o;
        p_2.m(writer, "writer");
        // A null object fails here instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        writer.c();
        writer.x("name");
        stringAdapter.toJson(writer, value_.name);
        
        writer.x("url");
        stringAdapter.toJson(writer, value_.url);
        
        writer.j();
    }

    @Override
    public final String toString() {
        // 34 is the length of the text that follows.
        return o_2.i(34, "GeneratedJsonAdapter(Technologies)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
