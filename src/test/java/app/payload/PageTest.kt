/*
 * Checks Page's JSON form with the default Json settings. A page encodes to the type, location,
 * data and referrer keys in that order, with its StringValue data as a bare string and a null
 * referrer written out. Decoding a body that lacks the referrer key fails with a
 * SerializationException that names the key.
 */
package app.payload

import app.types.PageType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PageTest {
    private val json = Json

    @Test
    fun aPageGoesOutInTheDynamicContentShapeAndNeedsItsReferrerKey() {
        val page = Page(PageType.PRODUCT, "Product Customization", listOf(StringValue("8812")), null)

        val body = json.encodeToString(Page.serializer(), page)
        assertEquals(
            """{"type":"PRODUCT","location":"Product Customization","data":["8812"],"referrer":null}""",
            body,
        )

        try {
            json.decodeFromString(Page.serializer(), """{"type":"CART","location":"Checkout","data":[]}""")
            throw AssertionError("a page without its referrer key was accepted")
        } catch (expected: SerializationException) {
            assertTrue(expected.message!!.contains("referrer"))
        }
    }
}
