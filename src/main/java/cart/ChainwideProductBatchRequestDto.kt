package cart

import kotlinx.serialization.Serializable

@Serializable
data class ChainwideProductBatchRequestDto(
    val products: List<ChainwideProductDto>
) {
    /**
     * Empty companion object, so extension functions can be declared on
     * ChainwideProductBatchRequestDto.Companion.
     */
    companion object
}
