package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

/**
 * SiteDaoImpl implements it and SiteInsertContinuation holds one.
 */
interface SiteDao {
    /** The site with this id, or null. */
    suspend fun getSite(siteId: Int): Site?
}
