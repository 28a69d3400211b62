/*
 * Builds the sign-up screen. SignUpForm stacks the personal-info and account-info sections, both
 * fed from one SignUpFormState. The file also provides an opt-in toggle row and a row of
 * terms-of-use and privacy-policy links. These composables keep no state of their own: they read
 * the values they are given and pass clicks back through the lambdas the caller supplies. Test
 * tags come from fixed strings or are built from a caller-given tag plus a suffix, so tests can
 * target individual children.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.drawerCollapsedHeight
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.potBellySwitchColors

/**
 * Sample state for the preview. It reuses the section preview data and passes no-op callbacks. The
 * error text sits in a mutableStateOf so it fits the State<String?> field.
 */
val signUpFormPreviewData = SignUpFormState(
    personalInfoState = personalInfoPreviewData,
    accountInfoState = accountInfoPreviewData,
    actionSignUp = {},
    errorToastMessage = mutableStateOf("Error message"),
    dismissSnackbar = {},
)

/**
 * Builds the spoken label for the merged toggle row, joining the parts with ". ". For example,
 * title "Offers", description "Get deals" and checked true give "Offers. Get deals.
 * toggle_activated".
 */
private fun buildAccessibleDescription(title: String, description: String, isChecked: Boolean): String {
    // The status words are fixed literal strings, not string resources.
    val toggleStatus = if (isChecked) "toggle_activated" else "toggle_deactivated"
    return "$title. $description. $toggleStatus"
}

/**
 * A full-width row with a switch and a title/description column, where tapping anywhere on the row
 * flips the value. The caller owns the checked value, so it must feed the new value back for the
 * switch to move.
 */
@Composable
fun OptInToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    description: String,
    testTag: String,
    modifier: Modifier = Modifier
) {
    // clickable sends !checked to the callback: a tap while checked is true reports false.
    // mergeDescendants folds the children into one accessibility node, so the row is read out as a
    // single item.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable { onCheckedChange(!checked) }
            .semantics(mergeDescendants = true) {
                // Rebuilt on each recomposition from the current checked value, so the spoken
                // status follows the switch.
                contentDescription = buildAccessibleDescription(
                    title = title,
                    description = description,
                    isChecked = checked
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The switch itself is disabled; the whole row handles the toggle
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .size(drawerCollapsedHeight)
                .testTag("${testTag}_switch"),
            enabled = false,
            colors = potBellySwitchColors(),
        )
        // weight(1f) gives this column the width the switch leaves over, so long text wraps rather
        // than pushing the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = smallSpace),
        ) {
            Text(
                text = title,
                style = body2Bold,
                color = darkGrey,
                modifier = Modifier.testTag("${testTag}_title"),
            )
            // The description's testTag is applied before the padding, so the tagged node includes
            // the top spacing.
            Text(
                text = description,
                style = body3Regular,
                color = neutralGrey,
                modifier = Modifier
                    .testTag("${testTag}_description")
                    .padding(top = tinySpace),
            )
        }
    }
}

/**
 * Lays out the two sections full-screen on white. Both get the same "signup" prefix for their test
 * tags.
 */
@Composable
fun SignUpForm(
    state: SignUpFormState,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white)
            .testTag("signup_container"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Receives only its own part of the form state.
        PersonalInfo(
            state = state.personalInfoState,
            testTagPrefix = "signup",
        )
        AccountInfo(
            state = state.accountInfoState,
            testTagPrefix = "signup"
        )
    }
}

/**
 * Renders SignUpForm with the static preview data inside the project's Preview wrapper.
 */
@Composable
fun SignUpFormPreview() {
    Preview {
        SignUpForm(
            state = signUpFormPreviewData,
        )
    }
}

/**
 * Shows a centred disclaimer above a centred line made of a terms link, an ampersand and a privacy
 * link. Each link only calls the lambda passed in for it.
 */
@Composable
fun TermsAndConditionsSection(
    onClickTermsOfUse: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.signup_tnc_label),
            style = body3Regular,
            color = darkGrey,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("signup_legal_disclaimer")
                .padding(top = extraSmallSpace),
        )
        // Arrangement.Center together with wrapContentWidth on the buttons keeps the three items
        // grouped in the middle rather than spread across the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Vertical content padding is zero so the button text lines up with the ampersand
            // text; the horizontal padding comes from dimens.paddingMedium.
            TextButton(
                onClick = onClickTermsOfUse,
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("signup_terms_of_use_button"),
                contentPadding = PaddingValues(horizontal = dimens.paddingMedium, vertical = 0.dp),
            ) {
                Text(text = stringResource(R.string.signup_terms_of_use))
            }
            // maxLines = 1 and 2.dp of side padding keep the ampersand as a short single-line
            // separator between the links.
            Text(
                text = stringResource(R.string.signup_ampersand),
                style = body3Regular,
                color = darkGrey,
                maxLines = 1,
                modifier = Modifier
                    .testTag("signup_links_ampersand")
                    .padding(horizontal = 2.dp),
            )
            // Same padding and sizing as the terms button, so the two links look alike.
            TextButton(
                onClick = onClickPrivacyPolicy,
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("signup_privacy_policy_button"),
                contentPadding = PaddingValues(horizontal = dimens.paddingMedium, vertical = 0.dp),
            ) {
                Text(text = stringResource(R.string.signup_privacy_policy))
            }
        }
    }
}
