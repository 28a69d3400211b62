/*
 * Holds fixed composable lambdas for the perks screen. Two previews build a full PerksScreenState
 * from placeholder data and render either PerksAuthenticatedScreen or GuestPerksScreen. Two small
 * wrappers render BenefitsSection and BenefitsTable. Most of the rest are guest benefit cells,
 * each a Text read from a string resource or a check-mark Image, with a testTag so UI tests can
 * find it by name. Each lambda is a property of one object, so every reference gets the same
 * lambda instance, but stringResource and painterResource still run on every composition.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.preview.perks.coinRewardsItemPreviewData1
import app.ui4.wb_2
import w3.s_2

/**
 * The suppressions cover the underscore-and-number property names and the LazyItemScope receiver
 * that is never used. Both previews pass constructor arguments by position. Adding, removing or
 * reordering a parameter of PerksScreenState, PerksRewardsState, PerksOffersState,
 * PerksStatusState or RedeemCoinsBottomSheetState means editing both previews the same way.
 * Entries wrapped in remember keep their value across recompositions; bare mutableStateOf entries
 * are created fresh each time the preview recomposes.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
internal object ComposableSingletonsPerksScreenKt {
  // Preview of the signed-in perks screen
  val lambda_119559576: @Composable () -> Unit = {
    val perksState = PerksScreenState(
        mutableStateOf(true),
        mutableStateOf(PerksTab.REWARDS),
        mutableStateOf(
            PerksRewardsState(
                RedeemCoinsBottomSheetState(
                    {},
                    mutableStateOf(coinRewardsItemPreviewData1),
                    mutableStateOf(652),
                    {},
                    {}),
                mutableStateOf(emptyList()),
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                mutableStateOf(false),
                mutableStateOf(null),
                mutableStateOf("Rookie"),
                mutableStateOf(emptyList()),
                {},
                {},
                mutableStateOf(null),
                mutableStateOf(false),
                {},
                remember { mutableStateOf(false) },
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                {},
                {},
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                mutableStateOf("1234567890123456"),
                {},
                {},
                remember { mutableStateOf(false) },
                mutableStateOf(null),
                { _, _, _, _, _ -> },
                { _, _, _, _, _ -> })),
        mutableStateOf(
            PerksOffersState(
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(emptyList()) },
                remember { mutableStateOf(null) },
                { _, _ -> },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                { _, _, _, _, _ -> },
                { _, _, _, _, _ -> })),
        mutableStateOf(
            PerksStatusState(
                remember { mutableStateOf(null) },
                remember { mutableStateOf(false) },
                {})),
        mutableStateOf(false),
        mutableStateOf(false),
        null,
        {},
        {},
        mutableStateOf(false),
        {},
        {},
        mutableStateOf(false),
        mutableStateOf(null),
        {})
    PerksAuthenticatedScreen(perksState)
  }

  /**
   * Reads the twelve-coins resource twice. The visible text is the plain resource, while the
   * semantics block replaces the accessibility text with "Boss: " plus that resource. Because
   * fillMaxWidth comes before the other modifiers and TextAlign.Center is set, the text is centred
   * across the whole width the parent offers.
   */
  val lambda_224680010: @Composable () -> Unit = {
    val bossDescription: String = "Boss: " + stringResource(R.string.perks_guest_benefits_12_coins)
    val bossTitle: String = stringResource(R.string.perks_guest_benefits_12_coins)
    Text(
        text = bossTitle,
        // Screen readers announce the tier together with the coin count
        modifier = Modifier
            .fillMaxWidth()
            .testTag("benefits_twelve_coins")
            .padding(dimens.contentPadding)
            .semantics { contentDescription = bossDescription },
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * Applies the base style as is, without the fontWeight copy that most other text cells use. It
   * has no fillMaxWidth, so the text wraps its own content and TextAlign.Center only positions
   * wrapped lines relative to each other.
   */
  val lambda_274979517: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_cookie_or_dream_bar)
    Text(
        text = label,
        modifier = Modifier
            .testTag("benefits_cookie_or_dream_bar")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l)
  }

  /**
   * Pads with dimens.iconPadding rather than the contentPadding the other text cells use, so
   * changing the icon spacing also moves this label.
   */
  val lambda_418806214: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_two_x_coin_days)
    Text(
        text = label,
        modifier = Modifier
            .testTag("benefits_two_x_coin_days")
            .padding(dimens.iconPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * Follows the common text-cell pattern: the resource label, contentPadding, the fontWeight
   * override, and no fillMaxWidth.
   */
  val lambda_567494662: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_free_birthday_perk)
    Text(
        text = label,
        modifier = Modifier
            .testTag("benefits_free_birthday_perk")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * Uses the unmodified base style, like the other two cookie-reward labels, so all three change
   * together if that style changes.
   */
  val lambda_618955394: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_cookie_or_dream_bar_or_shake)
    Text(
        text = label,
        modifier = Modifier
            .testTag("benefits_cookie_or_dream_bar_or_shake")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l)
  }

  /**
   * The null contentDescription makes accessibility services skip this icon, so the benefit's
   * meaning must come from the text cells. The tag ties it to the underground menu label.
   */
  val lambda_675751553: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_underground_menu_pro_icon")
            .padding(dimens.iconPadding))
  }

  /**
   * Every check-mark icon loads the same drawable, and only the testTag tells them apart. Tags
   * must therefore stay distinct for tests to find the right cell.
   */
  val lambda_767643842: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_two_x_coin_days_pro_icon")
            .padding(dimens.iconPadding))
  }

  /**
   * The only non-coin text cell that calls fillMaxWidth, so its centred label spans the available
   * width like the three coin cells.
   */
  val lambda_845978531: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_earning)
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("benefits_earning")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * Built like the Rookie and Boss coin cells, with "Pro: " as the spoken prefix. The visible and
   * spoken text share one resource id, so editing that string changes both.
   */
  val lambda_854862037: @Composable () -> Unit = {
    val proDescription: String = "Pro: " + stringResource(R.string.perks_guest_benefits_11_coins)
    val proTitle: String = stringResource(R.string.perks_guest_benefits_11_coins)
    Text(
        text = proTitle,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("benefits_eleven_coins")
            .padding(dimens.contentPadding)
            .semantics { contentDescription = proDescription },
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * testTag comes before padding in the modifier chain, so the node a test finds by this tag has
   * bounds that include the iconPadding around the drawable.
   */
  val lambda_918846023: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_app_only_pro_2x")
            .padding(dimens.iconPadding))
  }

  /**
   * Identical to the Pro and Boss app-only icons except for its tag.
   */
  val lambda_1023332442: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_app_only_rookie_2x")
            .padding(dimens.iconPadding))
  }

  /**
   * The label its tag pairs with the Rookie, Pro and Boss underground menu icons. It uses
   * contentPadding and the fontWeight override.
   */
  val lambda_1037457929: @Composable () -> Unit = {
    val label: String = stringResource(R.string.perks_guest_benefits_access_to_underground_menu)
    Text(
        text = label,
        modifier = Modifier
            .testTag("benefits_underground_menu")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * The LazyItemScope receiver lets this lambda serve as lazy-list item content. BenefitsSection
   * does not receive the scope, which is why the object suppresses UnusedReceiverParameter.
   */
  val lambda_1059425329: @Composable LazyItemScope.() -> Unit = {
    BenefitsSection()
  }

  /**
   * Rookie counterpart of the double coin days icons, padded with iconPadding like the Pro icon.
   */
  val lambda_126291069: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_two_x_coin_days_rookie_icon")
            .padding(dimens.iconPadding))
  }

  // Preview of the guest perks screen
  val lambda_1128299471: @Composable () -> Unit = {
    val perksState = PerksScreenState(
        mutableStateOf(false),
        mutableStateOf(PerksTab.REWARDS),
        mutableStateOf(
            PerksRewardsState(
                RedeemCoinsBottomSheetState(
                    {},
                    mutableStateOf(coinRewardsItemPreviewData1),
                    mutableStateOf(652),
                    {},
                    {}),
                mutableStateOf(emptyList()),
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                mutableStateOf(false),
                mutableStateOf(null),
                mutableStateOf("Rookie"),
                mutableStateOf(emptyList()),
                {},
                {},
                mutableStateOf(null),
                mutableStateOf(false),
                {},
                remember { mutableStateOf(false) },
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                {},
                {},
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                mutableStateOf("1234567890123456"),
                {},
                {},
                remember { mutableStateOf(false) },
                mutableStateOf(null),
                { _, _, _, _, _ -> },
                { _, _, _, _, _ -> })),
        mutableStateOf(
            PerksOffersState(
                mutableStateOf(false),
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(emptyList()) },
                remember { mutableStateOf(null) },
                { _, _ -> },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                {},
                {},
                {},
                { _, _, _, _, _ -> },
                { _, _, _, _, _ -> })),
        mutableStateOf(
            PerksStatusState(
                remember { mutableStateOf(null) },
                remember { mutableStateOf(false) },
                {})),
        mutableStateOf(false),
        mutableStateOf(false),
        null,
        {},
        {},
        mutableStateOf(false),
        {},
        {},
        mutableStateOf(false),
        mutableStateOf(null),
        {})
    GuestPerksScreen(perksState)
  }

  /**
   * Boss counterpart of the underground menu icons; it differs from them only in its tag.
   */
  val lambda_1337341026: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_underground_menu_boss_icon")
            .padding(dimens.iconPadding))
  }

  val lambda_1378356127: @Composable () -> Unit = {
    BenefitsTable()
  }

  /**
   * Rookie counterpart of the underground menu icons; it differs from them only in its tag.
   */
  val lambda_14162080: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_underground_menu_rookie_icon")
            .padding(dimens.iconPadding))
  }

  /**
   * Boss counterpart of the app-only icons; it is silent to screen readers for the same reason as
   * the others.
   */
  val lambda_1433942808: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_app_only_boss_2x")
            .padding(dimens.iconPadding))
  }

  /**
   * Passes the resource lookup straight into Text instead of through a local val. It renders the
   * same as the other labels built with the fontWeight override.
   */
  val lambda_1501367345: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.perks_guest_benefits_app_only_offers),
        modifier = Modifier
            .testTag("benefits_app_only_offers")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }

  /**
   * The third base-style reward label. Its tag is the longest of the cookie tags, and each is
   * matched exactly.
   */
  val lambda_1512890305: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.perks_guest_benefits_cookie_or_dream_bar_or_shake_or_entree),
        modifier = Modifier
            .testTag("benefits_cookie_or_dream_bar_or_shake_or_entree")
            .padding(dimens.contentPadding),
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l)
  }

  /**
   * Pads with contentPadding instead of iconPadding, so this icon's spacing follows the text cells
   * rather than the other check marks.
   */
  val lambda_1661578753: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_blue_check),
        contentDescription = null,
        modifier = Modifier
            .testTag("benefits_two_x_coin_days_boss_icon")
            .padding(dimens.contentPadding))
  }

  /**
   * For example, if the ten-coins resource resolves to some text T, the cell draws T, while a
   * screen reader announces "Rookie: T" because the semantics override replaces the text it would
   * otherwise read.
   */
  val lambda_1934404084: @Composable () -> Unit = {
    val rookieDescription: String = "Rookie: " + stringResource(R.string.perks_guest_benefits_ten_coins)
    val rookieTitle: String = stringResource(R.string.perks_guest_benefits_ten_coins)
    Text(
        text = rookieTitle,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("benefits_ten_coins")
            .padding(dimens.contentPadding)
            .semantics { contentDescription = rookieDescription },
        textAlign = TextAlign.Center,
        style = wb_2.a.current.l.copy(fontWeight = s_2.i))
  }
}
