/*
 * Decodes and encodes the cart DTOs against JSON in the ordering API's shape, using the client's
 * lenient settings. One basket string feeds two tests: a round trip, where the values come back
 * under the same keys and decode to an equal object, and a refusal, where one required key is cut
 * out. The other tests check the request keys written for rewards and added products, and the keys
 * read for loyalty schemes, manual-fire orders and a sign-in answer.
 */
package cart

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import data.model.user.AuthenticateResponseDto
import data.model.user.ManualFireOrderDto
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class CartDtoTest {
    // The settings the app's ordering client decodes with.
    private val json = Json {
        // isLenient accepts unquoted strings, and ignoreUnknownKeys skips keys the DTOs don't
        // declare. With explicitNulls false, null properties are left out when encoding and absent
        // nullable keys decode as null.
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Every required key, earliestreadytime among them, is present, so the first test decodes. The
     * second test strips exactly that key.
     */
    private val basket = """
        {"id":"b-1","timewanted":null,"earliestreadytime":"20261214 12:15","subtotal":9.5,"salestax":1.02,
         "taxes":[{"label":"Sales Tax","tax":1.02}],"suggestedtipamount":1.43,"discount":0.0,"total":10.52,"tip":0.0,
         "coupon":null,"coupondiscount":0.0,"vendorid":1001,"deliverymode":"pickup","isupsellenabled":true,
         "wasupsold":false,"customerhandoffcharge":0.0,"leadtimeestimateminutes":15,"timemode":"asap",
         "appliedrewards":[],"fees":[],"totalfees":0.0,"donations":[],"contextualpricing":null,"customfields":[],
         "validationmessasges":[],"allowstip":true,"discounts":[],
         "products":[{"id":7,"productid":501,"productId":501,"chainproductid":9501,"name":"Turkey Sandwich","quantity":1,
           "basecost":8.0,"totalcost":9.5,"specialinstructions":"","specialInstructions":"","customdata":"","recipient":"",
           "choices":[{"id":31,"optionid":31,"chainchoiceid":931,"name":"Extra cheese","metric":0,"indent":0,
             "cost":1.5,"quantity":1,"customfields":[]}],"source":null,"isupsell":false}]}
    """.trimIndent()

    @Test
    fun aBasketDecodesFromTheApiShapeAndEncodesBackUnderTheSameKeys() {
        val cart = json.decodeFromString(CartDto.serializer(), basket)

        assertEquals(BigDecimal.fromInt(1001), cart.vendorId)
        assertEquals("Sales Tax", cart.taxes.single().label)
        val product = cart.products.single()
        assertEquals("Turkey Sandwich", product.name)
        assertEquals(BigDecimal.fromInt(931), product.choices.single().chainOptionId)

        val written = json.parseToJsonElement(json.encodeToString(CartDto.serializer(), cart)).jsonObject
        // vendorid was decoded from the number 1001 and comes back as a primitive whose content is
        // 1001, so this check holds whether it is written quoted or not.
        assertEquals("1001", written.getValue("vendorid").jsonPrimitive.content)
        assertEquals("20261214 12:15", written.getValue("earliestreadytime").jsonPrimitive.content)
        // Decoding the written object again must give the first result, so every key the encoder
        // writes is one the decoder reads.
        assertEquals(cart, json.decodeFromString(CartDto.serializer(), written.toString()))
    }

    @Test
    fun aBasketWithoutARequiredKeyIsRefused() {
        try {
            // The replace removes the key, its value and the trailing comma. The JSON stays valid,
            // so the failure comes from the missing field and not from a parse error.
            json.decodeFromString(CartDto.serializer(), basket.replace("\"earliestreadytime\":\"20261214 12:15\",", ""))
            fail("a basket without earliestreadytime was accepted")
        } catch (expected: MissingFieldException) {
            assertTrue(expected.missingFields.contains("earliestreadytime"))
        }
    }

    @Test
    fun applyingRewardsWritesTheKeysTheApiReads() {
        val body = json.encodeToString(
            ApplyRewardsRequestDto.serializer(),
            ApplyRewardsRequestDto(BigDecimal.fromInt(42), listOf("R-1")),
        )
        // A BigDecimal membership id is written as a string, "42" not 42.
        assertEquals("""{"membershipid":"42","references":["R-1"]}""", body)
    }

    @Test
    fun writtenOutSerializersUseTheKeysTheirDataClassesDeclare() {
        val added = AddProductRequestDto(BigDecimal.fromInt(501), 2, "31,", "no onions", "Ada", "", isUpsell = true)
        val body = json.encodeToString(AddProductRequestDto.serializer(), added)
        // The keys are the lowercase API names, not the property names. customfields is not
        // passed, so it appears as its empty-list default, and isUpsell goes out as upsell.
        assertEquals(
            """{"productid":"501","customquantity":2,"selectedoptions":"31,","customins":"no onions","recipient":"Ada","customdata":"","customfields":[],"upsell":true}""",
            body,
        )
        assertEquals(added, json.decodeFromString(AddProductRequestDto.serializer(), body))
        // The JSON key is scheme, while the property read back is schemes.
        assertEquals(emptyList<LoyaltySchemeDto>(), json.decodeFromString(LoyaltySchemesDto.serializer(), """{"scheme":[]}""").schemes)
        assertEquals(
            ManualFireOrderDto("o-1", "20261214 12:00", "Downtown"),
            json.decodeFromString(ManualFireOrderDto.serializer(), """{"order_id":"o-1","time_placed":"20261214 12:00","vendor_name":"Downtown"}"""),
        )
    }

    @Test
    fun aSignInResponseKeepsItsSessionToken() {
        val response = json.decodeFromString(
            AuthenticateResponseDto.serializer(),
            """{"authtoken":"t-1","email":"ada@example.com","coins":"0","paytronixCardNumber":"c","paytronixAccessToken":"a",
               "paytronixRefreshToken":"r","paytronixExpiration":3600,"ololoyaltyaccessToken":"t-1","emailOptIn":true,"balance":0.0}""",
        )
        // Both authtoken and ololoyaltyaccessToken carry t-1 in this answer.
        assertEquals("t-1", response.token)
    }
}
