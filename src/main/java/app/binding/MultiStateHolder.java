/*
 * Packs many small, unrelated helpers into one class: kind records which constructor set the three
 * Object slots, and each method casts the slots to the types it needs. A method therefore only
 * works on a holder built with matching contents; on any other holder the cast throws
 * ClassCastException. Some constructors fill slots with new containers or derived values, while
 * others just store their arguments. The builder methods throw IllegalStateException listing every
 * absent required slot, and clone, toString, reset and getRoot branch on kind.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.EventLogger;
import app.backend.BackendTarget;
import app.backend.Priority;
import app.cache.FileListener;
import app.chips.ChipGroupDelegate;
import app.companyprofile.args.SdkRuntimeHelper;
import app.core.InputValue;
import app.crash.ReportCallable;
import app.crash.ReportManager;
import app.crash.ReportTasks;
import app.crash.ResourceLookup;
import app.graph.GraphCallback;
import app.listeners.ListenerAdapter;
import app.login.LoginHandler;
import app.login.LoginRequest;
import app.login.LoginResult;
import app.mapping.Frame;
import app.mapping.MappingSource;
import app.media.DownloadTask;
import app.media.EmploymentTypesBinding;
import app.platform.ContextHolder;
import app.remote.BinderProxy;
import app.remote.ServiceProxy;
import app.scheduling.DelayConfig;
import app.sdk.SdkInitializer;
import app.search.filter.TripleKey;
import app.settings.AppSettings;
import app.sizing.SizeSpec;
import app.stream.ChunkReader;
import app.stream.ChunkSource;
import app.tasks.Checks;
import app.tasks.ResultTask;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.theme.JsonSerializers;

// Multi-purpose holder; what the three slots contain depends on kind.
public final class MultiStateHolder implements FileListener, GraphCallback, SizeSpec, SuccessContinuation, ChunkReader {

   /**
    * Values set by the constructors include 3, 11, 14, 16, 18, 22, 23, 26 and 27, plus any mode a
    * caller passes to the generic constructors.
    */
   public int kind;
   public Object primary;
   public Object secondary;
   public Object tertiary;

   /**
    * Mode 5 fills only tertiary. Mode 6 opens a private (mode 0) preferences file, the one reset()
    * edits, and stores a helper. Mode 12 gets a plain Object, a concurrent map and a reference
    * queue. Mode 22 gets two new b_2 instances and an empty list. Modes 19 and 20 leave every slot
    * null, and any other mode puts InputValue.empty() in all three.
    */
   public MultiStateHolder(int mode) {
      kind = mode;
      if(mode != 5) {
         if(mode != 6) {
            if(mode != 12) {
               if(mode != 22) {
                  if(mode != 19) {
                     if(mode != 20) {
                        primary = InputValue.empty();
                        secondary = InputValue.empty();
                        tertiary = InputValue.empty();
                     }
                  }
               } else {
                  primary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                  secondary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                  tertiary = new ArrayList();
               }
            } else {
               primary = new Object();
               secondary = new ConcurrentHashMap();
               tertiary = new ReferenceQueue();
            }
         } else {
            HashSet sdkState = com.facebook.m_2.a;
            SdkInitializer.ensureInitialized();
            primary = com.facebook.m_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
            secondary = new SdkRuntimeHelper(11);
         }
      } else {
         tertiary = InputValue.empty();
      }

   }

   /**
    * Kind-18 holders built this way form a chain through primary, which toString() follows until
    * it meets a null primary.
    */
   public MultiStateHolder(int mode, Object first, Object second) {
      kind = mode;
      primary = first;
      secondary = second;
   }

   public MultiStateHolder(int mode, Object first, Object second, Object third) {
      kind = mode;
      primary = first;
      secondary = second;
      tertiary = third;
   }

   /**
    * The image view goes to tertiary and the text view to secondary, in a different order from the
    * parameters; the layout in primary is what getRoot() returns.
    */
   public MultiStateHolder(ConstraintLayout layout, ImageView imageView, TextView textView) {
      kind = 3;
      primary = layout;
      tertiary = imageView;
      secondary = textView;
   }

   public MultiStateHolder(androidx.fragment.app.e0_2 activity, String applicationId) {
      kind = 11;
      secondary = applicationId;
      primary = new EventLogger(activity, applicationId);

      try {
         PackageManager packageManager = activity.getPackageManager();
         if(packageManager != null) {
            // Flags of 0 ask for no extra package details. When the package is not installed,
            // NameNotFoundException is swallowed and tertiary stays null, the same as when the
            // package manager is null.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            if(packageInfo != null) {
               tertiary = packageInfo.versionName;
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         ;
      }

   }

   // Detects whether the app runs on Unity or Flutter for crash reports.
   public MultiStateHolder(ContextHolder holder) {
      kind = 27;
      tertiary = holder;
      int resourceId = ResourceLookup.findId((Context)holder.context, "com.google.firebase.crashlytics.unity_version", "string");
      String message;
      if(resourceId != 0) {
         primary = "Unity";
         secondary = ((Context)holder.context).getResources().getString(resourceId);
         message = "Unity Editor version is: " + (String)secondary;
      } else {
         boolean hasFlutterAssets;
         // A successful open breaks out of the labeled block, skipping the false assignment;
         // AssetManager.open throws IOException for a missing asset, which falls through to false.
         // The stream is closed at once, since only whether the asset exists is used.
         probe: {
            if(((Context)holder.context).getAssets() != null) {
               try {
                  AssetManager assets = ((Context)holder.context).getAssets();
                  InputStream stream = assets.open("flutter_assets/NOTICES.Z");
                  if(stream != null) {
                     stream.close();
                  }
                  hasFlutterAssets = true;
                  break probe;
               } catch (IOException e) {
                  ;
               }
            }

            hasFlutterAssets = false;
         }

         if(!hasFlutterAssets) {
            primary = null;
            secondary = null;
            return;
         }

         primary = "Flutter";
         secondary = null;
         message = "Development platform is: Flutter";
      }

      // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled for
      // this tag.
      boolean loggable = Log.isLoggable("FirebaseCrashlytics", 2);
      if(loggable) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   public MultiStateHolder(ContextHolder holder, int flags) {
      this(holder);
   }

   /**
    * clone() rebuilds kind-22 holders through this constructor, so secondary is always a fresh
    * clone of the given entry.
    */
   public MultiStateHolder(com.google.android.gms.internal.measurement.b_2 entry) {
      kind = 22;
      primary = entry;
      secondary = entry.clone();
      tertiary = new ArrayList();
   }

   public MultiStateHolder(Class type) {
      this(18, (Object)null, type);
   }

   public MultiStateHolder(Class type, Map values) {
      kind = 16;
      tertiary = new ArrayList();
      primary = type;
      secondary = values;
   }

   /**
    * The same as the three-object form, but with the third slot first and the mode last; check the
    * argument order at call sites.
    */
   public MultiStateHolder(Object third, Object first, Object second, int mode) {
      kind = mode;
      tertiary = third;
      primary = first;
      secondary = second;
   }

   public MultiStateHolder(MappingSource source) {
      kind = 14;
      secondary = new ArrayList();
      tertiary = new HashMap();
      primary = source;
   }

   public MultiStateHolder(ChipGroupDelegate delegate, ContextHolder holder) {
      kind = 26;
      primary = holder;
      secondary = delegate;
      ListenerAdapter listener = new ListenerAdapter(1, this);
      tertiary = listener;
      delegate.addListener(listener);
   }

   public MultiStateHolder(ServiceProxy proxy) {
      kind = 23;
      secondary = new HashMap();
      com.bumptech.glide.c_2.r(proxy);
      primary = proxy;
   }

   /**
    * Only the timestamp and logger id carry data; the method, result, error code, error message
    * and extras keys are all present but set to empty strings.
    */
   public static Bundle newLoggerBundle(String loggerId) {
      Bundle bundle = new Bundle();
      long now = System.currentTimeMillis();
      bundle.putLong("1_timestamp_ms", now);
      bundle.putString("0_auth_logger_id", loggerId);
      bundle.putString("3_method", "");
      bundle.putString("2_result", "");
      bundle.putString("5_error_message", "");
      bundle.putString("4_error_code", "");
      bundle.putString("6_extras", "");
      return bundle;
   }

   @Override
   public int getHeight() {
      int height;
      if(((ExtendedFloatingActionButton)tertiary).g0 != -1) {
         if(((ExtendedFloatingActionButton)tertiary).g0 == 0 || ((ExtendedFloatingActionButton)tertiary).g0 == -2) {
            return ((SizeSpec)secondary).getHeight();
         }

         height = ((ExtendedFloatingActionButton)tertiary).g0;
      } else {
         return ((SizeSpec)primary).getHeight();
      }

      return height;
   }

   @Override
   public int getPaddingEnd() {
      return ((ExtendedFloatingActionButton)tertiary).W;
   }

   @Override
   public void readChunk(ChunkSource source, int length) throws IOException {
      try {
         byte[] buffer = (byte[])primary;
         int[] offset = (int[])secondary;
         int start = offset[0];
         source.read(buffer, start, length);
         offset[0] += length;
      } finally {
         source.close();
      }

   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      switch(kind) {
      case 22:
         com.google.android.gms.internal.measurement.b_2 copy = ((com.google.android.gms.internal.measurement.b_2)primary).clone();
         MultiStateHolder holder = new MultiStateHolder(copy);
         Iterator entries = ((List)tertiary).iterator();

         while(entries.hasNext()) {
            ((List)holder.tertiary).add(((com.google.android.gms.internal.measurement.b_2)entries.next()).clone());
         }

         return holder;
      default:
         return super.clone();
      }
   }

   @Override
   public void onFailure(com.facebook.h_2 error) {
      Object handler = tertiary;
      ((LoginHandler)handler).client.complete(LoginResult.createError(((LoginHandler)handler).client.pendingRequest, "Caught exception", error.getMessage(), null));
   }

   @Override
   public int getPaddingStart() {
      return ((ExtendedFloatingActionButton)tertiary).V;
   }

   @Override
   public void onFile(File file) {
      ((DownloadTask)primary).source = (EmploymentTypesBinding)secondary;
      ((DownloadTask)primary).file = file;
      if(((DownloadTask)primary).onComplete != null) {
         ((DownloadTask)primary).onComplete.run();
      }

   }

   @Override
   public void onSuccess(JSONObject object) {
      try {
         String userId = object.getString("id");
         Bundle extras = (Bundle)primary;
         extras.putString("com.facebook.platform.extra.USER_ID", userId);
         extras = (Bundle)primary;
         LoginHandler handler = (LoginHandler)tertiary;
         LoginRequest request = (LoginRequest)secondary;
         handler.handleResult(extras, request);
      } catch (JSONException e) {
         Object handler = tertiary;
         ((LoginHandler)handler).client.complete(LoginResult.createError(((LoginHandler)handler).client.pendingRequest, "Caught exception", e.getMessage(), null));
      }

   }

   /**
    * Holds a single value as it is and switches to a list on the second: adding 1, then 2, then 3
    * under one key stores 1, then a LinkedList [1, 2], then [1, 2, 3]. A stored null reads back as
    * absent, so the next value replaces it.
    */
   public void appendValue(String key, Integer value) {
      Object existing = ((Map)tertiary).get(key);
      if(existing == null) {
         ((Map)tertiary).put(key, value);
      } else if(existing instanceof List) {
         ((List)existing).add(value);
      } else {
         LinkedList values = new LinkedList();
         values.add(existing);
         values.add(value);
         ((Map)tertiary).put(key, values);
      }
   }

   public TripleKey buildRegionKey() {
      String municipality = (String)primary;
      JsonSerializers.checkNotNullWithMessage(municipality, "municipality == null");
      String region = (String)secondary;
      JsonSerializers.checkNotNullWithMessage(region, "region == null");
      return new TripleKey((String)primary, (String)secondary, (InputValue)tertiary);
   }

   @Override
   public int getWidth() {
      int width;
      if(((ExtendedFloatingActionButton)tertiary).f0 != -1) {
         if(((ExtendedFloatingActionButton)tertiary).f0 == 0 || ((ExtendedFloatingActionButton)tertiary).f0 == -2) {
            return ((SizeSpec)secondary).getWidth();
         }

         width = ((ExtendedFloatingActionButton)tertiary).f0;
      } else {
         return ((SizeSpec)primary).getWidth();
      }

      return width;
   }

   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      int width = ((ExtendedFloatingActionButton)tertiary).f0;
      int height = -2;
      if(width != 0) {
         width = ((ExtendedFloatingActionButton)tertiary).f0;
      } else {
         width = -2;
      }

      if(((ExtendedFloatingActionButton)tertiary).g0 != 0) {
         height = ((ExtendedFloatingActionButton)tertiary).g0;
      }

      return new ViewGroup.LayoutParams(width, height);
   }

   /**
    * Collects the names of all absent required slots before throwing, so one exception names every
    * one: with both null the message is "Missing required properties: backendName priority".
    * secondary, the byte array, is not checked. buildDelayConfig() follows the same pattern.
    */
   public BackendTarget buildBackendTarget() {
      String missing;
      if((String)primary == null) {
         missing = " backendName";
      } else {
         missing = "";
      }

      if((Priority)tertiary == null) {
         missing = missing.concat(" priority");
      }

      if(!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      } else {
         return new BackendTarget((String)primary, (byte[])secondary, (Priority)tertiary);
      }
   }

   public DelayConfig buildDelayConfig() {
      String missing;
      if((Long)primary == null) {
         missing = " delta";
      } else {
         missing = "";
      }

      if((Long)secondary == null) {
         missing = missing.concat(" maxAllowedDelay");
      }

      if((Set)tertiary == null) {
         missing = android.support.v4.media.d_2.u(missing, " flags");
      }

      if(!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      } else {
         return new DelayConfig((Long)primary, (Long)secondary, (Set)tertiary);
      }
   }

   /**
    * Kind 6 removes the cached token entry, and apply() commits that change to disk in the
    * background. Every other kind casts primary to ServiceProxy and sends transaction code 14,
    * wrapping any RemoteException in z_2.
    */
   public void reset() {
      switch(kind) {
      case 6:
         SharedPreferences preferences = (SharedPreferences)primary;
         preferences.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
         HashSet sdkState = com.facebook.m_2.a;
         return;
      default:
         try {
            if(false) {
               throw (RemoteException)null;
            }
            BinderProxy proxy = (ServiceProxy)primary;
            proxy.transact(proxy.obtainData(), 14);
            return;
         } catch (RemoteException e) {
            throw new androidx.fragment.app.z_2(e);
         }
      }
   }

   /**
    * All three branches return primary cast to ConstraintLayout, so kind does not change the
    * result; primary must hold a ConstraintLayout.
    */
   public ConstraintLayout getRoot() {
      switch(kind) {
      case 1:
         return (ConstraintLayout)primary;
      case 2:
         return (ConstraintLayout)primary;
      default:
         return (ConstraintLayout)primary;
      }
   }

   public void put(Object key, Object value) {
      Map target;
      if(((List)tertiary).isEmpty()) {
         target = (Map)secondary;
      } else {
         List frames = (List)tertiary;
         int last = frames.size() + -1;
         ((Frame)frames.get(last)).getClass();
         target = null;
      }

      target.put(key, value);
   }

   /**
    * Rejects null at once, so buildBackendTarget() reports a missing backendName only when this
    * setter was never called; setPriority() keeps the same rule for tertiary.
    */
   public void setBackendName(String backendName) {
      if(backendName != null) {
         primary = backendName;
      } else {
         throw new NullPointerException("Null backendName");
      }
   }

   public void setPriority(Priority priority) {
      if(priority != null) {
         tertiary = priority;
      } else {
         throw new NullPointerException("Null priority");
      }
   }

   @Override
   public Task then(Object value) {
      AppSettings settings = (AppSettings)value;
      String none = null;
      ResultTask result;
      if(settings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable)null);
         result = Checks.resolved(null);
      } else {
         Task[] tasks = new Task[2];
         tasks[0] = ReportTasks.sendPending(((ReportCallable)tertiary).controller);
         ReportCallable callable = (ReportCallable)tertiary;
         ReportManager reportManager = callable.controller.reportManager;
         Executor executor = (Executor)primary;
         tasks[1] = reportManager.sendReports(callable.sendSessionId ? (String)secondary : none, executor);
         result = Checks.whenAll((List)Arrays.asList(tasks));
      }

      return result;
   }

   @Override
   public String toString() {
      switch(kind) {
      case 18:
         StringBuilder builder = new StringBuilder("[ClassStack (self-refs: ");
         ArrayList selfRefs = (ArrayList)tertiary;
         builder.append(selfRefs == null ? "0" : String.valueOf(selfRefs.size()));
         builder.append(')');

         for(MultiStateHolder stack = this; stack != null; stack = (MultiStateHolder)stack.primary) {
            builder.append(' ');
            builder.append(((Class)stack.secondary).getName());
         }

         return builder.append(']').toString();
      default:
         return super.toString();
      }
   }
}
