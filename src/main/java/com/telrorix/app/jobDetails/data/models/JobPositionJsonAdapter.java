package com.telrorix.app.jobDetails.data.models;

import com.telrorix.app.elbeBex.data.models.Location;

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
 * Moshi adapter for JobPosition that reads and writes the JSON names id, title and location.
 */
public final class JobPositionJsonAdapter extends n_2 {
    /**
     * Filled on the first object built with a missing property; volatile so other threads see it,
     * and a race only repeats the same lookup.
     */
    public volatile Constructor constructorRef;

    public final n_2 locationAdapter;

    public final r_2 options;

    public final n_2 stringAdapter;

    public JobPositionJsonAdapter(h0_2 moshi) {
        super();
        p_2.m(moshi, "moshi");
        // The index of each name is the option number handled in fromJson: 0 id, 1 title, 2
        // location.
        String[] names = new String[]{"id", "title", "location"};
        this.options = r_2.a(names);
        q_2 annotations = q_2.x;
        this.stringAdapter = moshi.b(String.class, annotations, "id");
        this.locationAdapter = moshi.b(Location.class, annotations, "location");
    }

    /**
     * Reads one JSON object. A property given as JSON null still clears its bit, so it counts as
     * present with a null value.
     */
    @Override
    public final Object fromJson(t_2 reader) {
        try {
            p_2.m(reader, "reader");
            reader.c();
            String id = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String title = null;
            Location location = null;
            while (reader.j()) {
                int option = reader.f0(this.options);
                if (option != -1) {
                    if (option != 0) {
                        if (option != 1) {
                            if (option == 2) {
                                location = (Location) this.locationAdapter.fromJson(reader);
                                mask &= ~4;
                            }
                        } else {
                            title = (String) this.stringAdapter.fromJson(reader);
                            mask &= ~2;
                        }
                    } else {
                        id = (String) this.stringAdapter.fromJson(reader);
                        mask &= ~1;
                    }
                } else {
                    reader.n0();
                    reader.r0();
                }
            }

            reader.e();
            JobPosition instance;
            // -8 is -1 with bits 0 to 2 cleared, so all three properties were read. A missing
            // title gives -1 & ~1 & ~4 = -6, with bit 1 still set.
            if (mask == -8) {
                instance = new JobPosition(id, title, location);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = JobPosition.class.getDeclaredConstructor(String.class, String.class, Location.class, Integer.TYPE, f_2.c);
                    this.constructorRef = localConstructor;
                    p_2.l(localConstructor, "JobPosition::class.java.\u2026his.constructorRef = it }");
                }

                // The mask goes in as the fourth argument, after the three values, followed by a
                // trailing null.
                Object created = localConstructor.newInstance(id, title, location, mask, null);
                p_2.l(created, "localConstructor.newInst\u2026torMarker */ null\n      )");
                instance = (JobPosition) created;
            }

            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes all three names in this fixed order; a null value throws rather than being written.
     */
    @Override
    public final void toJson(z_2 writer, Object value) {
        JobPosition position = (JobPosition) value;
        p_2.m(writer, "writer");
        if (position == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.x("id");
            this.stringAdapter.toJson(writer, position.id);
            writer.x("title");
            this.stringAdapter.toJson(writer, position.title);
            writer.x("location");
            this.locationAdapter.toJson(writer, position.location);
            writer.j();
        }
    }

    @Override
    public final String toString() {
        // 33 is the length of the label.
        return o_2.i(33, "GeneratedJsonAdapter(JobPosition)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
