package com.telrorix.app.yourJobs.data.models;

import app.tasks.ProtoEnums;

import java.lang.reflect.Constructor;

import mf.h0_2;
import mf.n_2;
import mf.r_2;
import mf.t_2;
import mf.z_2;

import nf.f_2;

import wi.q_2;

/**
 * Reads and writes SavedJob as nine properties. The seven string properties share one adapter,
 * while company and position each have their own.
 */
public final class SavedJobJsonAdapter extends n_2<SavedJob> {
    private final r_2 options;
    private final n_2<String> nullableStringAdapter;
    private final n_2<Company> nullableCompanyAdapter;
    private final n_2<Position> nullablePositionAdapter;
    private volatile Constructor<SavedJob> constructorRef;

    public SavedJobJsonAdapter(h0_2 moshi) {
        // Each name's position in this list is its case index and mask bit in fromJson. Inserting
        // or reordering a name means renumbering the cases and their masks.
        r_2 options = r_2.a("href", "userId", "jobId", "jobTitle", "createdDate","company","position", "webUrl","status");

        this.options = options;
        // This adapter is looked up under "href" but is reused for all seven string properties.
        n_2<String> stringAdapter = moshi.b(String.class, q_2.x, "href");
        this.nullableStringAdapter = stringAdapter;
        n_2<Company> companyAdapter = moshi.b(Company.class, q_2.x, "company");

        this.nullableCompanyAdapter = companyAdapter;
        n_2<Position> positionAdapter = moshi.b(Position.class, q_2.x, "position");

        this.nullablePositionAdapter = positionAdapter;
    }

    @Override
    public SavedJob fromJson(t_2 reader) {
        try {
            reader.c();

            String href = null;
            String userId= null;
            String jobId = null;
            String jobTitle= null;
            String createdDate= null;
            Company company = null;
            Position position = null;
            String webUrl= null;
            String status = null;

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
                        href = (String)this.nullableStringAdapter.fromJson(reader);
                        // Case n clears bit n. The values -2, -3, -5 … -257 are the complements of
                        // 1, 2, 4 … 256. A key counts as seen whatever the adapter returns, so its
                        // bit is cleared even when the value read is null.
                        mask &= -2;
                        break;
                    case 1:
                        userId = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        jobId = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        jobTitle = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        createdDate = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        company = (Company)this.nullableCompanyAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        position = (Position)this.nullablePositionAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        webUrl = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        status = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;


                }


            }

            reader.e();

            // -512 is ~511, with bits 0 through 8 cleared, so all nine keys appeared. Any missing
            // key leaves its bit set and takes the reflective path below.
            if (mask == -512) {
                return new SavedJob(href,userId,jobId,jobTitle,createdDate,company,position,
                    webUrl,status);
            } else {
                // Cached after the first lookup. A concurrent duplicate lookup only stores the
                // same constructor again.
                Constructor<SavedJob> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = SavedJob.class.getDeclaredConstructor(String.class, String.class,
                        String.class, String.class, String.class, Company.class,Position.class,
                        String.class,String.class,Integer.TYPE, f_2.c);

                    this.constructorRef = constructor;
                }

                Object result =
                    constructor.newInstance(href,userId,jobId,jobTitle,createdDate,company,position,
                        webUrl,status,mask,null);
                return (SavedJob) result;

            }


        } catch (Throwable e) {
            // Rethrows reflection and reader failures unchanged rather than wrapping them.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(z_2 writer, SavedJob value) {
        // Only a null SavedJob is rejected here. Its individual properties may be null and are
        // passed to their adapters as they are.
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Writes all nine keys every time, spelled and ordered as in options, so this output
            // can be read back by fromJson.
            writer.c();
            writer.x("href");
            this.nullableStringAdapter.toJson(writer, value.getHref());

            writer.x("userId");
            this.nullableStringAdapter.toJson(writer, value.getUserId());

            writer.x("jobId");
            this.nullableStringAdapter.toJson(writer, value.getJobId());

            writer.x("jobTitle");
            this.nullableStringAdapter.toJson(writer, value.getJobTitle());

            writer.x("createdDate");
            this.nullableStringAdapter.toJson(writer, value.getCreatedDate());

            writer.x( "company");
            this.nullableCompanyAdapter.toJson(writer, value.getCompany());

            writer.x("position");
            this.nullablePositionAdapter.toJson(writer, value.getPosition());

            writer.x("webUrl");
            this.nullableStringAdapter.toJson(writer, value.getWebUrl());

            writer.x("status");
            this.nullableStringAdapter.toJson(writer, value.getStatus());


            writer.j();
        }
    }

    @Override
    public String toString() {
        // 30 is 21 for "GeneratedJsonAdapter(", 8 for "SavedJob" and 1 for ")".
        return ProtoEnums.buildString(30, "GeneratedJsonAdapter(SavedJob)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
