/*
 * Gives the app static entry points to Android platform calls. Most methods forward one call to
 * the platform object passed in and return its result unchanged. getDisplayCutout instead reaches
 * the display's cutout through reflection and turns the expected reflection failures into a logged
 * null. createTextClassificationSession maps a two-value ScopeOwner onto a widget type string
 * before it opens a classifier session. The class is abstract and holds no state.
 */
package app.platform.compat;

import android.app.job.JobParameters;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.location.LocationManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.flow.ScopeOwner;

import io.sentry.android.core.v0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

import logs.Logging;

public abstract class AndroidApi {
    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Bitmap createBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }

    public static void setMaxTextLength(ViewStructure viewStructure, int maxLength) {
        viewStructure.setMaxTextLength(maxLength);
    }

    /**
     * Messages from this handler are asynchronous, so synchronization barriers on the looper do
     * not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Takes Object and casts it to Icon, so any argument that is not an Icon throws
     * ClassCastException; the next three accessors do the same.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static void setFirstBaselineToTop(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }

    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    /**
     * The returned executor runs tasks on the main thread of the given context.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    // Reads the cutout from the hidden DisplayInfo of the display via reflection.
    public static final DisplayCutout getDisplayCutout(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        try {
            // Builds an empty DisplayInfo through its public no-argument constructor;
            // setAccessible lets the later steps go ahead even where access checks would refuse
            // them.
            Constructor constructor = Class.forName("android.view.DisplayInfo").getConstructor(null);
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance(null);
            // getDeclaredMethod searches only the runtime class of display, not its superclasses,
            // so a subclass without its own getDisplayInfo ends in the NoSuchMethodException
            // branch.
            Method declaredMethod = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
            declaredMethod.setAccessible(true);
            // The call fills the passed DisplayInfo in place, so the field must be read after it;
            // read earlier, it still holds the value left by the fresh constructor.
            declaredMethod.invoke(display, displayInfo);
            Field declaredField = displayInfo.getClass().getDeclaredField("displayCutout");
            declaredField.setAccessible(true);
            Object cutout = declaredField.get(displayInfo);
            // A null field value, or a value of any other type, also gives null, so callers must
            // handle a null result.
            if (cutout instanceof DisplayCutout) {
                return (DisplayCutout) cutout;
            }
            return null;
        } catch (Exception e) {
            // Only these six reflection exceptions are passed with Logging.TAG to v0_2.n and
            // turned into null; any other exception, a runtime one for instance, is rethrown
            // unchanged.
            if (e instanceof ClassNotFoundException ? true : e instanceof NoSuchMethodException ? true : e instanceof NoSuchFieldException ? true : e instanceof IllegalAccessException ? true : e instanceof InvocationTargetException ? true : e instanceof InstantiationException) {
                v0_2.n(Logging.TAG, e);
                return null;
            }
            throw e;
        }
    }

    /**
     * Returns the same value as getSafeInsetBottom; the three methods after it likewise mirror
     * getSafeInsetLeft, getSafeInsetRight and getSafeInsetTop.
     */
    public static int getCutoutBottomInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getCutoutLeftInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutRightInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutTopInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static final void clearClipboard(ClipboardManager clipboardManager) {
        clipboardManager.clearPrimaryClip();
    }

    public static TextClassifier createTextClassificationSession(Context context, ScopeOwner scopeOwner) {
        String widgetType;
        TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
        // Ordinal 0 selects "edittext" and ordinal 1 selects "textview"; any further ScopeOwner
        // constant throws NoWhenBranchMatchedException instead of falling back to a default.
        int ordinal = scopeOwner.ordinal();
        if (ordinal == 0) {
            widgetType = "edittext";
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            widgetType = "textview";
        }
        // The session context carries the app's package name and the chosen widget type, and each
        // call opens a new session.
        return textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
    }
}
