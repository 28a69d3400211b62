/*
 * Holds a choice given by chain choice id, quantity, optional custom fields and nested choices of
 * the same type, so values form a tree. One constructor checks the decoded-element bits. The other
 * builds a value directly with no nested choices. equals and hashCode walk the whole tree.
 */
package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = ChoiceByChainIdDtoSerializer::class)
class ChoiceByChainIdDto {
    val chainChoiceId:RestaurantId
    val quantity:Int
    val customFields:List<ChoiceCustomFieldValueDto>?
    val choices:List<ChoiceByChainIdDto>

    // Used by the serializer: each bit of seen marks a decoded element; all but customFields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(seen:Int, chainChoiceId:RestaurantId, quantity:Int, customFields:List<ChoiceCustomFieldValueDto>?, choices:List<ChoiceByChainIdDto>) : super() {
        // Mask 11 covers bits 0, 1 and 3 (chainChoiceId, quantity and choices) and leaves out bit
        // 2 for customFields. Example: seen = 7 masks to 3 and throws.
        if (11 != (seen and 11)) {
            throwMissingFieldException(seen, 11, ChoiceByChainIdDtoSerializer.descriptor)
        }
        this.chainChoiceId = chainChoiceId
        this.quantity = quantity
        this.customFields = if ((seen and 4) == 0) null else customFields
        this.choices = choices
    }

    /**
     * Skips the bit check and sets choices to an empty list. customFields is stored as given, null
     * included.
     */
    constructor(chainChoiceId:RestaurantId, quantity:Int, customFields:ArrayList<ChoiceCustomFieldValueDto>?) : super() {
        this.chainChoiceId = chainChoiceId
        this.quantity = quantity
        this.customFields = customFields
        this.choices = emptyList()
    }

    override fun equals(other:Any?):Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChoiceByChainIdDto) {
            return false
        }
        if (!chainChoiceId.equals(other.chainChoiceId)) {
            return false
        }
        if (quantity != other.quantity) {
            return false
        }
        if (customFields != other.customFields) {
            return false
        }
        // Recurses through nested choices, so the comparison goes as deep as the tree.
        if (!choices.equals(other.choices)) {
            return false
        }
        return true
    }

    override fun hashCode():Int {
        var result = 0
        result = (31.times(result) + chainChoiceId.hashCode())
        result = (31.times(result) + quantity)
        result = (31.times(result) + (customFields?.hashCode() ?: 0))
        result = (31.times(result) + choices.hashCode())
        return result
    }

    override fun toString():String {
        return "ChoiceByChainIdDto(chainChoiceId=" + chainChoiceId + ", quantity=" + quantity + ", customFields=" + customFields + ", choices=" + choices + ")"
    }

    companion object {
        // Serializers of the list elements, built on first use and indexed like the descriptor's elements
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChoiceCustomFieldValueDtoSerializer) }, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChoiceByChainIdDtoSerializer) })
    }
}
