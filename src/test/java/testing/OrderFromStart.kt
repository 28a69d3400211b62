package testing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import testing.ShellStart.Companion.settle

/**
 * Test helper: the clicks that take a new user's pickup order to the menu, from a launched shell.
 *
 *     ShellStart.pointTheAppAtTheStandIns()          // @BeforeClass
 *     AppStart.providers()                          // @Before
 *     val probe = shell.launch(Intent())
 *     OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
 *     // the menu shows the restaurant's categories; the basket is made at the ordering stand-in
 *
 * [pickupAt]: Order tab → Find a location → Search by city state zip → [search] → its first
 * suggestion → the named restaurant's Select shop (pickup, ASAP, or the [time] its step sets) → Continue to menu. It returns
 * once the menu lists "Sandwiches", and fails (AssertionError with the texts shown) where a step
 * doesn't show. [selectShop] is its restaurant choice (also the bag's change of restaurant),
 * [scheduleTomorrow] the time section's choice of a later time. [fill] types into a text field by its
 * test tag.
 */
object OrderFromStart {

    fun pickupAt(probe: ComposeProbe, restaurant: String, search: String = "Chicago", time: () -> Unit = {}) {
        probe.click("Order")
        probe.click(await(probe, "Find a location") { probe.findByTag("find_a_location_button").firstOrNull() })
        selectShop(probe, restaurant, search)
        time()
        probe.click(await(probe, "Continue to menu") { probe.findByText("Continue to menu").firstOrNull() })
        await(probe, "the menu") { probe.findByText("Sandwiches").firstOrNull() }
    }

    /** In the order setup's location list: Search by city state zip → [search] → its first suggestion → [restaurant]'s Select shop. */
    fun selectShop(probe: ComposeProbe, restaurant: String, search: String) {
        probe.click(await(probe, "the search field") { probe.findByText("Search by city, state or ZIP").firstOrNull() })
        fill(probe, "location_search_text_field", search)
        probe.click(await(probe, "a suggestion for $search") { probe.findByTag("prediction_item_0").firstOrNull() })
        val item = await(probe, restaurant) {
            probe.nodes().firstOrNull {
                it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("_name") == true &&
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { name -> name.text == restaurant }
            }
        }
        val prefix = item.config[SemanticsProperties.TestTag].removeSuffix("_name")
        probe.click(await(probe, "$restaurant's Select shop") { probe.findByTag(prefix + "_select_shop_button").firstOrNull() })
    }

    /** From the menu: Sides & Cookies → Chocolate Chip Cookie → Add to bag → the upsell's [then] ("Go to bag" or "Add more food"). */
    fun addCookie(probe: ComposeProbe, then: String) {
        probe.click("Sides & Cookies")
        probe.click(await(probe, "Chocolate Chip Cookie") { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        probe.click(await(probe, "Add to bag") { probe.findByTag("add_to_bag_button_button").firstOrNull() })
        probe.click(await(probe, then) { probe.findByText(then).firstOrNull() })
    }

    /**
     * In the order setup's time section: Schedule for later → tomorrow in the date picker → [hour]
     * o'clock on the time picker's dial, AM or PM ([pm]) → Confirm. Returns the day and time taken (at
     * the minutes the picker offers).
     */
    fun scheduleTomorrow(probe: ComposeProbe, hour: Int, pm: Boolean): LocalDateTime {
        fun described(what: String) = probe.nodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == what }
        }
        probe.click(await(probe, "Schedule for later") { probe.findByText("Schedule for later").firstOrNull() })
        val tomorrow = LocalDate.now().plusDays(1)
        if (tomorrow.dayOfMonth == 1) probe.click(await(probe, "Change to next month") { described("Change to next month") })
        val day = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US).format(tomorrow)
        probe.click(await(probe, day) { probe.findByText(day).firstOrNull() })
        probe.click("Confirm")
        probe.click(await(probe, "$hour o'clock") { described("$hour o'clock") })
        probe.click(if (pm) "PM" else "AM")
        val shown = probe.texts().let { it.subList(it.indexOf("Pick a time"), it.size) }
        probe.click(probe.findByText("Confirm").last())
        return tomorrow.atTime(hour % 12 + if (pm) 12 else 0, shown[3].toInt())
    }

    /** Types [text] into the text field tagged [tag], once it shows. */
    fun fill(probe: ComposeProbe, tag: String, text: String) {
        val field = await(probe, tag) { probe.findByTag(tag).firstOrNull() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        probe.idle()
    }

    /** Lays the windows out as frames would (lazy lists place their items only then) until [find] gives a node. */
    fun <T : Any> await(probe: ComposeProbe, what: String, find: () -> T?): T {
        var found: T? = null
        settle(probe) { probe.roots().forEach { it.measureAndLayoutForTest() }; found = find(); found != null }
        return found ?: throw AssertionError("$what did not show; texts: ${probe.texts()}")
    }
}
