/*
 * A single-argument callback whose tag, set at construction, picks one of four behaviors, using
 * four captured objects whose meaning depends on that tag. Tag 0 sets a flag and forwards an entry
 * to j1.g0_2.a. Tag 1 fills a class-keyed factory map, and tag 2 runs an update on the campaigns
 * table. Any other tag handles a form fetch result: it caches the form JSON on success or loads
 * the cached copy on failure. The casts in invoke are the only type check, so a wrong object for
 * the tag fails with ClassCastException.
 */
package app.form.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import bb.w3_2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DbUpdateLambda extends hj.h_2 implements gj.l_2 {
    /**
     * Untyped slots whose types depend on tag; for tag 2 they are the database, the ContentValues,
     * the where clause and the where arguments, in that order.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int tag;

    @Override
    public final Object invoke(Object unit) {
        // Returned by every branch except tag 2, which returns the update's row count.
        vi.m_2 unit3 = vi.m_2.a;
        switch (this.tag) {
            case 0:
                {
                    j1.k_2 entry = (j1.k_2) unit;
                    fb.p_2.m(entry, "it");
                    ((hj.o_2) this.first).x = true;
                    ((j1.g0_2) this.second).a((j1.b0_2) this.third, (Bundle) this.fourth, entry, wi.o_2.x);
                    return unit3;
                }
            case 1:
                {
                    tf.c_2 definitionMap = (tf.c_2) unit;
                    fb.p_2.o(definitionMap, "$receiver");
                    // Eight distinct class keys each get a tf.d_2 provider: six wrap a pf.e_2
                    // built with this lambda and an index from 0 to 5, and two wrap shared m2.f0_2
                    // instances.
                    pf.e_2 moduleProviders = new pf.e_2(this, 0);
                    HashMap hashMap = definitionMap.a;
                    hashMap.put(k2.q_2.class, new tf.d_2(moduleProviders));
                    Class<pf.a_2> cls2 = pf.a_2.class;
                    pf.e_2 moduleProviders2 = new pf.e_2(this, 1);
                    hashMap.put(cls2, new tf.d_2(moduleProviders2));
                    Class<pf.b_2> cls3 = pf.b_2.class;
                    pf.e_2 moduleProviders3 = new pf.e_2(this, 2);
                    hashMap.put(cls3, new tf.d_2(moduleProviders3));
                    Class<SQLiteDatabase> cls4 = SQLiteDatabase.class;
                    pf.e_2 moduleProviders4 = new pf.e_2(this, 3);
                    hashMap.put(cls4, new tf.d_2(moduleProviders4));
                    Class<sf.e_2> cls5 = sf.e_2.class;
                    m2.f0_2 factory = m2.f0_2.S;
                    hashMap.put(cls5, new tf.d_2(factory));
                    Class<zf.e_2> cls6 = zf.e_2.class;
                    pf.e_2 moduleProviders5 = new pf.e_2(this, 4);
                    hashMap.put(cls6, new tf.d_2(moduleProviders5));
                    Class<zf.d_2> cls7 = zf.d_2.class;
                    pf.e_2 moduleProviders6 = new pf.e_2(this, 5);
                    hashMap.put(cls7, new tf.d_2(moduleProviders6));
                    Class<yf.b_2> cls8 = yf.b_2.class;
                    m2.f0_2 factory2 = m2.f0_2.T;
                    hashMap.put(cls8, new tf.d_2(factory2));
                    return unit3;
                }
            case 2:
                fb.p_2.o((SQLiteDatabase) unit, "it");
                // SQLiteDatabase.update returns the number of rows changed, which callers read
                // with intValue; the update runs on the database captured in first, and the
                // argument is used only in the call to fb.p_2.o.
                return ((SQLiteDatabase) this.first).update("campaigns", (ContentValues) this.second, (String) this.third, (String[]) this.fourth);
            default:
                bg.h_2 serviceResult = (bg.h_2) unit;
                fb.p_2.o(serviceResult, "response");
                // Success (bg.g_2) and failure (bg.f_2) are the two handled results; anything else
                // throws androidx.fragment.app.z_2.
                if (serviceResult instanceof bg.g_2) {
                    // The success payload is a vi.f_2 whose x is the form model and whose y is the
                    // raw form JSON.
                    vi.f_2 eventParam = (vi.f_2) ((bg.g_2) serviceResult).a;
                    zg.a_2 formModel = (zg.a_2) eventParam.x;
                    JSONObject jSONObject = (JSONObject) eventParam.y;
                    sf.e_2 campaignDao = ((hh.d_2) this.first).b;
                    String str = (String) this.second;
                    String jSONObject2 = jSONObject.toString();
                    fb.p_2.h(jSONObject2, "json.toString()");
                    campaignDao.getClass();
                    fb.p_2.o(str, "formId");
                    campaignDao.c.getClass();
                    SQLiteDatabase sQLiteDatabase = campaignDao.a;
                    fb.p_2.o(sQLiteDatabase, "db");
                    // The form JSON is written under the form id before the callback in fourth
                    // gets the success, so the write has finished by then; the long the write
                    // returns is discarded.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_id", str);
                    contentValues.put("json", jSONObject2);
                    ((Number) w3_2.r(sQLiteDatabase, new n1.b_2(27, contentValues))).longValue();
                    ((gj.l_2) this.fourth).invoke(new bg.g_2(formModel));
                } else if (serviceResult instanceof bg.f_2) {
                    // On failure the error carried in the result is ignored, and the form is read
                    // back from the local table instead.
                    hh.d_2 formRepository2 = (hh.d_2) this.first;
                    String str2 = (String) this.second;
                    fb.o_2.n(this.third);
                    gj.l_2 itemClickAction = (gj.l_2) this.fourth;
                    sf.e_2 campaignDao2 = formRepository2.b;
                    campaignDao2.getClass();
                    fb.p_2.o(str2, "formId");
                    campaignDao2.c.getClass();
                    SQLiteDatabase sQLiteDatabase2 = campaignDao2.a;
                    fb.p_2.o(sQLiteDatabase2, "db");
                    String[] strArr = {"json"};
                    String[] strArr2 = {str2};
                    // Fall back to the form stored locally.
                    String string = (String) w3_2.r(sQLiteDatabase2, new sf.a_2(sQLiteDatabase2, strArr, "_id = ?", strArr2, 1));
                    // An empty string is treated as no stored form: the callback gets bg.b_2 "Form
                    // not found" with code 1, while stored text that fails to parse reports the
                    // parser's message with code 0.
                    if (string.length() > 0) {
                        try {
                            // The callback is passed on to a, so this branch sends nothing itself
                            // when the cached JSON parses.
                            formRepository2.a(new JSONObject(string), str2, itemClickAction);
                        } catch (JSONException e) {
                            String localizedMessage = e.getLocalizedMessage();
                            fb.p_2.h(localizedMessage, "e.localizedMessage");
                            itemClickAction.invoke(o7.c_2.o(new bg.b_2(localizedMessage, 0)));
                        }
                    } else {
                        itemClickAction.invoke(o7.c_2.o(new bg.b_2("Form not found", 1)));
                    }
                } else {
                    throw new androidx.fragment.app.z_2();
                }
                return unit3;
        }
    }

    public DbUpdateLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.tag = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
