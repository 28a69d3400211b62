/*
 * Pairs a float with a mutable easing, and equality uses Float.equals, so NaN matches NaN while
 * 0.0f and -0.0f differ.
 */
package app.dispatch

public class FloatKeyedEntry(@JvmField val value: Float, @JvmField var easing: Easing) {
    override fun equals(other: Any?) = other === this || other is FloatKeyedEntry && other.value.equals(value) && other.easing == easing
    override fun hashCode(): Int {
        val mixed = HashMixer.mix(0, value.hashCode() * 31, 31)
        return easing.hashCode() + mixed
    }
}
