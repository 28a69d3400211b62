/*
 * Defines how sites are looked up. There are two remote fetch variants, one by circular region and
 * one by query and coordinates, and each reports a PaginatedSites or an SdkError through an
 * optional callback. There are also two reads of the stored list.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import androidx.lifecycle.LiveData
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

interface SitesRepository {
    fun getAll(): List<Site>

    fun getAllLiveData(): LiveData<List<Site>>

    /**
     * page, per and callback may be left out. operationalStatus and accuracy must still be passed,
     * even if they are null.
     */
    fun fetch(
        region: CircularRegion,
        page: Int? = null,
        per: Int? = null,
        operationalStatus: String?,
        accuracy: Float?,
        callback: ((PaginatedSites?, SdkError?) -> Unit)? = null
    )

    fun fetch(
        query: String? = null,
        page: Int? = null,
        per: Int? = null,
        operationalStatus: String?,
        matchPartnerIdentifier: Boolean?,
        latitude: Double?,
        longitude: Double?,
        accuracy: Float?,
        callback: ((PaginatedSites?, SdkError?) -> Unit)? = null
    )
}
