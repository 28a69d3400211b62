/*
 * Holds one exponent derived from two logarithms, roughly 2.358.
 */
package animation2;

public abstract class DecayConstants {
    // ln(0.78) / ln(0.9)
    public static final float DECAY_EXPONENT = (float)(Math.log(0.78) / Math.log(0.9));
}
