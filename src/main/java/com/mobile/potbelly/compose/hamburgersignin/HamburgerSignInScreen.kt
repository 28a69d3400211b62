/*
 * Builds the signed-out navigation screen: a green header with a logo, a join-now button and a
 * tappable sign-in prompt, above an off-white menu of link buttons, the app version and an
 * optional debug button. All data and callbacks come from one HamburgerSignInScreenState, and the
 * screen keeps no state of its own beyond the scroll position. The menu is driven by
 * entryConfigList. The entry titled catering supplies the URL for the fixed catering button, and
 * every other titled entry except Delete Account becomes a button that passes its URL to openUrl.
 * Because that list is read through State.value during composition, replacing its value redraws
 * the menu.
 */
package com.mobile.potbelly.compose.hamburgersignin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.joinNowButtonWidth
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.potbellyCrownLogoHeight
import com.mobile.potbelly.compose.resources.potbellyCrownLogoWidth
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.thinButtonPaddingTop
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.utils.Preview
import fragment.EntryConfigFieldsFragment
import java.util.Locale

@Composable
fun HamburgerSignInScreen(
    state: HamburgerSignInScreenState
) {
    // The whole screen scrolls as one, so a long entry list pushes the version text down rather
    // than being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = offWhite)
            .verticalScroll(rememberScrollState())
    ) {
        HeaderContainer(state)
        MenuContainer(state)
    }
}

/**
 * Renders with isDebug set so the Debug Helper button appears; the empty list leaves only the
 * catering button in the menu.
 */
@androidx.compose.ui.tooling.preview.Preview(showSystemUi = true)
@Composable
internal fun HamburgerSignInScreenDebugPreview() = Preview {
    HamburgerSignInScreen(
        state = HamburgerSignInScreenState(
            onJoinNowClicked = {},
            onSignInClicked = {},
            openUrl = {},
            entryConfigList = remember { mutableStateOf(emptyList<EntryConfigFieldsFragment>()) },
            isDebug = true,
        )
    )
}

/**
 * Same as above but with defaults, so there is no debug button and the app version is empty.
 */
@androidx.compose.ui.tooling.preview.Preview(showSystemUi = true)
@Composable
internal fun HamburgerSignInScreenPreview() = Preview {
    HamburgerSignInScreen(
        state = HamburgerSignInScreenState(
            onJoinNowClicked = {},
            onSignInClicked = {},
            openUrl = {},
            entryConfigList = remember { mutableStateOf(emptyList<EntryConfigFieldsFragment>()) },
        )
    )
}

@Composable
private fun HeaderContainer(
    state: HamburgerSignInScreenState
) {
    Column(
        modifier = Modifier
            .background(color = green)
            .fillMaxWidth(fraction = 1f)
            .padding(start = smallSpace, top = dimens.paddingLarge, end = smallSpace),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.potbelly_perks_logo_yellow_crown),
            contentDescription = stringResource(R.string.potbelly_perks_logo_ada),
            modifier = Modifier
                .size(width = potbellyCrownLogoWidth, height = potbellyCrownLogoHeight)
                .padding(bottom = thinButtonPaddingTop)
                .testTag("potbelly_perks_logo")
        )
        SmallThinPrimaryButton(
            modifier = Modifier
                .width(joinNowButtonWidth),
            text = stringResource(id = R.string.join_now),
            onClick = { state.onJoinNowClicked() },
            testTag = "join_now_button",
        )
        // Two styled spans joined by a plain space: regular white prompt text, then the sign-in
        // label in bold white capitals.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = body2Regular.asSpanStyle().copy(color = white)
                ) {
                    append(stringResource(R.string.already_have_an_account))
                }
                append(" ")
                withStyle(
                    style = body2Bold.asSpanStyle().copy(color = white)
                ) {
                    // Locale.ROOT keeps the capitalisation independent of the device language,
                    // avoiding locale-specific rules such as the Turkish dotted i.
                    append(
                        stringResource(R.string.sign_in)
                            .uppercase(Locale.ROOT)
                    )
                }
            },
            modifier = Modifier
                .padding(top = dimens.paddingSmall, bottom = smallSpace)
                .clickable {
                    state.onSignInClicked()
                }
                .semantics {
                    role = Role.Button
                }
                .testTag("sign_in_button"),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun MenuContainer(
    state: HamburgerSignInScreenState
) {
    // Takes the first entry whose title matches catering in any case, such as Catering or
    // CATERING. A null title never matches, and with no match or a null url the fixed button
    // receives an empty string.
    val cateringUrl =
        state.entryConfigList.value.firstOrNull { it.fields.title.equals("catering", true) }?.fields?.url ?: ""
    Column(
        modifier = Modifier
            .background(color = offWhite)
            .fillMaxSize()
    ) {
        ClickableTextButton(
            modifier = Modifier.padding(
                start = dimens.paddingMedium,
                end = dimens.paddingMedium
            ),
            text = stringResource(R.string.catering_card_title),
            testTag = "catering_button",
            data = ClickableTextButtonStyleData(
                color = darkGrey
            ),
            onClick = {
                state.onCateringClicked(cateringUrl)
            }
        )
        // Catering has its own button above; Delete Account is not offered in this menu.
        for (entry in state.entryConfigList.value) {
            // Null title and url fall back to empty strings, and an empty title drops the entry
            // entirely, so untitled entries render nothing.
            val label = entry.fields.title ?: ""
            val url = entry.fields.url ?: ""
            if (label.isNotEmpty()) {
                // Each remaining entry gets a tag built from its title, so Order History becomes
                // order_history_button, and two entries with the same title share a tag. A click
                // passes that entry's url, possibly empty, to openUrl.
                if (label.equals("Delete Account", ignoreCase = true)) {
                } else if (label.equals("Catering", ignoreCase = true)) {
                } else
                    ClickableTextButton(
                        modifier = Modifier.padding(start = dimens.paddingMedium, end = dimens.paddingMedium),
                        text = label,
                        testTag = label.replace(" ", "_").lowercase(Locale.ROOT) + "_button",
                        data = ClickableTextButtonStyleData(
                            color = darkGrey
                        ),
                        onClick = {
                            state.openUrl(url)
                        }
                    )
            }
        }
        // The version string is formatted into the app_version resource; with the default empty
        // appVersion only the resource text remains.
        Text(
            text = stringResource(R.string.app_version, state.appVersion),
            modifier = Modifier
                .padding(start = dimens.paddingMedium, top = extraSmallSpace, end = dimens.paddingMedium)
                .testTag("app_version"),
            style = body3Regular
        )

        // Shown only when isDebug is true; its click goes straight to onDebugHelperClicked, which
        // defaults to doing nothing.
        if (state.isDebug) {
            TextButton(
                onClick = state.onDebugHelperClicked,
                modifier = Modifier.padding(
                    start = dimens.paddingMedium,
                    top = extraSmallSpace,
                    end = dimens.paddingMedium
                )
            ) {
                Text(text = "Debug Helper")
            }
        }
    }
}
