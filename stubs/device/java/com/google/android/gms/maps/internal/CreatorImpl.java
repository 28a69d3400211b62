// Stand-in for Google Play services' map engine: the class the maps SDK loads from Play services' maps
// module (com.google.android.gms.maps.internal.CreatorImpl), answering the SDK's binder calls. It keeps
// a map's camera and takes camera updates (moves and animations end at once, with the SDK's callbacks and
// listeners told); it draws nothing (a map's view is an empty frame), so markers and settings change nothing.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.HashMap;
import java.util.Map;

public class CreatorImpl extends Binder {
    private static final String PREFIX = "com.google.android.gms.maps.internal.";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(PREFIX + "ICreator");
        reply.writeNoException();
        switch (code) {
            case 3: // newMapViewDelegate(context, options)
                reply.writeStrongBinder(new MapView((Context) unwrap(data)));
                break;
            case 4: // newCameraUpdateFactoryDelegate()
                reply.writeStrongBinder(new CameraUpdates());
                break;
            case 5: // newBitmapDescriptorFactoryDelegate(): a descriptor holds what it was made from
                reply.writeStrongBinder(new Answering("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate") {
                    @Override
                    void answer(int code, Parcel data, Parcel reply) {
                        reply.writeStrongBinder(ObjectWrapper.wrap(code).asBinder());
                    }
                });
                break;
            case 9: // getRendererType(): the legacy renderer, which loads no native code
                reply.writeInt(1);
                break;
            default: // init, logInitialization: nothing to set up
        }
        return true;
    }

    static Object unwrap(Parcel data) {
        return ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
    }

    static <T> T read(Parcel data, android.os.Parcelable.Creator<T> creator) {
        return data.readInt() != 0 ? creator.createFromParcel(data) : null;
    }

    /** A binder of one of the engine's interfaces; calls it does not answer return nothing. */
    abstract static class Answering extends Binder {
        private final String descriptor;

        Answering(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(descriptor);
            reply.writeNoException();
            answer(code, data, reply);
            return true;
        }

        abstract void answer(int code, Parcel data, Parcel reply) throws RemoteException;
    }

    /** A camera update: the camera it leads to from where the camera is, on a map of the given size. */
    interface Update {
        CameraPosition from(CameraPosition camera, View view);
    }

    static final class CameraUpdates extends Answering {
        CameraUpdates() {
            super(PREFIX + "ICameraUpdateFactoryDelegate");
        }

        @Override
        void answer(int code, Parcel data, Parcel reply) {
            Update update;
            switch (code) {
                case 1: update = (c, v) -> zoom(c, c.zoom + 1); break; // zoomIn
                case 2: update = (c, v) -> zoom(c, c.zoom - 1); break; // zoomOut
                case 4: { float z = data.readFloat(); update = (c, v) -> zoom(c, z); break; } // zoomTo
                case 5: { float by = data.readFloat(); update = (c, v) -> zoom(c, c.zoom + by); break; } // zoomBy
                case 7: { CameraPosition to = read(data, CameraPosition.CREATOR); update = (c, v) -> to; break; }
                case 8: { LatLng to = read(data, LatLng.CREATOR); update = (c, v) -> new CameraPosition(to, c.zoom, c.tilt, c.bearing); break; }
                case 9: { LatLng to = read(data, LatLng.CREATOR); float z = data.readFloat(); update = (c, v) -> new CameraPosition(to, z, c.tilt, c.bearing); break; }
                case 10: { // newLatLngBounds(bounds, padding): fitted to the map's size
                    LatLngBounds bounds = read(data, LatLngBounds.CREATOR);
                    int padding = data.readInt();
                    update = (c, v) -> fit(bounds, c, v.getWidth(), v.getHeight(), padding, v.getResources().getDisplayMetrics().density);
                    break;
                }
                case 11: { // newLatLngBoundsWithSize(bounds, width, height, padding)
                    LatLngBounds bounds = read(data, LatLngBounds.CREATOR);
                    int width = data.readInt(), height = data.readInt(), padding = data.readInt();
                    update = (c, v) -> fit(bounds, c, width, height, padding, v.getResources().getDisplayMetrics().density);
                    break;
                }
                default: update = (c, v) -> c; // scrollBy, zoomByWithFocus: the engine draws no pixels to scroll
            }
            reply.writeStrongBinder(ObjectWrapper.wrap(update).asBinder());
        }

        static CameraPosition zoom(CameraPosition c, float zoom) {
            return new CameraPosition(c.target, Math.max(2f, Math.min(21f, zoom)), c.tilt, c.bearing);
        }

        /**
         * The camera that shows [bounds] inside a map of width x height pixels less the padding (256 dp of
         * world at zoom 0); a map too small for the padding (the host's screen is small) shows them without
         * it, and one with no size yet is only centred on them.
         */
        static CameraPosition fit(LatLngBounds bounds, CameraPosition camera, int width, int height, int padding, float density) {
            if (width <= 0 || height <= 0) return new CameraPosition(bounds.getCenter(), camera.zoom, 0, 0);
            int w = width - 2 * padding, h = height - 2 * padding;
            if (w <= 0 || h <= 0) {
                w = width;
                h = height;
            }
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360;
            double latSpan = Math.toDegrees(mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude));
            double zoom = Math.min(log2(w * 360 / (256 * density * Math.max(lngSpan, 1e-9))),
                    log2(h * 360 / (256 * density * Math.max(latSpan, 1e-9))));
            return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)), 0, 0);
        }

        static double mercator(double latitude) {
            double s = Math.sin(Math.toRadians(latitude));
            return Math.log((1 + s) / (1 - s)) / 2;
        }

        static double log2(double x) {
            return Math.log(x) / Math.log(2);
        }
    }

    /** A map view: an empty frame, whose map is ready once the view is created. */
    static final class MapView extends Answering {
        private final FrameLayout view;
        private final GoogleMap map;

        MapView(Context context) {
            super(PREFIX + "IMapViewDelegate");
            view = new FrameLayout(context);
            map = new GoogleMap(view);
        }

        @Override
        void answer(int code, Parcel data, Parcel reply) {
            if (code == 1) reply.writeStrongBinder(map); // getMap
            if (code == 8) reply.writeStrongBinder(ObjectWrapper.wrap(view).asBinder()); // getView
            if (code == 9) map.whenReady(data.readStrongBinder()); // getMapAsync(callback)
            // the lifecycle calls (onCreate ... onStop) and the saved state change nothing
        }
    }

    static final class GoogleMap extends Answering {
        private final View view;
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        private final Map<Integer, IBinder> listeners = new HashMap<>();
        private final Map<Integer, Answering> parts = new HashMap<>();

        GoogleMap(View view) {
            super(PREFIX + "IGoogleMapDelegate");
            this.view = view;
        }

        /** The map is ready once its view has a size, as a device's is after layout. */
        void whenReady(IBinder callback) {
            Runnable ready = () -> call(callback, "IOnMapReadyCallback", 1, this);
            if (view.getWidth() > 0) {
                MAIN.post(ready);
                return;
            }
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    if (v.getWidth() == 0) return;
                    v.removeOnLayoutChangeListener(this);
                    MAIN.post(ready);
                }
            });
        }

        @Override
        void answer(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1: // getCameraPosition
                    reply.writeInt(1);
                    camera.writeToParcel(reply, 0);
                    break;
                case 2: reply.writeFloat(21f); break; // getMaxZoomLevel
                case 3: reply.writeFloat(2f); break; // getMinZoomLevel
                case 4: move((Update) unwrap(data), -1, null); break; // moveCamera
                case 5: move((Update) unwrap(data), 0, null); break; // animateCamera
                case 6: move((Update) unwrap(data), 0, data.readStrongBinder()); break; // animateCameraWithCallback
                case 7: { // animateCameraWithDurationAndCallback
                    Update update = (Update) unwrap(data);
                    int duration = data.readInt();
                    move(update, duration, data.readStrongBinder());
                    break;
                }
                case 11: // addMarker: nothing is drawn, so a marker's settings change nothing
                    reply.writeStrongBinder(new Answering("com.google.android.gms.maps.model.internal.IMarkerDelegate") {
                        @Override
                        void answer(int code, Parcel data, Parcel reply) {}
                    });
                    break;
                case 25: // getUiSettings
                case 26: // getProjection
                    reply.writeStrongBinder(parts.computeIfAbsent(code, c -> new Answering(
                            PREFIX + (c == 25 ? "IUiSettingsDelegate" : "IProjectionDelegate")) {
                        @Override
                        void answer(int code, Parcel data, Parcel reply) {}
                    }));
                    break;
                case 42: // setOnMapLoadedCallback: nothing to load
                    IBinder loaded = data.readStrongBinder();
                    if (loaded != null) MAIN.post(() -> call(loaded, "IOnMapLoadedCallback", 1, null));
                    break;
                case 96: case 97: case 98: case 99: // setOnCameraMove{Started,,Canceled}Listener, setOnCameraIdleListener
                    listeners.put(code, data.readStrongBinder());
                    break;
                default: // settings and listeners the engine has no use for, having nothing to draw
            }
        }

        /** Takes a camera update: a move tells the move listeners at once, an animation (duration >= 0) ends on the next turn. */
        private void move(Update update, int duration, IBinder callback) {
            camera = update.from(camera, view);
            Runnable done = () -> {
                tell(97);
                tell(99);
                if (callback != null) call(callback, "ICancelableCallback", 1, null); // onFinish
            };
            if (listeners.get(96) != null) {
                call(listeners.get(96), "IOnCameraMoveStartedListener", 1, 3); // REASON_DEVELOPER_ANIMATION
            }
            if (duration < 0) done.run();
            else MAIN.post(done);
        }

        private void tell(int listener) {
            IBinder binder = listeners.get(listener);
            if (binder != null) call(binder, listener == 97 ? "IOnCameraMoveListener" : "IOnCameraIdleListener", 1, null);
        }
    }

    /** Calls [code] of the SDK's binder [to]; [argument] is an int or a binder, or null for none. */
    static void call(IBinder to, String name, int code, Object argument) {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PREFIX + name);
            if (argument instanceof Integer) data.writeInt((Integer) argument);
            if (argument instanceof IBinder) data.writeStrongBinder((IBinder) argument);
            to.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
