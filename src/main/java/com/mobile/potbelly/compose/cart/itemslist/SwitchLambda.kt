/*
 * Routes one three-argument callback to one of twenty-two behaviours chosen by an integer code
 * fixed at construction. Each behaviour casts the captured value and the arguments to the types it
 * expects. Codes 0 to 11, 17 and 20 pass the captured state and the three arguments straight to a
 * screen content function. The other codes build their result here: payment rows with extra
 * buttons, a text selection update, a modifier built from composer slots, a bank account form, a
 * measured placement and card brand choices. Only code 14 changes anything outside the call,
 * through the captured state, and only code 15 stores values in the composer.
 */
package com.mobile.potbelly.compose.cart.itemslist

import app.compose.b3_2
import com.mobile.potbelly.compose.cart.CartSwitchLambda
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsScreenKt
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsState
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt
import com.mobile.potbelly.compose.order.details.DetailsSwitchLambda
import com.mobile.potbelly.compose.perk.PerksOffersState
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.PerksScreenKt
import com.mobile.potbelly.compose.perk.PerksTab
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenState
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.ui.CustomSnackbarKt
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedScreenKt
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedState
import ct.h_2
import ct.p_2
import ct.q_2
import ct.s0_2
import app.holder.g_2
import dw.o_2
import app.flow.x0_2
import f3.u0_2
import app.ui.screens.k3
import app.ui.screens.l3_2
import app.ui.screens.m3_2
import app.ui.screens.n3_2
import i3.m1_2
import jw.k_2
import kotlin.NoWhenBranchMatchedException
import l0.s_2
import l0.w1_2
import l0.y_2
import app.sheet.c0_2
import app.sheet.d0_2
import app.sheet.o0_2
import app.ui4.k9_2
import app.ui4.n8
import p8.u_2
import s1.n
import s1.z0_2
import s1.z_2
import s3.i0_2
import u0.j0_2
import u0.o1_2
import x3.a0_2
import yt.t1_2
import zq.b6_2
import zq.f7
import zq.h5_2
import zq.i_2
import zq.p6_2
import zq.r6_2
import zq.t5_2
import zq.x6_2
import zs.p0_2
import zs.w0_2

/**
 * Three-argument callback whose behaviour is selected by [kind], working on the [captured] value.
 */
class SwitchLambda(
    val captured: Any?,
    val kind: Int,
) : o_2<Any?, Any?, Any?, Any?> {

    /**
     * The kind fixes which casts run, so the caller must pair it with a captured value and
     * arguments of matching types. Any mismatch throws ClassCastException at the first failing
     * cast. Every value outside 0 to 20, negative ones included, falls through to the card brand
     * branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // In every forwarding branch the captured model comes first, then p1, then p2 cast to n
        // and p3 cast to Int.
        0 -> CartItemKt.cartItemContent(
            captured as CartItemUIModel,
            p1 as w1_2,
            p2 as n,
            p3 as Int
        )
        1 -> ProductCustomizationScreenKt.dressingDialogContent(
            captured as DressingDialogState,
            p1 as n0.c_2,
            p2 as n,
            p3 as Int
        )
        2 -> ReviewComboScreenKt.reviewComboProductContent(
            captured as MenuProductUIModel,
            p1 as n0.c_2,
            p2 as n,
            p3 as Int
        )
        3 -> PerksOffersScreenKt.perksOffersContent(
            captured as PerksOffersState,
            p1 as s_2,
            p2 as n,
            p3 as Int
        )
        4 -> PerksRewardsScreenKt.perksRewardsContent(
            captured as PerksRewardsState,
            p1 as s_2,
            p2 as n,
            p3 as Int
        )
        5 -> PerksStatusScreenKt.perksStatusContent(
            captured as cc.f_2,
            p1 as n0.c_2,
            p2 as n,
            p3 as Int
        )
        6 -> ReceiptScreenKt.receiptContent(
            captured as gc.n,
            p1 as n0.c_2,
            p2 as n,
            p3 as Int
        )
        7 -> PaymentMethodScreenKt.paymentMethodItemContent(
            captured as k4.o_2,
            p1 as n0.c_2,
            p2 as n,
            p3 as Int
        )
        8 -> PaymentMethodScreenKt.paymentMethodScreenContent(
            captured as PaymentMethodScreenState,
            p1 as s_2,
            p2 as n,
            p3 as Int
        )
        9 -> RewardGuidanceScreenKt.menuProductGuidanceContent(
            captured as RewardGuidanceUIModel.MenuProduct,
            p1 as y_2,
            p2 as n,
            p3 as Int
        )
        10 -> CustomSnackbarKt.customSnackbarContent(
            captured as ToastData,
            p1 as n8,
            p2 as n,
            p3 as Int
        )
        11 -> GuestOrderAlreadyPlacedScreenKt.guestOrderAlreadyPlacedContent(
            captured as GuestOrderAlreadyPlacedState,
            p1 as y_2,
            p2 as n,
            p3 as Int
        )
        // Builds one row per entry of state.q, then up to two extra buttons from the display data.
        // It passes the saved rows and the extra buttons, in that order, to ov.s_2.d1.
        12 -> {
            val state = captured as p_2
            // The list cast cannot check element types at run time, so a wrong element type fails
            // only when an element's e is read in the any check below.
            val savedPaymentMethods = p1 as List<b6_2>
            val paymentMethodDisplayData = p2 as w0_2?
            val cardBrandFilter = p3 as ps.e_2?

            val savedPaymentRows = state.q.map {
                // With a null filter the specs are null, so the row's tenth argument is null as
                // well.
                val specsForPm = cardBrandFilter?.a(it.a)
                // Each row gets its own handler that captures both the state and that row, so a
                // click reports the row that built it.
                val clickHandler = DetailsSwitchLambda(17, state, it)
                // Card rows get a dedicated title once a saved card exists.
                val mandateText =
                    if (savedPaymentMethods.any { paymentMethod -> paymentMethod.e == t5_2.Card }) {
                        // Worked case: if some saved method has e equal to Card, a row whose a is
                        // "card" gets the replacement text. A row with any other a, or any row
                        // when no saved card exists, keeps it.c.
                        val isSavedPayment = it.a == "card"
                        if (isSavedPayment) {
                            u_2.G(2132018627)
                        } else it.c
                    } else it.c

                ct.r_2(
                    it.a,
                    it.b,
                    mandateText,
                    it.d,
                    it.e,
                    it.f,
                    it.g,
                    it.h,
                    it.i,
                    specsForPm?.b,
                    clickHandler,
                    it.j
                )
            }

            // The list stays empty when the display data is null, so only the saved rows reach the
            // final call.
            val externalButtons = ArrayList<ct.r_2>()
            if (paymentMethodDisplayData != null) {
                // The "link" button is added only when b returns a non-null value for the inline
                // mode.
                val linkDisplayData = paymentMethodDisplayData.b(p0_2.INLINE)
                if (linkDisplayData != null) {
                    // The title depends on the subtype of linkDisplayData.a. The p_2 subtype
                    // supplies its own e value, the o_2 and n subtypes share one fixed text, and
                    // any other subtype throws NoWhenBranchMatchedException.
                    val linkDisplayDataTitle = when (val linkType = linkDisplayData.a) {
                        is jq.p_2 -> u_2.H(linkType.e)
                        is jq.o_2, is jq.n -> u_2.G(2132018555)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val icon = t5_2.g
                    // The link button uses h_2 with code 0 and the google_pay button uses code 1;
                    // both capture the same state.
                    val clickHandler = h_2(state, 0)

                    externalButtons.add(
                        ct.r_2(
                            "link",
                            u_2.G(2132018542),
                            2131231356,
                            linkDisplayDataTitle,
                            clickHandler
                        )
                    )
                }
                // This check does not depend on the link check, so both buttons can appear, with
                // link always first.
                if (paymentMethodDisplayData.a(p0_2.INLINE) != null) {
                    val clickHandler = h_2(state, 1)
                    externalButtons.add(
                        ct.r_2(
                            "google_pay",
                            u_2.G(2132018512),
                            2131231258,
                            null,
                            clickHandler
                        )
                    )
                }
            }

            ov.s_2.d1(savedPaymentRows, externalButtons)
        }
        // Builds one selectable row from a q_2 state. The row id doubles as the key for the filter
        // lookup.
        13 -> {
            val state = captured as q_2
            val isSelected = p1 as Boolean
            val filterSpecs = p2 as ps.e_2?
            val autoSave = p3 as Boolean
            val rowId = state.a

            // When state.g is null, the last argument is null and filterSpecs is never consulted.
            s0_2(
                rowId,
                isSelected,
                autoSave,
                state.e,
                state.b,
                state.c,
                state.g?.let {
                    val filterSpecsForRow = filterSpecs?.a(rowId)
                    uq.a_2.a(it, null, filterSpecsForRow?.b, 383)
                }
            )
        }
        // Returns true only when a new selection was pushed to state.e.v. It returns false when
        // state.f is off, when the range is unchanged, or when the range is out of bounds.
        14 -> {
            // Applies a selection change, mapping offsets back to the original text when needed.
            val state = captured as g_2
            var start = p1 as Int
            var end = p2 as Int
            val isOriginal = p3 as Boolean
            var changed = false
            // Offsets measured in transformed text are converted through state.h first, so the
            // comparison and the bounds check below both work in original-text coordinates.
            if (!isOriginal) {
                start = state.h.transformedToOriginal(start)
            }
            if (!isOriginal) {
                end = state.h.transformedToOriginal(end)
            }
            if (state.f) {
                val selection = state.d.b
                // The current selection is packed into one Long, with the start in the upper 32
                // bits and the end in the lower 32. For example, 0x0000000300000007 holds start 3
                // and end 7, so a call with (3, 7) changes nothing and returns false.
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    // Both offsets must lie within 0 and the text length. For example, with a text
                    // of length 5, the range (2, 6) fails this check and only resets the text
                    // field state.
                    if (minOf(start, end) >= 0 && maxOf(start, end) <= state.d.a.b.length) {
                        // A non-empty range that arrived in transformed coordinates calls h(true).
                        // A collapsed range, or one already in original coordinates, instead calls
                        // t(false) and clears the mode with q(None).
                        if (!isOriginal && start != end) {
                            state.i.h(true)
                        } else {
                            val textFieldState = state.i
                            textFieldState.t(false)
                            textFieldState.q(j0_2.None)
                        }
                        // Sends a new value that keeps the same text state.d.a but carries the new
                        // range from i0_2.b(start, end).
                        state.e.v.invoke(a0_2(state.d.a, i0_2.b(start, end), null))
                        changed = true
                    } else {
                        // An out-of-range request gets the same reset as a collapsed one, but no
                        // value is sent and the result stays false.
                        val textFieldState = state.i
                        textFieldState.t(false)
                        textFieldState.q(j0_2.None)
                    }
                }
            }
            changed
        }
        // Composable body that returns a modifier. The Z(1980580247) call opens a group that
        // q(false) closes, so the two calls must stay paired with nothing returned between them.
        15 -> {
            val textFieldState = captured as x0_2
            val modifier = p1 as h2.q_2
            val composer = p2 as n
            val composerImpl = composer as s1.r_2
            composerImpl.Z(1980580247)
            val density = composerImpl.k(m1_2.h) as f4.c_2
            // Slot pattern: M reads the next remembered slot, and if it holds the s1.m.a sentinel,
            // a new value is created and stored with k0. The size holder is therefore created
            // once, starting from f4.l_2(0L), and reused on every later recomposition.
            var sizeSlot = composerImpl.M()
            val empty = s1.m.a
            if (sizeSlot === empty) {
                sizeSlot = z_2.A(f4.l_2(0L))
                composerImpl.k0(sizeSlot)
            }
            val size = sizeSlot as z0_2
            // The position callback is rebuilt whenever i reports that textFieldState changed, so
            // it never keeps an earlier state. The size callback below is rebuilt in the same way
            // when the density changes.
            val stateChanged = composerImpl.i(textFieldState)
            var positionCallback = composerImpl.M()
            if (stateChanged || positionCallback === empty) {
                positionCallback = DetailsSwitchLambda(22, textFieldState, size)
                composerImpl.k0(positionCallback)
            }
            val onPositioned = positionCallback as dw.a_2<*>
            val densityChanged = composerImpl.g(density)
            var sizeCallback = composerImpl.M()
            if (densityChanged || sizeCallback === empty) {
                sizeCallback = b3_2(density, size, 1)
                composerImpl.k0(sizeCallback)
            }
            val onSize = sizeCallback as Function1<*, *>
            // Both remembered callbacks share the same size holder, so whatever one of them writes
            // there, the other reads.
            val result = fw.a_2.r(modifier, CartSwitchLambda(11, onPositioned, onSize))
            composerImpl.q(false)
            result
        }
        // Gathers values from the view model and the two states and passes them to lp.s0_2.
        16 -> {
            val viewModel = captured as o0_2
            val config = viewModel.f
            val customerState = p1 as c0_2
            val selectionConfirmationState = p2 as d0_2
            val canEdit = p3 as Boolean
            val paymentMethods = customerState.a
            val currentSelection = customerState.b
            // Editing needs both canEdit and customerState.g. For example, with canEdit false,
            // isEditing is false, so the mandate shows whenever viewModel.a differs from the
            // current selection.
            val isEditing = canEdit && customerState.g
            val showMandate = !isEditing && viewModel.a != currentSelection
            val title = config.c
            val isProcessing = viewModel.k.invoke() as Boolean
            // The mandate text is computed and then dropped unless showMandate is true. A null
            // current selection always gives null.
            val mandate = currentSelection?.b(config.f, false)?.takeIf { showMandate }

            lp.s0_2(
                title,
                paymentMethods,
                currentSelection,
                isProcessing,
                selectionConfirmationState.a,
                isEditing,
                false,
                showMandate,
                customerState.g,
                customerState.e,
                selectionConfirmationState.b,
                mandate,
                customerState.f is wt.a_2
            )
        }
        17 -> PaymentOptionsScreenKt.paymentOptionsContent(
            captured as PaymentOptionsState,
            p1 as y_2,
            p2 as n,
            p3 as Int,
        )
        // Returns null when walletType.d is null; otherwise it returns a fully built ps.p_2.
        18 -> {
            val capturedState = captured as ss.y_2
            val stripe = capturedState.a
            val walletType = p1 as ss.g_2
            val billingDetails = p2 as h5_2

            var content: Any? = null
            val linkedAccount = walletType.d
            if (linkedAccount != null) {
                val account = linkedAccount.a
                val bankIconKey = linkedAccount.b
                val last4 = linkedAccount.c
                val config = capturedState.f()
                val arguments = stripe.d
                val mandate = arguments.g.C(arguments.h, config)
                // The account subtype decides the create parameters. An ss.d_2 account gets "link"
                // instant-debit parameters, an ss.e_2 account gets USBankAccount parameters built
                // from account.a, and any other subtype throws NoWhenBranchMatchedException.
                val isInstantDebits = account is ss.d_2
                val createParams = if (isInstantDebits) {
                    val productUsage = k5.e_2.Q("PaymentSheet")
                    r6_2("link", true, null, mandate, productUsage, ov.v_2.a, 917500)
                } else {
                    if (account !is ss.e_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    r6_2(
                        t5_2.USBankAccount,
                        null,
                        p6_2(account.a, null, null, null, null),
                        null,
                        null,
                        billingDetails,
                        mandate,
                        null,
                        1735678
                    )
                }
                val instantDebitsAccount = if (isInstantDebits) account as ss.d_2 else null
                // The instant-debit value exists only for ss.d_2 accounts and pairs the account's
                // a with the billing details and stripe.c.
                val instantDebits = if (instantDebitsAccount != null) {
                    ps.o_2(
                        b6_2.a(instantDebitsAccount.a, billingDetails, null, false, 2097119),
                        stripe.c
                    )
                } else {
                    null
                }
                // A link mode is computed only for ss.e_2 accounts; ss.d_2 accounts get null.
                val linkMode = if (account is ss.e_2) {
                    val isLinkEnabled = stripe.d.h
                    val mode = config.a
                    // A null mode maps to -1; otherwise the mode's ordinal is looked up in the
                    // switch map. f7 receives null only when the mapped value is not 1 and link is
                    // enabled. So a mapped value of 1, or link being disabled, passes the mode
                    // through, while a mapped value of 2 with link enabled gives null.
                    val mapped = if (mode == null) -1 else ps.w_2.`$SwitchMap$ps$r_2`[mode.ordinal]
                    f7(if (mapped != 1 && isLinkEnabled) null else mode)
                } else {
                    null
                }
                // When last4 is present it is formatted into a text; when last4 is null, a fixed
                // placeholder string is used instead.
                val bankName = last4?.let { capturedState.b.getString(2132018658, it) }
                    ?: "\u2022\u2022\u2022\u2022"
                val iconRes = ss.j_2.a(2131231309, bankIconKey)
                val formState = capturedState.z.b.invoke() as ss.g_2
                // A null billingDetails.c becomes an empty string; the other billing fields are
                // passed through as they are.
                val billingForm = ps.n(
                    billingDetails.c ?: "",
                    billingDetails.b,
                    billingDetails.d,
                    billingDetails.a,
                    capturedState.w.value as Boolean
                )
                val linkState = capturedState.x
                // When capturedState.x is null there is no promo state.
                val promoState = if (linkState != null) {
                    x6_2(linkState.f.d.b.invoke() as Boolean)
                } else {
                    null
                }
                content = ps.p_2(
                    bankName,
                    iconRes,
                    billingForm,
                    formState,
                    instantDebits,
                    createParams,
                    config,
                    linkMode,
                    promoState
                )
            }
            content
        }
        19 -> {
            // Measures with the handle's size, clamped to the incoming constraints.
            val handleState = captured as o1_2
            val scope = p1 as f3.x0_2
            val measurable = p2 as u0_2
            val constraints = p3 as f4.a_2
            // The handle size is packed into one Long, with the width in the upper 32 bits and the
            // height in the lower 32. For example, 0x000000C800000064 gives width 200 and height
            // 100, and each of these goes through k_2.s between the matching constraint bounds.
            val size = handleState.f
            val raw = constraints.a
            val minWidth = f4.a_2.k(raw)
            val placeable = measurable.a0(
                f4.a_2.b(
                    raw,
                    k_2.s((size shr 32).toInt(), minWidth, f4.a_2.i(raw)),
                    0,
                    k_2.s((size and 0xffffffffL).toInt(), f4.a_2.j(raw), f4.a_2.h(raw)),
                    0,
                    10
                )
            )
            // Places the node at the measured width a and height b of the placeable.
            scope.M(placeable.a, placeable.b, ov.v_2.a, f9.k_2(placeable, 8))
        }
        20 -> PerksScreenKt.perksTabContent(
            captured as PerksTab,
            p1 as k9_2,
            p2 as n,
            p3 as Int,
        )
        else -> {
            // Reached by every kind outside 0 to 20.
            val state = captured as t1_2
            val number = p1 as String
            val brands = p2 as List<i_2>
            val chosen = p3 as i_2

            // Has three outcomes. When m_2 is set and the number is non-empty, it builds a
            // dropdown. Otherwise, a known brand in state.t gives a single display. In all other
            // cases, it lists the brands derived from the number.
            if (state.m_2 && number.isNotEmpty()) {
                val autoDetect = k3(
                    i_2.Unknown.a,
                    u_2.G(2132018460),
                    i_2.Unknown.c,
                    true,
                )

                // For example, brands [X] selects X whatever chosen is. Brands [X, Y] select
                // chosen unless chosen is Unknown, in which case autoDetect is used.
                val selected = if (brands.size == 1) {
                    val brand = brands[0]
                    k3(
                        brand.a,
                        u_2.H(brand.b),
                        brand.c,
                        true,
                    )
                } else if (chosen != i_2.Unknown) {
                    k3(
                        chosen.a,
                        u_2.H(chosen.b),
                        chosen.c,
                        true,
                    )
                } else {
                    null
                }

                val choices = brands.map { brand ->
                    val supported = state.d.l(brand)
                    // Unsupported brands stay in the list, but with a different label formatted
                    // from brand.b and false as the fourth argument.
                    k3(
                        brand.a,
                        if (supported) {
                            u_2.H(brand.b)
                        } else {
                            u_2.c0(2132018463, arrayOf<Any?>(brand.b), ov.u_2.a)
                        },
                        brand.c,
                        supported,
                    )
                }

                // The second argument is true when fewer than two brands are offered.
                l3_2(
                    u_2.G(2132018461),
                    brands.size < 2,
                    selected ?: autoDetect,
                    choices,
                )
            } else if (state.t.a() != null) {
                val cardBrand = state.t.a()!!
                n3_2(cardBrand.c.b.c, false, null, 10)
            } else {
                // Only brands that state.d.l accepts are kept, so an unsupported brand never
                // appears in either list below.
                val list = (za.a_2.b(number) as Iterable<i_2>).filter { state.d.l(it) }

                val displayedBrandChoices = list.map { brand ->
                    n3_2(brand.c, false, null, 10)
                }

                // Both lists get the count 3 and come from the same mapping, but the second one
                // maps list again rather than reusing displayedBrandChoices.
                val highPriorityDisplayedChoices = ov.s_2.u1(displayedBrandChoices, 3)

                val lowPriorityDisplayedChoices = ov.s_2.F0(3, list.map { brand ->
                    n3_2(brand.c, false, null, 10)
                })

                m3_2(highPriorityDisplayedChoices, lowPriorityDisplayedChoices)
            }
        }
    }
}
