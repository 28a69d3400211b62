package com.mobile.potbelly.ui.order.details

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.compose.R
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import testing.AppStart
import testing.ComposeProbe
import testing.ShellStart
import testing.ShellStart.Companion.settle

/**
 * Order setup from the app's start with the location permission granted and the device in the Loop:
 * order details with pickup lists the restaurants around the device's location (through the map
 * engine and fused location stand-ins), each open or closed as its hours say now, and the list still
 * takes taps once the map has settled.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()
    private val zone = TimeZone.getDefault()

    @Before
    fun startAsAndroidWould() {
        ShadowBuild.setTags("release-keys")
        // The device is in the restaurants' time zone, so its today is theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.8837
            longitude = -87.6325
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        AppStart.providers()
    }

    @After
    fun close() {
        shell.close()
        TimeZone.setDefault(zone)
    }

    /** The listed restaurants' names and open-close lines, laid out as a frame would. */
    private fun listed(probe: ComposeProbe): Map<String, String> {
        probe.roots().forEach { it.measureAndLayoutForTest() }
        return (0 until 10).mapNotNull { i ->
            val name = probe.findByTag("restaurant_${i}_name").firstOrNull() ?: return@mapNotNull null
            val hours = probe.findByTag("restaurant_${i}_open_close_time").firstOrNull() ?: return@mapNotNull null
            text(name) to text(hours)
        }.toMap()
    }

    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("")

    @Test
    fun pickupListsTheRestaurantsAroundTheDeviceOpenOrClosedAndTakesATap() {
        val probe = shell.launch(Intent())
        probe.click("Order")
        settle(probe) { "Find a location" in probe.texts() }
        probe.click("Find a location")

        // Around the device: the Loop's restaurants first; Evanston is open day and night, Oak Brook has no hours.
        settle(probe) { listed(probe).size >= 2 }
        val list = listed(probe).toMutableMap()
        assertEquals(list.toString(), listOf("The App Kitchen - Madison Street", "The App Kitchen - Wacker Drive"), list.keys.take(2).sorted())
        // The list shows the rest as it is scrolled.
        val scroll = probe.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        scroll.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        settle(probe) { "The App Kitchen - Oak Brook" in listed(probe) }
        list += listed(probe)
        assertTrue(list.toString(), list.getValue("The App Kitchen - Evanston").contains(" | ${probe.activity.getString(R.string.open)} "))
        assertTrue(list.toString(), list.getValue("The App Kitchen - Oak Brook").contains(" | ${probe.activity.getString(R.string.closed)} "))

        // A second on, the map has taken its camera updates and the list still answers a tap.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        val evanston = (0 until 10).first { probe.findByTag("restaurant_${it}_name").firstOrNull()?.let(::text) == "The App Kitchen - Evanston" }
        probe.click(probe.findByTag("restaurant_$evanston").first())
        settle(probe) { selected(probe, evanston) }
        assertTrue(selected(probe, evanston))
    }

    private fun selected(probe: ComposeProbe, index: Int) =
        probe.findByTag("restaurant_$index").firstOrNull()?.config?.getOrNull(SemanticsProperties.StateDescription) == "Selected"
}
