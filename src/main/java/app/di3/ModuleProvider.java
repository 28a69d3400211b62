/*
 * Implements h_2 so that get builds a new object on each call. Kind 0 gives a BindingHolder and
 * any other kind a SubcomponentBuilder, both over the module's appModule with argument 2.
 */
package app.di3;

import app.di2.BindingHolder;

import app.di2.SubcomponentBuilder;

import cv.h_2;

public final class ModuleProvider implements h_2 {
   public final int kind;
   public final AppComponent module;

   public ModuleProvider(AppComponent module, int kind) {
      this.kind = kind;
      this.module = module;
   }

   @Override
   public final Object get() {
      return switch (this.kind) {
         case 0 -> new BindingHolder(this.module.appModule, 2);
         default -> new SubcomponentBuilder(this.module.appModule, 2);
      };
   }
}
