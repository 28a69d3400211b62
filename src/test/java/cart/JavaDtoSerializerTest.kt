/*
 * Checks that looking a serializer up by type at run time, as the HTTP client does for a body,
 * returns the written-out serializer object itself: assertSame, not an equal copy. It also checks
 * that the serializers found read isPinRequired and write amount under the keys the API uses.
 */
package cart

import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class JavaDtoSerializerTest {
    /** The HTTP client looks a body's serializer up by its type at run time, as here. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> lookedUp(): KSerializer<T> = serializer(typeOf<T>()) as KSerializer<T>

    @Test
    fun aJavaDtoIsReadAndWrittenThroughItsCompanionsWrittenOutSerializer() {
        val verifyPin = lookedUp<VerifyPinResponseDto>()
        assertSame(VerifyPinResponseSerializer, verifyPin)
        assertEquals(true, Json.decodeFromString(verifyPin, """{"isPinRequired":true}""").isPinRequired)
        assertEquals("""{"amount":2.5}""", Json.encodeToString(lookedUp<SetTipAmountDto>(), SetTipAmountDto(2.5)))
    }
}
