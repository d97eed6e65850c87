/*
 * One class serves several unrelated roles, chosen by kind, by reusing six untyped Object fields.
 * Static factories bind required child views from a layout (kinds 2, 3 and 4) and throw naming the
 * first missing id. The int constructor fills the fields with drawable id groups that getTintList
 * consults to pick tint colors. Kind 7 models a request printed by toString, and other instances
 * act as builders whose setters fill fields and whose build methods check them. Each method casts
 * fields to the types its role expects, so an instance must only be used through methods matching
 * how it was built.
 */
package app.receiver;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t1_2;
import androidx.appcompat.widget.u3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import fd.p0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViewBindings {

    /**
     * Created on the first getInstance call; read it through that synchronized method, since the
     * field stays null until then.
     */
    public static ViewBindings instance;
    // Selects which role this instance plays (tint tables, view binding, request, builder).
    public final int kind;
    /**
     * These six fields hold different types per role: view references, int arrays of drawable ids,
     * builder values or request parts.
     */
    public Object tags;
    public Object url;
    public Object headers;
    public Object method;
    public Object cache;
    public Object cachedResult;


    /**
     * Linear scan with ==; an empty array gives false. Example: contains({3, 5}, 5) returns true
     * on the second element.
     */
    public static boolean contains(int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up four children in a fixed order, setting missingId before each lookup so the
     * exception names the first id not found. For example, if the image view exists but the
     * description text view does not, the message names error_message_description_tv. The root
     * goes into both tags and url, the children into headers, method, cache and cachedResult, with
     * kind 2.
     */
    public static ViewBindings bindErrorView(View view) {
        // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int missingId = R.id.error_iv;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.y(view, R.id.error_iv);
        if (imageView != null) {
            missingId = R.id.error_message_description_tv;
            TextView textView = (TextView) com.bumptech.glide.c_2.y(view, R.id.error_message_description_tv);
            if (textView != null) {
                missingId = R.id.error_message_title_tv;
                TextView textView2 = (TextView) com.bumptech.glide.c_2.y(view, R.id.error_message_title_tv);
                if (textView2 != null) {
                    missingId = R.id.error_retry_btn;
                    Button button = (Button) com.bumptech.glide.c_2.y(view, R.id.error_retry_btn);
                    if (button != null) {
                        return new ViewBindings(constraintLayout, constraintLayout, imageView, textView, textView2, button, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same first-missing-id pattern as bindErrorView, for five children. The result has kind 4,
     * with the RelativeLayout root in tags and the children in url through cachedResult in lookup
     * order.
     */
    public static ViewBindings bindSubmitView(View view) {
        int missingId = R.id.btn_next;
        Button button = (Button) com.bumptech.glide.c_2.y(view, R.id.btn_next);
        if (button != null) {
            missingId = R.id.btn_submit_application;
            Button button2 = (Button) com.bumptech.glide.c_2.y(view, R.id.btn_submit_application);
            if (button2 != null) {
                missingId = R.id.next_button_layout;
                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.next_button_layout);
                if (linearLayout != null) {
                    missingId = R.id.pb_submit_application;
                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.y(view, R.id.pb_submit_application);
                    if (progressBar != null) {
                        missingId = R.id.submit_button_layout;
                        LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.submit_button_layout);
                        if (linearLayout2 != null) {
                            // The root is cast to RelativeLayout only after all five children are
                            // found.
                            return new ViewBindings((RelativeLayout) view, button, button2, linearLayout, progressBar, linearLayout2, 4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * ColorStateList returns the color of the first state set that matches, so entry order is
     * precedence. Entry 0 gets colorButtonNormal, entries 1 and 2 get g0.a_2.f(highlightColor,
     * baseColor), and entry 3 gives baseColor only when no earlier entry matches.
     */
    public static ColorStateList createButtonTint(Context context, int baseColor) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlightColor = u3_2.c(context, R.attr.colorControlHighlight);
        int disabledColor = u3_2.b(context, R.attr.colorButtonNormal);
        states[0] = u3_2.b;
        colors[0] = disabledColor;
        states[1] = u3_2.d;
        colors[1] = g0.a_2.f(highlightColor, baseColor);
        states[2] = u3_2.c;
        colors[2] = g0.a_2.f(highlightColor, baseColor);
        states[3] = u3_2.f_3;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * mutate() comes before the filter so the change does not spread to other drawables sharing
     * the same constant state. A null mode falls back to androidx.appcompat.widget.w_2.b.
     */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        int[] stateSet = t1_2.a;
        drawable.mutate().setColorFilter(androidx.appcompat.widget.w_2.c(color, mode == null ? androidx.appcompat.widget.w_2.b : mode));
    }

    /**
     * Synchronized so concurrent first calls create one instance. It has kind 0, g3.a_2 objects
     * built with 3 and 4 in url and headers, and null in the other fields.
     */
    public static synchronized ViewBindings getInstance() {
        if (instance == null) {
            g3.a_2 first = new g3.a_2(3);
            g3.a_2 second = new g3.a_2(4);
            instance = new ViewBindings(null, first, second, null, null, null, 0);
        }
        return instance;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and the
     * caller attaches the view. Required children are checked in order, with missingId naming the
     * first absent one. The result has kind 3, with the ConstraintLayout root in tags, the footer
     * binding in headers and the logged-out binding in cache.
     */
    public static ViewBindings inflateDashboard(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard_feed, viewGroup, false);
        int missingId = R.id.footer_view;
        RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.c_2.y(inflate, R.id.footer_view);
        if (relativeLayout != null) {
            missingId = R.id.include_footer;
            View footerView = com.bumptech.glide.c_2.y(inflate, R.id.include_footer);
            if (footerView != null) {
                // The progress bar is searched inside the included footer, not the root. A miss
                // throws with its own id because missingId still names include_footer at this
                // point.
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.y(footerView, R.id.JobProgressBar);
                if (progressBar == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.JobProgressBar)));
                }
                n3.d_2 footerBinding = new n3.d_2(14, (RelativeLayout) footerView, progressBar);
                missingId = R.id.loading_career_advice;
                ProgressBar progressBar2 = (ProgressBar) com.bumptech.glide.c_2.y(inflate, R.id.loading_career_advice);
                if (progressBar2 != null) {
                    missingId = R.id.loggedOutView;
                    View loggedOutView = com.bumptech.glide.c_2.y(inflate, R.id.loggedOutView);
                    if (loggedOutView != null) {
                        android.support.v4.media.e_2 loggedOutBinding = android.support.v4.media.e_2.a(loggedOutView);
                        missingId = R.id.recycler_dashboard;
                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.y(inflate, R.id.recycler_dashboard);
                        if (recyclerView != null) {
                            return new ViewBindings((ConstraintLayout) inflate, relativeLayout, footerBinding, progressBar2, loggedOutBinding, recyclerView, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Maps each nonzero "code" to its set of nonzero "subcodes", or to null when subcodes are
     * absent or empty. It returns null, not an empty map, when "items" is empty. Entries that are
     * not objects are skipped, and a repeated code keeps the later entry. Example: items
     * [{"code":5,"subcodes":[7,0,7]},{"code":0}] gives {5=[7]}, with the 0 dropped and the set
     * collapsing the second 7.
     */
    public static HashMap parseErrorCodes(JSONObject jSONObject) {
        HashSet hashSet;
        JSONArray optJSONArray = jSONObject.optJSONArray("items");
        if (optJSONArray.length() == 0) {
            return null;
        }
        HashMap hashMap = new HashMap();
        for (int i = 0; i < optJSONArray.length(); i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                // optInt returns 0 for a missing or non-numeric code, so 0 doubles as the skip
                // marker.
                int optInt = optJSONObject.optInt("code");
                if (optInt != 0) {
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("subcodes");
                    if (optJSONArray2 == null || optJSONArray2.length() <= 0) {
                        hashSet = null;
                    } else {
                        hashSet = new HashSet();
                        for (int j = 0; j < optJSONArray2.length(); j++) {
                            int optInt2 = optJSONArray2.optInt(j);
                            if (optInt2 != 0) {
                                hashSet.add(Integer.valueOf(optInt2));
                            }
                        }
                    }
                    hashMap.put(Integer.valueOf(optInt), hashSet);
                }
            }
        }
        return hashMap;
    }

    /**
     * Goes through getTags, so it throws IllegalStateException until a tags map has been set, and
     * it changes that map in place.
     */
    public final void addTag(String str, String str2) {
        getTags().put(str, str2);
    }

    /**
     * Adds the name of each unset required field to str, each with a leading space, and builds
     * only when str stays empty. url is batteryVelocity, headers proximityOn, method orientation,
     * cache ramUsed and cachedResult diskUsed. tags, passed as the first value, is not checked and
     * may be null. Example: with only url unset, str is " batteryVelocity" and the message reads
     * "Missing required properties: batteryVelocity".
     */
    public final p0_2 buildDeviceStatus() {
        String str = (Integer) this.url == null ? " batteryVelocity" : "";
        if (((Boolean) this.headers) == null) {
            str = str.concat(" proximityOn");
        }
        if (((Integer) this.method) == null) {
            str = android.support.v4.media.d_2.u(str, " orientation");
        }
        if (((Long) this.cache) == null) {
            str = android.support.v4.media.d_2.u(str, " ramUsed");
        }
        if (((Long) this.cachedResult) == null) {
            str = android.support.v4.media.d_2.u(str, " diskUsed");
        }
        if (str.isEmpty()) {
            return new p0_2((Double) this.tags, (Integer) this.url, (Boolean) this.headers, (Integer) this.method, (Long) this.cache, (Long) this.cachedResult);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Same missing-field check: method is transportName, headers encodedPayload, cache
     * eventMillis, cachedResult uptimeMillis and tags autoMetadata. url, passed as the second
     * value, is not checked. Example: with only headers unset, the message is "Missing required
     * properties: encodedPayload".
     */
    public final l9.h_2 buildTransportEvent() {
        String str = (String) this.method == null ? " transportName" : "";
        if (((l9.l_2) this.headers) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.cache) == null) {
            str = android.support.v4.media.d_2.u(str, " eventMillis");
        }
        if (((Long) this.cachedResult) == null) {
            str = android.support.v4.media.d_2.u(str, " uptimeMillis");
        }
        if (((Map) this.tags) == null) {
            str = android.support.v4.media.d_2.u(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new l9.h_2((String) this.method, (Integer) this.url, (l9.l_2) this.headers, (Long) this.cache, (Long) this.cachedResult, (Map) this.tags);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    // Parsed lazily from the headers and kept for later calls.
    public final ck.i_2 getCachedRoute() {
        ck.i_2 cached = (ck.i_2) this.cachedResult;
        // A null result from ge.b_2.N is stored as well, so it is parsed again on the next call.
        if (cached != null) {
            return cached;
        }
        ck.i_2 companion = ck.i_2.n;
        ck.i_2 parsed = ge.b_2.N((ck.y_2) this.headers);
        this.cachedResult = parsed;
        return parsed;
    }

    /**
     * Throws instead of returning null. The message uses "autoMetadata", the name
     * buildTransportEvent reports for this same field.
     */
    public final Map getTags() {
        Object obj = this.tags;
        if ((Map) obj != null) {
            return (Map) obj;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /**
     * Both paths return tags, which holds the ConstraintLayout root for kinds 2 and 3.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.tags;
        }
        return (ConstraintLayout) this.tags;
    }


    /**
     * Checks single drawable ids first, then the url, cache and cachedResult id groups in that
     * order, and returns null for any other id. Example: abc_btn_borderless_material gives
     * createButtonTint with base color 0.
     */
    public final ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return d0.g_2.b(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return d0.g_2.b(context, R.color.abc_tint_switch_track);
        }
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = u3_2.d(context, R.attr.colorSwitchThumbNormal);
            // Without a stateful themed thumb list, all three colors come from theme attributes.
            // Otherwise the list's own color for states[0], with 0 when nothing matches, and its
            // default color are reused.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = u3_2.b;
                colors[0] = u3_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = u3_2.e;
                colors[1] = u3_2.c(context, R.attr.colorControlActivated);
                states[2] = u3_2.f_3;
                colors[2] = u3_2.c(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = u3_2.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = u3_2.e;
                colors[1] = u3_2.c(context, R.attr.colorControlActivated);
                states[2] = u3_2.f_3;
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, u3_2.c(context, R.attr.colorButtonNormal));
        } else {
            if (drawableId == R.drawable.abc_btn_borderless_material) {
                return createButtonTint(context, 0);
            }
            if (drawableId == R.drawable.abc_btn_colored_material) {
                return createButtonTint(context, u3_2.c(context, R.attr.colorAccent));
            }
            if (drawableId == R.drawable.abc_spinner_mtrl_am_alpha || drawableId == R.drawable.abc_spinner_textfield_background_material) {
                return d0.g_2.b(context, R.color.abc_tint_spinner);
            }
            // These groups must be the int arrays set by the int constructor's default branch for
            // the casts to succeed.
            if (contains((int[]) this.url, drawableId)) {
                return u3_2.d(context, R.attr.colorControlNormal);
            }
            if (contains((int[]) this.cache, drawableId)) {
                return d0.g_2.b(context, R.color.abc_tint_default);
            }
            if (contains((int[]) this.cachedResult, drawableId)) {
                return d0.g_2.b(context, R.color.abc_tint_btn_checkable);
            }
            if (drawableId == R.drawable.abc_seekbar_thumb_material) {
                return d0.g_2.b(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Rejects null at once, so buildTransportEvent reports encodedPayload as missing only when
     * this was never called.
     */
    public final void setPayload(l9.l_2 payload) {
        if (payload != null) {
            this.headers = payload;
            return;
        }
        throw new NullPointerException("Null encodedPayload");
    }

    /**
     * Same immediate null rejection as setPayload, for transportName.
     */
    public final void setTransportName(String name) {
        if (name != null) {
            this.method = name;
            return;
        }
        throw new NullPointerException("Null transportName");
    }

    @Override
    public final String toString() {
        // Only kind 7 formats the request, and every other kind falls back to Object.toString.
        // Example output: Request{method=GET, url=..., headers=[A:1, B:2], tags={...}}.
        switch (this.kind) {
            case 7:
                StringBuilder builder = new StringBuilder("Request{method=");
                builder.append((String) this.method);
                builder.append(", url=");
                builder.append((ck.a0_2) this.url);
                // The header list is printed only when x.length / 2 is nonzero, that is, when x
                // has at least two entries.
                if (((ck.y_2) this.headers).x.length / 2 != 0) {
                    builder.append(", headers=[");
                    int index = 0;
                    r.l_2 headerIterator = (r.l_2) ((ck.y_2) this.headers).iterator();
                    while (headerIterator.hasNext()) {
                        Object next = headerIterator.next();
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            vi.f_2 header = (vi.f_2) next;
                            String str = (String) header.x;
                            String str2 = (String) header.y;
                            // A separator goes before every header except the first.
                            if (index > 0) {
                                builder.append(", ");
                            }
                            builder.append(str);
                            builder.append(':');
                            builder.append(str2);
                            index = nextIndex;
                        } else {
                            m7.k_2.F();
                            throw null;
                        }
                    }
                    builder.append(']');
                }
                // tags is printed only when it is nonempty, and it must not be null for kind 7.
                if (!((Map) this.tags).isEmpty()) {
                    builder.append(", tags=");
                    builder.append((Map) this.tags);
                }
                builder.append('}');
                String result = builder.toString();
                fb.p_2.l(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            default:
                return super.toString();
        }
    }

    /**
     * Stores the six values as given; the static view factories and getInstance build through
     * here.
     */
    public ViewBindings(Object tags, Object url, Object headers, Object method, Object cache, Object cachedResult, int kind) {
        this.kind = kind;
        this.tags = tags;
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.cache = cache;
        this.cachedResult = cachedResult;
    }

    /**
     * Kinds 5 and 6 leave all six fields null for setters and build methods to fill. Any other
     * kind fills them with drawable id arrays.
     */
    public ViewBindings(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            case 6:
                return;
            default:
                // Drawable groups looked up by getTintList.
                this.tags = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.url = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.headers = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                this.method = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.cache = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.cachedResult = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Request form with kind 7. cachedResult starts null, so getCachedRoute parses on first use.
     */
    public ViewBindings(ck.a0_2 url, String method, ck.y_2 headers, ck.l0_2 cache, Map tags) {
        this.kind = 7;
        fb.p_2.m(method, "method");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.cache = cache;
        this.tags = tags;
    }
}
