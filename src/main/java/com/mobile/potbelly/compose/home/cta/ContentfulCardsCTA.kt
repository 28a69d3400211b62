/*
 * Draws one promotional card for the home dashboard: a shadowed box whose background is an
 * asynchronously loaded promo image over a dark grey fill, dimmed by a vertical gradient, with a
 * centred column of text and an optional button on top. ContentfulCardsCTA picks one of three
 * private text layouts from the model's layoutTemplate, and each layout emits exactly two Text
 * elements tagged with the "_header" and "_body" suffixes. The caller's testTag prefixes every
 * child tag, and a button tap hands ctaUrl, or an empty string when it is null, to onClick.
 */
package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.PromotionalCardLayoutTemplate
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.blackShadow
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.chickenFingerBody
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.header3
import com.mobile.potbelly.compose.resources.loyaltyCardHeight
import com.mobile.potbelly.compose.resources.modalBlackground
import com.mobile.potbelly.compose.resources.roundedCardShape
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import java.util.Locale

/**
 * Passing 0.dp as height drops the height modifier so the card wraps its content. The two flags
 * control padding: noVerticalPadding removes spacingLarge above and below, and
 * withHorizontalPadding adds paddingMedium on each side.
 */
@Composable
internal fun ContentfulCardsCTA(
    data: DashboardConfigItemUIModel,
    testTag: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = loyaltyCardHeight,
    noVerticalPadding: Boolean = false,
    withHorizontalPadding: Boolean = false
) {
    // Padding comes after the height modifier, so it is taken out of the fixed height rather than
    // added to it. With the defaults, the shadowed card is loyaltyCardHeight minus twice
    // spacingLarge tall.
    val verticalPadding = if (noVerticalPadding) 0.dp else dimens.spacingLarge
    val horizontalPadding = if (withHorizontalPadding) dimens.paddingMedium else 0.dp
    // The painter is remembered across recompositions for the same promoImage. Wherever it draws
    // nothing, the darkGrey background painted beneath it shows through.
    val painter = rememberAsyncImagePainter(model = data.promoImage)

    // mergeDescendants makes the texts and the button read as a single accessibility node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            // A zero height means the card sizes itself to its content
            .then(if (height != 0.dp) Modifier.height(height) else Modifier)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .shadow(elevation = tinySpace, shape = roundedCardShape)
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.Center
    ) {
        // Order matters here: the grey fill is drawn first, then the image, cropped to cover the
        // whole box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(darkGrey)
                .paint(painter, contentScale = ContentScale.Crop)
        ) {
            // Darkening gradient over the image so the text stays readable
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        Brush.verticalGradient(
                            0f to modalBlackground,
                            0.5f to modalBlackground,
                            1f to blackShadow
                        )
                    )
                    .align(Alignment.TopCenter)
                    .semantics { hideFromAccessibility() }
                    .testTag("${testTag}_overlay")
            )
            // The column uses the default top arrangement, so the button sits directly under the
            // text rather than being pinned to the card's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimens.paddingMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each template maps to exactly one layout. The layouts differ in which field is
                // the large title, in text styles, in line limits and in uppercasing.
                when (data.layoutTemplate) {
                    PromotionalCardLayoutTemplate.INVERTED_SUBTITLE -> TextInvertedSubtitle(data, testTag)
                    PromotionalCardLayoutTemplate.LARGE_SUBTITLE -> TextLargeSubtitle(data, testTag)
                    PromotionalCardLayoutTemplate.STANDARD -> TextStandard(data, testTag)
                }

                // The button appears only for non-null, non-empty ctaText; whitespace-only text
                // still shows it. A null ctaUrl reaches onClick as "".
                data.ctaText?.takeIf { it.isNotEmpty() }?.let { text ->
                    PrimaryButton(
                        modifier = Modifier
                            .padding(bottom = dimens.spacingLarge),
                        text = text,
                        testTag = "${testTag}_cta_button",
                        onClick = { onClick(data.ctaUrl.orEmpty()) },
                        style = ButtonStyle(
                            textStyle = subHeader2,
                            internalPadding = PaddingValues(horizontal = dimens.paddingMedium)
                        )
                    )
                }
            }
        }
    }
}

/**
 * All three previews pass the same default model, so the layout each one shows depends on that
 * model's default layoutTemplate, not on the preview's name or testTag.
 */
@Composable
private fun ContentfulCardsCTAInvertedPreview() = PotbellyUITheme {
    ContentfulCardsCTA(
        data = DashboardConfigItemUIModel(),
        onClick = {},
        testTag = "inverted"
    )
}

@Composable
private fun ContentfulCardsCTALargePreview() = PotbellyUITheme {
    ContentfulCardsCTA(
        data = DashboardConfigItemUIModel(),
        onClick = {},
        testTag = "large"
    )
}

@Composable
private fun ContentfulCardsCTAPreview() = PotbellyUITheme {
    ContentfulCardsCTA(
        data = DashboardConfigItemUIModel(),
        onClick = {},
        testTag = "standard"
    )
}

/**
 * Small bold header first, then a large uppercased card title. Unlike the other two layouts there
 * is no promoTitle fallback, so an empty cardTitle leaves the second line blank. The tags are also
 * swapped: here the header text carries "_header" and the title carries "_body", whereas elsewhere
 * the title carries "_header".
 */
@Composable
private fun ColumnScope.TextInvertedSubtitle(model: DashboardConfigItemUIModel, testTag: String) {
    val header = model.header.orEmpty()

    // Header
    Text(
        text = header,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.spacingLarge)
            .testTag("${testTag}_header"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = body1Bold
    )

    // Card title (uppercased)
    Text(
        text = model.cardTitle.orEmpty().uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimens.paddingSmall, bottom = dimens.paddingSmall)
            .testTag("${testTag}_body"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = header1
    )
}

@Composable
private fun ColumnScope.TextLargeSubtitle(model: DashboardConfigItemUIModel, testTag: String) {
    // cardTitle wins when non-empty; otherwise promoTitle is used, and "" when both are null. For
    // example, cardTitle null and promoTitle "Summer" gives "SUMMER".
    var cardTitle = model.cardTitle.orEmpty()

    if (cardTitle.isEmpty()) {
        cardTitle = model.promoTitle.orEmpty()
    }

    Text(
        text = cardTitle.uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.spacingLarge)
            .testTag("${testTag}_header"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = header3
    )
    // Unlike the standard layout, the header is uppercased here and limited to two lines in the
    // chickenFingerBody style.
    Text(
        text = model.header.orEmpty().uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimens.paddingSmall, bottom = dimens.paddingSmall)
            .testTag("${testTag}_body"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = chickenFingerBody
    )
}

/**
 * The fallback is the same as in TextLargeSubtitle, even though the variable is named promoTitle
 * it holds cardTitle first. Only the styles, casing and line limits differ.
 */
@Composable
private fun ColumnScope.TextStandard(model: DashboardConfigItemUIModel, testTag: String) {
    var promoTitle = model.cardTitle.orEmpty()
    if (promoTitle.isEmpty()) {
        promoTitle = model.promoTitle.orEmpty()
    }
    Text(
        text = promoTitle.uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.spacingLarge)
            .testTag("${testTag}_header"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = header1
    )
    // The header keeps its original case here and gets the most room of any layout, up to four
    // lines.
    Text(
        text = model.header.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimens.paddingSmall, bottom = dimens.paddingSmall)
            .testTag("${testTag}_body"),
        color = white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = body1Regular
    )
}
