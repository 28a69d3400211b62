/*
 * Decodes one restaurant in the API's JSON shape with kotlinx.serialization, converts it with
 * convertToEntity, and checks the app's restaurant. The checks cover fields the JSON lacks, how
 * lowercase API strings map to the app's enums, labels and metadata, and the business calendar. A
 * second test reuses the same JSON but rewrites its offset and business hours so that the
 * restaurant is open at the current time at +05:30, then asks isOpenAt. A third test decodes the
 * disclaimers payload.
 */
package restaurant.dto

import app.billing.OrderTimePreference
import app.catalog.CalendarType
import app.catalog.FeeType
import app.catalog.QualificationCriteria
import app.checkout2.HandoffMode
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RestaurantDtoTest {
    /**
     * ignoreUnknownKeys skips JSON keys the DTOs do not declare, so they don't fail the decode.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * The second test rewrites "utcoffset":-6.0 and the first range's start and end by exact text
     * replacement, so those substrings must stay exactly as written here.
     */
    private val restaurantJson = """
        {"id":120,"name":"Main St","storename":"Main Street","telephone":"5551230000","crossstreet":"2nd Ave",
         "streetaddress":"12 Main St","city":"Springfield","state":"IL","zip":"62701","country":"USA",
         "latitude":39.8,"longitude":-89.6,"utcoffset":-6.0,"url":"https://example.test/main","mobileurl":"",
         "distance":1.5,"advanceonly":false,"advanceorderdays":7,"supportscoupons":true,"supportsloyalty":true,
         "supportedcardtypes":"Visa/Amex","supportsmanualfire":false,"candeliver":false,"canpickup":true,
         "supportscurbside":true,"supportsdispatch":true,"supportsdinein":false,"deliveryarea":"",
         "minimumdeliveryorder":10.0,"minimumpickuporder":0.0,"maximumpayinstoreorder":50.0,"deliveryfee":2.5,
         "deliveryfeetiers":[{"feetype":"fixed","amount":2.5,"subtotalminimum":0.0}],
         "supportstip":true,"supportsspecialinstructions":true,"specialinstructionsmaxlength":120,
         "supportsguestordering":true,"requiresphonenumber":true,"supportsnationalmenu":false,"supportsfeedback":false,
         "slug":"main-st","isavailable":true,"iscurrentlyopen":true,"supportsgrouporders":false,
         "supportsproductrecipientnames":true,"supportsbaskettransfers":true,"allowhandoffchoiceatmanualfire":false,
         "productrecipientnamelabel":"Name","customerfacingmessage":"","supportsdrivethru":false,"showcalories":true,
         "acceptsordersuntilclosing":false,"acceptsordersbeforeopening":false,"suggestedtippercentage":15.0,
         "customfields":[{"id":501,"label":"Vehicle","required":true,"qualificationcriteria":"CurbsideOnly"}],
         "labels":[{"key":"thanks_counterpickup_instructions","value":"At the counter"}],
         "metadata":[{"key":"region","value":"midwest"}],
         "supportedtimemodes":[{"label":"ASAP","type":"asap"},{"label":"Later","type":"advance"}],
         "attributes":["Catering"],"supportedcountries":["USA"],
         "supportedarrivalmessagehandoffmodes":["curbside","pickup"],"supportsonlineordering":true,
         "calendars":[{"type":"business","ranges":[{"start":"20261214 10:30","end":"20261214 21:00","weekday":"Mon"}]}]}
    """

    @Test
    fun convertsTheApiRestaurantToTheAppsRestaurant() {
        val restaurant = json.decodeFromString(RestaurantDto.serializer(), restaurantJson).convertToEntity()

        // The numeric id 120 reads back as "120".
        assertEquals("120", restaurant.id.toStringExpanded())
        // The JSON has no brand, extref, availability message or maximum delivery order; the
        // entity gives empty strings for the first three and null for the last.
        assertEquals("", restaurant.brand)
        assertEquals("", restaurant.extref)
        assertEquals("", restaurant.availabilityMessage)
        assertEquals(10.0, restaurant.minDeliveryOrder, 0.0)
        assertNull(restaurant.maxDeliveryOrder)
        assertEquals(true, restaurant.supportsBasketTransfers)
        // "attributes":["Catering"] is what makes isCatering true.
        assertEquals(true, restaurant.isCatering)
        // The lowercase fee type "fixed" maps to FeeType.FIXED.
        assertEquals(FeeType.FIXED, (restaurant.deliveryFeeTiers.single() as app.catalog.DeliveryFeeTier).feeType)
        val field = restaurant.customFields!!.single()
        // "CurbsideOnly" maps to CURBSIDE_ONLY, and a field sent without a validation regex gets
        // "".
        assertEquals(QualificationCriteria.CURBSIDE_ONLY, field.qualificationCriteria)
        assertEquals("", field.validationRegex)
        // The label keyed thanks_counterpickup_instructions becomes counterPickupInstructions.
        assertEquals("At the counter", restaurant.counterPickupInstructions?.value)
        assertEquals("midwest", restaurant.metadata!!.single().value)
        // The time mode types "asap" and "advance" map to preferences in the order they were sent;
        // handoff modes do the same.
        assertEquals(listOf(OrderTimePreference.ASAP, OrderTimePreference.ADVANCE), restaurant.supportedTimeModes)
        assertEquals(listOf(HandoffMode.CURBSIDE, HandoffMode.PICKUP), restaurant.supportedArrivalMessageHandoffModes)
        // The calendar typed "business" is found by CalendarType.BUSINESS, and its missing label
        // becomes "".
        val calendar = restaurant.findScheduleByMode(CalendarType.BUSINESS)!!
        assertEquals("", calendar.label)
        assertEquals("20261214 10:30", calendar.ranges.single().start)
    }

    @Test
    fun aHalfHourOffsetRestaurantIsOpenAtItsLocalNow() {
        // Takes the wall-clock time at +05:30, matching utcoffset 5.5. For example, if it is 14:00
        // there, the range becomes 13:50 to 14:20, so the restaurant is open whatever the
        // machine's zone.
        val local = LocalDateTime.now(ZoneOffset.ofHoursMinutes(5, 30))
        val format = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        // The text uses the fixture's own yyyyMMdd HH:mm format and key layout, so it replaces the
        // original range's start and end exactly.
        val hours = "\"start\":\"${local.minusMinutes(10).format(format)}\",\"end\":\"${local.plusMinutes(20).format(format)}\""
        val restaurant = json.decodeFromString(
            RestaurantDto.serializer(),
            restaurantJson.replace("\"utcoffset\":-6.0", "\"utcoffset\":5.5")
                .replace("\"start\":\"20261214 10:30\",\"end\":\"20261214 21:00\"", hours),
        ).convertToEntity()

        assertTrue("open since 10 minutes ago at +05:30", restaurant.isOpenAt(restaurant.findScheduleByMode(CalendarType.BUSINESS), null))
    }

    @Test
    fun disclaimersKeepTheImagePathSentUnderTheDeclaredKey() {
        // The disclaimers JSON sends a camelCase "imagePath", unlike the restaurant's lowercase
        // keys; the test checks that the DTO reads it under that key.
        val disclaimers = json.decodeFromString(
            DisclaimersDto.serializer(),
            """{"imagePath":"https://example.test/img/","disclaimers":[{"code":"calories","disclaimer":"2,000 calories a day."}]}""",
        )

        assertEquals("https://example.test/img/", disclaimers.imagePath)
        assertEquals("calories", disclaimers.disclaimers.single().code)
    }
}
