package com.mobile.potbelly.domain.model.menu.more

import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.config.MoreTabItemInfo
import com.squareup.moshi.Moshi
import org.json.JSONObject

/** The older More screen's links from the CMS: the menu's rows and the footer's, in the CMS order. */
class MoreMenuLinks(val menuItems: List<MoreTabItemInfo>?, val footerItems: List<MoreTabItemInfo>?) {

    companion object {
        private const val CONTENT_TYPE = "moreTab"

        /** Reads the links; null when the CMS has no such entry. */
        suspend fun load(apiService: ApiService, moshi: Moshi): MoreMenuLinks? {
            val entries = apiService.getContentfulEntries(CONTENT_TYPE)
            val fields = entries.findFieldsByContentTypeId(CONTENT_TYPE)?.let { JSONObject(it) } ?: return null
            val adapter = moshi.adapter(MoreTabItemInfo::class.java)
            // Each list holds links ({"sys": {"id": ...}}) to entries included in the answer.
            fun links(name: String): List<MoreTabItemInfo>? = fields.optJSONArray(name)?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.optJSONObject("sys")?.optString("id")
                        ?.let { entries.findIncludedFields(it) }
                        ?.let { adapter.fromJson(it) }
                }
            }
            return MoreMenuLinks(links("menuItems"), links("footerItems"))
        }
    }
}
