/*
 * Dispatches on a case index to one of sixteen composable bodies: cases 0 to 14 and a fallback for
 * any other index. Each body reads its inputs from three untyped captured slots, plus the composer
 * and change flags passed at call time. Cases 0 to 3 host content in a bottom sheet with a
 * remembered dismiss or back callback. Case 3 creates its own sheet state and nests case 2 by
 * building a new instance of this class. Cases 7, 8, 9 and 11 emit layout nodes directly on the
 * composer. The rest forward to field, form, surface and top bar composables. No state is shared
 * between cases beyond the composer's remembered slots, which each body reads in a fixed order.
 */
package app.shoppay.ui

import address.ui.AddressFieldComposable
import address.ui.AddressHolder
import address.ui.AddressNavigationViewModel
import address.ui.AutocompleteArgs
import address.ui.AutocompleteBack
import address.ui.AutocompleteContent
import address.ui.AutocompleteInvoker
import address.ui.AutocompleteViewModel
import address.ui.DismissReference
import app.compose.IndicatorLayer
import app.compose.LayerBlock
import app.compose.MethodReference
import app.compose.PaymentSheetTopBarState
import app.compose.SlotContent
import app.compose.TopBars
import app.dispatch.AnimatedValue
import app.dispatch.Outlines
import app.dispatch.SpringSpec
import app.manage.ManageCloseAction
import app.manage.ManageController
import app.manage.ManageViewModel
import app.model.core.ComposableContent
import app.model.core.ComposableLambdas
import app.model.core.SheetDismissAction
import backhandler.BackHandlers
import bottomsheet.BottomSheetController
import cardform.FormController
import cardui.CardForms
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.shoppay.ShopPayActivity
import components.SheetComponents
import compose.Composer
import compose.ComposerEmpty
import compose.ComposerImpl
import compose.ComposerUtils
import compose.ObservableState
import emit.Nodes
import flow.ValueFlow
import flowstate.FlowStates
import focus.FocusHandle
import forms.FieldState
import foundation.Backgrounds
import foundation.KeyHashes
import graphics.GraphicsLayers
import graphics.OutlineShape
import inputs.TextInputs
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import layouts.Arrangements
import layouts.Boxes
import layouts.Columns
import layouts.ContentPadding
import layouts.IntrinsicMode
import layouts.Sizing
import material.ContainerScope
import material.ControlColors
import material.ControlDefaults
import material.ControlStyle
import material.ControlTokens
import material.IndicatorStyle
import material.MotionSchemes
import material.SlotAnimationState
import material.SlotMeasurePolicy
import material.SlotPolicy
import material.Surfaces
import material.ToggleState
import material.ToggleStateImpl
import measure.LayoutIds
import measure.LayoutPolicy
import measure.MeasurePolicyAdapter
import measure.MultiMeasurePolicy
import app.ui.ModifierUtils
import navigation.NavigationState
import node.NodeSetters
import otp.FieldController
import otp.OtpColors
import otp.OtpController
import otpstate.OtpFieldState
import otpview.OtpFieldViews
import paymentform.FormArguments
import screen.ScreenModifiers
import screens.StateScreens
import sheets.BottomSheets
import sheets.Loaders
import states.InputState
import states.LoadingState
import states.ResultState
import states.ScreenState
import states.SelectionState
import tasks.ActivityTask
import theme.ThemeAccess
import tokens.MotionTokens
import ui.Alignments
import ui.ModifierRoot
import verification.VerificationState

/**
 * Composable lambda bodies shared by several screens; [caseIndex] selects which one runs.
 */
internal class ShopPayContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is always cast to Composer and p2 to a Number holding the change flags. What first,
     * second and third hold differs per case. A slot of the wrong type fails with
     * ClassCastException at the cast inside the chosen case; nothing is checked up front.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The root modifier and the composer's empty marker are read once for all cases. Every
        // remember block below compares the stored slot with emptyMarker using ===, so a slot that
        // was never written is always created.
        val modifier = ModifierRoot.instance
        val emptyMarker = ComposerEmpty.empty
        val temp2 = second
        val temp3 = third
        val temp1 = first
        // Any caseIndex outside 0 to 14, including negative values, reaches the final branch,
        // which builds the manage screen's top bar.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val sheetState = temp1 as BottomSheetController
                val scope = temp2 as CoroutineScope
                val activity = temp3 as ShopPayActivity
                // Skip check used by most cases. When the two low bits of flags equal 2 and the
                // composer reports skipping, the whole group is skipped and nothing below runs.
                // For example, flags 6 gives 6 and 3 = 2, so the group may skip; flags 1 gives 1
                // and 3 = 1, so it always recomposes.
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                // The dismiss callback is remembered inside its own replace group. It is rebuilt
                // only when the scope, the sheet controller or the activity is a different
                // instance. Otherwise the stored SheetDismissAction is reused, so its identity
                // stays stable across recompositions.
                impl.startReplaceGroup(1623078571)
                val changed = impl.changedInstance(scope) or impl.changedInstance(sheetState) or
                    impl.changedInstance(activity)
                var rememberedValue = impl.rememberedValue()
                if (changed || rememberedValue === emptyMarker) {
                    rememberedValue = SheetDismissAction(scope, sheetState, activity, 16)
                    impl.updateRememberedValue(rememberedValue)
                }
                val dismiss = rememberedValue as Function0<*>
                impl.end(false)
                // The sheet receives the controller, the remembered dismiss callback and the
                // activity's content wrapped in a remembered ShopPayContent lambda.
                BottomSheets.show(
                    sheetState, null, 0f, dismiss,
                    ComposableLambdas.remember(1782822280, ShopPayContent(activity, 0), impl),
                    impl, 24584, 6
                )
                return Unit
            }

            // Address sheet. It uses the same skip check and sheet call as case 0, but its
            // callback is a reference to the navigator's dismiss method, taken from the activity's
            // view model.
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val activity = temp2 as AddressElementActivity
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The sheet controller and the view model are read only after the skip check, so a
                // skipped pass never reads activity.c.
                val sheetState = temp1 as BottomSheetController
                val navigator = (activity.c.value as AddressNavigationViewModel).navigator
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(582905322)
                // Only the navigator's instance identity keys the stored reference. A new
                // navigator object rebuilds it; changes inside the same navigator keep the stored
                // reference.
                val changed = impl.changedInstance(navigator)
                var rememberedValue = impl.rememberedValue()
                if (changed || rememberedValue === emptyMarker) {
                    val reference = DismissReference(
                        0,
                        navigator,
                        AddressHolder::class.java,
                        "dismiss",
                        "dismiss(Lcom/stripe/android/paymentsheet/addresselement/AddressLauncherResult;)V",
                        0, 0
                    )
                    impl.updateRememberedValue(reference)
                    rememberedValue = reference
                }
                val dismiss = rememberedValue as Function0<*>
                impl.end(false)
                // The content lambda takes the NavigationState from the third slot and the
                // activity from the second. Callers must therefore supply the sheet controller
                // first, the activity second and the navigation state third.
                BottomSheets.show(
                    sheetState, null, 0f, dismiss,
                    ComposableLambdas.remember(
                        589712743,
                        AddressFieldComposable(temp3 as NavigationState, activity, 1),
                        impl
                    ),
                    impl, 24584, 6
                )
                return Unit
            }

            // Autocomplete sheet. Case 3 builds this case with its own sheet controller, activity
            // and content. The view model's onBackPressed serves as the sheet's dismiss callback.
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val activity = temp2 as AutocompleteActivity
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val sheetState = temp1 as BottomSheetController
                val viewModel = activity.c.value as AutocompleteViewModel
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1980177564)
                val changed = impl.changedInstance(viewModel)
                var rememberedValue = impl.rememberedValue()
                if (changed || rememberedValue === emptyMarker) {
                    // The method reference is rebuilt only when the view model instance changes.
                    // It is stored and read back as a KFunction, then cast to Function0 for the
                    // sheet, so the reference type must implement both or one of the casts fails.
                    val reference = MethodReference(
                        0,
                        viewModel,
                        AutocompleteViewModel::class.java,
                        "onBackPressed",
                        "onBackPressed()V",
                        0, 13
                    )
                    impl.updateRememberedValue(reference)
                    rememberedValue = reference
                }
                val back = rememberedValue as KFunction<*>
                impl.end(false)
                BottomSheets.show(
                    sheetState, null, 0f, back as Function0<*>,
                    ComposableLambdas.remember(
                        -1329885986,
                        AutocompleteInvoker(activity, temp3 as AutocompleteContent, 1),
                        impl
                    ),
                    impl, 24584, 6
                )
                return Unit
            }

            // Autocomplete screen root. Here first is the activity, second the arguments and third
            // the content, an order that differs from case 2's slots.
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val args = temp2 as AutocompleteArgs
                val activity = temp1 as AutocompleteActivity
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The sheet state is created inside this body after the skip check, so it belongs
                // to this group's remembered state. It is later handed to the nested case 2 body.
                val sheetState = SheetComponents.rememberSheet(null, composer, 3)
                val impl = composer as ComposerImpl
                // The ActivityTask is rebuilt when the activity, the arguments or the sheet state
                // is a different instance. The effect that runs it is keyed only on Unit.
                impl.startReplaceGroup(-1747446857)
                val changed = impl.changedInstance(activity) or impl.changedInstance(args) or
                    impl.changedInstance(sheetState)
                var rememberedValue = impl.rememberedValue()
                if (changed || rememberedValue === emptyMarker) {
                    val task = ActivityTask(activity, args, sheetState, null, 19)
                    impl.updateRememberedValue(task)
                    rememberedValue = task
                }
                val block = rememberedValue as Function2<Any?, Any?, Any?>
                impl.end(false)
                ComposerUtils.launchedEffect(Unit, block, impl)
                // A second, separate replace group holds the back action, so its remembered slot
                // is keyed by the activity alone and not by the arguments or sheet state.
                impl.startReplaceGroup(-1747422842)
                val changedActivity = impl.changedInstance(activity)
                var rememberedBack = impl.rememberedValue()
                if (changedActivity || rememberedBack === emptyMarker) {
                    rememberedBack = AutocompleteBack(activity, 2)
                    impl.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as Function0<*>
                impl.end(false)
                BackHandlers.handle(false, onBack, 0, impl, 1)
                val content = temp3 as AutocompleteContent
                // The nested body is case 2 of this class. It is built with sheetState, activity
                // and content in the slots case 2 casts as BottomSheetController,
                // AutocompleteActivity and AutocompleteContent; reordering them breaks those
                // casts.
                content.showContent(
                    ComposableLambdas.remember(
                        -1690993354,
                        ShopPayContentLambda(sheetState, activity, content, 2),
                        impl
                    ),
                    impl
                )
                return Unit
            }

            // From here the skip test goes through shouldExecute. changed is true unless the low
            // two bits of flags equal 2, and flags and 1 is passed with it. For example, flags 2
            // gives changed false and bit 0; flags 3 gives changed true and bit 1. When
            // shouldExecute returns false, the group is skipped.
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val toggleState = temp1 as ToggleState
                val changed = (flags and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    val defaults = ControlDefaults.instance
                    val state = toggleState as ToggleStateImpl
                    // The indicator receives the toggle's primary and secondary values, the style
                    // from the second slot, the root modifier padded by the control content
                    // padding, and the palette of the colors in the third slot.
                    defaults.indicator(
                        state.primary(),
                        state.secondary(), temp2 as ControlStyle,
                        Sizing.padding(modifier, ControlTokens.contentPadding),
                        (temp3 as ControlColors).palette,
                        impl, 199680
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val state = temp1 as ObservableState
                val changed = (flags and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(1 and flags, changed)) {
                    // The root modifier is tagged with the layout id indicator before the graphics
                    // layer and background are added on top of it.
                    val indicator = LayoutIds.layoutId(modifier, "indicator")
                    // Keyed with changed rather than the changedInstance checks of cases 0 to 3.
                    // The IndicatorLayer is rebuilt only when that check reports the state as
                    // changed or the slot is empty.
                    val stateChanged = impl.changed(state)
                    var rememberedValue = impl.rememberedValue()
                    if (stateChanged || rememberedValue === emptyMarker) {
                        rememberedValue = IndicatorLayer(state, 10)
                        impl.updateRememberedValue(rememberedValue)
                    }
                    // Modifier order matters: the layout id comes first, then the layer block
                    // driven by the remembered IndicatorLayer, then the background in the style's
                    // color clipped to the outline shape from the third slot.
                    Boxes.box(
                        Backgrounds.background(
                            GraphicsLayers.layer(indicator, rememberedValue as Function1<Any?, Any?>),
                            (temp2 as IndicatorStyle).color, temp3 as OutlineShape
                        ),
                        impl, 0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Forwards the first slot as a composable lambda, the second as content and the third
            // as padding; this case remembers nothing.
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    Surfaces.content(
                        temp1 as Function2<Any?, Any?, Any?>,
                        temp2 as ComposableContent,
                        temp3 as ContentPadding, impl, 0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Emits one layout node whose children are the first and second slot contents. The
            // node is measured through a SlotPolicy built from the spring spec in the third slot.
            7 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val currentComposer = composer as ComposerImpl
                if (currentComposer.shouldExecute(flags and 1, changed)) {
                    // The coroutine scope, the SlotPolicy and the measure policy are remembered
                    // without change keys. They are created on the first composition only, so a
                    // different spring spec passed later is not seen by the stored SlotPolicy. The
                    // three reads happen in this fixed sequence, and moving one would pair it with
                    // another value's slot.
                    var dispatchScope = currentComposer.rememberedValue()
                    if (dispatchScope === emptyMarker) {
                        dispatchScope = ComposerUtils.createScope(currentComposer)
                        currentComposer.updateRememberedValue(dispatchScope)
                    }
                    val scope = dispatchScope as CoroutineScope
                    val spec = temp3 as SpringSpec
                    var remembered = currentComposer.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = SlotPolicy(scope, spec)
                        currentComposer.updateRememberedValue(remembered)
                    }
                    val slotPolicy = remembered as SlotPolicy
                    // The root modifier is given a minimum intrinsic height before being
                    // materialized for the node.
                    val minIntrinsicHeight = Sizing.height(modifier, IntrinsicMode.Min)
                    val layoutContent = LayoutIds.combine(
                        listOf(
                            temp1 as Function2<Any?, Any?, Any?>,
                            temp2 as ComposableContent
                        )
                    )
                    var rememberedPolicy = currentComposer.rememberedValue()
                    if (rememberedPolicy === emptyMarker) {
                        rememberedPolicy = MeasurePolicyAdapter(slotPolicy)
                        currentComposer.updateRememberedValue(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as LayoutPolicy
                    // The composer's compound key hash, a Long, is folded to an Int with
                    // Long.hashCode, which xors its upper and lower 32 bits. For example,
                    // 0x1_0000_0002 gives 1 xor 2 = 3.
                    val keyHash = java.lang.Long.hashCode(currentComposer.compoundKeyHash)
                    val compositionLocalMap = currentComposer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(minIntrinsicHeight, currentComposer)
                    val initializer = NodeSetters.constructor
                    // Node emission order: start a reusable node, create it when inserting or
                    // reuse the existing one otherwise, then set the measure policy, composition
                    // locals, key hash and modifier before emitting children. The key hash is
                    // written only when inserting or when it differs from the stored value.
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(initializer)
                    } else {
                        currentComposer.useNode()
                    }
                    ComposerUtils.set(measurePolicy, NodeSetters.setPolicy, currentComposer)
                    ComposerUtils.set(compositionLocalMap, NodeSetters.setLocals, currentComposer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                        KeyHashes.apply(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(materialized, NodeSetters.setModifier, currentComposer)
                    // The combined first and second slot contents become the node's children, in
                    // list order.
                    Nodes.emitChildren(0, layoutContent, currentComposer, true)
                } else {
                    currentComposer.skipToGroupEnd()
                }
                return Unit
            }

            // Works like case 7 but with three children: the first slot, the second slot, and a
            // remembered SlotContent that wraps the third slot's content with the shared animation
            // state.
            8 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val currentComposer = composer as ComposerImpl
                if (currentComposer.shouldExecute(flags and 1, changed)) {
                    // The motion spec is read on every pass, but only the first value is stored,
                    // because SlotAnimationState is remembered without a key. The same animation
                    // state instance goes to the SlotContent child and to SlotMeasurePolicy, so
                    // that child and measurement read one state.
                    val spec = MotionSchemes.value(MotionTokens.DefaultSpatial, currentComposer)
                    var rememberedState = currentComposer.rememberedValue()
                    if (rememberedState === emptyMarker) {
                        rememberedState = SlotAnimationState(spec)
                        currentComposer.updateRememberedValue(rememberedState)
                    }
                    val animationState = rememberedState as SlotAnimationState
                    val fullWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1f)
                    val content = listOf(
                        temp1 as ComposableContent,
                        temp2 as Function2<Any?, Any?, Any?>,
                        ComposableLambdas.remember(
                            -1333331860,
                            SlotContent(19, temp3 as ComposableContent, animationState),
                            currentComposer
                        )
                    )
                    // SlotMeasurePolicy and its MeasurePolicyAdapter wrapper are each created
                    // once. The adapter is what the node receives as its layout policy.
                    var rememberedSlotPolicy = currentComposer.rememberedValue()
                    if (rememberedSlotPolicy === emptyMarker) {
                        rememberedSlotPolicy = SlotMeasurePolicy(animationState)
                        currentComposer.updateRememberedValue(rememberedSlotPolicy)
                    }
                    val slotPolicy = rememberedSlotPolicy as MultiMeasurePolicy
                    val layoutContent = LayoutIds.combine(content)
                    var rememberedPolicy = currentComposer.rememberedValue()
                    if (rememberedPolicy === emptyMarker) {
                        rememberedPolicy = MeasurePolicyAdapter(slotPolicy)
                        currentComposer.updateRememberedValue(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as LayoutPolicy
                    val keyHash = java.lang.Long.hashCode(currentComposer.compoundKeyHash)
                    val compositionLocalMap = currentComposer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(fullWidth, currentComposer)
                    val initializer = NodeSetters.constructor
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(initializer)
                    } else {
                        currentComposer.useNode()
                    }
                    ComposerUtils.set(measurePolicy, NodeSetters.setPolicy, currentComposer)
                    ComposerUtils.set(compositionLocalMap, NodeSetters.setLocals, currentComposer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                        KeyHashes.apply(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(materialized, NodeSetters.setModifier, currentComposer)
                    Nodes.emitChildren(0, layoutContent, currentComposer, true)
                } else {
                    currentComposer.skipToGroupEnd()
                }
                return Unit
            }

            // Emits a box node aligned top-start whose modifier adds a graphics block driven by
            // the animated value in the first slot. It then runs the second slot's content with
            // the third slot's container scope.
            9 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val currentComposer = composer as ComposerImpl
                if (currentComposer.shouldExecute(flags and 1, changed)) {
                    val animatedValue = temp1 as AnimatedValue
                    val layered = ModifierUtils.graphicsBlock(modifier, LayerBlock(animatedValue, 4))
                    val content = temp2 as ComposableContent
                    val containerScope = temp3 as ContainerScope
                    // The box policy is built on every pass with top-start alignment and false,
                    // and it is not remembered.
                    val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
                    val keyHash = java.lang.Long.hashCode(currentComposer.compoundKeyHash)
                    val compositionLocalMap = currentComposer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(layered, currentComposer)
                    val initializer = NodeSetters.constructor
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(initializer)
                    } else {
                        currentComposer.useNode()
                    }
                    ComposerUtils.set(boxPolicy, NodeSetters.setPolicy, currentComposer)
                    ComposerUtils.set(compositionLocalMap, NodeSetters.setLocals, currentComposer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                        KeyHashes.apply(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(materialized, NodeSetters.setModifier, currentComposer)
                    // Unlike cases 7 and 8, the content is invoked directly inside the node.
                    // end(true) must follow it to close the node started above before control
                    // returns.
                    content.invoke(containerScope, currentComposer, 6)
                    currentComposer.end(true)
                } else {
                    currentComposer.skipToGroupEnd()
                }
                return Unit
            }

            // Text field. The first slot is the text, the second a FieldState supplying label and
            // hint, and the third the change callback. This case uses the older isSkipping check,
            // not shouldExecute.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val text = temp1 as String
                val fieldState = temp2 as FieldState
                TextInputs.field(
                    text,
                    fieldState.label, true,
                    temp3 as Function1<Any?, Any?>, fieldState.hint,
                    null, composer, 384, 32
                )
                return Unit
            }

            // Emits a column node aligned top and start, then shows one screen chosen by the
            // runtime type of the ScreenState in the first slot. The second and third slots are
            // the change and action callbacks.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val screenModifier = ScreenModifiers.base()
                val state = temp1 as ScreenState
                val onChange = temp2 as Function1<Any?, Any?>
                val onAction = temp3 as Function1<Any?, Any?>
                val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                // Here the key hash comes from ComposerUtils.currentKeyHash rather than the
                // Long.hashCode fold used in cases 7 to 9.
                val keyHash = ComposerUtils.currentKeyHash(composer)
                val impl = composer as ComposerImpl
                val compositionLocalMap = impl.currentCompositionLocalMap()
                val materialized = ModifierUtils.materialize(screenModifier, composer)
                val initializer = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(initializer)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(columnPolicy, NodeSetters.setPolicy, composer)
                ComposerUtils.set(compositionLocalMap, NodeSetters.setLocals, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerUtils.set(materialized, NodeSetters.setModifier, composer)
                // Each state type gets its own replace group with a distinct key, so switching
                // from one type to another does not hand one screen's remembered slots to another.
                // LoadingState shows only the indicator; the other three add a spacer after their
                // screen. A ScreenState of any other type throws from noBranchMatched.
                when (state) {
                    is LoadingState -> {
                        impl.startReplaceGroup(-386041916)
                        Loaders.indicator(null, composer, 0, 1)
                        impl.end(false)
                    }
                    is InputState -> {
                        impl.startReplaceGroup(-385887691)
                        StateScreens.InputScreen(state, onChange, onAction, null, composer, 0)
                        SheetComponents.spacer(0f, composer, 0, 1)
                        impl.end(false)
                    }
                    is SelectionState -> {
                        impl.startReplaceGroup(-385476879)
                        StateScreens.SelectionScreen(state, onChange, composer, 0)
                        SheetComponents.spacer(0f, composer, 0, 1)
                        impl.end(false)
                    }
                    is ResultState -> {
                        impl.startReplaceGroup(-385093781)
                        StateScreens.ResultScreen(state, null, composer, 0)
                        SheetComponents.spacer(0f, composer, 0, 1)
                        impl.end(false)
                    }
                    else -> throw Outlines.noBranchMatched(-982285555, impl, false)
                }
                // Closes the column node started above; it runs after whichever branch was taken.
                impl.end(true)
                return Unit
            }

            // OTP field. It is enabled exactly when the field state is not busy; element and error
            // come from that state, and the controller and focus handle come from the second and
            // third slots.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fieldState = temp1 as OtpFieldState
                OtpFieldViews.OtpField(
                    !fieldState.busy,
                    fieldState.element, temp2 as FieldController, fieldState.error,
                    temp3 as FocusHandle, composer, 24576
                )
                return Unit
            }

            // Verification code field, enabled unless the verification state is loading. The
            // controller comes from the second slot and the focus handle from the third.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val enabled = !(temp1 as VerificationState).loading
                val shape = ThemeAccess.shapes(composer).corner
                // The root modifier is passed through b_2.p with 328f, then given the string
                // verification_otp_tag through a_2.a.
                val tagged = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.p(modifier, 328f),
                    "verification_otp_tag"
                )
                // The theme colors are looked up once per color. borderColor and
                // focusedBorderColor end up as the same theme value in OtpColors.
                val textColor = ThemeAccess.colors(composer).textColor
                val placeholderColor = ThemeAccess.colors(composer).placeholderColor
                val backgroundColor = ThemeAccess.colors(composer).backgroundColor
                val borderColor = ThemeAccess.colors(composer).borderColor
                val colors = ThemeAccess.colors(composer)
                // The same 8f value is passed twice to CodeField, next to the single-space string
                // and 1.5f.
                val spacing = 8f
                val focusedBorderColor = colors.borderColor
                val otpColors = OtpColors(
                    textColor,
                    placeholderColor,
                    borderColor,
                    backgroundColor,
                    focusedBorderColor
                )
                ThemeAccess.CodeField(
                    enabled,
                    temp2 as OtpController,
                    tagged, shape,
                    null, spacing, spacing, " ", otpColors,
                    1.5f, temp3 as FocusHandle,
                    composer, 819659200, 6, 16
                )
                return Unit
            }

            // Card form. The form's current state is read on every pass that is not skipped, then
            // passed with the form, the field controller and the form arguments.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val form = temp1 as FormController
                CardForms.CardForm(
                    form, temp2 as FieldController,
                    temp3 as FormArguments, form.currentState(),
                    null, composer, 512
                )
                return Unit
            }

            else -> {
                // Fallback for every other caseIndex: the manage screen's top bar. Here first is
                // the ManageController, second the ManageViewModel and third the ManageActivity.
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val activity = temp3 as ManageActivity
                val controller = temp1 as ManageController
                if ((flags and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-2084020055)
                // The top bar flow is fetched from the controller and kept until changed reports a
                // different controller. Its current value is collected as state, so each new
                // PaymentSheetTopBarState emitted by the flow recomposes this body.
                val changed = impl.changed(controller)
                var rememberedValue = impl.rememberedValue()
                if (changed || rememberedValue === emptyMarker) {
                    rememberedValue = controller.topBarStateFlow()
                    impl.updateRememberedValue(rememberedValue)
                }
                val stateFlow = rememberedValue as ValueFlow
                impl.end(false)
                val topBarState = FlowStates.collectAsState(stateFlow, impl, 0).value as PaymentSheetTopBarState
                // canGoBack is read directly from the view model's navigator on each pass that is
                // not skipped.
                val canGoBack = (temp2 as ManageViewModel).navigator.canGoBack()
                impl.startReplaceGroup(-2084010182)
                val changedActivity = impl.changedInstance(activity)
                var rememberedClose = impl.rememberedValue()
                // The close action is keyed by the activity instance only, so the same
                // ManageCloseAction is reused while the activity stays the same.
                if (changedActivity || rememberedClose === emptyMarker) {
                    rememberedClose = ManageCloseAction(activity, 3)
                    impl.updateRememberedValue(rememberedClose)
                }
                val onClose = rememberedClose as Function0<*>
                impl.end(false)
                // The top bar receives the collected state, the remembered close action and
                // canGoBack, together with the fixed 0f, 384 and true arguments.
                TopBars.SheetTopBar(
                    0f, 384, topBarState,
                    onClose, impl, canGoBack, true
                )
                return Unit
            }
        }
    }
}
