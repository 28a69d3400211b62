// Google Play services on the Robolectric device: Robolectric has none, so these shadows (named in
// src/test/resources/robolectric.properties, for the start and every test alike) put the stand-ins in
// its place: the maps SDK finds Play services present and loads its engine from the maps module the
// app carries (CreatorImpl, the map engine stand-in), and LocationServices hands out the fused location
// stand-in (FusedLocation).
package stubs.device;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlayServices {
    private PlayServices() {}

    /** The availability check the maps SDK makes before it loads its engine. */
    @Implements(value = GooglePlayServicesUtil.class, isInAndroidSdk = false)
    public static class Maps {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class Location {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return new FusedLocation(context);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return new FusedLocation(activity);
        }
    }
}
