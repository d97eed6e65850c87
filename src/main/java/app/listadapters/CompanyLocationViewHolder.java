/*
 * Hosts a company location card whose embedded map view is created in the constructor and asked,
 * over binder transactions, to report when its map is ready. The adapter's bind step stores the
 * coordinates in latLng and then calls zoomToLocation, which acts only once map is set. It builds
 * a camera update for latLng, passes it to the map delegate, adjusts the UI settings and hands
 * over a listener that holds this holder and its adapter. Every RemoteException caught here is
 * rethrown wrapped in z_2.
 */
package app.listadapters;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;

import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import app.jobs.colors.JobItemBinding;

import app.binding.MultiStateHolder;

import app.instanceid.BenefitItemBinding;

import app.auth.result.MultiTaskHandler;

import app.camera.LogTags;

import app.delegates.ChipGroupDelegate;

import app.ipc.BaseProxy;

import app.parcel.ParcelCodec;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapperStub;

import app.mapdelegate.MapDelegate;
import app.mapdelegate.UiSettingsDelegate;

import app.maps.ListenerWrapper;
import app.maps.MapReadyCallback;
import app.maps.MapReadyCallbackWrapper;
import app.maps.MapViewDelegate;

import java.util.List;

public final class CompanyLocationViewHolder extends RecyclerView.ViewHolder implements MapReadyCallback {

    /**
     * Owning adapter; its locations list is read at bind time, and it is also handed to the
     * listener built in zoomToLocation.
     */
    public final ProfileListAdapter adapter;
    public final BenefitItemBinding binding;
    /**
     * While this is null, zoomToLocation returns at once, so no map transaction runs before it is
     * set.
     */
    public MultiStateHolder map;

    public final String locationOpenEvent = "COMPANY_PROFILE_LOCATION_OPEN";

    /**
     * Must be set by the bind step before zoomToLocation runs; reading it while null throws an
     * uninitialized property exception.
     */
    public LatLng latLng;

    public CompanyLocationViewHolder(ProfileListAdapter profileListAdapter, BenefitItemBinding binding) {
        super(binding.getRoot());

        this.adapter = profileListAdapter;
        this.binding = binding;

        MapView mapView = (MapView) binding.locationsMapView;

        // Lifecycle delegate of the map view; its first slot holds the created map delegate and
        // its extras list holds ready callbacks waiting for that delegate.
        JobItemBinding mapViewLifecycleDelegate = mapView.x;

        // Map creation may touch disk, so it runs under a permissive thread policy.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();

        // Copies the current policy before relaxing every check, so the saved original can be put
        // back afterwards.
        StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build();

        StrictMode.setThreadPolicy(build);

        try {
            mapViewLifecycleDelegate.loadMap();
            // A null delegate after loading means no map was created, so a Play services error is
            // shown in the view instead.
            if (((MapViewDelegate) mapViewLifecycleDelegate.first) == null)
                JobItemBinding.showPlayServicesError(mapView);
        } finally {

            // Restored in finally so the relaxed policy does not outlast this block, even when
            // loading throws.
            StrictMode.setThreadPolicy(threadPolicy);
        }
        com.bumptech.glide.c_2.l("getMapAsync() must be called on the main thread");

        JobItemBinding mapViewLifecycleDelegate2 = mapView.x;

        // Read again after loading: if the delegate exists, this holder is wrapped and sent to it
        // at once as the ready callback on transaction code 9.
        MapViewDelegate mapViewDelegate = (MapViewDelegate) mapViewLifecycleDelegate2.first;
        if (mapViewDelegate != null) {
            try {
                BaseProxy proxy = mapViewDelegate.proxy;
                MapReadyCallbackWrapper callbackWrapper = new MapReadyCallbackWrapper(this);

                Parcel data = proxy.newParcel();

                ParcelCodec.writeInterface(data, callbackWrapper);

                proxy.transactVoid(data, 9);
            } catch (RemoteException e3) {
                throw new z_2(e3);
            }
        } else {
            // The map is not created yet: queue this callback until it is.
            List<MapReadyCallback> list = (List<MapReadyCallback>) mapViewLifecycleDelegate2.extras;

            list.add(this);
        }
    }

    /**
     * Must run after both map and latLng are set. A null map makes it return silently, but a null
     * latLng throws.
     */
    public final void zoomToLocation() {
        MultiStateHolder multiStateHolder = this.map;

        if (multiStateHolder == null) {
            return;
        }
        LatLng latLng = this.latLng;
        if (latLng == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latLng");
            throw null;
        }
        ChipGroupDelegate chipGroupDelegate;

        try {
            BaseProxy cameraFactory = LogTags.factoryDelegate;

            com.bumptech.glide.c_2.q(cameraFactory, "CameraUpdateFactory is not initialized");

            // Camera update centred on the location at zoom level 13.
            Parcel data = cameraFactory.newParcel();

            int n = ParcelCodec.initMarker;
            // Writes 1 ahead of the LatLng, the usual Parcel marker that a non-null parcelable
            // follows.
            data.writeInt(1);
            latLng.writeToParcel(data, 0);
            data.writeFloat(13.0f);

            // The reply carries a binder for the built camera update; it is wrapped through
            // ObjectWrapperStub and then in a ChipGroupDelegate, and the reply is recycled once
            // read.
            Parcel reply = cameraFactory.transact(data, 9);

            ObjectWrapper cameraUpdate = ObjectWrapperStub.asInterface(reply.readStrongBinder());

            reply.recycle();

            chipGroupDelegate = new ChipGroupDelegate(cameraUpdate);
        } catch (RemoteException e3) {
            throw new z_2(e3);
        }

        try {
            // Sends the camera update's wrapper to the map delegate on transaction code 4.
            MapDelegate mapDelegate = (MapDelegate) multiStateHolder.primary;

            ObjectWrapper update = (ObjectWrapper) chipGroupDelegate.target;

            Parcel data2 = mapDelegate.newParcel();
            ParcelCodec.writeInterface(data2, update);

            mapDelegate.transactVoid(data2, 4);
        } catch (RemoteException e4) {
            throw new z_2(e4);
        }

        try {
            MapDelegate mapDelegate2 = (MapDelegate) multiStateHolder.primary;

            Parcel data3 = mapDelegate2.newParcel();
            // Transaction 16 carries only the int 1.
            data3.writeInt(1);

            mapDelegate2.transactVoid(data3, 16);
        } catch (RemoteException e5) {
            throw new z_2(e5);
        }

        // Checked again; a null here throws an uninitialized property exception instead of
        // returning like the first check.
        MultiStateHolder multiStateHolder2 = this.map;
        if (multiStateHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        ChipGroupDelegate uiSettings;

        try {
            // The UI settings delegate is fetched once through transaction 25 and cached in
            // tertiary, so later calls reuse it. A null binder in the reply leaves the cached
            // target null.
            if (((ChipGroupDelegate) multiStateHolder2.tertiary) == null) {

                MapDelegate mapDelegate3 = (MapDelegate) multiStateHolder2.primary;

                Parcel data4 = mapDelegate3.newParcel();

                Parcel reply2 = mapDelegate3.transact(data4, 25);
                UiSettingsDelegate uiSettingsDelegate = null;

                IBinder iBinder = reply2.readStrongBinder();

                if (iBinder != null) {
                    // A local object already implementing the interface is used directly; any
                    // other binder is wrapped in a new UiSettingsDelegate.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof UiSettingsDelegate) {
                        uiSettingsDelegate = (UiSettingsDelegate) queryLocalInterface;
                    } else
                        uiSettingsDelegate = new UiSettingsDelegate(iBinder);
                }
                reply2.recycle();

                multiStateHolder2.tertiary = new ChipGroupDelegate(3, uiSettingsDelegate);
            }

            uiSettings = (ChipGroupDelegate) multiStateHolder2.tertiary;
        } catch (RemoteException e7) {
            throw new z_2(e7);
        }

        try {
            UiSettingsDelegate uiSettingsDelegate2 = (UiSettingsDelegate) uiSettings.target;

            Parcel data5 = uiSettingsDelegate2.newParcel();
            // Sends 0 to the UI settings delegate on transaction 18.
            data5.writeInt(0);

            uiSettingsDelegate2.transactVoid(data5, 18);
        } catch (RemoteException e8) {
            throw new z_2(e8);
        }

        MultiStateHolder map = this.map;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        // Listener state bundling this holder and the adapter; it is wrapped in a ListenerWrapper
        // and sent on transaction 28.
        final MultiTaskHandler multiTaskHandler = new MultiTaskHandler(1, this, this.adapter);

        try {
            MapDelegate mapDelegate4 = (MapDelegate) map.primary;

            ListenerWrapper listenerWrapper = new ListenerWrapper(multiTaskHandler);

            Parcel data6 = mapDelegate4.newParcel();
            ParcelCodec.writeInterface(data6, listenerWrapper);
            mapDelegate4.transactVoid(data6, 28);
        } catch (RemoteException e9) {
            throw new z_2(e9);
        }
    }
}
