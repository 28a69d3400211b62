/*
 * Packs many small callbacks into one Function1 class, where the integer fixed at construction
 * chooses which body each invoke runs. Most branches first cast the argument to the one type that
 * branch expects and then do one of four things. They pass field names with serializer descriptors
 * to a builder object, set boolean flags on a settings object, forward to order-experience
 * semantics and preview helpers, or inspect an Android Context. The selector is never changed
 * after construction, so one instance always runs the same branch. The caller must pair each
 * selector value with an argument of the matching type, because a wrong one fails at the cast.
 */
package app.checkout2

import app.serialization.r0_2
import app.serialization.y1_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.choose.response.ProductVariant
import app.choose.response.QsrProductRecsSlot
import app.choose.response.SlotCollection
import app.choose.response.UnitSlot
import app.events.serial.CustomEvent
import app.events.serial.PredefinedEvent
import app.order.OrderProductChoice
import app.payload.ChoosePayload
import app.payload.EngagementsPayload
import app.payload.EventsPayload
import com.mobile.potbelly.compose.orderexperience.`ComposableSingletons$ExperienceSurveyScreenKt`
import com.mobile.potbelly.compose.orderexperience.experiencePreviewIntAction
import com.mobile.potbelly.compose.orderexperience.experiencePreviewTextAction
import com.mobile.potbelly.compose.orderexperience.orderItemName
import com.mobile.potbelly.compose.orderexperience.surveyDetailsSemanticsAction
import com.mobile.potbelly.compose.orderexperience.surveyDetailsSemanticsActionThree
import com.mobile.potbelly.compose.orderexperience.surveyDetailsSemanticsActionTwo
import com.mobile.potbelly.compose.orderexperience.surveyLinkButtonSemanticsAction
import com.mobile.potbelly.compose.orderexperience.surveyOrderTimeSemanticsAction
import com.mobile.potbelly.compose.orderexperience.thankYouPreviewIntAction
import com.mobile.potbelly.compose.orderexperience.thankYouPreviewTextAction

/**
 * Single function object that runs one of several small lambdas, chosen by [jsonContext].
 */
class CaseDispatchFunction(val jsonContext: Int) : Function1<Any?, Any?> {
    /**
     * Casts use `as`, so a null or wrong-typed argument throws ClassCastException or
     * NullPointerException before any work is done; only cases 26 and 27 soften that with `as?`.
     */
    override fun invoke(param: Any?): Any? {
        when (this.jsonContext) {
            // Identity for strings: invoking with "abc" returns the same "abc" reference.
            0 -> {
                val param1 = param as String
                return param1
            }

            1 -> {
                // Six names go in this order: id, name, type, variations, groups and decisionId.
                // One string descriptor is reused for name, type and decisionId.
                val json = param as yz.a_2
                json.a("id", r0_2.b, false)
                val stringDescriptor = y1_2.b
                json.a("name", stringDescriptor, false)
                json.a("type", stringDescriptor, false)
                // The list-shaped fields wrap an element descriptor with a00.d_2 rather than
                // passing the descriptor directly.
                json.a("variations", a00.d_2(ProductVariant.Companion.serializer().descriptor), false)
                json.a("groups", a00.d_2(stringDescriptor), false)
                json.a("decisionId", stringDescriptor, false)
                return Unit
            }

            2 -> {
                val json = param as yz.a_2
                // Registers the two event kinds under their class names as keys.
                json.a("PredefinedEvent", PredefinedEvent.Companion.serializer().descriptor, false)
                json.a("CustomEvent", CustomEvent.Companion.serializer().descriptor, false)
                return Unit
            }

            3 -> {
                val json = param as yz.a_2
                val stringSerializer = y1_2.a
                // Every field's serializer first passes through tw.p_2.w before its descriptor is
                // taken.
                json.a("product_type", tw.p_2.w(stringSerializer).descriptor, false)
                json.a("group_id", tw.p_2.w(stringSerializer).descriptor, false)
                json.a("name", tw.p_2.w(stringSerializer).descriptor, false)
                json.a("url", tw.p_2.w(stringSerializer).descriptor, false)
                json.a("price", tw.p_2.w(a00.h0_2.a).descriptor, false)
                json.a("in_stock", tw.p_2.w(a00.h_2.a).descriptor, false)
                json.a("image_url", tw.p_2.w(stringSerializer).descriptor, false)
                val categoryItem = tw.p_2.w(stringSerializer)
                // Categories and keywords are wrapped twice: the item serializer goes through
                // tw.p_2.w, then a00.e_2, then tw.p_2.w again.
                json.a("categories", tw.p_2.w(a00.e_2(categoryItem)).descriptor, false)
                val keywordItem = tw.p_2.w(stringSerializer)
                json.a("keywords", tw.p_2.w(a00.e_2(keywordItem)).descriptor, false)
                return Unit
            }

            4 -> {
                val json = param as yz.a_2
                // Registers each payload kind under its class name, as case 2 does for events.
                json.a("ChoosePayload", ChoosePayload.Companion.serializer().descriptor, false)
                json.a("EventsPayload", EventsPayload.Companion.serializer().descriptor, false)
                json.a("EngagementsPayload", EngagementsPayload.Companion.serializer().descriptor, false)
                return Unit
            }

            5 -> {
                val json = param as b00.i_2
                // Sets only flag c; case 24 sets c together with d and a on the same type.
                json.c = true
                return Unit
            }

            6 -> {
                val json = param as yz.a_2
                json.a("type", y1_2.b, false)
                json.a("data", b00.b0_2.Companion.serializer().descriptor, false)
                return Unit
            }

            7 -> {
                val json = param as yz.a_2
                // Cases 7 and 8 share the same custom field and differ only in the slot element
                // type.
                json.a("custom", tw.p_2.w(b00.o_2.Companion.serializer()).descriptor, false)
                json.a("slots", a00.d_2(QsrProductRecsSlot.Companion.serializer().descriptor), false)
                return Unit
            }

            8 -> {
                val json = param as yz.a_2
                json.a("custom", tw.p_2.w(b00.o_2.Companion.serializer()).descriptor, false)
                json.a("slots", a00.d_2(UnitSlot.Companion.serializer().descriptor), false)
                return Unit
            }

            9 -> {
                val json = param as yz.a_2
                json.a("slots", a00.d_2(SlotCollection.Companion.serializer().descriptor), false)
                return Unit
            }

            10 -> {
                val json = param as yz.a_2
                val stringSerializer = y1_2.a
                val booleanSerializer = a00.h_2.a
                // Unlike every other builder branch, all five fields here pass true as the third
                // argument.
                json.a("dyid", tw.p_2.w(stringSerializer).descriptor, true)
                json.a("sharedDevice", tw.p_2.w(booleanSerializer).descriptor, true)
                json.a("cuid", tw.p_2.w(stringSerializer).descriptor, true)
                json.a("cuidType", tw.p_2.w(stringSerializer).descriptor, true)
                json.a("active_consent_accepted", tw.p_2.w(booleanSerializer).descriptor, true)
                return Unit
            }

            11 -> {
                // The cast is the only check; a non-Throwable throws, and a Throwable is dropped
                // without being used.
                param as Throwable
                return Unit
            }

            12 -> {
                val param1 = param as p3.e0_2
                // Cases 12 to 22 each cast the argument and return the helper's result unchanged.
                return `ComposableSingletons$ExperienceSurveyScreenKt`.viewReceiptSemantics(param1)
            }

            13 -> {
                val param1 = param as p3.e0_2
                return surveyDetailsSemanticsAction(param1)
            }

            14 -> {
                val param1 = param as String
                return experiencePreviewTextAction(param1)
            }

            15 -> {
                val param1 = param as p3.e0_2
                return surveyDetailsSemanticsActionTwo(param1)
            }

            16 -> {
                val param1 = param as p3.e0_2
                return surveyDetailsSemanticsActionThree(param1)
            }

            17 -> {
                val param1 = param as p3.e0_2
                return surveyLinkButtonSemanticsAction(param1)
            }

            18 -> {
                val param1 = param as Int
                return experiencePreviewIntAction(param1)
            }

            19 -> {
                val param1 = param as OrderProductChoice
                return orderItemName(param1)
            }

            20 -> {
                val param1 = param as String
                return thankYouPreviewTextAction(param1)
            }

            21 -> {
                val param1 = param as p3.e0_2
                return surveyOrderTimeSemanticsAction(param1)
            }

            22 -> {
                val param1 = param as Int
                return thankYouPreviewIntAction(param1)
            }

            23 -> {
                // Checks only that the argument is an Intent, then returns Unit.
                param as Intent
                return Unit
            }

            24 -> {
                val json = param as b00.i_2
                json.c = true
                json.d = true
                json.a = true
                return Unit
            }

            25 -> {
                // The argument is cast and ignored; each call returns a newly built x6.s_2.
                param as t6.c_2
                return x6.s_2()
            }

            26 -> {
                val context = param as Context
                // A plain Context that is not a ContextWrapper yields null, not the context
                // itself.
                val contextWrapper = context as? ContextWrapper
                return contextWrapper?.baseContext
            }

            27 -> {
                val context = param as Context
                // Returns the same object when it is an Activity, otherwise null.
                return context as? Activity
            }

            28 -> {
                val destination = param as x6.a0_2
                // Only x6.c0_2 destinations produce a value, by passing a new app.ui.sheet.A to r
                // on their f field; every other destination returns null.
                if (destination is x6.c0_2) {
                    val f = destination.f
                    return f.r(app.ui.sheet.A())
                }
                return null
            }

            else -> {
                // Any selector outside 0 to 28, including a negative one, lands here and expects
                // an x6.j0_2.
                val json = param as x6.j0_2
                json.b = true
                return Unit
            }
        }
    }
}
