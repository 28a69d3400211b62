/*
 * Maps an integer id to a kotlinx.serialization serializer, in most cases a list serializer over
 * one element type, and exposes it as a zero-argument function. The id is fixed at construction.
 * Each invoke builds and returns a new serializer instance, so a caller that wants one shared
 * instance must keep the result.
 */
package cart

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import app.billing.dto.TaxResultDtoSerializer

/**
 * Several ids give equivalent serializers: 1, 10 and 13; 3, 18 and 20; 15 and 26; 23 and 25; 16
 * and 17.
 */
class SerializerFactory(
    val id: Int
) : Function0<KSerializer<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<*> =
        when (this.id) {
             0 -> ListSerializer(BillingSchemeDto.serializer())
             1 -> ListSerializer(ChoiceCustomFieldValueDtoSerializer)
             2 -> ListSerializer(TaxResultDtoSerializer)
             3 -> ListSerializer(LoyaltyRewardDtoSerializer)
             4 -> ListSerializer(CartFeeDto.serializer())
             5 -> ListSerializer(CartDonationDtoSerializer)
             6 -> ListSerializer(CartCustomFieldDtoSerializer)
             7 -> ListSerializer(ValidationMessageDtoSerializer)
             8 -> ListSerializer(DiscountSerializer)
             9 -> ListSerializer(CartProductDtoSerializer)
            10 -> ListSerializer(ChoiceCustomFieldValueDtoSerializer)
            11 -> ListSerializer(CartChoiceDtoSerializer)
            12 -> ListSerializer(ChoiceByChainIdDtoSerializer)
            13 -> ListSerializer(ChoiceCustomFieldValueDtoSerializer)
            14 -> ListSerializer(CartProductChoiceSerializer)
            15 -> ListSerializer(String.serializer())
            // Ids 16 and 17 return a contextual serializer for List. It uses the module's
            // registered List serializer when one exists and otherwise falls back to a nullable
            // list of Double; the cast erases the nullable type to fit ContextualSerializer's
            // parameter.
            16 -> (Double.serializer().let {
                ContextualSerializer(List::class, ListSerializer(it).nullable as KSerializer<List<*>>, arrayOf(it))
            })
            17 -> (Double.serializer().let {
                ContextualSerializer(List::class, ListSerializer(it).nullable as KSerializer<List<*>>, arrayOf(it))
            })
            18 -> ListSerializer(LoyaltyRewardDtoSerializer)
            19 -> ListSerializer(LoyaltySchemeDtoSerializer)
            20 -> ListSerializer(LoyaltyRewardDtoSerializer)
            21 -> ListSerializer(BatchProductUpdateDtoSerializer)
            22 -> ListSerializer(ProductBatchErrorDtoSerializer)
            23 -> ListSerializer(BillingFieldDataDtoSerializer)
            24 -> ListSerializer(SubmitMultiplePaymentsBillingAccountDtoSerializer)
            25 -> ListSerializer(BillingFieldDataDtoSerializer)
            26 -> ListSerializer(String.serializer())
            27 -> ListSerializer(UpsellItemDtoSerializer)
            28 -> ListSerializer(Int.serializer())
            // Any id without its own branch, including 29 and negative values, falls to the else
            // case and gets the same serializer as id 2.
            30 -> ListSerializer(UpsellGroupDtoSerializer)
            else -> ListSerializer(TaxResultDtoSerializer)
        }

}
