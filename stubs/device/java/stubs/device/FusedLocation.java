// Stand-in for Google Play services' fused location provider (the client LocationServices hands out):
// it answers with the device's location as Android's LocationManager holds it (the newest fix of the
// enabled providers), as Play services fuses those providers on a device; it asks for the location
// permission as the real client does. Location updates, mock mode and orientation are not served.
package stubs.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class FusedLocation implements FusedLocationProviderClient {
    private final Context context;

    public FusedLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The newest fix no older than [maxAgeMillis], or null. */
    private Task<Location> newest(long maxAgeMillis, CancellationToken token) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"));
        }
        if (token != null && token.isCancellationRequested()) return Tasks.forCanceled();
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        boolean fresh = newest != null && System.currentTimeMillis() - newest.getTime() <= maxAgeMillis;
        return Tasks.forResult(fresh ? newest : null);
    }

    @Override
    public Task<Location> getLastLocation() {
        return newest(Long.MAX_VALUE, null);
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return newest(request.getMaxUpdateAgeMillis(), null);
    }

    /** The providers' newest fix stands for the current one: the device has no other. */
    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // Unlike Play services, whose getCurrentLocation computes a fresh fix, this stub returns
        // the providers' last known fix of any age at once, or null when none is held.
        return newest(Long.MAX_VALUE, token);
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return newest(Long.MAX_VALUE, token);
    }

    private static <T> Task<T> notServed() {
        return Tasks.forException(new UnsupportedOperationException("not served by the fused location stand-in"));
    }

    /**
     * This stub returns null, where Play services' client returns its API key.
     */
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
    @Override public Task<LocationAvailability> getLocationAvailability() { return notServed(); }
    /**
     * Every update, flush, mock and orientation call here fails its task with
     * UnsupportedOperationException, where Play services registers, removes or applies the
     * request.
     */
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationListener l) { return notServed(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationListener l, Looper looper) { return notServed(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationCallback c, Looper looper) { return notServed(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) { return notServed(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent p) { return notServed(); }
    @Override public Task<Void> removeLocationUpdates(LocationListener l) { return notServed(); }
    @Override public Task<Void> removeLocationUpdates(LocationCallback c) { return notServed(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent p) { return notServed(); }
    @Override public Task<Void> flushLocations() { return notServed(); }
    @Override public Task<Void> setMockMode(boolean on) { return notServed(); }
    @Override public Task<Void> setMockLocation(Location location) { return notServed(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { return notServed(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { return notServed(); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { return notServed(); }
}
