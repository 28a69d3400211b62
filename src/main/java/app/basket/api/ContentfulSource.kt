package app.basket.api

import contentful.ContentfulEntriesDto
import contentful.ContentfulMobileAppPromotionDto
import contentful.PaytronixConfigDto
import java.util.HashMap

/** The content entries and configuration calls; [ContentfulApi] makes them. */
interface ContentfulSource {
    /** The headers of a content request: the channel (catering or standard) it is made for. */
    fun buildChannelHeaders(catering: Boolean): HashMap<String, String>
    suspend fun fetchMobileAppPromotion(entries: HashMap<String, String>, productId: String): Result<ContentfulMobileAppPromotionDto>
    suspend fun fetchEntries(entries: HashMap<String, String>, contentTypeId: String): Result<ContentfulEntriesDto>
    suspend fun fetchPaytronixConfig(entries: HashMap<String, String>): Result<PaytronixConfigDto>
}
