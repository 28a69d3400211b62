/*
 * Serializable option set of three nullable flags and nullable recommendation product data, all
 * null by default.
 */
package choose.payload

import kotlinx.serialization.Serializable

@Serializable(with = OptionsSerializer::class)
data class Options(
  val isImplicitPageview: Boolean? = null,
  val returnAnalyticsMetadata: Boolean? = null,
  val isImplicitImpressionMode: Boolean? = null,
  val recsProductData: RecsProductData? = null,
) {
  /**
   * Builds an instance from the three flags alone, with recsProductData left null.
   */
  constructor(
    isImplicitPageview: Boolean? = null,
    returnAnalyticsMetadata: Boolean? = null,
    isImplicitImpressionMode: Boolean? = null,
  ) : this(
    isImplicitPageview = isImplicitPageview,
    returnAnalyticsMetadata = returnAnalyticsMetadata,
    isImplicitImpressionMode = isImplicitImpressionMode,
    recsProductData = null,
  )
}
