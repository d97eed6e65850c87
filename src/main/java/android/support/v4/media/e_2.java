/*
 * A general-purpose holder whose int kind tag tells which role the eight untyped slots play, with
 * each constructor filling them for one role. One role binds a logged-out layout's child views,
 * and others feed b() and c(), which build a media description or a credential from the slots. In
 * the kind-1 role the slots hold a combined adapter, a list of wrappers, an identity map from view
 * holder to wrapper, and a reusable position holder. The methods f, e, g, i and d translate global
 * positions and view types to a single wrapper's local ones and recompute the restoration policy.
 * Other roles cache styled calendar resources and a set of indexed providers.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.h4_2;
import androidx.appcompat.widget.s_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.d3_2;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.q2_2;

import attrs.AttributeResolver;

import cache.CachedProvider;

import com.telrorix.app.jobs.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.datepicker.k_2;

import component.AppComponent;

import app.dialog.DialogBuilder;

import inject.IndexedProvider;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import position.WrapperPosition;

import scope.ScopeResolver;

import styles.Styleables;

public final class e_2 {
  /**
   * Kind tag written by each constructor; values used here are 0, 1, 8, 10, 11 and 13, plus
   * whatever the nine-argument constructor receives.
   */
  public int a;
  public Object b;
  public Object h;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;
  public Object i;

  public e_2() {
    a = 0;
  }

  /**
   * The argument order maps to slots b, c, d, e, f, g, h, i, with h taking the seventh argument
   * even though it is declared before c.
   */
  public e_2(Object o, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, int kind) {
    this.a = kind;
    this.b = o;
    this.c = o2;
    this.d = o3;
    this.e = o4;
    this.f = o5;
    this.g = o6;
    this.h = o7;
    this.i = o8;
  }

  /**
   * Kind 10 keeps only the string in b; the other slots stay null.
   */
  public e_2(String str) {
    this.a = 10;
    this.b = str;
  }

  /**
   * Binds the logged-out zero-state layout; throws when a required child view is missing.
   */
  public static e_2 a(View view) {
    NestedScrollView scrollView = (NestedScrollView) view;
    // Updated before each lookup so that, when a lookup returns null, it names the view that was
    // missing.
    int missingId = R.id.loggedout_icon;
    ImageView loggedOutIcon = (ImageView) com.bumptech.glide.c_2.y(view, R.id.loggedout_icon);
    if (loggedOutIcon != null) {
      missingId = R.id.zerostate_have_an_account;
      TextView haveAnAccount = (TextView) com.bumptech.glide.c_2.y(view, R.id.zerostate_have_an_account);
      if (haveAnAccount != null) {
        missingId = R.id.zerostate_register_button;
        AppCompatButton registerButton = (AppCompatButton) com.bumptech.glide.c_2.y(view, R.id.zerostate_register_button);
        if (registerButton != null) {
          missingId = R.id.zerostate_sign_in;
          TextView signIn = (TextView) com.bumptech.glide.c_2.y(view, R.id.zerostate_sign_in);
          if (signIn != null) {
            missingId = R.id.zerostate_subtitle;
            TextView subtitle = (TextView) com.bumptech.glide.c_2.y(view, R.id.zerostate_subtitle);
            if (subtitle != null) {
              missingId = R.id.zerostate_title;
              TextView title = (TextView) com.bumptech.glide.c_2.y(view, R.id.zerostate_title);
              if (title != null) {
                // The root scroll view fills both b and c, followed by the six children in lookup
                // order, tagged as kind 8.
                return new e_2(scrollView, scrollView, loggedOutIcon, haveAnAccount, registerButton, signIn, subtitle, title, 8);
              }
            }
          }
        }
      }
    }
    // Only reached when some lookup returned null; missingId then holds that lookup's id.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Slot h feeds the final Uri argument and i the Bundle, which is not alphabetical, so keep this
   * mapping in mind when filling slots.
   */
  public final MediaDescriptionCompat b() {
    return new MediaDescriptionCompat((String) this.b, (CharSequence) this.c, (CharSequence) this.d, (CharSequence) this.e, (Bitmap) this.f, (Uri) this.g, (Bundle) this.i, (Uri) this.h);
  }

  /**
   * Slot g is passed as the Uri in third position and d as the List, out of slot order.
   */
  public final Credential c() {
      return new Credential((String) this.b, (String) this.c, (Uri) this.g, (List) this.d, (String) this.e, (String) this.f, (String) this.h, (String) this.i);
  }

  public final ConstraintLayout h() {
      // Every branch returns b, so the kind never changes the result; b must hold a
      // ConstraintLayout or the cast throws.
      switch (this.a) {
          case 2:
          case 3:
              return (ConstraintLayout) this.b;
          case 4:
              return (ConstraintLayout) this.b;
          case 5:
              return (ConstraintLayout) this.b;
          default:
              return (ConstraintLayout) this.b;
      }
  }

  public final k2_2 j(ViewGroup viewGroup, int viewType) {
      // The combined view type is mapped back through the wrapper's type lookup before the wrapped
      // adapter creates the holder.
      a1_2 wrapper = ((d3_2) this.c).d(viewType);
      return wrapper.c.onCreateViewHolder(viewGroup, wrapper.a.b(viewType));
  }

  public final int g(h1_2 adapter, k2_2 viewHolder, int position) {
      // A holder missing from the identity map yields -1 instead of throwing, unlike i().
      a1_2 wrapper = (a1_2) ((IdentityHashMap) this.e).get(viewHolder);
      if (wrapper == null) {
          return -1;
      }
      // Subtracting the wrapper's offset gives the local position; with an offset of 3, global
      // position 5 becomes local 2, which is valid only if the wrapped adapter has more than 2
      // items.
      int localPosition = position - e(wrapper);
      h1_2 wrappedAdapter = wrapper.c;
      int itemCount = wrappedAdapter.getItemCount();
      if (localPosition < 0 || localPosition >= itemCount) {
          throw new IllegalStateException("Detected inconsistent adapter updates. The local position of the view holder maps to " + localPosition + " which is out of bounds for the adapter with size " + itemCount + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:" + viewHolder + "adapter:" + adapter);
      } else {
        return wrappedAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
      }
  }

  public final a1_2 i(k2_2 viewHolder) {
      a1_2 wrapper = (a1_2) ((IdentityHashMap) this.e).get(viewHolder);
      if (wrapper != null) {
          return wrapper;
      }
      throw new IllegalStateException("Cannot find wrapper for " + viewHolder + ", seems like it is not bound by this adapter: " + this);
  }

  /**
   * Finds the wrapper holding the given global position, reusing the cached holder when it is free.
   */
  public final WrapperPosition f(int position) {
      // If the cached holder is already marked in use, a fresh one is used, so a nested lookup
      // does not overwrite a result still held by a caller.
      WrapperPosition wrapperPosition = (WrapperPosition) this.g;
      if (wrapperPosition.inUse) {
          wrapperPosition = new WrapperPosition();
      } else {
          wrapperPosition.inUse = true;
      }
      // Walks the wrappers while subtracting each item count. With counts 3, 5 and 2, position 6
      // becomes 3 after the first wrapper and lands in the second at local 3. Position 10 runs
      // past every wrapper.
      Iterator it = ((List) this.f).iterator();
      int localPosition = position;
      while (true) {
          if (it.hasNext()) {
              a1_2 wrapper = (a1_2) it.next();
              int itemCount = wrapper.e;
              if (itemCount > localPosition) {
                  wrapperPosition.wrapper = wrapper;
                  wrapperPosition.localPosition = localPosition;
                  break;
              }
              localPosition -= itemCount;
          } else {
              break;
          }
      }
      // No wrapper matched, which means the position was at or beyond the total item count.
      if (((a1_2) wrapperPosition.wrapper) != null) {
          return wrapperPosition;
      }
      throw new IllegalArgumentException(d_2.q("Cannot find wrapper for ", position));
  }

  /**
   * Sums the item counts of the wrappers before the given one; with counts 3, 5 and 2, the second
   * wrapper's offset is 3. A wrapper not in the list gets the total of all counts.
   */
  public final int e(a1_2 wrapper) {
      int offset = 0;
      for (a1_2 other : (List<a1_2>) this.f) {
          if (other == wrapper) {
              break;
          }
          offset += other.e;
      }
      return offset;
  }

  /**
   * Prevents state restoration when any wrapped adapter asks for it.
   */
  public final void d() {
      // A PREVENT_WHEN_EMPTY adapter counts as PREVENT only while its item count is 0. Without any
      // such vote, the result is ALLOW.
      Iterator it = ((List) this.f).iterator();
      g1_2 policy = g1_2.ALLOW;
      while (true) {
          if (it.hasNext()) {
              a1_2 wrapper = (a1_2) it.next();
              g1_2 stateRestorationPolicy = wrapper.c.getStateRestorationPolicy();
              g1_2 prevent = g1_2.PREVENT;
              if (stateRestorationPolicy == prevent || (stateRestorationPolicy == g1_2.PREVENT_WHEN_EMPTY && wrapper.e == 0)) {
                  policy = prevent;
                  break;
              }
          } else {
              break;
          }
      }
      // The combined adapter is updated only when the policy actually changes, which avoids
      // redundant setter calls.
      if (policy != ((n_2) this.b).getStateRestorationPolicy()) {
          ((n_2) this.b).a(policy);
      }
  }

  /**
   * Kind 1 uses b for the combined adapter, f for the ordered wrapper list, e for the
   * holder-to-wrapper map, g for the reusable position holder, and h for the stable-id mode, which
   * starts as NO_STABLE_IDS.
   */
  public e_2(n_2 concatAdapter) {
      this.a = 1;
      this.d = new ArrayList();
      this.e = new IdentityHashMap();
      this.f = new ArrayList();
      this.g = new WrapperPosition();
      this.b = concatAdapter;
      this.c = new DialogBuilder(4);
      this.h = m_2.NO_STABLE_IDS;
      this.i = new q2_2();
  }

  public e_2(Context context) {
      this.a = 11;
      // The calendar style is resolved from the theme attribute and then read against the calendar
      // styleable; each getResourceId call below falls back to 0 when its index is unset.
      TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttributeResolver.resolveAttribute(R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, Styleables.MATERIAL_CALENDAR);
      this.b = s_2.d(context, obtainStyledAttributes.getResourceId(3, 0));
      this.h = s_2.d(context, obtainStyledAttributes.getResourceId(1, 0));
      this.c = s_2.d(context, obtainStyledAttributes.getResourceId(2, 0));
      this.d = s_2.d(context, obtainStyledAttributes.getResourceId(4, 0));
      ColorStateList colors = ScopeResolver.getColorStateList(context, obtainStyledAttributes, 6);
      this.e = s_2.d(context, obtainStyledAttributes.getResourceId(8, 0));
      this.f = s_2.d(context, obtainStyledAttributes.getResourceId(7, 0));
      this.g = s_2.d(context, obtainStyledAttributes.getResourceId(9, 0));
      Paint paint = new Paint();
      this.i = paint;
      paint.setColor(colors.getDefaultColor());
      // Recycled only after the color and every resource id have been read, because a recycled
      // TypedArray must not be read again.
      obtainStyledAttributes.recycle();
  }

  public e_2(AppComponent component) {
      // Stays UNSET unless the combined provider turns out to already be a CachedProvider.
      Object cached = CachedProvider.UNSET;
      boolean wrap = true;
      this.a = 13;
      IndexedProvider provider2 = new IndexedProvider(component, 2);
      this.b = provider2;
      IndexedProvider provider4 = new IndexedProvider(component, 4);
      this.c = provider4;
      IndexedProvider provider3 = new IndexedProvider(component, 3);
      this.d = provider3;
      IndexedProvider provider7 = new IndexedProvider(component, 7);
      this.e = provider7;
      IndexedProvider provider5 = new IndexedProvider(component, 5);
      this.f = provider5;
      IndexedProvider provider1 = new IndexedProvider(component, 1);
      this.g = provider1;
      IndexedProvider provider6 = new IndexedProvider(component, 6);
      this.h = provider6;
      // The seven indexed providers, with indices 1 to 7, are stored in slots b to h and passed to
      // h4_2 in the slot order b through h, not by index.
      h4_2 providers = new h4_2(provider2, provider4, provider3, provider7, provider5, provider1, provider6);
      Object combined = providers;
      // Wrap in a caching provider unless it already is one.
      if (combined instanceof CachedProvider) {
          cached = combined;
          wrap = false;
      }
      this.i = wrap ? new CachedProvider(providers) : cached;
  }

  public e_2(AppComponent component, int i) {
      // The int argument is ignored; this constructor behaves exactly like the single-argument
      // one.
      this(component);
  }
}
