/*
 * Draws one tappable product row for reward guidance, followed by a divider. The whole white row
 * runs data.onAddClicked and is exposed to accessibility services as a single button announced as
 * "Add" plus the product name. Inside, a remote image loaded with Coil (placeholder while loading
 * or on error), the name in up to two lines, and a decorative plus icon sit side by side. Test
 * tags for the card, name and icon all start from the same product-derived prefix.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.menuItemCardImageHeight
import com.mobile.potbelly.compose.resources.menuItemCardImageWidth
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

/**
 * The opt-in is needed for invisibleToUser, used below to hide the image and the plus icon from
 * screen readers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GuidedRewardsProductList(
    data: RewardsGuidanceProductCardData,
    modifier: Modifier = Modifier
) {

    val descriptionText =  data.productName

    // One prefix feeds the card, name and add-button tags, so tests can find every part of the
    // same product's row.
    val testTagText = descriptionText.adaptForTestTag()
    // For a product named "Turkey Club" this gives "Add Turkey Club", used both as the click label
    // and as the merged node's description.
    val contentDesc = "Add $descriptionText"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(white)
            .clickable(
                onClickLabel = contentDesc,
                role = Role.Button,
                onClick = { data.onAddClicked.invoke() }
            )
            .semantics(mergeDescendants = true) {
                // With mergeDescendants the row's children become one node, so it is announced
                // once as a button with contentDesc.
                role = Role.Button
                contentDescription = contentDesc
            }
            .testTag("${testTagText}_product_card")
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(getDimens().space1),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // Shown while loading and when the image fails to load
            val placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder)
            // The request size is the slot's dp size converted to pixels, so the bitmap is decoded
            // at the size it is drawn. Both cache keys are the URL, so the same image is reused
            // across rows and recompositions.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(data.imageUrl)
                    .size(
                        width = with(LocalDensity.current) { menuItemCardImageWidth.roundToPx() },
                        height = with(LocalDensity.current) { menuItemCardImageHeight.roundToPx() }
                    )
                    .memoryCacheKey(data.imageUrl)
                    .diskCacheKey(data.imageUrl)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(menuItemCardImageWidth)
                    .height(menuItemCardImageHeight)
                    .semantics { invisibleToUser() },
                placeholder = placeholder,
                error = placeholder,
            )
            // Weight 1f gives the name all width left between the image and the icon, so a long
            // name wraps or ellipsizes instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(getDimens().space1)
            ) {
                Text(
                    text = descriptionText,
                    Modifier
                        .testTag("${testTagText}_name_text"),
                    color = darkGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = body1Bold,
                )
            }
            // The icon only shows the add action: it has no click handler of its own, and taps
            // reach the enclosing Box.
            Image(
                painter = painterResource(id = R.drawable.ic_plus),
                modifier = Modifier
                    .size(getDimens().space11)
                    .semantics { invisibleToUser() }
                    .testTag("${testTagText}_add_button"),
                contentDescription = null,
            )
        }
    }
    // The divider is emitted after the Box, not inside it, so it lies outside the clickable and
    // merged accessibility area.
    HorizontalDivider()
}
