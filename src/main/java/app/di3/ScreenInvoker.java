/*
 * Adapts a composable call to Function2 for a SecondaryPreviewLambda. Kind 0 calls
 * FlagHolder.StateContent, and any other kind calls StateSecondaryContent, both with z_2.K(1) as
 * flags instead of the received value.
 */
package app.di3;

import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;

import s1.z_2;

public final class ScreenInvoker implements Function2 {
   public final int kind;
   public final SecondaryPreviewLambda state;

   public ScreenInvoker(SecondaryPreviewLambda state, int flags, int kind) {
      this.kind = kind;
      this.state = state;
   }

   private final Object invoke(Composer composer, int $changed) {
      return switch (this.kind) {
         case 0 -> {
            int updatedFlags = z_2.K(1);
            FlagHolder.StateContent(this.state, composer, updatedFlags);
            yield Unit.a;
         }
         default -> {
            int updatedFlags = z_2.K(1);
            FlagHolder.StateSecondaryContent(this.state, composer, updatedFlags);
            yield Unit.a;
         }
      };
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
      return this.invoke((Composer)p1, ((Number)p2).intValue());
   }
}
