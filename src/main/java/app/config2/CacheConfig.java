/*
 * Builds one shared i0_2 once, in the static initializer, from an enter value and an exit value
 * made from identical f_2.u arguments, plus a p1_2 that wraps a ComposeLambdaInvoker2.
 */
package app.config2;

import app.dispatch.f_2;

import app.preview.ComposeLambdaInvoker2;

import animation2.c1_2;
import animation2.d1_2;
import animation2.i0_2;
import animation2.k_2;
import animation2.p1_2;
import animation2.w0_2;

public abstract class CacheConfig {
   public static final i0_2 cache;

   static {
      c1_2 enter = w0_2.c(f_2.u(300, 0, null, 6), 2);
      d1_2 exit = w0_2.d(f_2.u(300, 0, null, 6), 2);
      ComposeLambdaInvoker2 sizeLambda = new ComposeLambdaInvoker2(24, (byte) 0);
      int unusedFlag = k_2.b;
      cache = new i0_2(enter, exit, new p1_2(sizeLambda), 4);
   }
}
