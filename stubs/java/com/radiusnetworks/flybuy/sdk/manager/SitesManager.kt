// Stand-in for the pickup SDK's sites manager (the SDK is not served): looks sites up on the back
// end and remembers each one it has seen.
package com.radiusnetworks.flybuy.sdk.manager

import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.data.room.domain.toSite
import com.radiusnetworks.flybuy.sdk.manager.builder.SiteOptions
import java.util.concurrent.ConcurrentHashMap

/**
 * Every list fetched through getSites is mapped to Site values and cached in known by id, with
 * newer entries replacing older ones. findById pages through the sites 100 at a time. It stops at
 * the reported page total (1 when none is given) or at a null body. The callback forms wrap the
 * same work in runForCallback.
 */
class SitesManager(context: Context, private val appAuthId: String) {
    private val known = ConcurrentHashMap<Int, Site>()

    private fun remember(sites: List<Site>) = sites.onEach { known[it.id] = it }

    fun fetchByPartnerIdentifier(
        partnerIdentifier: String,
        siteOptions: SiteOptions,
        callback: (Site?, SdkError?) -> Unit,
    ) = runForCallback(callback) { findByPartnerIdentifier(partnerIdentifier, siteOptions) }

    internal fun findByPartnerIdentifier(partnerIdentifier: String, siteOptions: SiteOptions? = null): Site? =
        FlyBuyApi.get(appAuthId).getSites(
            query = partnerIdentifier, per = siteOptions?.per, operationalStatus = siteOptions?.operationalStatus,
            matchPartnerIdentifier = true, latitude = null, longitude = null, accuracy = null,
        ).bodyOrThrow()?.data.orEmpty().map { it.toSite() }.let(::remember)
            .firstOrNull { it.partnerIdentifier == partnerIdentifier }

    /** The site with this id, from those seen or else by paging through the app's sites. */
    internal fun findById(id: Int): Site? {
        known[id]?.let { return it }
        var page = 1
        while (true) {
            val response = FlyBuyApi.get(appAuthId).getSites(
                page = page, per = 100, operationalStatus = null, matchPartnerIdentifier = null,
                latitude = null, longitude = null, accuracy = null,
            ).bodyOrThrow() ?: return null
            remember(response.data.map { it.toSite() })
            known[id]?.let { return it }
            if (page >= (response.pages?.total ?: 1)) return null
            page++
        }
    }

    /** The sites within [region], nearest first. */
    fun fetch(
        region: CircularRegion,
        page: Int,
        per: Int,
        callback: (List<Site>?, SdkError?) -> Unit,
    ) = runForCallback(callback) {
        FlyBuyApi.get(appAuthId).getSites(
            latitude = region.latitude, longitude = region.longitude, radius = region.radius,
            page = page, per = per, operationalStatus = null, accuracy = null,
        ).bodyOrThrow()?.data.orEmpty().map { it.toSite() }.let(::remember)
    }
}
