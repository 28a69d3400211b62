/*
 * Builds a table from StripeIntent.Status ordinals to case numbers 1 through 7, filling the slots
 * in a fixed order that differs from ordinal order. Each slot is set in its own try block, so a
 * NoSuchFieldError leaves only that slot at 0.
 */
package app.stripe;

import com.stripe.android.model.StripeIntent;

public abstract class StripeIntentStatusMappings {
   public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;

   static {
      int[] mapping = new int[StripeIntent.Status.values().length];
      try {
         // If the companion field cannot be found at run time, the error is caught and this slot
         // keeps its default 0.
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         // Slot 5 receives case 2 before slots 1 to 4 are filled. Case numbers therefore don't
         // follow ordinals: ordinal 3 maps to 5, and ordinal 5 maps to 2.
         mapping[5] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[1] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[3] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[4] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ot.d_2 companion = StripeIntent.Status.b;
         mapping[6] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$stripe$android$model$StripeIntent$Status = mapping;
   }
}
