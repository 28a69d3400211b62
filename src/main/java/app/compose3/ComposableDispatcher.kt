/*
 * Routes one shared two-argument function body by the id fixed at construction. Ids 0 to 20 and 22
 * to 24 forward to lambdas on the perks and hamburger-profile singleton holders, id 21 builds a
 * Bundle from a navigation controller's state, and ids 25 to 28 plus the fallback combine
 * form-field values. Each branch casts its untyped arguments to the types it needs, so a caller
 * must pair an id with matching argument types or the cast throws ClassCastException. Branch 21
 * writes navigator names, the back queue, the back-stack id map, stored back-stack states and the
 * deep-link flag in that order. It creates the output Bundle only when a section has something to
 * write.
 */
package app.compose3

import android.os.Bundle
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.perk.`ComposableSingletons$PerksScreenKt`
import com.mobile.potbelly.compose.profile.`ComposableSingletons$HamburgerProfileScreenKt`

/**
 * Shared lambda body selected by [id]: screen composables, the navigation controller state saver
 * and form field combiners.
 */
public class ComposableDispatcher(public val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? =
        when (id) {
            // Ids 0 through 18 cast arg0 to s1.n and arg1 to Int and pass both straight through;
            // whatever the lambda returns is returned unchanged.
            0 -> `ComposableSingletons$PerksScreenKt`.lambda0(arg0 as s1.n, arg1 as Int)

            1 -> `ComposableSingletons$PerksScreenKt`.lambda1(arg0 as s1.n, arg1 as Int)

            2 -> `ComposableSingletons$PerksScreenKt`.lambda2(arg0 as s1.n, arg1 as Int)

            3 -> `ComposableSingletons$PerksScreenKt`.lambda3(arg0 as s1.n, arg1 as Int)

            4 -> `ComposableSingletons$PerksScreenKt`.lambda4(arg0 as s1.n, arg1 as Int)

            5 -> `ComposableSingletons$PerksScreenKt`.lambda5(arg0 as s1.n, arg1 as Int)

            6 -> `ComposableSingletons$PerksScreenKt`.lambda6(arg0 as s1.n, arg1 as Int)

            7 -> `ComposableSingletons$PerksScreenKt`.lambda7(arg0 as s1.n, arg1 as Int)

            8 -> `ComposableSingletons$PerksScreenKt`.lambda8(arg0 as s1.n, arg1 as Int)

            9 -> `ComposableSingletons$PerksScreenKt`.lambda9(arg0 as s1.n, arg1 as Int)

            10 -> `ComposableSingletons$PerksScreenKt`.lambda10(arg0 as s1.n, arg1 as Int)

            11 -> `ComposableSingletons$PerksScreenKt`.lambda11(arg0 as s1.n, arg1 as Int)

            12 -> `ComposableSingletons$PerksScreenKt`.lambda12(arg0 as s1.n, arg1 as Int)

            13 -> `ComposableSingletons$PerksScreenKt`.lambda13(arg0 as s1.n, arg1 as Int)

            14 -> `ComposableSingletons$PerksScreenKt`.lambda14(arg0 as s1.n, arg1 as Int)

            15 -> `ComposableSingletons$PerksScreenKt`.lambda15(arg0 as s1.n, arg1 as Int)

            16 -> `ComposableSingletons$PerksScreenKt`.lambda16(arg0 as s1.n, arg1 as Int)

            17 -> `ComposableSingletons$PerksScreenKt`.lambda17(arg0 as s1.n, arg1 as Int)

            18 -> `ComposableSingletons$PerksScreenKt`.lambda18(arg0 as s1.n, arg1 as Int)

            // For 19 and 20 the call order differs from the arguments: the Int from arg1 goes
            // first and the LoyaltyCardData from arg0 goes last.
            19 -> {
                val data = arg0 as LoyaltyCardData
                `ComposableSingletons$PerksScreenKt`.lambda19(arg1 as Int, data)
            }

            20 -> {
                val data = arg0 as LoyaltyCardData
                `ComposableSingletons$PerksScreenKt`.lambda20(arg1 as Int, data)
            }

            // Only arg1 is read in this branch; arg0 is ignored. The argument must be an x6.f0_2,
            // which is then used through its x6.r_2 type.
            21 -> {
                val controller: x6.r_2 = arg1 as x6.f0_2
                val impl = controller.b
                val backStackStates = impl.m_2
                val backQueue = impl.f
                val backStackMap = impl.l
                val navigatorNames = ArrayList<String>()
                val navigatorState: Bundle = fw.a_2.l()
                // No navigator contributes saved state, so the names list stays empty.
                for (navigatorEntry in ov.b0_2.t0(impl.s.a).entries) {
                }
                // Stays null until some section has content, and each later section creates it on
                // first need, so a controller with nothing to save yields null rather than an
                // empty Bundle.
                var outState: Bundle?
                if (navigatorNames.isNotEmpty()) {
                    outState = fw.a_2.l()
                    yt.i2_2.V0(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    yt.i2_2.S0(outState, "android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    outState = null
                }
                if (!backQueue.isEmpty()) {
                    if (outState == null) {
                        outState = fw.a_2.l()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each back-queue entry becomes one Bundle holding its id string, destination
                    // id, arguments and saved state, kept in back-queue order.
                    for (entry in backQueue) {
                        val destinationId = entry.b.b.a
                        val entryId = entry.f
                        val entryImpl = entry.h
                        var args: Bundle? = entryImpl.g()
                        val savedState: Bundle = fw.a_2.l()
                        (entryImpl.k as m7.f_2).a.f(savedState)
                        val entryState: Bundle = fw.a_2.l()
                        yt.i2_2.T0(entryState, "nav-entry-state:id", entryId)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // Null arguments are replaced by a Bundle from fw.a_2.l(), so the args key
                        // is written for every entry.
                        if (args == null) {
                            args = fw.a_2.l()
                        }
                        yt.i2_2.S0(entryState, "nav-entry-state:args", args)
                        yt.i2_2.S0(entryState, "nav-entry-state:saved-state", savedState)
                        backStack.add(entryState)
                    }
                    outState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                if (!backStackMap.isEmpty()) {
                    if (outState == null) {
                        outState = fw.a_2.l()
                    }
                    // The map is flattened into two parallel lists in iteration order, so
                    // destinationIds[i] pairs with backStackIds[i]. For example, {5 -> "a", 7 ->
                    // "b"} gives [5, 7] and ["a", "b"]. A null back-stack id is replaced, so both
                    // lists keep the same length.
                    val destinationIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destinationId, backStackId) in backStackMap) {
                        destinationIds[index++] = destinationId.toInt()
                        backStackIds.add(backStackId ?: "")
                    }
                    outState.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                    yt.i2_2.V0(outState, "android-support-nav:controller:backStackIds", backStackIds)
                }
                if (!backStackStates.isEmpty()) {
                    if (outState == null) {
                        outState = fw.a_2.l()
                    }
                    val stateIds = ArrayList<String>()
                    // Each stored back stack goes under a key built from its state id, and the
                    // list of ids written after the loop is what lets those per-id keys be found
                    // again.
                    for ((stateId, states) in backStackStates) {
                        stateIds.add(stateId)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states) {
                            val stateImpl = state.a
                            val entryState: Bundle = fw.a_2.l()
                            // These stored states take id, arguments and saved state from fields
                            // b, c and d. The casts throw if those fields hold other types, and a
                            // null d fails the non-null Bundle cast.
                            yt.i2_2.T0(entryState, "nav-entry-state:id", stateImpl.b as String)
                            entryState.putInt("nav-entry-state:destination-id", stateImpl.a)
                            var args = stateImpl.c as Bundle?
                            if (args == null) {
                                args = fw.a_2.l()
                            }
                            yt.i2_2.S0(entryState, "nav-entry-state:args", args)
                            yt.i2_2.S0(entryState, "nav-entry-state:saved-state", stateImpl.d as Bundle)
                            stateBundles.add(entryState)
                        }
                        outState.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$stateId",
                            stateBundles,
                        )
                    }
                    yt.i2_2.V0(outState, "android-support-nav:controller:backStackStates", stateIds)
                }
                // The deep-link flag is written only when it is true.
                if (controller.e) {
                    if (outState == null) {
                        outState = fw.a_2.l()
                    }
                    outState.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                outState
            }

            // Ids 22 to 24 forward to the profile screen's lambdas 0 to 2 with the same argument
            // casts as ids 0 to 18.
            22 -> `ComposableSingletons$HamburgerProfileScreenKt`.lambda0(arg0 as s1.n, arg1 as Int)

            23 -> `ComposableSingletons$HamburgerProfileScreenKt`.lambda1(arg0 as s1.n, arg1 as Int)

            24 -> `ComposableSingletons$HamburgerProfileScreenKt`.lambda2(arg0 as s1.n, arg1 as Int)

            // Builds the visible field list. A gu.o2_2 section contributes those of its b fields
            // whose e() identifier is not in hiddenIdentifiers. Any other field contributes
            // jw.k_2.R(field), or ov.u_2.a when its own identifier is hidden. Each field's list is
            // handed to ov.s_2.x0 together with the shared visibleFields, which is returned.
            25 -> {
                val fields = arg0 as List<Any?>
                val hiddenIdentifiers = arg1 as Set<Any?>
                val visibleFields = ArrayList<Any?>()
                for (element in fields) {
                    val field = element as gu.v2_2
                    var fieldList: List<*>?
                    if (field is gu.o2_2) {
                        // Keep only the section's fields whose identifiers are not hidden.
                        val shownFields = ArrayList<Any?>()
                        fieldList = shownFields
                        for (sectionField in field.b) {
                            if (!hiddenIdentifiers.contains((sectionField as gu.y2_2).e())) {
                                shownFields.add(sectionField)
                            }
                        }
                    } else {
                        fieldList = jw.k_2.R(field)
                        if (hiddenIdentifiers.contains(field.e())) {
                            fieldList = null
                        }
                        if (fieldList == null) {
                            fieldList = ov.u_2.a
                        }
                    }
                    ov.s_2.x0(fieldList, visibleFields)
                }
                visibleFields
            }

            26 -> {
                // Yields the field's error only when showError is true and an error exists, and
                // null otherwise.
                val showError = arg0 as Boolean
                val fieldState = arg1 as gu.p3_2
                val error = fieldState.error
                if (error == null || !showError) null else error
            }

            // arg1 is the value string and arg0 the completion flag, while lu.a_2 takes them in
            // the opposite order.
            27 -> {
                val complete = arg0 as Boolean
                val value = arg1 as String
                lu.a_2(value, complete)
            }

            // Falls back to the selected value when ov.s_2.o1 returns null for the choices list.
            28 -> {
                val choices = arg0 as List<Any?>
                val selected = arg1 as zq.i_2
                val choice = ov.s_2.o1(choices) as zq.i_2?
                choice ?: selected
            }

            else -> {
                // Every id other than 0 to 28, negative ids included, lands here and behaves
                // exactly like id 26 instead of throwing.
                val showError = arg0 as Boolean
                val fieldState = arg1 as gu.p3_2
                val error = fieldState.error
                if (error == null || !showError) null else error
            }
        }
}
