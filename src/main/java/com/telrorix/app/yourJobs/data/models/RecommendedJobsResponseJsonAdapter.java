package com.telrorix.app.yourJobs.data.models;

import app.tasks.ProtoEnums;

import java.lang.reflect.Constructor;
import java.util.List;

import mf.h0_2;
import mf.n_2;
import mf.r_2;
import mf.t_2;
import mf.z_2;

import nf.f_2;

import app.events.suggested.a_2;

import wi.q_2;

/**
 * Reads and writes RecommendedJobsResponse under the keys "data" and "meta". Either property may
 * come back null.
 */
public final class RecommendedJobsResponseJsonAdapter extends n_2<RecommendedJobsResponse> {
    private final r_2 options;
    private final n_2<List<RecommendedJob>> nullableListOfRecommendedJobAdapter;
    private final n_2<Metadata> nullableMetadataAdapter;
    private volatile Constructor<RecommendedJobsResponse> constructorRef;

    public RecommendedJobsResponseJsonAdapter(h0_2 moshi) {
        // The position of each name here is its case index in fromJson ("data" is 0, "meta" is 1),
        // so reordering the names means renumbering the cases.
        r_2 options = r_2.a("data", "meta");
        this.options = options;
        n_2<List<RecommendedJob>> listAdapter = moshi.b(a_2.F(
            List.class,
            RecommendedJob.class
        ), q_2.x, "data");

        this.nullableListOfRecommendedJobAdapter = listAdapter;
        n_2<Metadata> metadataAdapter = moshi.b(
            Metadata.class, q_2.x, "meta");

        this.nullableMetadataAdapter = metadataAdapter;
    }

    @Override
    public RecommendedJobsResponse fromJson(t_2 reader) {
        try {
            reader.c();

            List data = null;
            Metadata meta = null;
            // Each property read from JSON clears its bit; set bits fall back to defaults
            int mask = -1;
            while (reader.j()) {
                int index = reader.f0(this.options);
                switch (index) {
                    case -1:
                        reader.n0();
                        reader.r0();

                        break;
                    case 0:
                        data = (List)this.nullableListOfRecommendedJobAdapter.fromJson(reader);
                        // -2 is ~1 and clears only bit 0. The next case uses -3 (~2) to clear bit
                        // 1.
                        mask &= -2;
                        break;
                    case 1:
                        meta = (Metadata)this.nullableMetadataAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                }
            }

            reader.e();
            // -4 is ~3, meaning both bits are cleared and both keys were seen, so the plain
            // two-argument constructor is enough.
            if (mask == -4) {
                return new RecommendedJobsResponse(data,meta);
            } else {
                // Looked up once and cached. Two threads may both do the lookup, which only
                // repeats the same result.
                Constructor<RecommendedJobsResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = RecommendedJobsResponse.class.getDeclaredConstructor(List.class,Metadata.class,Integer.TYPE, f_2.c);
                    this.constructorRef = constructor;
                }

                Object result =
                    constructor.newInstance(data,meta,mask,null);
                return (RecommendedJobsResponse)result;
            }

        } catch (Throwable e) {
            // Any failure, including checked reflection exceptions, reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(z_2 writer, RecommendedJobsResponse value) {
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.c();

        writer.x("data");
        this.nullableListOfRecommendedJobAdapter.toJson(writer, value.getData());

        writer.x("meta");
        this.nullableMetadataAdapter.toJson(writer, value.getMeta());

        writer.j();
    }

    @Override
    public String toString() {
        // 45 is the length of the name string: 21 for "GeneratedJsonAdapter(", 23 for
        // "RecommendedJobsResponse" and 1 for ")".
        return ProtoEnums.buildString(45, "GeneratedJsonAdapter(RecommendedJobsResponse)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
