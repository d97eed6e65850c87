/*
 * Base screen that reads the device's last location through a fused location client, once location
 * services are on and permission is held. requestLocationUpdates either asks to enable services,
 * requests the missing permissions under code 101, or sends the read. onRequestPermissionsResult
 * and onActivityResult with code 103 call it again once the blocker is gone. onPause unregisters
 * locationCallback from the client when both exist.
 */
package app.location;

import android.content.Intent;
import android.location.LocationManager;

import app.apiclient.ApiClient;
import app.apiclient.ApiDescriptor;
import app.content.PermissionUtils;
import app.core.ActivityRecreateHelper;
import app.core.PendingAction;
import app.dialog.DialogBuilder;
import app.features.LocationMethods;
import app.fused.LocationClient;
import app.geo.LocationApi;
import app.geo.LocationCallbackBase;
import app.launch.OnCompleteCallbacks;
import app.lifecycle.LifecycleActivityWrapper;
import app.lifecycle.LifecycleHolder;
import app.lifecycle.SideSheetHolder;
import app.listeners.ListenerHelper;
import app.tasks.CompletionListener;
import app.tasks.CompletionWrapper;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.tasks.TaskOnStopCallback;
import app.ui3.DialogClickListener2;

import com.telrorix.app.jobs.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.location.LocationRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class LocationActivity extends BaseActivity {
  public LocationRequest locationRequest;
  public LocationUpdateCallback locationCallback;
  public LocationClient fusedClient;

  public final void requestLocationUpdates() {

    // When neither the GPS nor the network provider is on, a dialog asks to enable them and the
    // call stops there. "No" only closes the dialog. onActivityResult retries on code 103 once
    // services are on.
    if (!isLocationEnabled()) {

      DialogBuilder builder = new DialogBuilder(this, R.style.DiceStyle);
      builder.setMessage("Location services are currently disabled on your device. Do you want to enable?");
      builder.setPositiveButton(R.string.yes, new DialogClickListener2(4,this));
      builder.setNegativeButton(R.string.no, null);
      builder.show();
      return;
    }

    // Either permission is enough to go ahead. A check result of 0 is taken as granted.
    if (!(PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 || PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0)) {

      // Only permissions not yet held are requested. This branch runs only when both checks fail,
      // so both permissions are always added here.
      ArrayList<String> permissions = new ArrayList<>();
      if (PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
      }
      if (PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
      }

      ActivityRecreateHelper.requestPermissions(this, permissions.toArray(new String[0]), 101);
      return;
    }
    
    // The client is created on the first successful call and reused by later ones.
    if (fusedClient == null) {
      ApiDescriptor api = LocationApi.API;
      fusedClient = new LocationClient(this);
    }
    
    ApiClient methods = fusedClient;
    SideSheetHolder requestBuilder = new SideSheetHolder();
    // The request asks for the last known location with this method and feature id.
    requestBuilder.method = LocationMethods.LAST_LOCATION;
    requestBuilder.featureId = 2414;
    Task task = methods.doRead(0, requestBuilder.build());
    PendingAction onLocation = new PendingAction(7, this);

    // PendingAction(7, this) receives the task's completion, run through TaskExecutors.DIRECT.
    CompletionWrapper wrapper = new CompletionWrapper((Executor) TaskExecutors.DIRECT, (CompletionListener) onLocation);
    task.source.addListener(wrapper);
     
    // The same wrapper is also registered weakly with a TaskOnStopCallback tied to this activity's
    // lifecycle. One already attached under that tag is reused, or a new one is created. The weak
    // reference keeps the callback from holding the listener alive.
    LifecycleHolder wrapper2 = LifecycleCallback.c(new LifecycleActivityWrapper(this));
    TaskOnStopCallback callback = (TaskOnStopCallback) wrapper2.get(TaskOnStopCallback.class, "TaskOnStopCallback");
    if (callback == null ) {
      callback = new TaskOnStopCallback(wrapper2);
    }
    // The add locks on the pending list itself.
    synchronized(callback.pending) {
    callback.pending.add(new WeakReference(wrapper));
    }
    // flush runs only after both registrations, so the listener is in place before the task is
    // flushed.
    task.flush();
  }

  public final boolean isLocationEnabled() {
   
    LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
    return lm.isProviderEnabled("gps") || lm.isProviderEnabled("network");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Code 103 retries only if services are now on. Otherwise, and for every other code, the base
    // class handles the result.
    if (requestCode == 103 && isLocationEnabled()) {
      requestLocationUpdates();
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onPause() {
    super.onPause();
    ApiClient fusedClient = this.fusedClient;
    if (fusedClient != null) {
      LocationUpdateCallback callback = locationCallback;
      if (callback != null) {
        // The listener key is built from the callback and the LocationCallbackBase simple name.
        // The unregister task runs its continuation inline and ignores the outcome.
        fusedClient.doUnregister(ListenerHelper.toKey(callback, LocationCallbackBase.class.getSimpleName()), 2418)
            .continueWith(Runnable::run, OnCompleteCallbacks.IGNORE);
      }
    }
  }

  public static final int UNSET_CODE = 0;

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    if (requestCode == 101) {

      // At least one granted location permission is enough to retry the request. If neither is
      // granted, the base class handles the result, as it does for every other code.
      if (PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0
          || PermissionUtils.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {

        requestLocationUpdates();
      } else {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
      
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
  }
}
