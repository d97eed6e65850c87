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
 * Reads and writes one page of saved jobs: four nullable Integer counters followed by the
 * documents list.
 */
public final class SavedJobsResponseJsonAdapter extends n_2<SavedJobsResponse> {

    private final r_2 options;
    private final n_2<Integer> nullableIntAdapter;
    private final n_2<List<SavedJob>> nullableListOfSavedJobAdapter;
    private volatile Constructor<SavedJobsResponse> constructorRef;

    public SavedJobsResponseJsonAdapter(h0_2 moshi) {
        // The position of each name here is its case index and mask bit in fromJson, with
        // "documents" last at 4.
        r_2 savedJobOptions = r_2.a("page", "count", "total", "pageCount", "documents");
        this.options = savedJobOptions;
        // This adapter is looked up under "page" but also reads and writes count, total and
        // pageCount.
        n_2<Integer> nullableIntAdapter = moshi.b(Integer.class, q_2.x, "page");
        this.nullableIntAdapter = nullableIntAdapter;
        n_2<List<SavedJob>> listOfSavedJob = moshi.b(a_2.F(
            List.class, SavedJob.class), q_2.x, "documents");
        this.nullableListOfSavedJobAdapter = listOfSavedJob;
    }

    @Override
    public SavedJobsResponse fromJson(t_2 reader) {
        try {
            reader.c();

            // Each property read from JSON clears its bit; set bits fall back to defaults
            int mask = -1;

            Integer page = null;
            Integer count = null;
            Integer total = null;
            Integer pageCount = null;
            List<SavedJob> documents = null;

            while (reader.j()) {
                int index = reader.f0(this.options);
                switch (index) {
                    case -1:
                        reader.n0();
                        reader.r0();

                        break;
                    case 0:
                        page = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        count = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        total = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        pageCount = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        documents = (List)this.nullableListOfSavedJobAdapter.fromJson(reader);
                        // -17 is ~16 and clears bit 4, the last of the five.
                        mask &= -17;
                        break;

                }

            }

            reader.e();

            // -32 is ~31, with bits 0 to 4 all cleared, so every key appeared. Otherwise the
            // reflective constructor receives the mask of missing keys.
            if (mask == -32) {
                return new SavedJobsResponse(page,count,total,pageCount,documents);
            } else {
                // Looked up lazily and cached in the volatile field for later calls.
                Constructor<SavedJobsResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = SavedJobsResponse.class.getDeclaredConstructor(Integer.class,
                        Integer.class, Integer.class, Integer.class, List.class,
                        Integer.TYPE, f_2.c);
                    this.constructorRef = constructor;

                }

                Object result =
                    constructor.newInstance(page,count,total,pageCount,documents,mask,null);
                return (SavedJobsResponse)result;

            }

        } catch (Throwable e) {
            // Reflection and reader failures propagate as thrown, without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(z_2 writer, SavedJobsResponse value) {
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Writes all five keys even when their values are null, spelled as in options.
            writer.c();

            writer.x("page");
            this.nullableIntAdapter.toJson(writer, value.getPage());

            writer.x("count");
            this.nullableIntAdapter.toJson(writer, value.getCount());

            writer.x("total");
            this.nullableIntAdapter.toJson(writer, value.getTotal());

            writer.x("pageCount");
            this.nullableIntAdapter.toJson(writer, value.getPageCount());

            writer.x("documents");
            this.nullableListOfSavedJobAdapter.toJson(writer, value.getDocuments());

            writer.j();
        }
    }

    @Override
    public String toString() {
        // 39 is 21 for "GeneratedJsonAdapter(", 17 for "SavedJobsResponse" and 1 for ")".
        return ProtoEnums.buildString(39, "GeneratedJsonAdapter(SavedJobsResponse)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
