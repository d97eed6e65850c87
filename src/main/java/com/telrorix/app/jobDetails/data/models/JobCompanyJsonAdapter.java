/*
 * Reads and writes a JobCompany as a JSON object with eight string keys plus a nested
 * "brandMaxInfo" object. The strings go through one shared String adapter, and the nested object
 * goes through whichever BrandMaxInfo adapter Moshi returns. fromJson clears one bit of an int
 * mask per key it reads and skips keys it does not know. With all nine keys present it calls the
 * plain constructor. Otherwise it uses a reflected constructor, looked up once and kept in
 * constructorRef, that applies defaults for the absent ones.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class JobCompanyJsonAdapter extends JsonAdapter<JobCompany> {
    /**
     * Shared by all eight string properties, from id through productType.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Handles the whole nested object, consuming it from the reader before the loop asks for the
     * next key.
     */
    public final JsonAdapter<BrandMaxInfo> nullableBrandMaxInfoAdapter;
    public final JsonReader.Options options;
    /**
     * Volatile cache for the reflected constructor, empty until a body without every key arrives.
     */
    public volatile Constructor<JobCompany> constructorRef;

    public JobCompanyJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Nine keys: indexes 0 to 8 are the case numbers and the mask bits, with "brandMaxInfo"
        // last at bit 8.
        JsonReader.Options options = JsonReader.Options.of(new String[]{
            "id", "companyId", "legacyCompanyId", "companyProfileId", "name",
            "absoluteLogoPath", "profileUrl", "productType", "brandMaxInfo"
        });
        this.options = options;

        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableStringAdapter = adapter;

        adapter = moshi.adapter(BrandMaxInfo.class, EmptySet.INSTANCE, "brandMaxInfo");
        this.nullableBrandMaxInfoAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer,
                       JobCompany value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            // The key order written here follows options, so output read back maps every key to
            // the same case.
            this.nullableStringAdapter.toJson(writer, value.getId());
            writer.name("companyId");
            this.nullableStringAdapter.toJson(writer, value.getCompanyId());
            writer.name("legacyCompanyId");
            this.nullableStringAdapter.toJson(writer, value.getLegacyCompanyId());
            writer.name("companyProfileId");
            this.nullableStringAdapter.toJson(writer, value.getCompanyProfileId());
            writer.name("name");
            this.nullableStringAdapter.toJson(writer, value.getName());
            writer.name("absoluteLogoPath");
            this.nullableStringAdapter.toJson(writer, value.getAbsoluteLogoPath());
            writer.name("profileUrl");
            this.nullableStringAdapter.toJson(writer, value.getProfileUrl());
            writer.name("productType");
            this.nullableStringAdapter.toJson(writer, value.getProductType());
            writer.name("brandMaxInfo");
            // Delegating here keeps the nested object's own field handling out of this adapter.
            this.nullableBrandMaxInfoAdapter.toJson(writer, value.getBrandMaxInfo());
            writer.endObject();
        }
    }

    @Override
    public JobCompany fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            JobCompany result;
            String absoluteLogoPath;
            String name = null;
            String productType = null;
            String companyProfileId = null;
            String companyId = null;
            String profileUrl = null;
            // Like the other locals, it starts null, so an absent key still fills its constructor
            // slot.
            absoluteLogoPath = null;
            String id = null;
            BrandMaxInfo brandMaxInfo = null;
            // Bits 0 to 8 track the nine properties; the remaining 23 bits stay set throughout.
            int mask = -1;
            String legacyCompanyId = null;

            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        // Discards an unknown key together with its value, whatever its nesting
                        // depth.
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        id = this.nullableStringAdapter.fromJson(reader);
                        // -2 is ~1, which clears bit 0 for id. A repeated "id" key overwrites the
                        // value and leaves the mask unchanged.
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        companyId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    }
                    case 2: {
                        legacyCompanyId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    }
                    case 3: {
                        companyProfileId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    }
                    case 4: {
                        name = this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    }
                    case 5: {
                        absoluteLogoPath = this.nullableStringAdapter.fromJson(reader);
                        // -33 is ~32, which clears bit 5 for absoluteLogoPath.
                        mask &= -33;
                        break;
                    }
                    case 6: {
                        profileUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    }
                    case 7: {
                        productType = this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    }
                    case 8: {
                        // The nested adapter reads from the opening to the closing brace, leaving
                        // the reader at the next key of this object.
                        brandMaxInfo = this.nullableBrandMaxInfoAdapter.fromJson(reader);
                        // -257 is ~256, which clears bit 8. With all nine keys read, mask becomes
                        // -512.
                        mask &= -257;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            reader.endObject();

            // Bits still set in the mask mark absent properties; the synthetic constructor fills their defaults.
            if (mask == -512) {
                // Mask -512, that is -(2^9), means every key appeared, so no reflection is needed.
                result = new JobCompany(
                        id, companyId, legacyCompanyId, companyProfileId, name, absoluteLogoPath, profileUrl,
                        productType,
                        brandMaxInfo);
            } else {
                // Example: a body with only "id" and "name" gives -1 & -2 & -17 = -18. Bits 1, 2,
                // 3, 5, 6, 7 and 8 stay set, so seven properties take their defaults.
                Constructor<JobCompany> localConstructor = this.constructorRef;

                if (localConstructor == null) {
                    // The nine property types come in declaration order, then the int mask, then
                    // Util.DEFAULT_CONSTRUCTOR_MARKER. The newInstance call below must pass arguments in the same order.
                    localConstructor = JobCompany.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            BrandMaxInfo.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);

                    // Stored so later partial bodies skip the reflective lookup.
                    this.constructorRef = localConstructor;

                    Intrinsics.checkNotNullExpressionValue(localConstructor,
                            "JobCompany::class.java.g\u2026his.constructorRef = it }");
                }

                // Nine values in declaration order, then the boxed mask, then null for the marker
                // slot.
                JobCompany instance = localConstructor.newInstance(
                        id, companyId, legacyCompanyId, companyProfileId,
                        name, absoluteLogoPath, profileUrl,
                        productType, brandMaxInfo, mask, null);

                Intrinsics.checkNotNullExpressionValue(instance,
                        "localConstructor.newInst\u2026torMarker */ null\n      )");

                result = instance;
            }

            return result;
        } catch (Throwable error) {
            // Failures from the nested BrandMaxInfo adapter also leave here unchanged.
            throw rethrow(error);
        }
    }

    @Override
    public String toString() {
        // 32 is the exact length: 21 for the prefix, 10 for "JobCompany" and 1 for ')'.
        StringBuilder builderAction = new StringBuilder(32);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("JobCompany");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; it exists only to throw its argument without a checked-exception
        // declaration.
        throw (T) thrown;
    }
}
