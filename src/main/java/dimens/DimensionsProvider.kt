package dimens

/**
 * Default for LocalDimensions, so reads without a provider get the large set.
 */
object DimensionsProvider : () -> JsonHeaders {
    override fun invoke(): JsonHeaders {
        return DimensionsDefaults.largeDimensions
    }
}
