/*
 * Converts a sites API response into one page of domain sites, each tagged with appAuthId and
 * given its pickup config from the response's included section.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.sdk.data.common.toPagination
import com.radiusnetworks.flybuy.sdk.data.pickup_config.toPickupConfigs
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

fun GetSitesResponse.toPaginatedSites(appAuthId: String): PaginatedSites {
    val pickupConfigsMap = included?.pickupConfigs?.toPickupConfigs()

    // A missing data list gives an empty page. A site whose pickupConfigId has no match, or a
    // response with no included configs, gets a null pickupConfig.
    val domainSites =
        data?.map { site ->
            Site(
                appAuthId = appAuthId,
                site = site,
                pickupConfig = pickupConfigsMap?.get(site.pickupConfigId)
            )
        } ?: listOf()

    return PaginatedSites(
        sites = domainSites,
        pagination = pages.toPagination()
    )
}
