/*
 * Draws one of three Compose screen bodies through a single Callback3: branch 0 is a payment form
 * section with a primary button, branch 1 a verification-code screen, and branch 2 a wallet menu
 * sheet. Each constructor fixes the branch and stores its screen's inputs in the shared untyped
 * fields. invoke then casts those fields back to the types that branch's constructor stored, so an
 * instance must only be invoked for the branch it was built with. invoke takes the receiver scope,
 * the composer and a change bitmask, uses the bitmask to skip unchanged recompositions, and
 * remembers click and effect lambdas keyed on their inputs so they are rebuilt only when those
 * inputs change.
 */
package app.viewmodel

import address.ui.SequencedAction
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.TestTagKt
import animation.Visibility
import callbacks.Callback0
import callbacks.Callback3
import app.compose.ComposeContentLambda
import effects.EffectLambda
import elements.CodeInputElement
import input.InputFocus
import input.ItemModel
import kotlinx.coroutines.CoroutineScope
import app.model.core.ComposableLambdaFactory
import layout.AccountState
import layout.Layouts
import material.Texts
import menu.MenuActionLambda
import model.WalletState
import app.navigation2.PaymentScreensKt
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.Effects
import section.SectionStyle
import app.shoppay.ui.ShopPayContentLambda
import text.CallbackLambda
import theme.Colors
import theme.SectionCard
import theme.ThemeLocals
import theme.Typography
import ui.ModifierCompanion
import verification.VerificationState
import app.compose.support.ComposeSupportKt
import wallet.ContentRenderer

/**
 * Three composable bodies sharing one class; [branch] selects which body runs.
 */
class ShopPayHeaderLambda : Callback3 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats every value other than 0 or 1 as
     * the wallet menu branch.
     */
    @JvmField
    val branch: Int
    /**
     * Holds PaymentMethodState, VerificationState or WalletState, matching the branch; scope
     * likewise holds ItemModel, CodeInputElement or CoroutineScope.
     */
    @JvmField
    val state: Any?
    @JvmField
    val scope: Any?
    @JvmField
    val onBack: Function<*>
    /**
     * Callback0 in branches 0 and 1, where it feeds the primary button and the alternative
     * section, but Function1 in branch 2, where it is one of the three menu actions.
     */
    @JvmField
    val onChange: Function<*>
    /**
     * Holds a String in branch 0, an InputFocus in branch 1 and a Function1 menu action in branch
     * 2, so each branch casts it differently.
     */
    @JvmField
    val label: Any?
    @JvmField
    val onDismiss: Function<*>

    /**
     * Builds the payment form body; onBack becomes the primary button click and onDismiss goes
     * into the section card content.
     */
    constructor(
        state: PaymentMethodState,
        scope: ItemModel,
        onBack: Callback0,
        onChange: Callback0,
        label: String,
        onDismiss: Function1<*, *>
    ) {
        branch = 0
        this.state = state
        this.scope = scope
        this.onBack = onBack
        this.onChange = onChange
        this.label = label
        this.onDismiss = onDismiss
    }

    /**
     * Builds the verification body; onBack feeds the resend section, onChange the alternative
     * section and onDismiss the event effect.
     */
    constructor(
        state: VerificationState,
        onBack: Callback0,
        onChange: Callback0,
        scope: CodeInputElement,
        label: InputFocus,
        onDismiss: Callback0
    ) {
        branch = 1
        this.state = state
        this.onBack = onBack
        this.onChange = onChange
        this.scope = scope
        this.label = label
        this.onDismiss = onDismiss
    }

    /**
     * Builds the wallet menu body; the constructor's onDismiss is the sheet dismissal shared by
     * all three menu actions, while onBack, onChange and label are the individual actions.
     */
    constructor(
        state: WalletState,
        scope: CoroutineScope,
        onDismiss: Function1<*, *>,
        onBack: Function1<*, *>,
        onChange: Function1<*, *>,
        label: Function1<*, *>
    ) {
        branch = 2
        this.state = state
        this.scope = scope
        this.onDismiss = onDismiss
        this.onBack = onBack
        this.onChange = onChange
        this.label = label
    }

    /**
     * p1 is the receiver scope, p2 the composer and p3 the change bitmask from the caller; every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            0 -> {
                val column = p1 as AccountState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val onBackAction = onBack as Callback0
                val itemModel = scope as ItemModel
                val paymentState = state as PaymentMethodState
                // Records whether the receiver scope changed since the last composition
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(column)) 4 else 2)
                }
                // Skips only when bit 0x10 and bit 0x2 are set, bit 0x1 is clear and the composer
                // is skipping. For example, p3 = 16 with an unchanged column becomes 18, and 18
                // and 0x13 is 18, so the body is skipped; p3 = 0 becomes 2, which does not match,
                // so the body is drawn.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Unstyled card whose content lambda is built from the label, the state and
                    // onDismiss.
                    SectionCard.render(
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -2047763144,
                            ShopPayContentLambda(label as String, paymentState, onDismiss as Function1<*, *>, 10),
                            composer
                        ),
                        composer, 48, 1
                    )
                    // The animated block shows whenever an error message is present. It receives
                    // the column as its receiver and passes on the receiver bits (changed and 0xe)
                    // of the mask.
                    val hasError = paymentState.errorMessage != null
                    val modifier = ModifierCompanion.INSTANCE
                    Visibility.animatedVisibility(
                        column, hasError, b_2.c(modifier, 1.0f), null, null, null,
                        ComposableLambdaFactory.composableLambda(1484717243, ComposeContentLambda(paymentState, 5), composer),
                        composer, changed and 0xe or 0x180180, 28
                    )
                    val buttonModifier = Layouts.padding(modifier, 0.0f, 16f, 1)
                    // Resolves the button label through the composer so it follows the current
                    // resources.
                    val buttonLabel = com.bumptech.glide.c_2.G(paymentState.primaryButtonLabel, composer)
                    val buttonState = paymentState.primaryButtonState
                    val composerImpl = composer as ComposerImpl
                    // The replace group brackets the remembered click handler. It is rebuilt only
                    // when the item model instance or onBack changes, or when the slot is still
                    // empty, so the button keeps a stable callback across recompositions.
                    composerImpl.startReplaceGroup(703935556)
                    val invalid = composerImpl.changedInstance(itemModel) or composerImpl.changed(onBackAction)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === ComposerUtils.EMPTY) {
                        onClick = SequencedAction(itemModel, onBackAction, 2)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Callback0
                    composerImpl.endGroup(false)
                    // Besides the remembered click, the button also gets onChange as a second
                    // callback.
                    PaymentScreensKt.primaryButton(
                        buttonModifier, buttonLabel, buttonState, clickAction, true,
                        onChange as Callback0, composerImpl, 24582, 192
                    )
                }
            }
            1 -> {
                val column = p1 as AccountState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val verificationState = state as VerificationState
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(column)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the progress and processing flags once and reuses them for the header,
                    // resend and alternative sections.
                    val showProgress = verificationState.showProgress
                    val isProcessing = verificationState.isProcessing
                    ComposeSupportKt.progressHeader(showProgress, composer, 0)
                    val modifier = ModifierCompanion.INSTANCE
                    Layouts.spacer(b_2.l(modifier, 8f), composer)
                    // Formats the subtitle resource with the verification destination as its
                    // single argument.
                    val subtitle = StringResources.stringResource(
                        2132018560,
                        arrayOf<Any?>(verificationState.destination),
                        composer
                    )
                    // The test tag lets UI tests find the subtitle; the modifier also gets a fill
                    // factor of 1.0.
                    val subtitleModifier = b_2.c(TestTagKt.testTag(modifier, "verification_subtitle"), 1.0f)
                    val composerImpl = composer as ComposerImpl
                    // Typography and colors are read from composition locals, each inside its own
                    // replace group, and taken from the current theme.
                    composerImpl.startReplaceGroup(-1418551394)
                    val typography = composerImpl.consume(ThemeLocals.LocalTypography) as Typography
                    composerImpl.endGroup(false)
                    val bodyStyle = typography.body
                    composerImpl.startReplaceGroup(-443512897)
                    val colors = composerImpl.consume(ThemeLocals.LocalColors) as Colors
                    composerImpl.endGroup(false)
                    Texts.text(
                        subtitle, subtitleModifier, colors.subtitleColor, 0L, null, null, 0L,
                        CallbackLambda(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016
                    )
                    // The same 24 gap separates the card, the resend section and the optional
                    // alternative section.
                    val spacing = 24f
                    Layouts.spacer(b_2.l(modifier, spacing), composer)
                    // Bordered card whose content is built from the state, the code input element
                    // and the focus object kept in label.
                    SectionCard.render(
                        SectionStyle.Bordered,
                        ComposableLambdaFactory.composableLambda(
                            2026671242,
                            ShopPayContentLambda(verificationState, scope as CodeInputElement, label as InputFocus, 13),
                            composer
                        ),
                        composer, 54, 0
                    )
                    Visibility.animatedVisibility(
                        column, verificationState.errorMessage != null, null, null, null, null,
                        ComposableLambdaFactory.composableLambda(-1034645593, ComposeContentLambda(verificationState, 6), composer),
                        composer, changed and 0xe or 0x180000, 30
                    )
                    Layouts.spacer(b_2.l(modifier, spacing), composer)
                    // onBack serves as the resend callback here, not as navigation.
                    ComposeSupportKt.resendSection(isProcessing, verificationState.resendState, onBack as Callback0, composer, 0)
                    val event = verificationState.event
                    // The group wraps the conditional event block so composition slots stay
                    // aligned whether or not an event is present.
                    composerImpl.startReplaceGroup(-733322818)
                    if (event != null) {
                        val onDismissAction = onDismiss as Callback0
                        ComposeSupportKt.eventMessage(event, composer, 0)
                        composerImpl.startReplaceGroup(917647365)
                        val invalid = composerImpl.changed(onDismissAction)
                        var effect = composerImpl.rememberedValue()
                        if (invalid || effect === ComposerUtils.EMPTY) {
                            // The effect lambda is remembered per onDismiss. launchedEffect is
                            // keyed on the event, so a new event restarts it and an unchanged
                            // event does not.
                            effect = EffectLambda(onDismissAction, null, 1)
                            composerImpl.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<*, *, *>
                        composerImpl.endGroup(false)
                        Effects.launchedEffect(event, effectBlock, composer)
                    }
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(-733317017)
                    // The alternative section and its extra spacer appear only when
                    // showAlternative is set, with onChange as its callback.
                    if (verificationState.showAlternative) {
                        Layouts.spacer(b_2.l(modifier, spacing), composer)
                        ComposeSupportKt.alternativeSection(
                            verificationState.alternativeOption, isProcessing, onChange as Callback0, composer, 0
                        )
                    }
                    composerImpl.endGroup(false)
                    // Trailing 12 gap closes the verification screen.
                    Layouts.spacer(b_2.l(modifier, 12f), composer)
                }
            }
            else -> {
                // The receiver is only type-checked; this branch never compares it, so it reads no
                // receiver bits.
                p1 as AccountState
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val onLabelSelected = label as Function1<*, *>
                val onChangeSelected = onChange as Function1<*, *>
                val onBackSelected = onBack as Function1<*, *>
                val walletState = state as WalletState
                val onDismissSheet = onDismiss as Function1<*, *>
                val coroutineScope = scope as CoroutineScope
                // With no receiver check, only bits 0x10 and 0x1 decide skipping: the body is
                // skipped when the mask and 0x11 equals 16 and the composer is skipping.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = TestTagKt.testTag(ModifierCompanion.INSTANCE, "wallet_screen_menu_sheet_tag")
                    val composerImpl = composer as ComposerImpl
                    // Each of the three remembered actions is keyed on the coroutine scope, the
                    // dismiss function, its own callback and the wallet state. A change in any of
                    // these rebuilds only that action; the final number passed to MenuActionLambda
                    // tells the three apart (0, 1, 2).
                    composerImpl.startReplaceGroup(1401423208)
                    val backInvalid = composerImpl.changedInstance(coroutineScope) or
                            composerImpl.changedInstance(onDismissSheet) or
                            composerImpl.changed(onBackSelected) or
                            composerImpl.changedInstance(walletState)
                    var backAction = composerImpl.rememberedValue()
                    // A single sentinel read is shared by all three remember checks.
                    val empty = ComposerUtils.EMPTY
                    if (backInvalid || backAction === empty) {
                        backAction = MenuActionLambda(coroutineScope, onDismissSheet, onBackSelected, walletState, 0)
                        composerImpl.updateRememberedValue(backAction)
                    }
                    val backCallback = backAction as Callback0
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(1401432420)
                    val changeInvalid = composerImpl.changedInstance(coroutineScope) or
                            composerImpl.changedInstance(onDismissSheet) or
                            composerImpl.changed(onChangeSelected) or
                            composerImpl.changedInstance(walletState)
                    var changeAction = composerImpl.rememberedValue()
                    if (changeInvalid || changeAction === empty) {
                        changeAction = MenuActionLambda(coroutineScope, onDismissSheet, onChangeSelected, walletState, 1)
                        composerImpl.updateRememberedValue(changeAction)
                    }
                    val changeCallback = changeAction as Callback0
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(1401441508)
                    val labelInvalid = composerImpl.changedInstance(coroutineScope) or
                            composerImpl.changedInstance(onDismissSheet) or
                            composerImpl.changed(onLabelSelected) or
                            composerImpl.changedInstance(walletState)
                    var labelAction = composerImpl.rememberedValue()
                    if (labelInvalid || labelAction === empty) {
                        labelAction = MenuActionLambda(coroutineScope, onDismissSheet, onLabelSelected, walletState, 2)
                        composerImpl.updateRememberedValue(labelAction)
                    }
                    val labelCallback = labelAction as Callback0
                    composerImpl.endGroup(false)
                    // The sheet receives the actions in back, change, label order, matching the
                    // indices 0, 1 and 2.
                    ContentRenderer.menuSheet(
                        modifier, walletState, backCallback, changeCallback, labelCallback, composerImpl, 6
                    )
                }
            }
        }
        return Unit
    }
}
