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
 * Reads and writes Team as a JSON object whose four keys are all strings, so one string adapter
 * serves every field.
 */
public final class TeamJsonAdapter extends n_2 {
    public volatile Constructor<Team> constructorRef;
    public final r_2 options;
    public final n_2 stringAdapter;

    public TeamJsonAdapter(h0_2 moshi) {
        p_2.m(moshi, "moshi");
        // The order here gives the case numbers in fromJson and the mask bits: id 0/1, displayName
        // 1/2, jobTitle 2/4, logoUrl 3/8.
        options = r_2.a("id", "displayName", "jobTitle", "logoUrl");
        
        // Initialize adapters
        stringAdapter = moshi.b(String.class, q_2.x, "id");
    }

    @Override
    public final Object fromJson(t_2 reader) {
        try {
            p_2.m(reader, "reader");
            
            reader.c();
            
            // Fields start as null. An absent key stays null and keeps its bit set, so the
            // constructor can tell it apart from a key that was sent.
            String tempId = null;
            String tempDisplayName = null;
            String tempJobTitle = null;
            String tempLogoUrl = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            while (reader.j()) {
                switch (reader.f0(options)) {
                    case 0:
                        tempId = (String) stringAdapter.fromJson(reader);
                        
                        // The bit is cleared on any occurrence of id, including an explicit null.
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempDisplayName = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case 2:
                        tempJobTitle = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~4;
                        break;
                    case 3:
                        tempLogoUrl = (String) stringAdapter.fromJson(reader);
                        mask0 = mask0 & ~8;
                        break;
                    case -1:
                        reader.n0();
                        reader.r0();
                        break;
                }
            }

            reader.e();

            // 0xfffffff0 means all four bits are cleared. If only id was read, the mask is
            // 0xfffffffe and the reflective constructor runs.
            if (mask0 == 0xfffffff0) {
                return new Team(tempId, tempDisplayName, tempJobTitle, tempLogoUrl);
            } else {
                // The constructor is cached in a volatile field after the first lookup, so later
                // objects with missing keys skip the reflection search.
                Constructor<Team> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = (Constructor<Team>) Team.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        int.class,
                        f_2.c
                    );
                    this.constructorRef = localConstructor;
                    p_2.l(localConstructor, "Team::class.java.getDecl\u2026his.constructorRef = it }");
                }
                // The constructor receives mask0 to know which of the four arguments were missing.
                // The final argument is always null.
                Team result = localConstructor.newInstance(
                    tempId, 
                    tempDisplayName, 
                    tempJobTitle, 
                    tempLogoUrl, 
                    mask0,
                    null
                );
                p_2.l(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection pass through with their original type instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(z_2 writer, Object o) {
        Team value_ = (Team) o;
        p_2.m(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        // Keys are written in a fixed order, and all four are written on every call.
        writer.c();
        writer.x("id");
        stringAdapter.toJson(writer, value_.id);
        
        writer.x("displayName");
        stringAdapter.toJson(writer, value_.displayName);
        
        writer.x("jobTitle");
        stringAdapter.toJson(writer, value_.jobTitle);
        
        writer.x("logoUrl");
        stringAdapter.toJson(writer, value_.logoUrl);
        
        writer.j();
    }

    @Override
    public final String toString() {
        // 26 is the length of the text that follows.
        return o_2.i(26, "GeneratedJsonAdapter(Team)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
