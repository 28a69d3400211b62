package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandIns

/**
 * The start, not a test: starts the stand-in servers, points the app's base URLs at them, and lets
 * Robolectric start the app as Android would (the manifest's Application, the androidx.startup
 * initializers, then the launcher activity). Every activity the app starts in turn is launched
 * too, until one starts nothing; then it saves a screenshot of what the last one shows and prints
 * the path. Run it with
 *
 *     mvn -B test -Dtest=launcher.StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * The screenshot goes to target/start-screenshot.png (-Dstart.screenshot=... chooses another file).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private const val WAIT_PER_ACTIVITY_MS = 30_000L

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.start()
            System.setProperty("app.api.baseUrl", StandIns.orderingBaseUrl())
            System.setProperty("app.api.localityAutocompleteUrl", StandIns.localityAutocompleteUrl())
            System.setProperty(com.radiusnetworks.flybuy.sdk.ConfigOptions.BASE_URL_PROPERTY, StandIns.pickupBaseUrl())
            // The pickup SDK takes only a token of the form "<app>.<key>"; the stand-in takes any.
            System.setProperty("pickup.app.token", "app-1.stand-in")
            println("[start] stand-ins: ordering ${StandIns.orderingBaseUrl()}, pickup ${StandIns.pickupBaseUrl()}")
            reportMissingApplication()
        }

        /** Robolectric makes the manifest's Application before the start runs; says so when that class is not built. */
        private fun reportMissingApplication() {
            val manifest = File("src/main/AndroidManifest.xml").readText()
            val pkg = Regex("""package="([^"]+)"""").find(manifest)?.groupValues?.get(1) ?: return
            val name = Regex("""<application[^>]*android:name="([^"]+)"""").find(manifest)?.groupValues?.get(1) ?: return
            val className = if (name.startsWith(".")) pkg + name else name
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                println("[start] the start stops before it begins: the Application class $className is not in the build yet")
            }
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("[start] application: ${app.javaClass.name}")
        try {
            installProviders(app)
        } catch (e: RuntimeException) {
            // androidx.startup fails as a whole when one initializer can't be made.
            println("[start] the start stops here: ${generateSequence<Throwable>(e) { it.cause }.last()}")
            return
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = launch.setClassName(app, launcherActivity(app, launch))
        var shown: Activity? = null
        val visited = mutableListOf<String>()
        while (intent != null && visited.size < 5) {
            val name = intent.component!!.className
            visited += name.substringAfterLast('.')
            val activityClass = try {
                @Suppress("UNCHECKED_CAST")
                Class.forName(name) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("[start] the start stops here: $name is not in the build yet")
                break
            }
            println("[start] launching $name")
            shown = Robolectric.buildActivity(activityClass, intent).setup().get()
            intent = waitForNextActivity(shown)
            if (intent != null && intent.component == null) {
                // A system screen (a permission request): what the app shows stays on this activity.
                println("[start] ${shown.javaClass.simpleName} asks Android for ${intent.action}")
                intent = null
                // Lets what it shows settle (its bars slide in) before the screenshot.
                repeat(60) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(50)
                }
            }
            intent?.let { println("[start] ${shown.javaClass.simpleName} started ${it.component?.className}") }
        }
        println("[start] activities: ${visited.joinToString(" -> ")}")
        shown?.let { save(it) }
    }

    /**
     * Android creates the manifest's content providers (androidx.startup's, which runs the
     * initializers) as the process starts; Robolectric creates one only when it is first asked
     * for, so the start asks for each.
     */
    private fun installProviders(app: android.app.Application) {
        val providers = app.packageManager
            .getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers) {
            app.contentResolver.acquireContentProviderClient(provider.authority)?.close()
            println("[start] content provider ${provider.name} created")
        }
    }

    private fun launcherActivity(app: android.app.Application, launch: Intent): String =
        app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name

    /** Runs the main looper (timers, animations) while background work goes on, until [activity] starts another. */
    private fun waitForNextActivity(activity: Activity): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val until = System.currentTimeMillis() + WAIT_PER_ACTIVITY_MS
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.nextStartedActivity?.let { return it }
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun save(activity: Activity) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screenshot.png")).absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot of ${activity.javaClass.simpleName}: $file")
    }
}
