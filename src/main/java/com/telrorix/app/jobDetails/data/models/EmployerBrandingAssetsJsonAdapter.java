package com.telrorix.app.jobDetails.data.models;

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
 * JSON adapter for EmployerBrandingAssets: two strings, two string lists and a list of
 * CompanySocials.
 */
public final class EmployerBrandingAssetsJsonAdapter extends n_2 {
    public final r_2 options;
    public final n_2 stringAdapter;
    public final n_2 stringListAdapter;
    public final n_2 companySocialsListAdapter;
    public volatile Constructor<EmployerBrandingAssets> constructor;

    public EmployerBrandingAssetsJsonAdapter(h0_2 moshi) {
        s_2.w(moshi, "moshi");
        // Option order sets each key's index and mask bit: overview 0 through socialMedia 4.
        this.options = r_2.a("overview", "overviewHeader", "overviewImages", "overviewVideos", "socialMedia");
        this.stringAdapter = moshi.b(String.class, u_2.E, "overview");
        // overviewImages and overviewVideos share one List<String> adapter.
        this.stringListAdapter = moshi.b(h_2.Z(List.class, String.class), u_2.E, "overviewImages");
        this.companySocialsListAdapter = moshi.b(h_2.Z(List.class, CompanySocials.class), u_2.E, "socialMedia");
    }

    @Override
    public final Object fromJson(t reader) {
        try {
            s_2.w(reader, "reader");
            reader.d();
            // All bits start set; each key clears its bit: -2, -3, -5, -9, -17 clear bits 0 to 4.
            int mask = -1;
            String overview = null;
            String overviewHeader = null;
            List overviewImages = null;
            List overviewVideos = null;
            List socialMedia = null;
            while (reader.l()) {
                int index = reader.V(this.options);
                // Index -1 matches none of the five names, so no field or bit changes.
                if (index == -1) {
                    reader.Y();
                    reader.b0();
                } else if (index == 0) {
                    overview = (String) this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    overviewHeader = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    overviewImages = (List) this.stringListAdapter.fromJson(reader);
                    // Bits are cleared even for a null value, so an explicit null counts as
                    // present.
                    mask &= -5;
                } else if (index == 3) {
                    overviewVideos = (List) this.stringListAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    socialMedia = (List) this.companySocialsListAdapter.fromJson(reader);
                    mask &= -17;
                }
            }
            reader.f();
            // -32 is all bits set except bits 0 to 4, so all five keys were read.
            if (mask == -32) {
                return new EmployerBrandingAssets(overview, overviewHeader, overviewImages, overviewVideos, socialMedia);
            }
            // At least one key was absent. The constructor is cached in a volatile field;
            // concurrent first calls may each look it up and store an equal result.
            Constructor<EmployerBrandingAssets> constructor = this.constructor;
            if (constructor == null) {
                // Parameter types follow the five fields in option order, then the int mask and
                // one more parameter.
                constructor = EmployerBrandingAssets.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, List.class, Integer.TYPE, f_2.c);
                this.constructor = constructor;
                s_2.v(constructor, "also(...)");
            }
            // Set bits in mask mark absent fields; for example, only socialMedia missing gives -17
            // | 16 = -1 & ~15 = -16. The last argument is null.
            EmployerBrandingAssets newInstance = constructor.newInstance(overview, overviewHeader, overviewImages, overviewVideos, socialMedia, Integer.valueOf(mask), null);
            s_2.v(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Reflection failures, including InvocationTargetException, are rethrown unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object value) {
        EmployerBrandingAssets employerBrandingAssets = (EmployerBrandingAssets) value;
        s_2.w(writer, "writer");
        // A null value is refused rather than written.
        if (employerBrandingAssets == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.m("overview");
        this.stringAdapter.toJson(writer, employerBrandingAssets.a);
        writer.m("overviewHeader");
        this.stringAdapter.toJson(writer, employerBrandingAssets.b);
        writer.m("overviewImages");
        this.stringListAdapter.toJson(writer, employerBrandingAssets.c);
        writer.m("overviewVideos");
        this.stringListAdapter.toJson(writer, employerBrandingAssets.d);
        writer.m("socialMedia");
        this.companySocialsListAdapter.toJson(writer, employerBrandingAssets.e);
        writer.l();
    }

    @Override
    public final String toString() {
        // 44 equals the literal's length: 21 + 22 + 1.
        return l_2.g(44, "GeneratedJsonAdapter(EmployerBrandingAssets)", "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
