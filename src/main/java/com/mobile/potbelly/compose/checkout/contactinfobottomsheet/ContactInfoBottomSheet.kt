/*
 * Shows a checkout bottom sheet that collects contact details either as a guest or by creating an
 * account, with a toggle choosing between the two paths. ContactInfoBottomSheet keeps the toggle
 * value in saved local state and uses it to pick what the scrolling column shows: personal info
 * plus a sign-in link when off, account info when on. The same value drives BottomCTA, which picks
 * the button label, the click callback and whether the button is enabled. Every callback and both
 * observable flags come in through ContactInfoState, and toggle changes are reported back through
 * onToggleJoinPerks.
 */
package com.mobile.potbelly.compose.checkout.contactinfobottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.signup.AccountInfo
import com.mobile.potbelly.compose.authentication.signup.PersonalInfo
import com.mobile.potbelly.compose.authentication.signup.accountInfoPreviewData
import com.mobile.potbelly.compose.authentication.signup.personalInfoPreviewData
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Cream
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.x8LargeSpace
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.Preview as PotbellyPreview
import com.mobile.potbelly.compose.utils.potBellySwitchColors
import com.mobile.potbelly.compose.utils.text.useNonBreakingSpace

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactInfoBottomSheet(state: ContactInfoState) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded resting state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val close = state.onDismissRequest

    // Despite its name, this value is a padding dimension, applied as top padding so a gap stays
    // above the sheet.
    val bsShape = getDimens().paddingExtraLarge

    // The drag handle slot holds an app bar instead. Back and close presses both call
    // onDismissRequest, the same callback used when the sheet is swiped away or the scrim is
    // tapped.
    ModalBottomSheet(
        onDismissRequest = close,
        modifier = Modifier.padding(top = bsShape),
        sheetState = sheetState,
        dragHandle = {
            InternalAppBar(
                isCloseButton = false,
                onBackPressed = state.onDismissRequest,
                onClosePressed = state.onDismissRequest,
                modifier = Modifier,
                title = stringResource(id = R.string.contact_info_title)
            )
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Transparent)
        ) {
            // rememberSaveable keeps the choice across configuration changes. It starts false, so
            // the guest path is the default. This value is owned here, and ContactInfoState only
            // learns of changes through onToggleJoinPerks.
            val joinPersonIsSelected = rememberSaveable { mutableStateOf(false) }

            // The large bottom padding gives the column room at its end, so its last content can
            // scroll out from under the button overlaid at the bottom of the Box.
            Column(
                modifier = Modifier
                    .background(White)
                    .padding(
                        top = getDimens().paddingMedium,
                        bottom = x8LargeSpace
                    )
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // personal info block
                // Shown only while the join-perks toggle is off.
                if (!joinPersonIsSelected.value) {
                    // Unlike the sign-in prompt and account info below, this block appears and
                    // disappears without animation.
                    PersonalInfo(
                        state = state.personalInfoState,
                        testTagPrefix = "contact_info"
                    )
                }
                // The switch is controlled: it flips only because this handler writes the new
                // value into joinPersonIsSelected, which happens before the value is passed on to
                // the state callback.
                JoinPerksToggle(
                    checked = joinPersonIsSelected.value,
                    onCheckedChange = {
                        joinPersonIsSelected.value = it
                        state.onToggleJoinPerks(it)
                    },
                    modifier = Modifier.padding(
                        top = getDimens().spacingLarge
                    )
                )

                // This block and the one below use opposite conditions, so at any moment either
                // the sign-in prompt or the account form is visible, never both.
                AnimatedVisibility(
                    visible = !joinPersonIsSelected.value
                ) {
                    SignInPrompt(onClick = state.onSignIn)
                }

                AnimatedVisibility(visible = joinPersonIsSelected.value) {
                    Column {
                        AccountInfo(
                            state = state.accountInfoState,
                            testTagPrefix = "contact_info"
                        )
                    }
                }
            }

            // BottomCTA is drawn after the column in the same Box, so it overlays the column's
            // bottom edge. It receives the same toggle value that drives the column.
            BottomCTA(
                personToggleValue = joinPersonIsSelected.value,
                state = state
            )
            // LoadingScreen is drawn last so it covers everything else. It reads isLoading.value
            // here, which recomposes the sheet when that flag changes.
            LoadingScreen(enabled = state.isLoading.value)
        }
    }
}

/**
 * The preview shows the guest layout with every callback a no-op, loading off and sign-up
 * disabled.
 */
@Preview
@Composable
fun ContactInfoBottomSheetPreview() = PotbellyPreview(
    content = {
        ContactInfoBottomSheet(
            state = remember {
                // The preview uses the sign-up form's sample personal and account info.
                ContactInfoState(
                    personalInfoState = personalInfoPreviewData,
                    accountInfoState = accountInfoPreviewData,
                    isLoading = mutableStateOf(false),
                    signUpEnabled = mutableStateOf(false),
                    onDismissRequest = {},
                    onSignUp = {},
                    onSignIn = {},
                    onContinue = {},
                    onToggleJoinPerks = {}
                )
            }
        )
    }
)

@Composable
fun JoinPerksToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // mergeDescendants makes the row one accessibility node, so the two texts and the switch are
    // read together. The decorative image is hidden from that node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Cream)
            .semantics(mergeDescendants = true) {}
            .padding(getDimens().paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.p_coin_with_crown),
            contentDescription = null,
            modifier = Modifier
                .size(width = 34.dp, height = 25.dp)
                .semantics { hideFromAccessibility() }
        )
        // weight(1f) gives the text column all width left over between the fixed-size image and
        // the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = getDimens().spacingSmall)
        ) {
            Text(
                text = stringResource(id = R.string.checkout_faster_next_time),
                color = DarkGrey,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(id = R.string.get_a_free_sandwich),
                modifier = Modifier.padding(top = getDimens().spacingExtraSmall),
                color = NeutralGrey,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(start = getDimens().paddingMedium)
                .testTag("contact_info_switch"),
            colors = potBellySwitchColors()
        )
    }
}

@Composable
fun SignInPrompt(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(getDimens().spacingLarge),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Builds one string with the grey prompt, two spaces, and then a bold blue sign-in label.
        // Only the label carries the clickable link, so taps on the prompt do nothing.
        val text = buildAnnotatedString {
            // The tag only names the link annotation; tapping still goes through the listener
            // below.
            val linkString = "SignIn"
            append(stringResource(R.string.already_have_an_account))
            append("  ")
            withLink(
                LinkAnnotation.Clickable(
                    tag = linkString,
                    linkInteractionListener = remember(onClick) {
                        // remember(onClick) reuses the same listener across recompositions and
                        // rebuilds it only when a different onClick is passed.
                        LinkInteractionListener { onClick() }
                    }
                )
            ) {
                withStyle(
                    SpanStyle(
                        color = Blue,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The label goes through useNonBreakingSpace and is then uppercased before it
                    // is appended inside the link and style scopes.
                    append(
                        stringResource(id = R.string.sign_in)
                            .useNonBreakingSpace()
                            .uppercase()
                    )
                }
            }
        }
        // NeutralGrey is the default color for the whole text, and the link's Blue SpanStyle
        // overrides it for the sign-in label.
        Text(
            text = text,
            modifier = Modifier.testTag("ci_already_have_account"),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The BoxScope receiver is needed so the button can align itself to the bottom of the sheet's Box.
 */
@Composable
private fun BoxScope.BottomCTA(
    personToggleValue: Boolean,
    state: ContactInfoState
) {
    val signUpButtonEnabled = state.signUpEnabled
    // AnimatedContent animates between the two button versions when the toggle flips. The content
    // uses signUpIsSelected rather than personToggleValue, so the outgoing button keeps its own
    // label and callback while it animates out.
    AnimatedContent(
        targetState = personToggleValue,
        modifier = Modifier.align(Alignment.BottomCenter)
    ) { signUpIsSelected ->
        val onClick = if (signUpIsSelected)
            // For example, with the toggle on the button reads create_account_cta, calls onSignUp
            // and is enabled only while signUpEnabled is true. With it off, the button reads
            // cta_continue, calls onContinue and is always enabled.
            state.onSignUp
        else
            state.onContinue
        val bottomCTA: @Composable () -> Unit = {
            LargePrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getDimens().paddingMedium)
                    .testTag("contact_info_continue_button"),
                text = stringResource(
                    id = if (signUpIsSelected)
                        R.string.create_account_cta
                    else
                        R.string.cta_continue
                ),
                onClick = onClick,
                testTag = "contact_info_continue",
                state = defaultPrimaryButtonBooleanState().copy(
                    enabled = if (signUpIsSelected)
                        signUpButtonEnabled.value
                    else
                        true
                )
            )
        }
        // The white background keeps the scrolling content from showing through behind the button.
        // The shadow separates the button from that content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(White)
                .shadow(getDimens().space1)
        ) {
            bottomCTA.invoke()
        }
    }
}
