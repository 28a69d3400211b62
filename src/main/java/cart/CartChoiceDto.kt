/*
 * Holds one chosen option of a cart item as nine values. It is built from decoded input through a
 * constructor that checks which elements arrived. equals, hashCode and toString cover all nine
 * values. The companion table supplies the list serializer for customFields at the index that
 * element holds.
 */
package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = CartChoiceDtoSerializer::class)
class CartChoiceDto {
    val id:RestaurantId
    val optionId:RestaurantId
    val chainOptionId:RestaurantId
    val name:String
    val metric:Int
    val indent:Int
    val cost:Double
    val quantity:Int
    val customFields:List<ChoiceCustomFieldValueDto>?

    // Used by the serializer: each bit of seen marks a decoded element; all but customFields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(seen:Int, id:RestaurantId, optionId:RestaurantId, chainOptionId:RestaurantId, name:String, metric:Int, indent:Int, cost:Double, quantity:Int, customFields:List<ChoiceCustomFieldValueDto>?) : super() {
        // The low eight bits stand for id through quantity. For example, seen = 0x1F7 has bit 3
        // clear, masks to 247, and throws with the missing element reported.
        if (255 != (seen and 0xff)) {
            throwMissingFieldException(seen, 255, CartChoiceDtoSerializer.descriptor)
        }
        this.id = id
        this.optionId = optionId
        this.chainOptionId = chainOptionId
        this.name = name
        this.metric = metric
        this.indent = indent
        this.cost = cost
        this.quantity = quantity
        // Bit 8 (0x100) marks customFields as decoded. When that bit is clear, the field is null
        // whatever value was passed.
        this.customFields = if ((seen and 0x100) == 0) null else customFields
    }

    override fun equals(other:Any?):Boolean {
        if (this === other) {
            return true
        }
        if (other !is CartChoiceDto) {
            return false
        }
        if (!id.equals(other.id)) {
            return false
        }
        if (!optionId.equals(other.optionId)) {
            return false
        }
        if (!chainOptionId.equals(other.chainOptionId)) {
            return false
        }
        if (!name.equals(other.name)) {
            return false
        }
        if (metric != other.metric) {
            return false
        }
        if (indent != other.indent) {
            return false
        }
        // compareTo puts Doubles in a total order, so two NaN costs count as equal and 0.0 differs
        // from -0.0, in step with cost.hashCode().
        if (cost.compareTo(other.cost) != 0) {
            return false
        }
        if (quantity != other.quantity) {
            return false
        }
        // != on the nullable lists compares contents element by element and treats two nulls as
        // equal.
        if (customFields != other.customFields) {
            return false
        }
        return true
    }

    override fun hashCode():Int {
        var result = 0
        // Folds each field with factor 31 in the same order as equals. Int overflow simply wraps.
        result = (31.times(result) + id.hashCode())
        result = (31.times(result) + optionId.hashCode())
        result = (31.times(result) + chainOptionId.hashCode())
        result = (31.times(result) + name.hashCode())
        result = (31.times(result) + metric)
        result = (31.times(result) + indent)
        result = (31.times(result) + cost.hashCode())
        result = (31.times(result) + quantity)
        // A null list adds 0, matching equals, where two nulls compare equal.
        result = (31.times(result) + (customFields?.hashCode() ?: 0))
        return result
    }

    override fun toString():String {
        var result = ""
        result = (result + "CartChoiceDto(id=" + id)
        result = (result + ", optionId=" + optionId)
        result = (result + ", chainOptionId=" + chainOptionId)
        result = (result + ", name=" + name)
        result = (result + ", metric=" + metric)
        result = (result + ", indent=" + indent)
        result = (result + ", cost=" + cost)
        result = (result + ", quantity=" + quantity)
        result = (result + ", customFields=" + customFields + ")")
        return result
    }

    companion object {
        // Serializers of the list elements, built on first use and indexed like the descriptor's elements
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChoiceCustomFieldValueDtoSerializer) })
    }
}
