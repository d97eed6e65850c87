/*
 * Converts JobApplied to and from JSON with Moshi. fromJson walks the object, matches each name by
 * its index in options, reads the value through a delegate adapter, and clears one bit of a mask
 * per property seen. If all eight appeared it calls the eight-argument constructor directly;
 * otherwise it calls JobApplied's Kotlin default-argument constructor through reflection, cached
 * in constructorRef, so missing properties get their declared defaults. toJson writes all eight
 * properties in the same order.
 */
package com.telrorix.app.yourJobs.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class JobAppliedJsonAdapter extends JsonAdapter<JobApplied> {

    /**
     * Looked up on the first read that misses a property and reused afterwards; volatile makes the
     * stored reference visible across threads, and two threads racing here only look up the same
     * constructor twice.
     */
    private volatile Constructor<JobApplied> constructorRef;

    /**
     * The position of each name is the index selectName returns, so "userId" is 0 and "href" is 7;
     * the switch cases and the mask bits follow this order and must change with it.
     */
    private final Options options = Options.of(
            "userId",
            "jobId",
            "jobTitle",
            "createdDate",
            "company",
            "position",
            "status",
            "href"
    );

    private final JsonAdapter<Company> nullableCompanyAdapter;
    private final JsonAdapter<Position> nullablePositionAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public JobAppliedJsonAdapter(Moshi moshi) {
        // The last argument is the property name Moshi uses in its error messages; this one String
        // adapter also serves the other five string properties.
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        this.nullableCompanyAdapter = moshi.adapter(Company.class, SetsKt.emptySet(), "company");
        this.nullablePositionAdapter = moshi.adapter(Position.class, SetsKt.emptySet(), "position");
    }

    @Override
    public JobApplied fromJson(JsonReader reader) {
        try {
            reader.beginObject();

            // Starts with every bit set; reading property i clears bit i, even when its value is
            // an explicit null, so a bit still set means the property was absent. Example: an
            // object with only userId and jobId ends with mask 0xFFFFFFFC.
            int mask = -1;
            String userId = null;
            String jobId = null;
            String jobTitle = null;
            String createdDate = null;
            Company company = null;
            Position position = null;
            String status = null;
            String href = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        userId = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x01;
                        break;
                    case 1:
                        jobId = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x02;
                        break;
                    case 2:
                        jobTitle = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x04;
                        break;
                    case 3:
                        createdDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x08;
                        break;
                    case 4:
                        company = this.nullableCompanyAdapter.fromJson(reader);
                        mask &= ~0x10;
                        break;
                    case 5:
                        position = this.nullablePositionAdapter.fromJson(reader);
                        mask &= ~0x20;
                        break;
                    case 6:
                        status = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x40;
                        break;
                    case 7:
                        href = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x80;
                        break;
                    // Unknown names give -1 and are skipped along with their values, so extra JSON
                    // properties do not fail the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // This is -1 with the low eight bits cleared, meaning every property appeared, so no
            // defaults are needed.
            if (mask == 0xFFFFFF00) {
                return new JobApplied(
                        userId,
                        jobId,
                        jobTitle,
                        createdDate,
                        company,
                        position,
                        status,
                        href
                );
            }

            Constructor<JobApplied> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameter list is the eight properties in declaration order followed by the
                // int mask and the marker type; it must match JobApplied's constructor or the
                // lookup throws NoSuchMethodException.
                localConstructor = JobApplied.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Company.class,
                        Position.class,
                        String.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                );
                this.constructorRef = localConstructor;
            }

            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            JobApplied instance = localConstructor.newInstance(
                    userId,
                    jobId,
                    jobTitle,
                    createdDate,
                    company,
                    position,
                    status,
                    href,
                    mask,
                    null
            );
            return instance;
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, and the throw keyword only gives Java a
            // terminating statement; exceptions from reading and from reflection are rethrown as
            // they are, checked ones included, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, JobApplied value) throws IOException {
        // A null JobApplied is rejected outright rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("userId");
        this.nullableStringAdapter.toJson(writer, value.getUserId());
        writer.name("jobId");
        this.nullableStringAdapter.toJson(writer, value.getJobId());
        writer.name("jobTitle");
        this.nullableStringAdapter.toJson(writer, value.getJobTitle());
        writer.name("createdDate");
        this.nullableStringAdapter.toJson(writer, value.getCreatedDate());
        writer.name("company");
        this.nullableCompanyAdapter.toJson(writer, value.getCompany());
        writer.name("position");
        this.nullablePositionAdapter.toJson(writer, value.getPosition());
        writer.name("status");
        this.nullableStringAdapter.toJson(writer, value.getStatus());
        writer.name("href");
        this.nullableStringAdapter.toJson(writer, value.getHref());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the fixed text "GeneratedJsonAdapter(JobApplied)".
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("JobApplied");
        sb.append(')');
        String str = sb.toString();
        return str;
    }

    // Rethrows checked exceptions (I/O and reflection) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
