/*
 * Renders a countdown panel, an error label and a top-bar scaffold whose bar elevation follows
 * scroll position, and holds small helpers for billing details, value holders, UUIDs and mapping
 * an authenticate response. ViewModelContent collects a CountdownViewModel's state as a
 * RewardsItem and passes it, with a cached reference to the view model's handleCancel, to
 * StateContent. StateContent picks ExpirationCountdown or SheetContainer from the item's status
 * ordinal. Each composable opens a restart group, packs per-parameter change bits into a dirty
 * mask, skips when every input is known unchanged, and registers a block that re-invokes it with
 * the same arguments.
 */
package app.compose2

import actions.ActionContentLambda
import android.content.Context
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.k0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.x0_2
import animation.DpAnimations
import app.dispatch.TextHelpers
import billing.CollectionMode
import app.paymentsheet.coroutines.ConnectionMode
import app.paymentsheet.coroutines.ContactInfo2
import com.mobile.potbelly.compose.menu.product.options.ScaffoldRestartLambda
import com.mobile.potbelly.ui.BaseViewModel
import countdown.CountdownViewModel
import app.ui.screens2.Dimens
import app.ui.screens2.RewardsItem
import app.ui.screens2.Styles
import data.model.user.AuthenticateResponseDto
import duration.DurationMath
import duration.TimeUnitKind
import elements.ErrorElement
import app.entity.AuthenticationToken
import errortext.ErrorTexts
import events.StateRestartLambda
import events.TopBarContentLambda
import app.ui.helpers.ComposeHelpers
import foundation.KeyHashHelpers
import app.ui.PointerState
import foundation.Scrolling
import java.util.UUID
import app.model.core.ComposableLambdaFactory
import app.model.core.ComposableLambdaImpl
import layout.Arrangements
import layout.ColumnMeasure
import layout.InsetsAccess
import layout.InsetsHolder
import layout.LayoutModifiers
import lifecycle.LifecycleLocals
import parcelable.PaymentMethodRef
import loading.LoadingContent
import material.ContentComposables
import material.MaterialComposables
import material.RestartCallback
import material.TextComposables
import material.TypographyAccess
import node.ComposeUiNodeCompanion
import observers.LifecycleObserverLambda
import app.pipeline.CustomerData2
import paymentmethod.BankAccountPaymentMethodData
import paymentmethod.BaseRef
import paymentmethod.CardPaymentMethodData
import reflect.FunctionRef
import refs.CancelReference
import resources.DimensionResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.EmptyMarker
import runtime.ObservableState
import sheets.RestartLambda
import strings.StringResources
import text.CallbackLambda
import textutil.StringContainsMatcher
import app.ui.compose.AppTheme
import app.ui.ThemeState
import transforms.ElevationLambda
import ui.AlignmentCompanion
import ui.Modifier
import ui.ModifierCompanion
import ui.ZIndexModifier
import uiutil.IntUtils
import unit.Dimension
import unit.TextUnits
import viewstate.ActionRestartLambda

/**
 * Formats the element's message into a string resource and shows it in the theme's error colour
 * with label typography; a null message becomes an empty-string argument.
 */
fun ErrorLabel(element: ErrorElement, modifier: Modifier, composer: Composer, changed: Int) {
	val command = composer as ComposerImpl
	command.startRestartGroup(1258453288)
	val dirty = (if (command.changedInstance(element)) 4 else 2) or changed or (if (command.changed(modifier)) 32 else 16)
	// Slot 0 (element) uses bits 0x6 and slot 1 (modifier) uses 0x30, where 2 or 16 means
	// unchanged; with the force bit 0x1 clear, 2 + 16 = 18 lets the whole body be skipped.
	if ((dirty and 0x13) == 18 && command.skipping) {
		command.skipToGroupEnd()
	} else {
		val message = element.message
		// Passing dirty and 0x70 forwards only the modifier's change bits, which sit in
		// errorText's second slot.
		ErrorTexts.errorText(
			StringResources.formattedString(2132018430, arrayOf<Any>(message ?: ""), command),
			modifier,
			null,
			AppTheme.colors(command).error,
			TypographyAccess.current(command).label,
			false,
			null,
			0,
			null,
			command,
			dirty and 0x70,
			484
		)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = RestartLambda(element, changed, 16, modifier)
	}
}

/**
 * Lays out a centred column with an accent icon, a title, the remaining time in a 1.3× title-size
 * font, and a text button wired to label.
 */
fun ExpirationCountdown(expirationTime: Long, label: dw.a_2, modifier: Modifier, labelRes: Int, composer: Composer, changed: Int) {
	val command = composer as ComposerImpl
	command.startRestartGroup(882210043)
	// Each parameter gets two bits telling whether it changed since the last composition.
	var dirty = if ((changed and 6) == 0) (if (command.changed(expirationTime)) 4 else 2) or changed else changed
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (command.changedInstance(label)) 32 else 16)
	}
	if ((changed and 0x180) == 0) {
		dirty = dirty or (if (command.changed(modifier)) 256 else 128)
	}
	if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (command.changed(labelRes)) 2048 else 1024)
	}
	// 0x493 covers the force bit and the low bit of each of the four slots; 1170 = 2 + 16 + 128 +
	// 1024 means all four are unchanged.
	if ((dirty and 0x493) == 1170 && command.skipping) {
		command.skipToGroupEnd()
	} else {
		val horizontalAlignment = AlignmentCompanion.centerHorizontally
		val verticalArrangement = Arrangements.center
		val paddedModifier = LayoutModifiers.symmetricPadding(
			modifier.then(b_2.c),
			0.0f,
			DimensionResources.dimension(command, 2131166414),
			1
		)
		val themeDefaults = ThemeState.defaults
		val decoratedModifier = LayoutModifiers.decorate(paddedModifier, AppTheme.decoration())
		val measurePolicy = ColumnMeasure.columnMeasurePolicy(verticalArrangement, horizontalAlignment, command, 54)
		val keyHash = command.compoundKeyHash.hashCode()
		val localMap = command.currentCompositionLocalMap()
		val materializedModifier = IntUtils.materialize(decoratedModifier, command)
		val nodeFactory = ComposeUiNodeCompanion.constructor
		// A new layout node is created on first insertion and the existing one is reused
		// afterwards; end(true) near the bottom closes it, so the two must stay paired.
		command.startReusableNode()

		if (command.inserting) {
			command.createNode(nodeFactory)
		} else {
			command.useNode()
		}

		ComposerUtils.set(measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy, command)
		ComposerUtils.set(localMap, ComposeUiNodeCompanion.setCompositionLocals, command)
		val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
		// The composite key hash is written only on insertion or when the value stored in the slot
		// differs, which avoids a write on every recomposition.
		if (command.inserting || command.rememberedValue() != keyHash) {
			KeyHashHelpers.applyCompositeKeyHash(keyHash, command, keyHash, setKeyHash)
		}

		ComposerUtils.set(materializedModifier, ComposeUiNodeCompanion.setModifier, command)
		val iconPadding = Dimens.iconPadding
		val companion = ModifierCompanion.Instance
		val iconModifier = LayoutModifiers.padding(companion, 0.0f, 0.0f, 0.0f, iconPadding, 7)
		CountdownIcon.render(6, 0, AppTheme.colors(command).accent, iconModifier, command)
		val title = StringResources.string(command, 2132018741)
		val bodyStyle = TypographyAccess.current(command).body
		val smallPadding = Dimens.smallPadding
		TextComposables.text(title, LayoutModifiers.padding(companion, 0.0f, 0.0f, 0.0f, smallPadding, 7), 0L, 0L, null, null, 0L, CallbackLambda(3), 0L, 0, false, 0, 0, null, bodyStyle, command, 48, 0, 65020)
		// Keeps expirationTime's bits in 0xe and moves labelRes's bits from 0xc00 down to 0x30
		// (0xc00 shr 6), so both keys can be tested in adjacent slots.
		val rememberFlags = dirty and 0xe or (dirty shr 6 and 0x70)
		command.startReplaceGroup(-1139194821)
		val context = command.consume(AndroidCompositionLocals_androidKt.b) as Context
		command.startReplaceGroup(211879540)
		// The cached text is rebuilt only when expirationTime or labelRes changes or nothing is cached yet.
		val invalid = (((rememberFlags and 0xe) xor 6) > 4 && command.changed(expirationTime) || (rememberFlags and 6) == 4) or
			(((rememberFlags and 0x70) xor 0x30) > 32 && command.changed(labelRes) || (rememberFlags and 0x30) == 32)
		var remembered = command.rememberedValue()
		if (invalid || remembered === EmptyMarker.Empty) {
			val durationCompanion = DurationMath.companion
			val minutes = DurationMath.toLong(expirationTime, TimeUnitKind.MINUTES)
			val seconds = DurationMath.secondsComponent(expirationTime)
			DurationMath.nanosecondsComponent(expirationTime)
			// Formats whole minutes, a colon, and the seconds padded to two characters, then
			// substitutes that into the labelRes string from the Android Context.
			remembered = context.getString(labelRes, *arrayOf("$minutes:" + StringContainsMatcher.padStart(2, seconds.toString())))
			command.updateRememberedValue(remembered)
		}

		val countdownText = remembered as String
		command.end(false)
		command.end(false)

		val fontSize = TypographyAccess.current(command).title.spanStyle.fontSize
		IntUtils.checkTextUnit(fontSize)
		// Multiplies the title font size by 1.3 while keeping the unit bits under 0xff00000000, so
		// 20 sp becomes 26 sp and stays in sp.
		val scaledFontSize = IntUtils.packTextUnit(TextUnits.value(fontSize) * 1.3f, 0xff00000000L and fontSize)
		TextComposables.text(countdownText, LayoutModifiers.padding(companion, 0.0f, 0.0f, 0.0f, smallPadding, 7), 0L, 0L, null, null, 0L, CallbackLambda(3), scaledFontSize, 0, false, 0, 0, null, null, command, 48, 0, 129532)
		// dirty shr 3 and 0xe moves label's bits from slot 1 to textButton's slot 0.
		MaterialComposables.textButton(label, null, false, null, null, null, null, Styles.idleStyle, command, dirty shr 3 and 0xe or 0x30000000, 510)
		// Closes the column node opened by startReusableNode; the two end(false) calls above close
		// the nested replace groups.
		command.end(true)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = RestartCallback(expirationTime, label, modifier, labelRes, changed, 2)
	}
}

/**
 * Stacks a surface holding topBarStart, whose elevation is animated from scroll state, above a
 * full-size vertically scrolling column holding topBarEnd and a bottom-insets spacer.
 */
fun TopBarScaffold(
	topBarStart: ComposableLambdaImpl,
	topBarEnd: ComposableLambdaImpl,
	modifier: Modifier,
	theme: PointerState,
	composer: Composer,
	changed: Int,
	changed1: Int
) {
	val command = composer as ComposerImpl
	command.startRestartGroup(-2112893485)
	var dirty = if ((changed and 6) == 0) (if (command.changedInstance(topBarStart)) 4 else 2) or changed else changed
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (command.changedInstance(topBarEnd)) 32 else 16)
	}
	// Bit 4 of changed1 means the caller left modifier at its default; its slot is then marked
	// unchanged (0x180) and Modifier is substituted during defaults.
	val modifierDefault = changed1 and 4
	var actualModifier: Modifier
	if (modifierDefault != 0) {
		dirty = dirty or 0x180
		actualModifier = modifier
	} else if ((changed and 0x180) == 0) {
		actualModifier = modifier
		dirty = dirty or (if (command.changed(modifier)) 256 else 128)
	} else {
		actualModifier = modifier
	}
	var scrollState: PointerState
	if ((changed and 0xc00) == 0) {
		val scrollBits: Int
		// Bit 8 of changed1 means theme was defaulted, so its slot is marked unchanged instead of
		// comparing the supplied value.
		if ((changed1 and 8) == 0) {
			scrollState = theme
			scrollBits = if (command.changed(theme)) 2048 else 1024
		} else {
			scrollState = theme
			scrollBits = 1024
		}
		dirty = dirty or scrollBits
	} else {
		scrollState = theme
	}

	if ((dirty and 0x493) == 1170 && command.skipping) {
		command.skipToGroupEnd()
	} else {
		command.startDefaults()
		val companion = ModifierCompanion.Instance
		// When a restart reuses already computed defaults, the defaults group is skipped and only
		// the scroll-state slot bits are cleared.
		if ((changed and 1) != 0 && !command.defaultsInvalid) {
			command.skipToGroupEnd()
			if ((changed1 and 8) != 0) {
				dirty = dirty and 0x1c00.inv()
			}
		} else {
			if (modifierDefault != 0) {
				actualModifier = companion
			}
			if ((changed1 and 8) != 0) {
				// A defaulted scroll state is created with rememberScrollState, so it survives
				// recomposition; clearing 0x1c00 drops the stale bits for that slot.
				scrollState = Scrolling.rememberScrollState(command)
				dirty = dirty and 0x1c00.inv()
			}
		}
		command.endDefaults()

		command.startReplaceGroup(398535721)
		// The derived elevation state is stored once, when the slot is empty, and has no key, so
		// it stays bound to the scroll state of the first composition.
		var remembered = command.rememberedValue()
		if (remembered === EmptyMarker.Empty) {
			remembered = ComposerUtils.derivedStateOf(ElevationLambda(scrollState, 14))
			command.updateRememberedValue(remembered)
		}
		val elevationState = remembered as ObservableState
		command.end(false)
		// Animates toward the derived Dp value so the bar's elevation eases rather than jumping as
		// scrolling crosses thresholds.
		val animatedElevation = DpAnimations.animateDp((elevationState.value as Dimension).value, null, "PaymentSheetTopBarElevation", command, 384, 10)

		val topArrangement = Arrangements.top
		val startAlignment = AlignmentCompanion.start
		val measurePolicy = ColumnMeasure.columnMeasurePolicy(topArrangement, startAlignment, command, 0)
		val keyHash = command.compoundKeyHash.hashCode()
		val localMap = command.currentCompositionLocalMap()
		val materializedModifier = IntUtils.materialize(actualModifier, command)
		val nodeFactory = ComposeUiNodeCompanion.constructor
		command.startReusableNode()

		if (command.inserting) {
			command.createNode(nodeFactory)
		} else {
			command.useNode()
		}

		val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
		ComposerUtils.set(measurePolicy, setMeasurePolicy, command)
		val setCompositionLocals = ComposeUiNodeCompanion.setCompositionLocals
		ComposerUtils.set(localMap, setCompositionLocals, command)
		val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
		if (command.inserting || command.rememberedValue() != keyHash) {
			KeyHashHelpers.applyCompositeKeyHash(keyHash, command, keyHash, setKeyHash)
		}

		val setModifier = ComposeUiNodeCompanion.setModifier
		ComposerUtils.set(materializedModifier, setModifier, command)

		val elevation = (animatedElevation.value as Dimension).value
		// zIndex 1 draws the bar surface above the scrolling body it overlaps.
		MaterialComposables.surface(ZIndexModifier.zIndex(companion, 1.0f), null, 0L, 0L, null, elevation, ComposableLambdaFactory.composableLambda(791074657, TopBarContentLambda(topBarStart, 12), command), command, 1572870, 30)

		// The body fills the remaining size and scrolls with the same state that drives the bar
		// elevation.
		val scrollModifier = Scrolling.verticalScroll(LayoutModifiers.fillMaxSize(companion), scrollState, true)
		val contentMeasurePolicy = ColumnMeasure.columnMeasurePolicy(topArrangement, startAlignment, command, 0)
		val contentKeyHash = command.compoundKeyHash.hashCode()
		val contentLocalMap = command.currentCompositionLocalMap()
		val materializedContent = IntUtils.materialize(scrollModifier, command)
		command.startReusableNode()

		if (command.inserting) {
			command.createNode(nodeFactory)
		} else {
			command.useNode()
		}

		ComposerUtils.set(contentMeasurePolicy, setMeasurePolicy, command)
		ComposerUtils.set(contentLocalMap, setCompositionLocals, command)
		if (command.inserting || command.rememberedValue() != contentKeyHash) {
			KeyHashHelpers.applyCompositeKeyHash(contentKeyHash, command, contentKeyHash, setKeyHash)
		}

		ComposerUtils.set(materializedContent, setModifier, command)
		LayoutModifiers.spacer(b_2.d(companion, ThemeState.spacing.small), command)

		// dirty shr 3 and 0xe hands topBarEnd's change bits to the lambda in its first slot.
		topBarEnd.invoke(command, dirty shr 3 and 0xe)
		val insetsViews = InsetsHolder.viewMap
		// The trailing spacer matches the bottom window insets so the last content can scroll
		// clear of them.
		LayoutModifiers.spacer(LayoutModifiers.insetsHeight(InsetsAccess.current(command).bottomInsets), command)
		command.end(true)
		command.end(true)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = ScaffoldRestartLambda(topBarStart, topBarEnd, actualModifier, scrollState, changed, changed1, 8)
	}
}

/**
 * Shows a container styled with failureStyle whose content lambda captures onCancel.
 */
fun SheetContainer(
	onCancel: dw.a_2,
	modifier: Modifier,
	composer: Composer,
	changed: Int
) {
	val command = composer as ComposerImpl
	command.startRestartGroup(-826407987)
	var dirty = if ((changed and 6) == 0) changed or (if (command.changedInstance(onCancel)) 4 else 2) else changed
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (command.changed(modifier)) 32 else 16)
	}
	if ((dirty and 0x13) == 18 && command.skipping) {
		command.skipToGroupEnd()
	} else {
		// dirty shr 3 and 0xe moves the modifier's bits into the container's first slot, and 0x180
		// adds fixed bits for a later parameter.
		ContentComposables.container(modifier, null, ComposableLambdaFactory.composableLambda(108078738, ActionContentLambda(onCancel, 2), command), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, Styles.failureStyle, command, dirty shr 3 and 0xe or 0x180, 12582912, 131066)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = ActionRestartLambda(onCancel, modifier, changed)
	}
}

/**
 * Chooses the body for a RewardsItem from its status ordinal; modifier is optional through bit 4
 * of defaults.
 */
fun StateContent(
	rewardsItem: RewardsItem,
	onCancel: dw.a_2,
	modifier: Modifier,
	composer: Composer,
	changed: Int,
	defaults: Int
) {
	val actualModifier: Modifier
	val command = composer as ComposerImpl
	command.startRestartGroup(1466224530)
	var dirty = (if (command.changed(rewardsItem)) 4 else 2) or changed
	if ((changed and 0x30) == 0) {
		dirty = dirty or (if (command.changedInstance(onCancel)) 32 else 16)
	}
	val modifierDefault = defaults and 4
	// A defaulted modifier is marked unchanged (0x180) without comparing it.
	val flags = if (modifierDefault != 0) dirty or 0x180 else dirty or (if (command.changed(modifier)) 256 else 128)
	if ((flags and 0x93) == 0x92 && command.skipping) {
		command.skipToGroupEnd()
		actualModifier = modifier
	} else {
		actualModifier = if (modifierDefault != 0) ModifierCompanion.Instance else modifier
		val ordinal = rewardsItem.status.ordinal

		// Ordinals 0, 1 and 3 show the countdown, 2 shows the container, and any other value
		// throws.
		if (ordinal == 0 || ordinal == 1) {
			command.startReplaceGroup(1570430552)
			// flags and 0x3F0 carries onCancel and modifier bits into the label and modifier
			// slots, while expirationTime and labelRes are left uncertain (0) so they are
			// compared.
			ExpirationCountdown(rewardsItem.expirationTime, onCancel, actualModifier, rewardsItem.labelRes, command, flags and 0x3F0)
			command.end(false)
		} else if (ordinal == 2) {
			command.startReplaceGroup(1570689154)
			// flags shr 3 and 0x7E moves onCancel's and modifier's bits down one slot each to
			// match SheetContainer's parameter order.
			SheetContainer(onCancel, actualModifier, command, flags shr 3 and 0x7E)
			command.end(false)
		} else {
			if (ordinal != 3) {
				throw TextHelpers.noWhenBranch(50655432, command, false)
			}
			command.startReplaceGroup(1570430552)
			ExpirationCountdown(rewardsItem.expirationTime, onCancel, actualModifier, rewardsItem.labelRes, command, flags and 0x3F0)
			command.end(false)
		}
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = StateRestartLambda(rewardsItem, onCancel, actualModifier, changed, defaults, 15)
	}
}

/**
 * Binds a CountdownViewModel to the screen: collects its state, attaches a lifecycle observer, and
 * renders StateContent.
 */
fun ViewModelContent(
	viewModel: CountdownViewModel,
	modifier: Modifier,
	composer: Composer,
	changed: Int
) {
	val usedModifier: Modifier
	val command = composer as ComposerImpl
	command.startRestartGroup(-1574771667)
	// OR-ing 0x30 marks the modifier slot as unchanged, so skipping depends only on whether the
	// viewModel instance changed.
	if ((((if (command.changedInstance(viewModel)) 4 else 2) or changed or 0x30) and 0x13) == 18 && command.skipping) {
		command.skipToGroupEnd()
		usedModifier = modifier
	} else {
		val lifecycleOwner = command.consume(LifecycleLocals.localOwner) as k0_2
		val state = ComposeHelpers.collectAsState(viewModel.state, command, 0)
		command.startReplaceGroup(50638743)
		// The observer is rebuilt when either the view model or the lifecycle owner changes, and
		// disposableEffect, keyed on the owner, registers it.
		val observerInvalid = command.changedInstance(viewModel) or command.changedInstance(lifecycleOwner)
		var observer = command.rememberedValue()
		val empty = EmptyMarker.Empty
		if (observerInvalid || observer === empty) {
			observer = LifecycleObserverLambda(1, viewModel, lifecycleOwner)
			command.updateRememberedValue(observer)
		}
		@Suppress("UNCHECKED_CAST")
		val effect = observer as (Any?) -> Any?
		command.end(false)
		ComposerUtils.disposableEffect(lifecycleOwner, effect, command)
		val value = state.value as RewardsItem
		command.startReplaceGroup(50647513)
		val cancelInvalid = command.changedInstance(viewModel)
		var cancel = command.rememberedValue()
		if (cancelInvalid || cancel === empty) {
			// The handleCancel reference is cached per viewModel instance, so StateContent's
			// onCancel stays equal across recompositions and its slot can be skipped.
			val reference = CancelReference(0, viewModel, CountdownViewModel::class.java, "handleCancel", "handleCancel()V", 0, 23)
			command.updateRememberedValue(reference)
			cancel = reference
		}
		val cancelReference = cancel as FunctionRef
		command.end(false)
		usedModifier = ModifierCompanion.Instance
		// Passes change flags of 0, leaving every slot uncertain so StateContent compares each
		// argument itself.
		StateContent(
			value,
			cancelReference as dw.a_2,
			b_2.b(usedModifier, 0.67f),
			command,
			0,
			0
		)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = RestartLambda(viewModel, changed, 14, usedModifier)
	}
}

/**
 * Forwards isLoading and content to LoadingContent.show, skipping when both are unchanged.
 */
fun LoadingButton(isLoading: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
	val command = composer as ComposerImpl
	command.startRestartGroup(1818896922)
	val dirty = (if (command.changed(isLoading)) 4 else 2) or changed or (if (command.changedInstance(content)) 32 else 16)

	if ((dirty and 0x13) == 18 && command.skipping) {
		command.skipToGroupEnd()
	} else {
		// dirty and 0x7e forwards both slots' bits without the force bit.
		LoadingContent.show(isLoading, content, command, dirty and 0x7e)
	}

	val endRestartGroup = command.endRestartGroup()

	if (endRestartGroup != null) {
		endRestartGroup.block = io.ktor.client.plugins.e_2(isLoading, content, changed)
	}
}

/**
 * Starts from the configured default billing details, or all-null details when none exist, and
 * fills only email and phone from linkAccount.
 */
fun resolveBillingDetails(configuration: CustomerData2, linkAccount: PaymentMethodRef): ConnectionMode {
	val billingDetailsCollectionConfiguration = configuration.billingDetailsCollectionConfiguration
	val paymentSheetSavedPaymentMethod = configuration.defaultBillingDetails
	val contactInfo: ConnectionMode = paymentSheetSavedPaymentMethod ?: ConnectionMode(null, null, null, null)
	// Link-account values are used only when the contact info lacks them and the collection
	// configuration asks for that field, so a non-collected field with no default stays null.
	val email = contactInfo.email
		?: linkAccount.email.takeIf { billingDetailsCollectionConfiguration.collectsEmail }
	val phone = contactInfo.phone
		?: linkAccount.phone.takeIf { billingDetailsCollectionConfiguration.collectsPhone }
	return ConnectionMode(
		contactInfo.address,
		email,
		contactInfo.name,
		phone
	)
}

/**
 * Hands the value to i when the holder is an x0_2 and does nothing with it otherwise.
 */
fun <T> BaseViewModel.setValueOrLog(liveData: t0_2<T>, value: T) {
	if (liveData is x0_2<T>) {
		liveData.i(value)
	} else {
		// Not a mutable LiveData, so the value is dropped.
		log
		liveData.toString()
	}
}

/**
 * Returns a random version-4 UUID in its 36-character hyphenated form.
 */
fun randomUuid(): String {
	return UUID.randomUUID().toString()
}

/**
 * Same check as setValueOrLog but hands the value to k.
 */
fun <T> BaseViewModel.postValueOrLog(liveData: t0_2<T>, value: T) {
	if (liveData is x0_2<T>) {
		liveData.k(value)
	} else {
		// Not a mutable LiveData, so the value is dropped.
		log
		liveData.toString()
	}
}

/**
 * Returns true for any payment method other than card or bank account; for those two, returns
 * false on the first missing required detail and otherwise answers by the name check.
 */
fun BaseRef.isBillingFormRequired(billingDetailsConfig: ContactInfo2, linkAccount: PaymentMethodRef): Boolean {
	if (this !is CardPaymentMethodData && this !is BankAccountPaymentMethodData) {
		return true
	}
	// Full address collection requires line1, city, postal code and country to be present in the
	// method's billing details.
	if (billingDetailsConfig.addressCollection == CollectionMode.Full) {
		val billingDetails = this.billingDetails()
		if (billingDetails == null || billingDetails.line1 == null || billingDetails.city == null || billingDetails.postalCode == null || billingDetails.country == null) {
			return false
		}
	}

	// The phone is checked on linkAccount, not on the method's own billing details.
	if (billingDetailsConfig.collectsPhone && linkAccount.phone == null) {
		return false
	}

	// With name collection off, nothing more is checked; with it on, the result is whether billing
	// details hold a name.
	if (!billingDetailsConfig.collectsName) {
		return true
	}
	return this.billingDetails()?.name != null
}

/**
 * Copies every field of the response into an AuthenticationToken one to one, with no conversion or
 * defaults.
 */
fun AuthenticateResponseDto.toPaymentConfig(): AuthenticationToken {
	return AuthenticationToken(
		token = this.token,
		firstName = this.firstName,
		lastName = this.lastName,
		emailAddress = this.emailAddress,
		contactNumber = this.contactNumber,
		coinBalance = this.coinBalance,
		paytronixCard = this.paytronixCard,
		paytronixRefreshToken = this.paytronixRefreshToken,
		paytronixExpiration = this.paytronixExpiration,
		oloAccessToken = this.oloAccessToken,
		birthday = this.birthday,
		smsOptin = this.smsOptin,
		emailOptin = this.emailOptin,
		accountBalance = this.accountBalance,
		currentTierLevelName = this.currentTierLevelName,
		nextTierCoinLabel = this.nextTierCoinLabel,
		nextTierLevelName = this.nextTierLevelName,
		coinsPerSpend = this.coinsPerSpend,
		annualCoinBalance = this.annualCoinBalance,
		paytronixAccessToken = this.paytronixAccessToken
	)
}
