/*
 * Holds a parsed entries response and finds an entry's raw fields string, either among items by
 * content type id or among included items by entry id.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.common.moshi.DataString
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentfulEntriesResponse(
    val items: List<ConfigItem>,
    val includes: EntryAsset? = null,
) {


    /**
     * Returns the first match only; null when nothing matches or any link of the contentType chain
     * is null.
     */
    fun findFieldsByContentTypeId(id: String): String? {
        return items.find { it.sys.contentType?.sys?.id == id }?.fields
    }

    /**
     * Searches includes.items by each item's own id, not entries; null when includes or its items
     * are absent.
     */
    fun findIncludedFields(id: String): String? {
        return includes?.items?.find { it.sys.id == id }?.fields
    }

    @JsonClass(generateAdapter = true)
    class ConfigItem(
        val sys: SysItem,
        @DataString val fields: String,
    )

    @JsonClass(generateAdapter = true)
    class SysItem(
        val id: String,
        val contentType: ContentType?,
    )

    @JsonClass(generateAdapter = true)
    class ContentType(
        val sys: SysItem?,
    )


    @JsonClass(generateAdapter = true)
    class EntryAsset(
        val items: List<ConfigItem>? = null,
        val entries: List<ConfigItem>? = null
    )

}
