/*
 * Packs many unrelated one-argument callbacks into one class: the tag fixed at construction
 * selects the branch of invoke, and the captured first and second are cast to whatever that branch
 * needs. The branches cover navigation options, footer adapters' load states, benefit clicks,
 * job-alert messages, regex masking, header building, enum descriptor building and cleanup on a
 * Throwable or IOException. Tags 6, 7 and 8 route service responses through handleResponse, and
 * tags 11 to 13 route through invoke(Throwable). The longest path, tag 8, merges freshly fetched
 * campaigns and targeting options with those stored for an app: it deletes campaigns no longer
 * present, inserts new ones, rewrites those whose options changed, and then hands the re-read
 * stored list to the request's callback.
 */
package app.form.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.adapters.FooterLoadStateAdapter;
import app.companyprofile.CompanyProfileTab;
import app.companyprofile.args.CompanyBenefitsAction;
import app.jobs.alerts.JobAlertsFragment;
import app.jobs.alerts.JobAlertsUiHandler;
import app.jobs.colors.FeedbackMessage;
import bb.w3_2;
import com.telrorix.app.companyProfile.ui.CompanyBenefit;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FormSyncLambda extends hj.h_2 implements gj.l_2 {
    /**
     * Captured objects whose types depend on tag; each branch casts them, so pairing a tag with
     * the wrong objects fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int tag;

    @Override
    public final Object invoke(Object o) {
        switch (tag) {
            case 0:
                {
                    j1.j0_2 builder = (j1.j0_2) o;
                    fb.p_2.m(builder, "$this$navOptions");
                    androidx.lifecycle.i1_2 animConfig = androidx.lifecycle.i1_2.B;
                    j1.d_2 anim = new j1.d_2();
                    animConfig.invoke(anim);
                    g1.b_2 options = builder.a;
                    options.a = anim.a;
                    options.b = anim.b;
                    options.c = -1;
                    options.d = -1;
                    j1.b0_2 destination = (j1.b0_2) first;
                    // Pop up to the start destination unless the target's hierarchy
                    // already contains the parent of the current destination.
                    boolean popUp = false;
                    // Targets that are not j1.e0_2 never pop. With no current destination, each
                    // ancestor is compared with null. The controller's current destination is read
                    // again on every pass of the loop.
                    if (destination instanceof j1.e0_2) {
                        fb.p_2.m(destination, "<this>");
                        nj.h_2 hierarchy = df.c_2.N(destination, androidx.lifecycle.i1_2.F);
                        j1.g0_2 controller = (j1.g0_2) second;
                        popUp = true;
                        Iterator iterator = hierarchy.iterator();
                        while (iterator.hasNext()) {
                            j1.b0_2 ancestor = (j1.b0_2) iterator.next();
                            j1.b0_2 current = controller.f();
                            if (fb.p_2.d(ancestor, current != null ? current.y : null)) {
                                popUp = false;
                                break;
                            }
                        }
                    }
                    if (popUp) {
                        // Pops to the id E of the object that sd.e_2.g returns for controller.h(),
                        // with the pop-up settings taken from a j1.w0_2 configured by i1_2.C.
                        int startId = sd.e_2.g(((j1.g0_2) second).h()).E;
                        androidx.lifecycle.i1_2 popUpConfig = androidx.lifecycle.i1_2.C;
                        builder.c = startId;
                        j1.w0_2 popUpTo = new j1.w0_2();
                        popUpConfig.invoke(popUpTo);
                        builder.d = popUpTo.a;
                    }
                    return vi.m_2.a;
                }
            case 1:
                {
                    // The first adapter shows load state b and the second shows c, so the order of
                    // first and second at construction matters.
                    n1.z_2 loadStates = (n1.z_2) o;
                    fb.p_2.m(loadStates, "loadStates");
                    ((FooterLoadStateAdapter) first).setLoadState(loadStates.b);
                    ((FooterLoadStateAdapter) second).setLoadState(loadStates.c);
                    return vi.m_2.a;
                }
            case 4:
                {
                    CompanyBenefit benefit = (CompanyBenefit) o;
                    fb.p_2.m(benefit, "benefit");
                    CompanyProfileFragment fragment = (CompanyProfileFragment) first;
                    List benefitList = (List) second;
                    // The tab is switched to BENEFITS before navigating, and the whole list goes
                    // along with the clicked benefit's name, so the next screen receives every
                    // benefit.
                    fragment.getViewModel().selectedTab.k(CompanyProfileTab.BENEFITS);
                    String name = benefit.getName();
                    CompanyBenefit[] benefits = (CompanyBenefit[]) ((Collection) benefitList).toArray(new CompanyBenefit[0]);
                    String companyName = fragment.companyName;
                    CompanyBenefitsAction action = new CompanyBenefitsAction(benefits, name, companyName);
                    p8.o_2.G(com.bumptech.glide.d_2.k(fragment), action);
                    return vi.m_2.a;
                }
            case 5:
                {
                    Integer messageRes = (Integer) o;
                    // A null message resource shows nothing; otherwise a FeedbackMessage with that
                    // resource is shown on the captured view, with a JobAlertsUiHandler for the
                    // fragment.
                    if (messageRes != null) {
                        JobAlertsFragment fragment = (JobAlertsFragment) first;
                        int intValue = messageRes;
                        View view = (View) second;
                        fragment.getClass();
                        new FeedbackMessage(2, intValue, 0, 0, new JobAlertsUiHandler(fragment, 1), 0, 65018).show(view);
                    }
                    return vi.m_2.a;
                }
            case 6:
                handleResponse((bg.h_2) o);
                return vi.m_2.a;
            case 7:
                handleResponse((bg.h_2) o);
                return vi.m_2.a;
            case 8:
                handleResponse((bg.h_2) o);
                return vi.m_2.a;
            case 9:
                {
                    oj.d_2 match = (oj.d_2) o;
                    fb.p_2.o(match, "it");
                    // Replace the matched text with the mask character repeated to the same length.
                    String mask = String.valueOf(((sg.i_2) first).y);
                    // group() returns the whole match, so the length passed on counts every
                    // matched character.
                    String matched = match.a.group();
                    fb.p_2.l(matched, "matchResult.group()");
                    return oj.l_2.C0(matched.length(), mask);
                }
            case 10:
                {
                    ii.m_2 headers = (fi.o_2) o;
                    fb.p_2.m(headers, "$this$buildHeaders");
                    // Headers from first are added before those from second.c().
                    headers.b((fi.n_2) first);
                    headers.b(((gi.d_2) second).c());
                    return vi.m_2.a;
                }
            case 11:
                // Tags 11 to 13 do not use the Throwable and run the cleanup in invoke(Throwable).
                invoke((Throwable) o);
                return vi.m_2.a;
            case 12:
                invoke((Throwable) o);
                return vi.m_2.a;
            case 13:
                invoke((Throwable) o);
                return vi.m_2.a;
            case 14:
                {
                    wj.a_2 descriptorBuilder = (wj.a_2) o;
                    fb.p_2.m(descriptorBuilder, "$this$buildSerialDescriptor");
                    Enum[] values = (Enum[]) ((yj.r_2) first).c;
                    String serialName = (String) second;
                    // Adds one element per enum constant, in array order, named by the constant's
                    // name; for serial name "Level" and constant LOW, the element is LOW, with
                    // descriptor name "Level.LOW", kind wj.l_2.d and an empty wj.g_2 array.
                    for (Enum value : values) {
                        wj.h_2 element = o7.c_2.e(serialName + "." + value.name(), wj.l_2.d, new wj.g_2[0]);
                        wj.a_2.a(descriptorBuilder, value.name(), element);
                    }
                    return vi.m_2.a;
                }
            default:
                {
                    // The IOException is not inspected; target.e() runs while holding the monitor
                    // of first, so it cannot overlap other code synchronized on the same object.
                    fb.p_2.m((IOException) o, "it");
                    ek.i_2 lock = (ek.i_2) first;
                    com.bumptech.glide.l_2 target = (com.bumptech.glide.l_2) second;
                    synchronized (lock) {
                        target.e();
                    }
                    return vi.m_2.a;
                }
        }
    }

    /**
     * The cause is never read. Tag 11 removes the captured Runnable from z of the rj.d_2 in first,
     * and tag 12 calls b with field A of the kotlinx.coroutines.sync.d_2 in second. Every other
     * tag calls b with second itself.
     */
    public final void invoke(Throwable cause) {
        switch (tag) {
            case 11:
                ((rj.d_2) first).z.removeCallbacks((Runnable) second);
                return;
            case 12:
                ((kotlinx.coroutines.sync.h_2) first).b(((kotlinx.coroutines.sync.d_2) second).A);
                return;
            default:
                ((kotlinx.coroutines.sync.h_2) first).b(second);
                return;
        }
    }

    /**
     * The tag comes first here, unlike DbUpdateLambda, which takes its objects before the tag.
     */
    public FormSyncLambda(int i, Object obj, Object obj2) {
        super(1);
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Tag 6 removes resubmitted feedback from the queue table, tag 7 caches a fetched campaign
     * list, and any other tag runs the campaign and targeting sync; in each, a result that is
     * neither bg.g_2 nor bg.f_2 throws androidx.fragment.app.z_2.
     */
    public final void handleResponse(bg.h_2 response) {
        switch (tag) {
            case 6:
                fb.p_2.o(response, "response");
                if (response instanceof bg.g_2) {
                    FeedbackResubmissionService service = (FeedbackResubmissionService) first;
                    String feedbackId = ((yf.a_2) second).a;
                    service.getClass();
                    // On success, the row whose id matches the feedback's a is deleted from the
                    // queue table; on failure the row stays in place, and only a message is built.
                    sf.d_2.c(service).getWritableDatabase().delete("queue", "id = ?", new String[]{feedbackId});
                    fb.p_2.o(feedbackId + " Removed from retry queue", "infoMessage");
                } else {
                    if (!(response instanceof bg.f_2)) {
                        throw new androidx.fragment.app.z_2();
                    }
                    fb.p_2.o("Submit feedback encountered an error. " + ((bg.f_2) response).a.a, "errorMessage");
                }
                return;
            case 7:
                fb.p_2.o(response, "response");
                if (response instanceof bg.g_2) {
                    ArrayList campaigns = (ArrayList) ((bg.g_2) response).a;
                    mg.a_2 manager = (mg.a_2) first;
                    // Clearing before addAll makes the list hold exactly the new campaigns, never
                    // a mix with the old ones.
                    manager.b.a.clear();
                    manager.b.a.addAll(campaigns);
                    fb.o_2.n(((WeakReference) second).get());
                    manager.a.getClass();
                } else {
                    if (!(response instanceof bg.f_2)) {
                        throw new androidx.fragment.app.z_2();
                    }
                    fb.p_2.o(((bg.f_2) response).a.a, "errorMessage");
                }
                return;
            default:
                // Here first is the campaign list sent with the request, and second is a j1.t0_2
                // whose y is the campaign manager, z the result callback and A the app id.
                fb.p_2.o(response, "responseTargetingOptions");
                if (response instanceof bg.g_2) {
                    Iterable targetingOptions = (ArrayList) ((bg.g_2) response).a;
                    j1.t0_2 request = (j1.t0_2) second;
                    mg.e_2 campaignManager = (mg.e_2) request.y;
                    Iterable campaigns = (ArrayList) first;
                    campaignManager.getClass();

                    // Attach the fetched targeting options to each campaign; campaigns without options are dropped.
                    ArrayList fetched = new ArrayList<>();
                    // Matching is on options.y equal to campaign.d, the first match wins, and the
                    // rebuilt campaign gets 0 as its third value. Example: campaigns with d of t1
                    // and t2 and options only for t1 give a single fetched campaign.
                    for (uf.a_2 campaign : (Iterable<uf.a_2>) campaigns) {
                        Object found = null;
                        for (Object candidate : targetingOptions) {
                            if (fb.p_2.d(((uf.c_2) candidate).y, campaign.d)) {
                                found = candidate;
                                break;
                            }
                        }
                        uf.c_2 options = (uf.c_2) found;
                        if (options != null) {
                            String campaignId = campaign.a;
                            fb.p_2.o(campaignId, "campaignId");
                            String campaignStatus = campaign.b;
                            fb.p_2.o(campaignStatus, "campaignStatus");
                            String targetingId = campaign.d;
                            fb.p_2.o(targetingId, "targetingId");
                            String formId = campaign.e;
                            fb.p_2.o(formId, "campaignFormId");
                            String createdAt = campaign.f;
                            fb.p_2.o(createdAt, "createdAt");
                            lg.a_2 bannerPosition = campaign.g;
                            fb.p_2.o(bannerPosition, "bannerPosition");
                            fetched.add(new uf.a_2(campaignId, campaignStatus, 0, targetingId, formId, createdAt, bannerPosition, options));
                        }
                    }

                    mg.e_2 manager = (mg.e_2) request.y;
                    String appId = (String) request.A;
                    sf.e_2 store = manager.b;
                    // The campaign list that store.b returns for this app before any of the
                    // changes below.
                    ArrayList stored = store.b(appId);

                    // Campaigns already stored whose targeting options were modified later than the stored ones.
                    ArrayList updated = new ArrayList<>();
                    // Stored and fetched campaigns are paired by id a. A fetched campaign counts
                    // as updated only if its options carry a modified value z and either the
                    // stored copy has none, or both have one and na.g_2.x of the fetched value has
                    // the larger x. Example: a stored x of 100 and a fetched x of 200 adds it,
                    // while equal values do not.
                    for (uf.a_2 storedCampaign : (ArrayList<uf.a_2>) stored) {
                        Object found = null;
                        for (Object candidate : fetched) {
                            if (fb.p_2.d(((uf.a_2) candidate).a, storedCampaign.a)) {
                                found = candidate;
                                break;
                            }
                        }
                        uf.a_2 fetchedCampaign = (uf.a_2) found;
                        if (fetchedCampaign != null) {
                            uf.c_2 fetchedOptions = fetchedCampaign.h;
                            if (fetchedOptions != null) {
                                String fetchedModified = fetchedOptions.z;
                                if (fetchedModified != null) {
                                    uf.c_2 storedOptions = storedCampaign.h;
                                    String storedModified;
                                    if (storedOptions != null) {
                                        storedModified = storedOptions.z;
                                    } else {
                                        storedModified = null;
                                    }
                                    if (storedModified == null) {
                                        updated.add(fetchedCampaign);
                                    }
                                    if (storedModified != null) {
                                        ng.a_2 fetchedDate = na.g_2.x(fetchedModified);
                                        ng.a_2 storedDate = na.g_2.x(storedModified);
                                        if (fetchedDate.x > storedDate.x) {
                                            updated.add(fetchedCampaign);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Collection updatedSet = wi.l_2.L(updated);
                    List newCampaigns;
                    // New campaigns are all fetched campaigns not in updated, compared with
                    // contains; when updated is empty, the fetched list is taken whole through
                    // wi.m_2.j0.
                    if (updatedSet.isEmpty()) {
                        newCampaigns = wi.m_2.j0(fetched);
                    } else {
                        ArrayList remaining = new ArrayList<>();
                        for (Object item : fetched) {
                            if (!updatedSet.contains(item)) {
                                remaining.add(item);
                            }
                        }
                        newCampaigns = remaining;
                    }

                    // Stored campaigns that are no longer returned.
                    ArrayList removed = new ArrayList<>();
                    // Any stored id missing from fetched is removed, including campaigns still
                    // present in first that found no targeting options above.
                    for (Object item : stored) {
                        uf.a_2 storedCampaign = (uf.a_2) item;
                        Object found = null;
                        for (Object candidate : fetched) {
                            if (fb.p_2.d(((uf.a_2) candidate).a, storedCampaign.a)) {
                                found = candidate;
                                break;
                            }
                        }
                        if (found == null) {
                            removed.add(item);
                        }
                    }

                    boolean noneRemoved = removed.isEmpty();
                    SQLiteDatabase db = store.a;
                    ge.b_2 dao = store.b;
                    // Deletion runs first, through w3_2.r with a j1.t0_2 holding the ids and a
                    // counter started at 0; the counter is not read afterwards.
                    if (!noneRemoved) {
                        ArrayList toDelete = new ArrayList<>(removed);
                        ArrayList ids = new ArrayList<>(wi.j_2.J(toDelete, 10));
                        for (uf.a_2 campaign : (ArrayList<uf.a_2>) toDelete) {
                            ids.add(campaign.a);
                        }
                        dao.getClass();
                        fb.p_2.o(db, "db");
                        hj.p_2 deletedCount = new hj.p_2();
                        deletedCount.x = 0;
                        w3_2.r(db, new j1.t0_2(1, ids, deletedCount, db));
                    }

                    boolean noneNew = newCampaigns.isEmpty();
                    ag.c_2 parser = store.d;
                    if (!noneNew) {
                        for (Object item : new ArrayList<>(newCampaigns)) {
                            uf.a_2 campaign = (uf.a_2) item;
                            // Campaigns with status "invalid" or without options are not inserted.
                            // The options are stored as JSON from ag.c_2.c, together with the app
                            // id, ids, dates and banner position g.x, and the returned long is
                            // discarded.
                            if (!fb.p_2.d(campaign.b, "invalid")) {
                                uf.c_2 options = campaign.h;
                                if (options != null) {
                                    parser.getClass();
                                    String optionsJson = ag.c_2.c(options).toString();
                                    fb.p_2.h(optionsJson, "targetingOptionsParser.toJson(it).toString()");
                                    String bannerPosition = campaign.g.x;
                                    dao.getClass();
                                    fb.p_2.o(db, "db");
                                    String campaignId = campaign.a;
                                    fb.p_2.o(campaignId, "campaignId");
                                    String campaignStatus = campaign.b;
                                    fb.p_2.o(campaignStatus, "campaignStatus");
                                    String formId = campaign.e;
                                    fb.p_2.o(formId, "formId");
                                    String targetingId = campaign.d;
                                    fb.p_2.o(targetingId, "targetingId");
                                    String createdAt = campaign.f;
                                    fb.p_2.o(createdAt, "createdAt");
                                    fb.p_2.o(bannerPosition, "bannerPosition");
                                    ((Number) w3_2.r(db, new sf.b_2(appId, campaignId, campaignStatus, formId, optionsJson, targetingId, createdAt, bannerPosition))).longValue();
                                }
                            }
                        }
                    }

                    // Runs only when updated is non-empty; the store is read again so that the
                    // deletions and inserts above are seen.
                    if (!updated.isEmpty() && !updated.isEmpty()) {
                        ArrayList current = store.b(appId);
                        ArrayList currentIds = new ArrayList<>(wi.j_2.J(current, 10));
                        for (uf.a_2 campaign : (ArrayList<uf.a_2>) current) {
                            currentIds.add(campaign.a);
                        }
                        ArrayList valid = new ArrayList<>();
                        for (Object item : updated) {
                            if (!fb.p_2.d(((uf.a_2) item).b, "invalid")) {
                                valid.add(item);
                            }
                        }
                        // Only updated campaigns that are not "invalid" and whose id is still in
                        // the store are rewritten.
                        ArrayList toUpdate = new ArrayList<>();
                        for (Object item : valid) {
                            if (currentIds.contains(((uf.a_2) item).a)) {
                                toUpdate.add(item);
                            }
                        }
                        for (uf.a_2 campaign : (ArrayList<uf.a_2>) toUpdate) {
                            uf.c_2 options = campaign.h;
                            if (options != null) {
                                parser.getClass();
                                String optionsJson = ag.c_2.c(options).toString();
                                fb.p_2.h(optionsJson, "targetingOptionsParser.toJson(it).toString()");
                                dao.getClass();
                                fb.p_2.o(db, "db");
                                String campaignId = campaign.a;
                                fb.p_2.o(campaignId, "campaignId");
                                ContentValues values = new ContentValues();
                                // Each campaign gets two separate updates on the campaigns table
                                // through DbUpdateLambda tag 2: first targetingRuleByteArray is
                                // set to the options JSON, then status is set; the larger row
                                // count from Math.max is not used.
                                values.put("targetingRuleByteArray", optionsJson);
                                String[] whereArgs = {campaignId};
                                int rows = ((Number) w3_2.r(db, new DbUpdateLambda(db, values, "_id = ? ", whereArgs, 2))).intValue();
                                String campaignStatus = campaign.b;
                                fb.p_2.o(campaignStatus, "campaignStatus");
                                ContentValues statusValues = new ContentValues();
                                statusValues.put("status", campaignStatus);
                                String[] statusWhereArgs = {campaignId};
                                Math.max(rows,
                                        ((Number) w3_2.r(db, new DbUpdateLambda(db, statusValues, "_id = ? ", statusWhereArgs, 2))).intValue());
                            }
                        }
                    }
                    // The store is read a third time, so the callback in request.z receives the
                    // list as it stands after every delete, insert and update.
                    ArrayList result = store.b(appId);
                    ((gj.l_2) request.z).invoke(new bg.g_2(result));
                } else {
                    if (!(response instanceof bg.f_2)) {
                        throw new androidx.fragment.app.z_2();
                    }
                    bg.c_2 error = ((bg.f_2) response).a;
                    // Errors other than bg.a_2 keep their message unchanged; both paths end by
                    // sending bg.b_2 with code 0, wrapped by o7.c_2.o, to the callback z of
                    // second.
                    String message = error.a;
                    // For a bg.a_2 error, the message is a format string filled with the id of the
                    // campaign in first whose targeting id d equals the error's b. It gets the
                    // Integer -1 when nothing matches or that id is null. Example: "Campaign %s
                    // failed" with a match of id c9 becomes "Campaign c9 failed", and with no
                    // match it becomes "Campaign -1 failed". A specifier that accepts neither a
                    // String nor an Integer makes String.format throw.
                    if (error instanceof bg.a_2) {
                        Object[] args = new Object[1];
                        Object found = null;
                        for (Object candidate : (ArrayList) first) {
                            if (fb.p_2.d(((uf.a_2) candidate).d, ((bg.a_2) error).b)) {
                                found = candidate;
                                break;
                            }
                        }
                        uf.a_2 campaign = (uf.a_2) found;
                        Object campaignId;
                        if (campaign == null || (campaignId = campaign.a) == null) {
                            campaignId = -1;
                        }
                        args[0] = campaignId;
                        message = String.format(message, Arrays.copyOf(args, 1));
                        fb.p_2.h(message, "java.lang.String.format(format, *args)");
                    }
                    ((gj.l_2) ((j1.t0_2) second).z).invoke(o7.c_2.o(new bg.b_2(message, 0)));
                }
                return;
        }
    }
}
