package com.mobile.potbelly.ui.account

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandIns
import testing.AndroidHttp
import testing.AppStart
import testing.ComposeProbe
import testing.ShellStart
import testing.ShellStart.Companion.settle

/**
 * Test helper: the app started as Android starts it (its content providers, so its Koin initializer,
 * then MainActivity) against fresh stand-in servers, on a guest's Home; then used as a user uses it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class FromTheStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            AndroidHttp.install()
            ShellStart.pointTheAppAtTheStandIns()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandIns.stop()

        /** Asks the ordering stand-in directly (as another client would): the answer, or null for an error. */
        fun standIn(path: String, body: String): JsonObject? {
            val connection = URL(StandIns.orderingBaseUrl() + "v1/" + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode >= 400) return null
            return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
        }

        /** Ada's order of two cookies placed elsewhere (on the website), paid by a Visa card she saves. */
        fun adaOrderedElsewhere(): JsonObject {
            val token = standIn("signin/mobile", """{"email":"ada@example.com","password":"Password1!"}""")!!["authtoken"].asString
            val basket = standIn("baskets/create", """{"vendorid":1001,"authtoken":"$token"}""")!!["id"].asString
            standIn("baskets/$basket/products", """{"productid":2201,"quantity":2}""")!!
            return standIn(
                "baskets/$basket/submit",
                """{"usertype":"user","authtoken":"$token","billingmethod":"creditcard","cardnumber":"4111111111111111",
                   "cardtype":"Visa","expirymonth":12,"expiryyear":2030,"saveonfile":true}""",
            )!!
        }
    }

    val shell = ShellStart()
    lateinit var probe: ComposeProbe

    @Before
    fun startTheApp() {
        AppStart.providers()
        ComposeProbe.endInfiniteAnimations()
        probe = shell.launch(Intent())
        awaitTag("guest_home_container")
    }

    @After
    fun closeTheApp() = shell.close()

    /** The app's string [id], as the screens show it. */
    fun text(id: Int): String = probe.activity.getString(id)

    /** Presses the system back button. */
    fun back() {
        shell.activity.onBackPressedDispatcher.onBackPressed()
        probe.idle()
    }

    /** Waits (10 s at most) for [block] to give a value, laying the screen out as frames would (lazy lists compose then). */
    fun <T : Any> await(block: () -> T?): T {
        var found: T? = null
        settle(probe) {
            probe.roots().forEach { it.measureAndLayoutForTest() }
            block().also { found = it } != null
        }
        return found ?: throw AssertionError("timed out; texts: ${probe.texts()}")
    }

    /** Waits for the bag's totals: the cookie's subtotal and [total] (a bag not loaded yet shows $0.00 for both). */
    fun bagShows(total: String) = await { probe.texts().joinToString().takeIf { "Subtotal, $1.99," in it && ", Total, $total" in it } }

    /** Waits for a node tagged [tag]. */
    fun awaitTag(tag: String): SemanticsNode = await { probe.findByTag(tag).firstOrNull() }

    /** Waits until no node is tagged [tag] (a screen left, with its animation). */
    fun awaitGone(tag: String) = await { probe.findByTag(tag).isEmpty().takeIf { it } }

    /** Runs the main looper for [millis] more (background work included). */
    fun pass(millis: Long) {
        val until = System.currentTimeMillis() + millis
        settle(probe) { System.currentTimeMillis() > until }
    }

    /** Waits for [tag], enabled (as a user waits out a button's pause), and clicks it. */
    fun click(tag: String) {
        probe.click(await { probe.findByTag(tag).firstOrNull()?.takeIf { SemanticsProperties.Disabled !in it.config } })
    }

    /** Types [text] into the field tagged [tag], which takes the focus (a field is validated on leaving it). */
    fun type(tag: String, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun field() = await { probe.findByTag(tag).flatMap { all(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        probe.idle()
        probe.roots().forEach { it.measureAndLayoutForTest() }
        field().config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        probe.idle()
    }

    /** From the side menu's sign in, as [email] with [password], to where the sign-in screen leads. */
    fun signIn(password: String = "Password1!", email: String = "ada@example.com") {
        click("hamburger_menu")
        awaitTag("join_now_button")
        click("sign_in_button")
        awaitTag("sign_in_email")
        awaitGone("join_now_button")
        type("sign_in_email", email)
        type("sign_in_passwd", password)
        click("sign_in_button")
    }

    /** Ada signs in from the side menu and opens her profile from Home's top bar. */
    fun openProfile() {
        signIn()
        click("authenticated_profile")
    }
}
