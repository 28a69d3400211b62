/*
 * Packs up to three captured values and an integer selector into one two-argument function object,
 * so one class can stand for many different callbacks. Each call to invoke switches on index,
 * casts the captured values and the two call arguments to the types that branch expects, and
 * forwards them to a screen, layout or URL-building routine. Some branches build layout nodes
 * directly through a fixed sequence of calls on param1, guarded by a bit test on param2. Others
 * only append query parameters or update a form's values. The captured fields are vals, so the
 * same instance always dispatches to the same branch.
 */
package app.compose

import android.view.View
import androidx.compose.ui.tooling.PreviewActivity
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.PinConfig
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetScreenKt
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetState
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.order.details.DatePickerKt
import com.mobile.potbelly.compose.order.location.NearbyScreenKt
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionBottomSheetKt
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt
import com.mobile.potbelly.utils.biometric.BiometricsComposableLambda
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import fields.FieldState
import forms.FormViews
import io.ktor.http.URLBuilder
import items.ContentItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import layouts.ActionLayouts
import states.ActionState
import views.ContentViews

/**
 * index picks the branch in invoke. first, second and third are stored as Any? and get their real
 * type only through the casts in that branch, so a value of the wrong type fails when invoke runs,
 * not at construction.
 */
class ComposeLambda(val first: Any?, val second: Any?, val third: Any?, val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same fields in a different argument order; the leading Int is not stored anywhere.
     */
    constructor(unusedTag: Int, index: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, index)

    // Always builds the form-callbacks variant; the passed index is ignored.
    constructor(
        third: Function1<*, *>,
        first: Function1<*, *>,
        second: Function1<*, *>,
        unusedIndex: Int
    ) : this(first, second, third, 28)

    /**
     * param1 and param2 mean different things per branch. In most branches param1 is forwarded as
     * an s1.n or s1.r_2 value and param2 as an Int, while branches 3, 6, 7, 18, 24 and 25 read
     * them as other types. A cast that does not match throws.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Read on every call, but only branches 15 and 16 use it, as the base of their modifier
        // chains.
        val emptyModifier = h2.n.b
        // Indices 0 to 28 each have a branch, and every other value, including 29 and negatives,
        // falls to the else branch. Branches that end with Unit discard the callee's result, while
        // 4 to 13 and else return it.
        return when (index) {
            0 -> {
                // param2 is not read here, and the last argument is the constant K(1), not a value
                // from the caller.
                com.google.common.util.concurrent.u_2.a(
                    first as SelectableListModel?,
                    second as List<*>?,
                    third as Function1<*, *>?,
                    param1 as s1.n?,
                    s1.z_2.K(1)
                )
                Unit
            }
            1 -> {
                // Arguments are reordered: K(1) comes first, then second, third, first and param1.
                io.sentry.config.a_2.m(
                    s1.z_2.K(1),
                    second as dw.a_2?,
                    third as dw.a_2?,
                    first as String?,
                    param1 as s1.n?
                )
                Unit
            }
            2 -> {
                // Same shape as branch 0, but the trailing constant is K(513).
                ContentViews.titledContent(
                    first as String?,
                    second as String?,
                    third as ContentItem?,
                    param1 as s1.n?,
                    s1.z_2.K(513)
                )
                Unit
            }
            3 -> {
                // All five values reach MarkerKt.O, including param2 as a PinConfig, and the
                // result is discarded.
                MarkerKt.O(
                    first as BitmapDescriptor?,
                    second as View?,
                    third as PinConfig?,
                    param1 as MarkerNode?,
                    param2 as PinConfig?
                )
                Unit
            }
            // From here through branch 13, the caller's param2 is forwarded as an Int, so it must
            // be non-null or the cast fails.
            4 -> DialogsPermissionKt.permissionsDialogWithMessage(
                first as DialogsPermissionType?,
                second as dw.a_2?,
                third as dw.a_2?,
                param1 as s1.n?,
                param2 as Int
            )
            5 -> MenuPagerScreenKt.categoryTabTextContent(
                first as String?,
                second as String?,
                third as s3.t0_2?,
                param1 as s1.n?,
                param2 as Int
            )
            // Here param1 and param2 are option models rather than an s1.n value and an Int.
            6 -> ProductCustomizationScreenKt.onDressingOptionSelected(
                first as DressingChangeDialog?,
                second as dw.a_2?,
                third as OptionClickCallbacks?,
                param1 as ProductOptionGroupUIModel?,
                param2 as ProductOptionsUIModel?
            )
            // Both call arguments are cast to Int, so neither may be null.
            7 -> DatePickerKt.onOrderDateConfirmed(
                first as dw.o_2?,
                second as s1.z0_2?,
                third as s1.z0_2?,
                param1 as Int,
                param2 as Int
            )
            8 -> NearbyScreenKt.renderRestaurantList(
                first as List<*>?,
                second as RestaurantUIModel?,
                third as Function1<*, *>?,
                param1 as s1.n?,
                param2 as Int
            )
            9 -> PerksProductSelectionBottomSheetKt.productSelectionContent(
                first as PerksProductSelectionState?,
                second as h2.q_2?,
                third as k4.o_2?,
                param1 as s1.n?,
                param2 as Int
            )
            10 -> PerksRewardsScreenKt.rewardsScreenContent(
                first as PerksRewardsState?,
                second as s1.w2_2?,
                third as s1.w2_2?,
                param1 as s1.n?,
                param2 as Int
            )
            11 -> RewardGuidanceScreenKt.stepHeaderContent(
                first as RewardGuidanceUIModel.Step?,
                second as RewardGuidanceUIModel?,
                third as s1.y0_2?,
                param1 as s1.n?,
                param2 as Int
            )
            12 -> RewardsMenuLayoutScreenKt.categoryTabsItemsWrapper(
                first as List<*>?,
                second as String?,
                third as Function1<*, *>?,
                param1 as s1.n?,
                param2 as Int
            )
            13 -> RewardsMenuLayoutScreenKt.categoryTabItem(
                first as RewardGuidanceUIModel.MenuCategory?,
                second as String?,
                third as s3.t0_2?,
                param1 as s1.n?,
                param2 as Int
            )
            14 -> {
                // className and methodName are cast to non-null String, and previewArgs must be an
                // Array<Any?>.
                val className = first as String
                val methodName = second as String
                val previewArgs = third as Array<Any?>
                val changed = param2 as Int
                PreviewActivity.c
                // Worked values: changed = 2 gives shouldRun false and skipFlag 0, changed = 3
                // gives true and 1, and changed = 6 gives true and 0. Both go to P, and its result
                // chooses between L and S. Branches 15 to 17 repeat this test.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = param1 as s1.r_2
                if (composer.P(skipFlag, shouldRun)) {
                    // The preview arguments are spread from a same-length copy of the captured
                    // array, so L receives them as separate vararg values.
                    lh.d_2.L(className, methodName, composer, *previewArgs.copyOf(previewArgs.size))
                } else {
                    composer.S()
                }
                Unit
            }
            15 -> {
                // leading and trailing may be null, but content is cast to non-null a2.i_2.
                val leading = first as Function2<*, *, *>?
                val trailing = second as Function2<*, *, *>?
                val content = third as a2.i_2
                val changed = param2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = param1 as s1.r_2
                if (composer.P(skipFlag, shouldRun)) {
                    // Emits a column layout node
                    val measurePolicy = l0.w_2.a(l0.j_2.c, h2.d_2.m, composer, 0)
                    // keyHash is taken before d0 and later compared with M() to decide whether the
                    // key-hash step runs.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = fw.a_2.Y(emptyModifier, composer)
                    val factory = h3.g_2.b
                    // The sequence d0, then l or n0, then G for measurePolicy, localMap and
                    // modifier, matches branches 16 and 17. l(factory) runs only while S is true,
                    // and n0 runs otherwise.
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    s1.z_2.G(measurePolicy, h3.g_2.f, composer)
                    s1.z_2.G(localMap, h3.g_2.e, composer)
                    val setKeyHash = h3.g_2.g
                    // Runs when S is set or when M() differs from keyHash. When neither holds, the
                    // call to w is skipped.
                    if (composer.S || composer.M() != keyHash) {
                        f0.z_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    s1.z_2.G(modifier, h3.g_2.d, composer)
                    val leadingContent: a2.i_2?
                    if (leading == null) {
                        // Each optional slot opens a group with Z and closes it with q(false) on
                        // both paths. The null and non-null paths use keys one apart: -97968969
                        // and -97968968 here, and -97547524 and -97547523 for trailing.
                        composer.Z(-97968969)
                        composer.q(false)
                        leadingContent = null
                    } else {
                        composer.Z(-97968968)
                        // The non-null function is wrapped in BiometricsComposableLambda with
                        // selector 1 and handed to a2.q_2.c under a fixed key. The trailing slot
                        // uses selector 2 and its own key.
                        leadingContent = a2.q_2.c(
                            1737550099,
                            BiometricsComposableLambda(leading, 1, 0.toByte()),
                            composer
                        )
                        composer.q(false)
                    }
                    val trailingContent: a2.i_2?
                    if (trailing == null) {
                        composer.Z(-97547524)
                        composer.q(false)
                        trailingContent = null
                    } else {
                        composer.Z(-97547523)
                        trailingContent = a2.q_2.c(
                            1265552690,
                            BiometricsComposableLambda(trailing, 2, 0.toByte()),
                            composer
                        )
                        composer.q(false)
                    }
                    // Either slot may be null here, depending on which branch ran above.
                    g1.i_2.a(leadingContent, trailingContent, composer, 6)
                    // content is passed last, after both optional slots, with 0 and true.
                    o.d0_2.A(0, content, composer, true)
                } else {
                    composer.S()
                }
                Unit
            }
            16 -> {
                // Both paddings are cast to non-null types and are applied at different depths of
                // the modifier chain below.
                val outerPadding = first as l0.j2_2
                val innerPadding = second as l0.m1_2
                val content = third as a2.i_2
                val changed = param2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = param1 as s1.r_2
                if (composer.P(skipFlag, shouldRun)) {
                    // The modifier is built inside-out: b_2.c on the base with 1.0f, then H with
                    // outerPadding, then w with innerPadding, then b_2.d with g1.l0_2.a. Changing
                    // the nesting changes the order they are chained in.
                    val rowModifier = androidx.compose.foundation.layout.b_2.d(
                        l0.d_2.w(
                            l0.d_2.H(androidx.compose.foundation.layout.b_2.c(emptyModifier, 1.0f), outerPadding),
                            innerPadding
                        ),
                        g1.l0_2.a
                    )
                    // Emits a row layout node
                    val measurePolicy = l0.t1_2.a(l0.j_2.a, h2.d_2.k, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = fw.a_2.Y(rowModifier, composer)
                    val factory = h3.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    s1.z_2.G(measurePolicy, h3.g_2.f, composer)
                    s1.z_2.G(localMap, h3.g_2.e, composer)
                    val setKeyHash = h3.g_2.g
                    if (composer.S || composer.M() != keyHash) {
                        f0.z_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    s1.z_2.G(modifier, h3.g_2.d, composer)
                    // content receives l0.x1_2.a and 6, and q(true) follows it, after all node
                    // setup calls.
                    content.invoke(l0.x1_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            17 -> {
                val baseModifier = first as h2.q_2
                val scrollState = second as f0.a2_2
                val content = third as a2.i_2
                val changed = param2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = param1 as s1.r_2
                if (composer.P(skipFlag, shouldRun)) {
                    // Chain: z on baseModifier with 0.0f, g1.m2_2.c and 1, then E with
                    // l0.x0_2.Max, and that result goes to f0.p_2.o with scrollState and true.
                    val columnModifier = f0.p_2.o(
                        l0.d_2.E(l0.d_2.z(baseModifier, 0.0f, g1.m2_2.c, 1), l0.x0_2.Max),
                        scrollState,
                        true
                    )
                    // Emits a scrollable column layout node
                    val measurePolicy = l0.w_2.a(l0.j_2.c, h2.d_2.m, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = fw.a_2.Y(columnModifier, composer)
                    val factory = h3.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    s1.z_2.G(measurePolicy, h3.g_2.f, composer)
                    s1.z_2.G(localMap, h3.g_2.e, composer)
                    val setKeyHash = h3.g_2.g
                    if (composer.S || composer.M() != keyHash) {
                        f0.z_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    s1.z_2.G(modifier, h3.g_2.d, composer)
                    // Same pattern as branch 16, but content receives l0.z_2.a.
                    content.invoke(l0.z_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            18 -> {
                // form.m_2 is changed in place, so the form keeps the merged values after this
                // call.
                val form = first as gu.f_2
                val fieldValues = form.m_2
                val listener = second as gu.r2_2?
                val initialValues = third as Map<*, *>?
                val extraValue = param1 as String?
                val entries = param2 as List<Pair<gu.e1_2, lu.a_2>>
                // The extra value is stored under gu.e1_2.v before the entries, so an entry with
                // the same key overwrites it. Among entries with a duplicate key, the last one
                // wins, because associate keeps the last pair.
                if (extraValue != null) {
                    fieldValues.put(gu.e1_2.v, extraValue)
                }
                fieldValues.putAll(entries.associate { it.first to it.second.a })
                // True when every current value equals its initial value (missing initial values count as "")
                val matchesInitial = fieldValues.all { (key, value) ->
                    ((initialValues?.get(key) as String?) ?: "") == value
                }
                // Example: initial {A: "x"} and values {A: "x", B: ""} give true, because B has no
                // initial value and counts as "". B = "y" gives false. An empty value map gives
                // true. A non-String initial value makes the cast fail.
                form.o = matchesInitial
                // With a listener, the text "true" or "false" goes to listener.b.u and the branch
                // returns Unit. Without one it returns null, and form.o has already been updated
                // either way.
                if (listener != null) {
                    val key = listener.a
                    val flagText = matchesInitial.toString()
                    val value = mapOf(key to flagText)[key]
                    if (value != null) {
                        listener.b.u(value)
                    }
                    Unit
                } else {
                    null
                }
            }
            19 -> {
                // activity must be non-null. The remaining captured values and param1 go to g with
                // K(9), and param2 is unused.
                val activity = first as AddressElementActivity
                AddressElementActivity.e
                activity.g(second as hu.l_2?, third as x6.f0_2?, param1 as s1.n?, s1.z_2.K(9))
                Unit
            }
            20 -> {
                // Branches 20 to 23 all call members of `is`.m1_2, each with its own K constant,
                // and ignore param2.
                `is`.m1_2.j(
                    first as h2.q_2?,
                    second as h2.g_2?,
                    third as a2.i_2?,
                    param1 as s1.n?,
                    s1.z_2.K(385)
                )
                Unit
            }
            21 -> {
                // third is a nullable Int here, so a missing value passes through rather than
                // failing the cast.
                `is`.m1_2.b(
                    first as `is`.x0_2?,
                    second as `is`.b0_2?,
                    third as Int?,
                    param1 as s1.n?,
                    s1.z_2.K(3073)
                )
                Unit
            }
            22 -> {
                `is`.m1_2.a(
                    first as mv.a_2?,
                    second as `is`.l1_2?,
                    third as String?,
                    param1 as s1.n?,
                    s1.z_2.K(1)
                )
                Unit
            }
            23 -> {
                `is`.m1_2.c(
                    first as `is`.x0_2?,
                    second as `is`.l1_2?,
                    third as Int?,
                    param1 as s1.n?,
                    s1.z_2.K(1)
                )
                Unit
            }
            24 -> {
                // authToken must be non-null. The flags are written with toString, so a null flag
                // appends the text null. For example, checkBalance false and checkRewards null
                // give checkbalance=false and checkrewards=null.
                val authToken = first as String
                val checkBalance = second as Boolean?
                val checkRewards = third as Boolean?
                val builder = param1 as URLBuilder
                // param2 must also be a URLBuilder or the cast fails, although only param1's
                // parameters are changed.
                param2 as URLBuilder
                builder.parameters.append("authtoken", authToken)
                builder.parameters.append("checkbalance", checkBalance.toString())
                builder.parameters.append("checkrewards", checkRewards.toString())
                Unit
            }
            25 -> {
                // basketId and startTime are cast to non-null String, so a null in either fails
                // before any parameter is appended.
                val basketId = first as String
                val startTime = second as String
                val endTime = third as String?
                val builder = param1 as URLBuilder
                param2 as URLBuilder
                val parameters = builder.parameters
                parameters.append("basketid", basketId)
                parameters.append("starttime", startTime)
                // A null endTime leaves endtime out entirely, whereas branch 24 always appends
                // both of its flags.
                if (endTime != null) {
                    parameters.append("endtime", endTime)
                }
                Unit
            }
            26 -> {
                // Passes K(9), like branch 19, and ignores param2.
                ActionLayouts.actionContent(
                    first as ActionState?,
                    second as h2.q_2?,
                    third as dw.a_2?,
                    param1 as s1.n?,
                    s1.z_2.K(9)
                )
                Unit
            }
            27 -> {
                FormViews.labeledField(
                    first as String?,
                    second as FieldState?,
                    third as Function1<*, *>?,
                    param1 as s1.n?,
                    s1.z_2.K(1)
                )
                Unit
            }
            28 -> {
                // Casts third, first and second in that order, undoing the swap in the
                // four-argument constructor. As a result, the function given first to that
                // constructor reaches formWithCallbacks first.
                FormViews.formWithCallbacks(
                    third as Function1<*, *>?,
                    first as Function1<*, *>?,
                    second as Function1<*, *>?,
                    param1 as s1.n?,
                    s1.z_2.K(1)
                )
                Unit
            }
            else -> AddGiftCardBottomSheetScreenKt.bottomSheetScreenContent(
                first as AddGiftCardBottomSheetState?,
                second as m1.ob?,
                third as CoroutineScope?,
                param1 as s1.n?,
                param2 as Int
            )
        }
    }
}
