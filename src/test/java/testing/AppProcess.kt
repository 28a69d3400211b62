package testing

import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandIns

/**
 * Test helper: the app's process started as Android starts it, with no activity (its Application,
 * then its content providers, so its Koin initializer with the app's modules and the SDK
 * initializers), pointed at fresh stand-in servers; [get] takes what the app's Koin holds.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppProcess {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = ShellStart.pointTheAppAtTheStandIns()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandIns.stop()
    }

    @Before
    fun startAsAndroidWould() = AppStart.providers()

    @After
    fun freshStartNextTime() = stopKoin()

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()
}
