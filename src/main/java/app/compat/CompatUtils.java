/*
 * Wraps Android calls for package version codes, typefaces, async handlers, view pivots and
 * outline shadow colors in static helpers.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class CompatUtils {
    public static final Number getLongVersionCodeCompat(PackageInfo packageInfo) {
        // From API 28 the Long version code is returned; earlier levels box the int versionCode as
        // an Integer, so callers should read the result with longValue().
        if (Build.VERSION.SDK_INT >= 28) {
            return packageInfo.getLongVersionCode();
        } else {
            return packageInfo.versionCode;
        }
    }

    
    public static Typeface createTypefaceCompat(final Typeface family, final int weight, final boolean italic) {
        // Unlike the version-code helper, this helper and the ones after it make no SDK check of
        // their own.
        return Typeface.create(family, weight, italic);
    }

    public static Handler createAsyncHandler(final Looper looper) {
        return Handler.createAsync(looper);
    }

    public static void resetViewPivot(final View view) {
        view.resetPivot();
    }

    public static void setOutlineAmbientShadowColorCompat(final int ambientShadowColor, final View view) {
        view.setOutlineAmbientShadowColor(ambientShadowColor);
    }

    public static void setOutlineSpotShadowColorCompat(final int spotShadowColor, final View view) {
        view.setOutlineSpotShadowColor(spotShadowColor);
    }

}
