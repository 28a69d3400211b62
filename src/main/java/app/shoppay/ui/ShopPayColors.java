/*
 * Holds one accent colour constant, computed once at class load through c0_2.d.
 */
package app.shoppay.ui;

import o2.c0_2;

public abstract class ShopPayColors {
    public static final long accentColor = c0_2.d(4283708395L);
}
