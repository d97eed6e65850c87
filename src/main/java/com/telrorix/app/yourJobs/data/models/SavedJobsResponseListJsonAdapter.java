package com.telrorix.app.yourJobs.data.models;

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
 * Reads and writes SavedJobsResponseList: a nullable Integer count and a nullable list of
 * SavedJob.
 */
public final class SavedJobsResponseListJsonAdapter extends n_2 {

    private final r_2 options;

    private final n_2 nullableIntAdapter;

    private final n_2 nullableListOfSavedJobAdapter;

    private volatile Constructor<SavedJobsResponseList> constructorRef;

    public SavedJobsResponseListJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        // In fromJson's branches, index 0 is totalNumberOfItems and index 1 is items.
        this.options = r_2.a("totalNumberOfItems", "items");
        this.nullableIntAdapter = moshi.b(Integer.class, u_2.E, "totalNumberOfItems");
        this.nullableListOfSavedJobAdapter = moshi.b(h_2.Z(List.class, SavedJob.class), u_2.E, "items");
    }

    @Override
    public SavedJobsResponseList fromJson(t reader) {
        SavedJobsResponseList result;
        try {
            s_2.w(reader, "reader");
            reader.d();
            // Bit 0 clears when totalNumberOfItems is read and bit 1 when items is read, whatever
            // the value.
            int i = -1;
            Integer num = null;
            List list = null;
            while (true) {
                if (!reader.l()) break;
                int index = reader.V(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            list = (List) this.nullableListOfSavedJobAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        num = (Integer) this.nullableIntAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.Y();
                    reader.b0();
                }
            }
            reader.f();
            // -4 means both keys were present. An object with only items gives i = -3, which goes
            // to the reflective constructor with that mask.
            if (i == -4) {
                result = new SavedJobsResponseList(num, list);
            } else {
                // Resolved on first need and cached in the volatile field. Concurrent first calls
                // may each look it up.
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = SavedJobsResponseList.class.getDeclaredConstructor(new Class[]{Integer.class, List.class, Integer.TYPE, f_2.c});
                    this.constructorRef = constructor;
                    s_2.v(constructor, "also(...)");
                }
                Object newInstance = constructor.newInstance(new Object[]{num, list, Integer.valueOf(i), null});
                s_2.v(newInstance, "newInstance(...)");
                result = (SavedJobsResponseList) newInstance;
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions from the reflective calls leave through rethrow unwrapped.
            throw rethrow(th);
        }
    }

    public void toJson(z_2 writer, SavedJobsResponseList savedJobsResponseList) {
        s_2.w(writer, "writer");
        if (savedJobsResponseList != null) {
            writer.d();
            writer.m("totalNumberOfItems");
            this.nullableIntAdapter.toJson(writer, savedJobsResponseList.getTotalNumberOfItems());
            writer.m("items");
            this.nullableListOfSavedJobAdapter.toJson(writer, savedJobsResponseList.getItems());
            writer.l();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public void toJson(z_2 writer, Object value) {
        // Any value that is not a SavedJobsResponseList fails the cast with ClassCastException. A
        // null passes through to the typed overload and throws there.
        toJson(writer, (SavedJobsResponseList) value);
    }

    @Override
    public String toString() {
        // 43 matches the label's length (21 + 21 + 1).
        return l_2.g(43, "GeneratedJsonAdapter(SavedJobsResponseList)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
