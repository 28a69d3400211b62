/*
 * Holds two integer limits and an easing, defaulting to 300, 0 and the default easing, with
 * field-wise equality and a matching hash. vectorize ignores the converter and builds a
 * VectorizedTween from the three fields in declaration order.
 */
package app.dispatch

public class ScrollConfig(
    @JvmField val minItemCount: Int = 300,
    @JvmField val maxItems: Int = 0,
    @JvmField val getEntryHashCode: Easing = ValueHelpers.defaultEasing,
) : BackendConfig {

    override fun equals(other: Any?): Boolean =
        other is ScrollConfig && other.minItemCount == minItemCount && other.maxItems == maxItems &&
            other.getEntryHashCode == getEntryHashCode

    override fun hashCode(): Int {
        val i = minItemCount * 31
        return (getEntryHashCode.hashCode() + i) * 31 + maxItems
    }

    override fun vectorize(converter: ValueConverter): VectorizedSpec {
        return VectorizedTween(minItemCount, maxItems, getEntryHashCode)
    }
}
