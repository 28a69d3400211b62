package com.mobile.potbelly.utils.analytics.dy

import app.payload.StringValue
import app.service.api.RestaurantApi
import app.types.PageType
import com.dynamicyield.sdk.wrapper.core.DYSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import testing.AppProcess

/**
 * Dynamic content: once the app's start has initialised Dynamic Yield, the wrapper reports the menu
 * page a screen shows (to the DY stand-in), and the page's dynamic-content request, carrying the DY
 * user and session, goes through the app's restaurant repository to the stand-in ordering server,
 * whose choice of products comes back to the caller.
 */
class DynamicContentTest : AppProcess() {

    @Test
    fun theMenuPagesDynamicContentRequestBringsBackTheChosenProducts() = runBlocking {
        val deadline = System.currentTimeMillis() + 10_000
        while (!DYSdk.isInitialized && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        PotbellyDYAnalytics.reportLoginEvent("dy-user-7")
        val page = PotbellyDYAnalytics.prepareDYPage("Menu", PageType.CATEGORY, categories = listOf("Sandwiches"))
        PotbellyDYAnalytics.logImplicitScreenTrackEvent(page)
        assertEquals(listOf(StringValue("Sandwiches")), DYSdk.pageViews().last().data)

        val answer = get<RestaurantApi>().gartaTixSuggestions(
            DYSdk.userId, DYSdk.sessionId, 1001u, false, true, page.pageLocation,
        ).getOrThrow()

        assertEquals("dy-user-7", answer.dynamicYieldUserId)
        assertEquals(DYSdk.sessionId, answer.dynamicYieldSessionId)
        val choice = answer.personalizedMenu!!.single()!!
        assertTrue(choice.products!!.isNotEmpty())
        assertEquals(choice.products!!.size, choice.slots!!.count { it!!.chainProductId != null })
    }
}
