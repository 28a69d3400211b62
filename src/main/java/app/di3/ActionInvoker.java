/*
 * Adapts one composable call to Function2 and picks it by kind: 0 calls FlagHolder.EnabledContent,
 * 1 calls CvcComposablesKt.CvcConfirmField, and any other value calls CvcCheckboxRow. Each call
 * gets the stored enabled flag, the callback and z_2.K(1) as its flags. The composer comes from
 * the first argument, and the second argument is unboxed from a Number.
 */
package app.di3;

import app.ui.compose2.CvcComposablesKt;

import dw.a_2;

import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;

import s1.z_2;

public final class ActionInvoker implements Function2 {
   public final int kind;
   public final boolean enabled;
   public final a_2 callback;

   /**
    * Only kind decides the branch, and the flags argument does not reach any field.
    */
   public ActionInvoker(boolean enabled, a_2 callback, int flags, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.callback = callback;
   }

   private final Object invoke(Composer composer, int $changed) {
      return switch (this.kind) {
         case 0 -> {
            int updatedFlags = z_2.K(1);
            FlagHolder.EnabledContent(this.enabled, this.callback, composer, updatedFlags);
            yield Unit.a;
         }
         case 1 -> {
            int updatedFlags = z_2.K(1);
            CvcComposablesKt.CvcConfirmField(this.enabled, this.callback, composer, updatedFlags);
            yield Unit.a;
         }
         default -> {
            int updatedFlags = z_2.K(1);
            CvcComposablesKt.CvcCheckboxRow(this.enabled, this.callback, composer, updatedFlags);
            yield Unit.a;
         }
      };
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.invoke((Composer)p1, ((Number)p2).intValue());
   }
}
