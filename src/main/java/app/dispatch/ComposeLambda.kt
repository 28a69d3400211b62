/*
 * Routes one two-argument function object to one of many bodies, picked by an integer kind, so a
 * single class can serve many callbacks. These include composable content and restart lambdas,
 * delimiter finders for splitting text, a collator comparison, input validators, a payment-method
 * chooser, a drag handler and a bottom-sheet anchor calculation. Each instance holds one captured
 * value and a fixed kind. invoke casts the captured value and both arguments to the types that
 * kind expects, so a mismatched pairing fails with ClassCastException at call time. The file-level
 * suppression lets the code reach members not visible from this module and compile the unchecked
 * generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.MapDraggableAnchors
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.compose.CardFormViewModel
import com.google.common.util.concurrent.v_2
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditState
import com.mobile.potbelly.compose.menu.product.CustomizeInformationContainerKt
import com.mobile.potbelly.compose.menu.product.CustomizeInformationHeaderData
import com.mobile.potbelly.compose.perk.PerksOffersState
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt
import com.mobile.potbelly.compose.perk.rewards.DraggableAnchorsBuilder
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionBottomSheetKt
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationContainerKt
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationHeaderData
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordFormState
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordModalBottomSheetKt
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricFormState
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricSignInModalBottomSheetKt
import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.app.PotbellyAppKt
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl
import components.SheetComposables
import form.PartialEntry
import form.PhoneEntryHolder
import form.SearchField
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import io.ktor.util.StringValuesBuilderImpl
import java.text.Collator
import kotlin.jvm.internal.Ref
import listing.ContentState
import app.ui4.s8_2
import mapper.PaymentMethodMapper
import model.ContentModel
import payment.PaymentMethod
import phone.PhoneEntry
import screen.ItemEntry
import screen.ItemsState
import screen.PaymentSheetEvents
import screen.RotationCompleteListener
import selection.PaymentMethodSelector
import view.ContentViews

// One Function2 shared by several lambdas; [kind] selects which body runs.
public class ComposeLambda(
    public val captured: Any?,
    public val kind: Int,
) : Function2<Any?, Any?, Any?> {

    public constructor(captured: Any?, unused: Int, kind: Int) : this(captured, kind)

    /**
     * Composable kinds get the Composer as first. Kinds 0 to 3 and the fallback ignore second and
     * pass fixed flags through updateChangedFlags, while restart kinds forward second as the
     * changed Int. Bodies that only draw return Unit explicitly because the result type is Any?.
     */
    public override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds match by value, not by position. Any number not listed, negatives included, falls
        // to the else branch and renders a ContentModel.
        return when (kind) {
            3 -> {
                SheetComposables.rotationCompleteContent(
                    captured as RotationCompleteListener,
                    first as Composer,
                    updateChangedFlags(9),
                )
                Unit
            }
            2 -> {
                SheetComposables.paymentSheetEventsContent(
                    captured as PaymentSheetEvents,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            // Kinds 27 and 28 pass a name and a list of values through to a helper for the
            // captured builder and return whatever that helper returns.
            27 -> URLParserKt.a(captured as URLBuilder, first as String, second as List<*>)
            28 -> StringValuesBuilderImpl.b(captured as StringValuesBuilderImpl, first as String, second as List<*>)
            // Kinds 14, 7, 6, 11, 4, 5, 10, 8, 13, 9, 12 and 15 recompose a screen or component
            // for the captured state, forwarding the caller's Composer and changed Int unchanged.
            14 -> PotbellyTopAppBarKt.restartTopAppBarContent(captured as s1.w2_2, first as Composer, second as Int)
            0 -> {
                (captured as ValueCollector).content(first as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                // Finds the first occurrence, at or after startIndex, of any single character in
                // the captured array, matching case exactly. The match length is always 1 because
                // each delimiter is one char. For example, delimiters [',', ';'] on "a;b,c" from 0
                // give (1, 1); no match gives null.
                val delimiters = captured as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            23 -> {
                // Builds bottom-sheet anchors from the measured sheet size and the maximum height
                // the constraints allow, then picks which sheet value the draggable state should
                // settle on.
                val sheetState = captured as ModalBottomSheetState
                val sheetSize = first as IntSize
                val fullHeight = (second as Constraints).maxHeight.toFloat()
                val anchorsBuilder = DraggableAnchorsBuilder(fullHeight, sheetState, sheetSize, 1)
                val config = DraggableAnchorsConfig<ModalBottomSheetValue>()
                anchorsBuilder.invoke(config)
                val anchorMap = config.anchors
                val newAnchors = MapDraggableAnchors(anchorMap)
                val draggableState = sheetState.anchoredDraggableState
                val hasAnchors = draggableState.anchors.size > 0
                var target = draggableState.currentValue
                // The current value is kept only on the first anchoring, when no anchors exist
                // yet, and only if the new map still holds it; otherwise the target value is
                // remapped. Expanded and HalfExpanded both map to HalfExpanded when that anchor
                // exists, else to Expanded, else to Hidden. So with anchors {Hidden, Expanded} a
                // sheet heading to Expanded keeps Expanded, but once HalfExpanded is present it
                // becomes HalfExpanded.
                if (hasAnchors || !anchorMap.containsKey(target)) {
                    target = when (draggableState.targetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        ModalBottomSheetValue.Expanded, ModalBottomSheetValue.HalfExpanded -> {
                            if (anchorMap.containsKey(ModalBottomSheetValue.HalfExpanded)) {
                                ModalBottomSheetValue.HalfExpanded
                            } else if (anchorMap.containsKey(ModalBottomSheetValue.Expanded)) {
                                ModalBottomSheetValue.Expanded
                            } else {
                                ModalBottomSheetValue.Hidden
                            }
                        }
                    }
                }
                Pair(newAnchors, target)
            }
            26 -> {
                val state = captured as ItemsState
                val showAll = first as Boolean
                val items = second as List<*>
                // True when showAll is set. Otherwise it is true only if some ItemEntry's
                // condition matches the current enabled setting. Elements of other types are
                // skipped, an empty list gives false, and the setting is read again for each entry
                // until the first match stops the scan.
                showAll || items.filterIsInstance<ItemEntry>().any {
                    it.condition.matches(state.parent.settings.isEnabled.invoke() as Boolean)
                }
            }
            1 -> {
                v_2.b(captured as CardFormViewModel, first as Composer, updateChangedFlags(1))
                Unit
            }
            21 -> {
                val offsetRef = captured as Ref.LongRef
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                // Consumes the change so other pointer handlers see it as handled, then stores the
                // drag delta as its packed Long in the captured ref. Each call overwrites the
                // previous value rather than adding to it.
                change.consume()
                offsetRef.element = dragAmount.packedValue
                Unit
            }
            7 -> PerksProductSelectionBottomSheetKt.restartPerksProductSelectionBottomSheet(
                captured as PerksProductSelectionState,
                first as Composer,
                second as Int,
            )
            25 -> {
                val holder = captured as PhoneEntryHolder
                val phoneEntry = first as PhoneEntry
                // Builds a two-entry map: the holder's own entry maps to the given phone entry,
                // and DEFAULT maps to a new entry built from the current input text with true. If
                // holder.entry equals DEFAULT, mapOf keeps the later pair, so the result has one
                // key whose value comes from the input text.
                mapOf(
                    Pair(holder.entry, phoneEntry),
                    Pair(PartialEntry.DEFAULT, PhoneEntry(holder.phoneInput.text(), true)),
                )
            }
            6 -> PerksOffersScreenKt.restartPerksOffersScreen(captured as PerksOffersState, first as Composer, second as Int)
            19 -> {
                val delimiters = captured as List<String>
                val sequence = first as CharSequence
                var startIndex = second as Int
                var match: Pair<Int, String>? = null
                // With one delimiter this is a plain indexOf that matches case exactly. With
                // several, every position from startIndex (clamped to 0) up to the length is
                // tried, and at each position the first delimiter in list order that matches wins.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) {
                        match = Pair(index, delimiter)
                    }
                } else {
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                    // The range includes sequence.length, where only an empty delimiter can match.
                    // For example, delimiters ["ab", "a"] on "xab" from 0 reach index 1, where
                    // "ab" is tested first and matches, giving (1, 2); with ["a", "ab"] the result
                    // is (1, 1).
                    val indices = IntRange(startIndex, sequence.length)
                    // String and other CharSequence inputs are scanned by the same rule; only the
                    // regionMatches overload differs.
                    if (sequence is String) {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull {
                                (it as CharSequence).regionMatches(0, sequence, index, it.length, false)
                            }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                }
                // Reports the match as its start index and the delimiter's length, or null when
                // nothing matched.
                match?.let { Pair(it.first, it.second.length) }
            }
            // Forwards the biometric error code and message to the captured authenticator.
            16 -> BiometricsAuthImpl.onAuthenticationError(captured as BiometricsAuthImpl, first as Int, second as String)
            11 -> ConfirmBiometricSignInModalBottomSheetKt.restartConfirmBiometricSignInModalBottomSheet(
                captured as ConfirmBiometricFormState,
                first as Composer,
                second as Int,
            )
            4 -> AddCreditScreenKt.restartAddCreditScreen(captured as AddCreditState, first as Composer, second as Int)
            24 -> {
                val field = captured as SearchField
                val value = first as String
                // A null minimum counts as 0, so any value, even an empty one, passes. Otherwise
                // the flag is true when the length reaches the minimum or the field has length
                // checking turned off. For example, "ab" with minimum 3 gives ("ab", false) unless
                // checking is disabled.
                val minLength = second as Int?
                Pair(value, value.length >= (minLength ?: 0) || field.lengthCheckDisabled)
            }
            17 -> {
                val selector = captured as PaymentMethodSelector
                val paymentMethods = first as List<PaymentMethod>
                var selected = second as PaymentMethod?
                val paymentConfig = selector.paymentConfig
                // With no selection, the first listed method is used. Only when the list is empty
                // and nothing is selected does this return null instead of a mapped model.
                if (selected == null) {
                    selected = paymentMethods.firstOrNull()
                }
                if (selected != null) {
                    PaymentMethodMapper.map(selected, selector.options, paymentConfig, null)
                } else {
                    null
                }
            }
            5 -> CustomizeInformationContainerKt.restartCustomizeInformationHeader(
                captured as CustomizeInformationHeaderData,
                first as Composer,
                second as Int,
            )
            10 -> ChangePasswordModalBottomSheetKt.restartChangePasswordModalBottomSheet(
                captured as ChangePasswordFormState,
                first as Composer,
                second as Int,
            )
            // Orders two ContentState values by name using the captured Collator's locale rules,
            // returning a negative, zero or positive Int as Comparator.compare does.
            20 -> (captured as Collator).compare((first as ContentState).name, (second as ContentState).name)
            22 -> {
                val content = captured as (RowScope, Composer, Int) -> Unit
                val composer = first as Composer
                val changed = second as Int
                // Runs the row body only when shouldExecute allows it for these changed flags.
                // Otherwise skipToGroupEnd leaves the previously composed node as it is.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val measurePolicy = rowMeasurePolicy(l0.j_2.b, h2.d_2.k, composer, 54)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must come before the node is created or reused, and
                    // endNode must close it after the content runs. createNode is used only while
                    // the composer is inserting new content; useNode is used when an existing node
                    // is revisited.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are set on the
                    // node before the content lambda runs, so children compose inside a node
                    // already set up as a full-width row.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.set(materialized, ComposeUiNode.SetModifier)
                    // The content gets RowScopeInstance as its receiver so it can use row-scoped
                    // modifiers.
                    content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> PerksRewardsScreenKt.restartPerksRewardsScreen(captured as PerksRewardsState, first as Composer, second as Int)
            13 -> PotbellyAppKt.restartPotbellyApp(captured as s8_2, first as Composer, second as Int)
            9 -> RewardCustomizeInformationContainerKt.restartRewardCustomizeInformationHeader(
                captured as RewardCustomizeInformationHeaderData,
                first as Composer,
                second as Int,
            )
            12 -> PaymentMethodScreenKt.restartBillingAccountItem(
                captured as BillingAccountUIModel,
                first as Composer,
                second as Int,
            )
            15 -> PotbellyTopAppBarKt.restartPotbellyTopAppBar(captured as PotbellyAppState, first as Composer, second as Int)
            else -> {
                // Any kind not handled above renders the captured ContentModel, so an unlisted
                // kind paired with another captured type fails on this cast.
                ContentViews.contentView(captured as ContentModel, first as Composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
