package com.mobile.potbelly.utils.analytics.dy

import android.app.Application
import android.content.Context
import app.basket.api.RestaurantApi
import app.gartatix.DynamicYieldPage
import app.gartatix.GartaTixRequestDto
import app.network.ApiSettings
import app.payload.StringValue
import app.types.PageType
import com.dynamicyield.sdk.wrapper.core.DYSdk
import com.syladex.kmpignite.data.di.networkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandIns

/**
 * Dynamic content: the Dynamic Yield wrapper reports the menu page a screen shows (to the DY
 * stand-in), and the page's dynamic-content request, carrying the DY user and session, goes
 * through the app's restaurant API client to the stand-in ordering server, whose choice of
 * products comes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicContentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            StandIns.start()
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
            StandIns.stop()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMenuPagesDynamicContentRequestBringsBackTheChosenProducts() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { context } }, networkModule) }

        PotbellyDYAnalytics.initialize(context)
        PotbellyDYAnalytics.reportLoginEvent("dy-user-7")
        val page = PotbellyDYAnalytics.prepareDYPage("Menu", PageType.CATEGORY, categories = listOf("Sandwiches"))
        PotbellyDYAnalytics.logImplicitScreenTrackEvent(page)
        assertEquals(listOf(StringValue("Sandwiches")), DYSdk.pageViews().last().data)

        val answer = KoinPlatform.getKoin().get<RestaurantApi>().postGartaTix(
            false,
            GartaTixRequestDto(
                dynamicYieldUserId = DYSdk.userId!!,
                dynamicYieldSessionId = DYSdk.sessionId,
                restaurantId = 1001u,
                dynamicYieldPage = DynamicYieldPage(inAppLocation = page.pageLocation),
            ),
        ).getOrThrow()

        assertEquals("dy-user-7", answer.dynamicYieldUserId)
        assertEquals(DYSdk.sessionId, answer.dynamicYieldSessionId)
        val choice = answer.personalizedMenu!!.single()!!
        assertTrue(choice.products!!.isNotEmpty())
        assertEquals(choice.products!!.size, choice.slots!!.count { it!!.chainProductId != null })
    }
}
