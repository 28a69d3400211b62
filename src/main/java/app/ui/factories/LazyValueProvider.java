/*
 * Produces one value on demand as a Kotlin Function0; the index given at construction picks which
 * call invoke makes. Nothing is computed before invoke runs, and nothing is cached here, so each
 * call repeats its work. The calls cover UI helper functions, the content of two reset-password
 * screens, an enum descriptor, boolean state holders and static accessors of the geofence manager
 * class.
 */
package app.ui.factories;

import app.serialization.EnumDescriptorFactory;

import app.ui.screens.FieldRequirement;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.support.WebViewUtilsKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ComposableSingletons$ResetPasswordConfirmationScreenKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ComposableSingletons$ResetPasswordScreenKt;

import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;

import runtime.ComposerUtils;

public final class LazyValueProvider implements Function0 {
   /**
    * Indexes 0 to 28 have their own branch; any other value, including a negative one, falls to
    * the default branch.
    */
   public final int index;

   public LazyValueProvider(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
         case 0:
            return ViewUtils.h();
         case 1:
            return WebViewUtilsKt.a();
         case 2:
            return ComposableSingletons$ResetPasswordConfirmationScreenKt.getScreenContent();
         case 3:
            return ComposableSingletons$ResetPasswordScreenKt.getScreenContent();
         case 4:
            // The serial names pair by position with FieldRequirement.values(), and the annotation
            // array holds one null entry per name.
            return EnumDescriptorFactory.create("com.stripe.android.uicore.elements.AddressFieldConfiguration", FieldRequirement.values(),
                  new String[]{"hidden", "optional", "required"}, new Annotation[][]{null, null, null});
         case 5:
            // Indexes 5 and 6 make the same call but separately, so this class never hands them
            // one shared result.
            return ComposerUtils.stateOf(Boolean.FALSE);
         case 6:
            return ComposerUtils.stateOf(Boolean.FALSE);
         case 7:
            // Indexes 7 through 27 each return the result of a different static method of the
            // geofence manager class.
            return BrazeGeofenceManager.v();
         case 8:
            return BrazeGeofenceManager.H();
         case 9:
            return BrazeGeofenceManager.g();
         case 10:
            return BrazeGeofenceManager.j();
         case 11:
            return BrazeGeofenceManager.i();
         case 12:
            return BrazeGeofenceManager.B();
         case 13:
            return BrazeGeofenceManager.a();
         case 14:
            return BrazeGeofenceManager.l();
         case 15:
            return BrazeGeofenceManager.f();
         case 16:
            return BrazeGeofenceManager.y();
         case 17:
            return BrazeGeofenceManager.r();
         case 18:
            return BrazeGeofenceManager.m();
         case 19:
            return BrazeGeofenceManager.n();
         case 20:
            return BrazeGeofenceManager.q();
         case 21:
            return BrazeGeofenceManager.E();
         case 22:
            return BrazeGeofenceManager.p();
         case 23:
            return BrazeGeofenceManager.A();
         case 24:
            return BrazeGeofenceManager.w();
         case 25:
            return BrazeGeofenceManager.k();
         case 26:
            return BrazeGeofenceManager.F();
         case 27:
            return BrazeGeofenceManager.C();
         case 28:
            return ((BrazeGeofenceManager.Companion) null).a();
         default:
            return ((BrazeGeofenceManager.Companion) null).b();
      }
   }
}
