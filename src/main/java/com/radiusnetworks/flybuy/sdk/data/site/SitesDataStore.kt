/*
 * Fetches sites from the remote API for one appAuthId and keeps a copy in the local database. Both
 * fetch variants go through executeApi, which takes the network call, a transform into
 * PaginatedSites, a cache step and the caller's callback. Only the query-based fetch writes
 * results to the database. getAll and getAllLiveData read that stored copy, so they show whatever
 * the latest query fetches saved.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import android.content.Context
import androidx.lifecycle.LiveData
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.database.AppDatabase
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SitesDataStore(
    private val applicationContext: Context,
    private val appAuthId: String
) : SitesRepository {
    /**
     * This is the shared database instance, and every stored site is scoped by appAuthId.
     */
    val db: AppDatabase = AppDatabase.getInstance(applicationContext)

    override fun fetch(
        query: String?,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        matchPartnerIdentifier: Boolean?,
        latitude: Double?,
        longitude: Double?,
        accuracy: Float?,
        callback: ((PaginatedSites?, SdkError?) -> Unit)?
    ) {
        applicationContext.executeApi(
            call = {
                FlyBuyApi[appAuthId].getSites(
                    query,
                    page,
                    per,
                    operationalStatus,
                    matchPartnerIdentifier,
                    latitude,
                    longitude,
                    accuracy
                )
            },
            transform = { apiResponse ->
                apiResponse.toPaginatedSites(appAuthId)
            },
            cached = { apiResponse ->
                if (apiResponse is ApiSuccessResponse) {
                    // Only successful responses are stored. The body is already the transformed
                    // PaginatedSites, so its pagination can be read here.
                    val paginatedSites = apiResponse.body
                    // The first page replaces the stored sites
                    if (paginatedSites.pagination.currentPage == 1) {
                        db.siteDao().deleteAll(appAuthId)
                    }
                    // Later pages are added to what earlier pages stored, so fetching pages 1, 2
                    // and 3 in order builds the full list. Fetching page 2 alone adds to the
                    // existing rows without clearing them.
                    db.siteDao().insertAll(*paginatedSites.sites.toTypedArray())
                }
            },
            callback = callback
        )
    }

    // Reads the stored sites on the IO dispatcher and blocks until they are loaded
    override fun getAll(): List<Site> = runBlocking {
        var sites: List<Site>? = null

        val dbJob = CoroutineScope(Dispatchers.IO).launch {
            sites = db.siteDao().all(appAuthId)
        }

        // join suspends inside runBlocking, so the calling thread waits until the IO query
        // finishes. Calling this from the main thread blocks it for that time.
        dbJob.join()

        sites ?: listOf()
    }

    /**
     * Observes the same appAuthId-scoped rows, so it emits again when the query fetch replaces or
     * adds sites.
     */
    override fun getAllLiveData(): LiveData<List<Site>> =
        db.siteDao().allLiveData(appAuthId)

    override fun fetch(
        region: CircularRegion,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        accuracy: Float?,
        callback: ((PaginatedSites?, SdkError?) -> Unit)?
    ) {
        // The region search sends the region's radius and leaves out query and partner matching.
        // Its cached step does nothing, so results reach only the callback and the stored sites
        // stay unchanged.
        applicationContext.executeApi(
            call = {
                FlyBuyApi[appAuthId].getSites(
                    latitude = region.latitude,
                    longitude = region.longitude,
                    radius = region.radius,
                    page = page,
                    per = per,
                    operationalStatus = operationalStatus,
                    accuracy = accuracy
                )
            },
            transform = { apiResponse ->
                apiResponse.toPaginatedSites(appAuthId)
            },
            cached = { },
            callback = callback
        )
    }
}
