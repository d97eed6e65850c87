package com.telrorix.app.jobDetails.data.models;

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
 * Moshi adapter for JobStatus; all four flags share one Boolean adapter, so each flag may be null.
 */
public final class JobStatusJsonAdapter extends n_2 {
    public final n_2 booleanAdapter;

    /**
     * Cached on first use; volatile so the reflective lookup is visible across threads, and a race
     * only repeats it.
     */
    public volatile Constructor constructorRef;

    public final r_2 options;

    public JobStatusJsonAdapter(h0_2 moshi) {
        super();
        p_2.m(moshi, "moshi");
        // Option numbers in fromJson follow this order: 0 applied, 1 saved, 2 viewed, 3
        // disinterested.
        String[] names = new String[]{"applied", "saved", "viewed", "disinterested"};
        this.options = r_2.a(names);
        this.booleanAdapter = moshi.b(Boolean.class, q_2.x, "applied");
    }

    @Override
    public final Object fromJson(t_2 reader) {
        try {
            p_2.m(reader, "reader");
            reader.c();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            Boolean applied = null;
            Boolean saved = null;
            Boolean viewed = null;
            Boolean disinterested = null;

            while (reader.j()) {
                int option = reader.f0(this.options);
                if (option != -1) {
                    if (option != 0) {
                        if (option != 1) {
                            if (option != 2) {
                                if (option == 3) {
                                    disinterested = (Boolean) this.booleanAdapter.fromJson(reader);
                                    // -9 is ~8 and clears bit 3; the -5, -3 and -2 below are ~4,
                                    // ~2 and ~1, clearing bits 2, 1 and 0.
                                    mask &= -9;
                                }
                            } else {
                                viewed = (Boolean) this.booleanAdapter.fromJson(reader);
                                mask &= -5;
                            }
                        } else {
                            saved = (Boolean) this.booleanAdapter.fromJson(reader);
                            mask &= -3;
                        }
                    } else {
                        applied = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= -2;
                    }
                } else {
                    reader.n0();
                    reader.r0();
                }
            }

            reader.e();
            JobStatus instance;
            // -16 means bits 0 to 3 are all cleared. With only applied and viewed present, -1 & -2
            // & -5 = -6, leaving the saved and disinterested bits set.
            if (mask == -16) {
                instance = new JobStatus(applied, saved, viewed, disinterested);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = JobStatus.class.getDeclaredConstructor(Boolean.class, Boolean.class, Boolean.class, Boolean.class, Integer.TYPE, f_2.c);
                    this.constructorRef = localConstructor;
                    p_2.l(localConstructor, "JobStatus::class.java.ge\u2026his.constructorRef = it }");
                }

                // The mask is the fifth argument, after the four flags, and the last argument is
                // null.
                Object created = localConstructor.newInstance(applied, saved, viewed, disinterested, mask, null);
                p_2.l(created, "localConstructor.newInst\u2026torMarker */ null\n      )");
                instance = (JobStatus) created;
            }

            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes all four names in a fixed order; a null JobStatus throws instead of being written.
     */
    @Override
    public final void toJson(z_2 writer, Object value) {
        JobStatus status = (JobStatus) value;
        p_2.m(writer, "writer");
        if (status == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.x("applied");
            this.booleanAdapter.toJson(writer, status.applied);
            writer.x("saved");
            this.booleanAdapter.toJson(writer, status.saved);
            writer.x("viewed");
            this.booleanAdapter.toJson(writer, status.viewed);
            writer.x("disinterested");
            this.booleanAdapter.toJson(writer, status.disinterested);
            writer.j();
        }
    }

    @Override
    public final String toString() {
        // 31 is the length of the label.
        return o_2.i(31, "GeneratedJsonAdapter(JobStatus)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
