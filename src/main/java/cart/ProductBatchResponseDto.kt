/*
 * Holds a product-batch reply, a CartDto basket and a list of ProductBatchErrorDto entries,
 * serialized by ProductBatchResponseDtoSerializer. Companion slot 1, for errors, holds a lazily
 * created serializer, while slot 0, for basket, stays null.
 */
package cart

import kotlinx.serialization.KSerializer
import kotlin.LazyThreadSafetyMode

@kotlinx.serialization.Serializable(with = ProductBatchResponseDtoSerializer::class)
public data class ProductBatchResponseDto public constructor(
    public val basket: CartDto,
    public val errors: List<ProductBatchErrorDto>,
) {
    public companion object {
        public val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf<Lazy<KSerializer<*>>?>(
                null,
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerFactory(22),
                ),
            )
    }
}
