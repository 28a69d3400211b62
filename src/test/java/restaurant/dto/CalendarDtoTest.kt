/*
 * Decodes one calendar in the API's JSON shape and checks its fields, then checks that a calendar
 * without "ranges" is refused.
 */
package restaurant.dto

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalendarDtoTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheApiShapeAndRefusesAMissingRequiredField() {
        val calendar = json.decodeFromString(
            CalendarDto.serializer(),
            """{"type":"business","ranges":[{"start":"20261214 10:30","end":"20261214 21:00","weekday":"Mon"}]}""",
        )
        assertNull(calendar.label)
        assertEquals("business", calendar.type)
        assertEquals(TimeRangeDto("20261214 10:30", "20261214 21:00", "Mon"), calendar.ranges.single())

        // A missing required field throws an IllegalArgumentException that names "ranges"; the
        // AssertionError inside the try is not caught here, so an accepted calendar fails the
        // test.
        try {
            json.decodeFromString(CalendarDto.serializer(), """{"type":"business"}""")
            throw AssertionError("a calendar without ranges was accepted")
        } catch (expected: IllegalArgumentException) {
            assertEquals(true, expected.message!!.contains("ranges"))
        }
    }
}
