/*
 * Four shared s1_2 holders, primary through quaternary, each made by p_2.c from null.
 */
package app.theme2;

import jz.p_2;
import jz.s1_2;

public abstract class Typography {
    public static final s1_2 primary = p_2.c(null);
    public static final s1_2 secondary = p_2.c(null);
    public static final s1_2 tertiary = p_2.c(null);
    public static final s1_2 quaternary = p_2.c(null);
}
