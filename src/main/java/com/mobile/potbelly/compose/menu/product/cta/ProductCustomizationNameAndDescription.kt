/*
 * Builds the top of a product customization screen: a full-width product image with the uppercased
 * name under it, a centered description, and a calories pill that can be followed by a per-serving
 * note. ProductCustomizationNameAndImage sizes its Coil image request from the screen width and a
 * fixed image height, so the decoded bitmap matches the slot it fills. CaloriesPill chooses
 * between drawing the pill, holding its space with a transparent spacer, or drawing nothing.
 * CaloriesAndPerServingContainer wraps the pill with fixed colours and maps null calories to zero,
 * and the previews stack these pieces inside the theme to show each case.
 */
package com.mobile.potbelly.compose.menu.product.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.mediumLargeSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.productCustomizationImageHeight
import com.mobile.potbelly.compose.resources.transparent
import java.util.Locale

/**
 * Preview of the image header followed by the description, with no calories row between them.
 */
@Preview(name = "Name & Image Container")
@Composable
fun ProductCustomizationNameAndImagePreview() {
    PotbellyUITheme {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.background),
        ) {
            ProductCustomizationNameAndImage(
                productName = "Name",
                productImage = "test URL",
                productDescription = "Quinoa grits, Balsamic dressing, avocado, piquillo peppers, spring mix, edamame, red cabbage, grilled asparagus, wheat berries"
            )
            ProductDescriptionContainer(description = "This is a coffee sample message")
        }
    }
}

/**
 * Puts the calories container between header and description; 56 passes the calories > 0 check, so
 * the pill is drawn and the serving note follows it.
 */
@Preview(name = "Name & Image Container with calories & serving")
@Composable
fun ProductCustomizationNameAndImageWithServingPreview() {
    PotbellyUITheme {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.background),
        ) {
            ProductCustomizationNameAndImage(
                productName = "Name",
                productImage = "test URL",
                productDescription = "Quinoa grits, Balsamic dressing, avocado, piquillo peppers, spring mix, edamame, red cabbage, grilled asparagus, wheat berries"
            )
            CaloriesAndPerServingContainer(
                calories = 56,
                placeholder = false,
                showServing = true,
                visible = true
            )
            ProductDescriptionContainer(description = "This is a coffee sample message")
        }
    }
}

/**
 * With calories 0 and visible false, CaloriesPill takes its spacer branch, so this preview shows
 * an empty gap of pill height where the calories would sit.
 */
@Preview(name = "Name & Image Container with empty calories")
@Composable
fun ProductCustomizationNameAndImageWithCaloriesPreview() {
    PotbellyUITheme {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.background),
        ) {
            ProductCustomizationNameAndImage(
                productName = "Name",
                productImage = "test URL",
                productDescription = "Quinoa grits, Balsamic dressing, avocado, piquillo peppers, spring mix, edamame, red cabbage, grilled asparagus, wheat berries"
            )
            CaloriesPill(
                placeholder = false,
                calories = 0,
                textColor = Color.Black,
                visible = false
            )
            ProductDescriptionContainer(description = "This is a coffee sample message")
        }
    }
}

/**
 * Renders the product image at full width and fixed height, with the product name centered below
 * it; the caller places calories and description separately.
 */
@Composable
fun ProductCustomizationNameAndImage(
    productName: String,
    productImage: String,
    productDescription: String?
) {

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val densitiHolder = LocalDensity.current
    // Converts the screen width from dp to pixels for the image request, for example 400 dp at
    // density 2.625 gives 1050 px, and recomputes only when screenWidth changes.
    val mCustomizationImageWidth: Int = remember(screenWidth) {
        with(densitiHolder) { screenWidth.dp.roundToPx() }
    }
    // Merging descendants makes accessibility services treat the header as one node, so the name
    // is read once as part of the whole block.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colors.background)
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The request asks Coil for a bitmap at exactly screen width by image height in pixels,
        // and keys both the memory and disk cache by the URL string alone, so requests for the
        // same URL share cache entries.
        val imageUrlBuilder = ImageRequest.Builder(
            LocalContext.current,
        )
            .data(productImage)
            .size(
                width = mCustomizationImageWidth,
                height = with(densitiHolder) { productCustomizationImageHeight.roundToPx() }
            )
            .memoryCacheKey(productImage)
            .diskCacheKey(productImage)

        // The same drawable serves as placeholder while loading and as the error image, and
        // ContentScale.Fit keeps the whole picture visible inside the fixed-height box.
        AsyncImage(
            model = imageUrlBuilder.build(),
            contentDescription = null,
            modifier = Modifier
                .height(productCustomizationImageHeight)
                .fillMaxWidth()
                .testTag("product_image")
                .semantics(mergeDescendants = false) {
                    // Inside the merged parent, this removes the decorative image from the
                    // accessibility tree so only the text is announced.
                    hideFromAccessibility()
                },
            placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
            error = painterResource(
                id = R.drawable.ic_menuitem_placeholder,
            ),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )


        // product info
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimens.space6, top = dimens.space4, end = dimens.space6),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Locale.ROOT makes the uppercase mapping independent of the device locale, so a
            // language such as Turkish does not change how letters like i are converted.
            Text(
                modifier = Modifier.testTag("product_name"),
                text = productName.uppercase(Locale.ROOT),
                color = colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
            )

            productDescription?.let {
                if (productDescription.isNotEmpty()) {
                    AsyncImage(
                        model = productDescription,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = dimens.space2)
                            .height(dimens.iconSize),
                    )
                }

            }
        }
    }
}

/**
 * Shows the description as centered grey text; an empty string draws nothing and reserves no
 * space, unlike the spacer branch of CaloriesPill.
 */
@Composable
fun ProductDescriptionContainer(description: String) {
    if (description.isNotEmpty()) {
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background)
                .padding(start = dimens.space6, top = dimens.space2, end = dimens.space6)
                .testTag("product_description"),
            color = neutralGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}


/**
 * Four pills cover the branches: the first two draw text on light and dark backgrounds, while the
 * third (0 calories, visible left true) and the fourth (placeholder) draw nothing at all.
 */
@Preview(name = "Calories container")
@Composable
fun CaloriesPillContainerPreview() {
    PotbellyUITheme {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
        ) {

            CaloriesPill(
                placeholder = false,
                calories = 56,
                background = offWhite,
                style = body1Regular,
                textColor = neutralGrey
            )
            CaloriesPill(
                placeholder = false,
                calories = 56,
                background = Color.Black,
                style = body1Bold,
                textColor = Color.White,
                visible = true
            )
            CaloriesPill(
                placeholder = false,
                calories = 0,
            )
            CaloriesPill(
                placeholder = true,
                calories = 56,
            )
        }
    }
}

/**
 * Single-pill preview with the same light styling as the defaults.
 */
@Preview(name = "Calories pill")
@Composable
fun CaloriesPillPreview() {
    PotbellyUITheme {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
        ) {

            CaloriesPill(
                placeholder = false,
                calories = 56,
                background = offWhite,
                style = body1Regular,
                textColor = neutralGrey
            )

        }
    }
}


/**
 * Draws a rounded pill with the calorie text; background, style and text colour can be overridden,
 * and visible matters only when there is no count to show.
 */
@Composable
fun CaloriesPill(
    placeholder: Boolean,
    calories: Int,
    background: Color = offWhite,
    style: TextStyle = body1Regular,
    textColor: Color = neutralGrey,
    visible: Boolean = true
) {
    // Branches checked in order: placeholder false with calories 56 draws the pill whatever
    // visible is; placeholder false, calories 0 and visible false give the spacer; any
    // placeholder, or calories 0 with visible true, draws nothing.
    if (!placeholder && calories > 0) {
        Box(
            modifier = Modifier
                .padding(top = dimens.space6)
                .heightIn(min = mediumLargeSpace)
                .wrapContentWidth()
                .background(background, RoundedCornerShape(dimens.cornerRadius))
                .testTag("product_calories"),
            contentAlignment = Alignment.Center,
        ) {
            // The count is passed as a string argument to the calories resource, so its wording
            // and number format come from the string resource.
            Text(
                text = stringResource(R.string.calories, calories.toString()),
                modifier = Modifier.padding(horizontal = dimens.space3, vertical = dimens.space1),
                color = textColor,
                textAlign = TextAlign.Center,
                style = style,
            )
        }
    } else if (!visible && !placeholder) {
        // keeps the pill's space reserved while the calories are hidden
        Spacer(
            modifier = Modifier
                .padding(top = dimens.space6)
                .heightIn(min = mediumLargeSpace)
                .fillMaxWidth()
                .background(transparent)
        )
    }
}


/**
 * Centers the calories pill above an optional per-serving note and always ends with a fixed bottom
 * gap, so the next section sits the same distance away whether or not the note is shown.
 */
@Composable
fun CaloriesAndPerServingContainer(
    calories: Int?,
    placeholder: Boolean,
    visible: Boolean,
    showServing: Boolean
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null calories value becomes 0, which sends CaloriesPill to its spacer or to nothing
        // depending on visible, instead of showing a zero count.
        CaloriesPill(
            placeholder = placeholder,
            calories = calories ?: 0, background = offWhite, textColor = neutralGrey, visible = visible
        )
        // The serving note depends only on showServing, so it can appear even when the pill above
        // it is hidden.
        if (showServing) {
            Text(
                text = stringResource(R.string.calories_shown_per_serving),
                modifier = Modifier.padding(
                    start = dimens.space6,
                    top = dimens.space4,
                    end = dimens.space6,
                ),
                color = neutralGrey,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // This space8 gap is added in every case, including when the pill and the note are both
        // absent.
        Spacer(modifier = Modifier.height(dimens.space8))
    }
}
