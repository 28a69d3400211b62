/*
 * Supplies the large dimension set as the default for LocalDimensions.
 */
package dimens

object DimensionsProvider : () -> Dimensions {
    override fun invoke(): Dimensions {
        return DimensionsDefaults.largeDimensions
    }
}
