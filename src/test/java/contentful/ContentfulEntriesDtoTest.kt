/*
 * Decodes a sample entries response into ContentfulEntriesDto and checks the configuration entry's
 * fields and its linked included entry.
 */
package contentful

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentfulEntriesDtoTest {
    /**
     * Keys the DTO does not declare are skipped. With explicitNulls off, absent nullable fields
     * decode as null, so the included entry without a contentType still decodes.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    @Test
    fun theConfigurationEntryDecodesWithItsMinimumVersionAndLinkedEntries() {
        val entries = json.decodeFromString(
            ContentfulEntriesDto.serializer(),
            """
            {"items":[{"sys":{"id":"config-android","type":"Entry",
                "contentType":{"sys":{"type":"Link","linkType":"ContentType","id":"config"}}},
              "fields":{"androidMinimumVersion":"8.0.0","forcedUpgradeTitle":"Update required",
                "rewardPointsThreshold":50,"moreTabLegalLinks":["terms"]}}],
             "includes":{"Entry":[{"sys":{"id":"terms","type":"Entry"},
               "fields":{"displayName":"Terms of use","externalUrl":"https://example.com/terms"}}]}}
            """.trimIndent(),
        )

        val config = entries.items.single()
        assertEquals("config", config.sys.contentType?.sys?.id)
        assertEquals("8.0.0", config.fields.androidMinimumVersion)
        assertEquals(50, config.fields.rewardPointsThreshold)
        // The legal link is kept as the id text "terms", which matches the included entry's sys
        // id; decoding itself does not resolve it.
        assertEquals(listOf("terms"), config.fields.moreTabLegalLinks)
        assertEquals("Terms of use", entries.includes?.entry?.single()?.fields?.displayName)
    }
}
