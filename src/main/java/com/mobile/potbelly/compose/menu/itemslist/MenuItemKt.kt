/*
 * Renders one menu-list card: an image with an optional corner badge, a title, an optional price
 * and calorie line, and a plus icon. The layout comes from a ConstraintSet that is built apart
 * from the content. MenuItem reads the observable values out of its state holder and passes plain
 * values to MenuItemListContainer. That function builds the price and calorie text, checks whether
 * it is empty, and uses that flag together with the quick-add flag to choose both the constraints
 * and which optional children are emitted. Taps report false for the whole card and true for the
 * quick-add area.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.MenuItemCardBadgeImageHeight
import com.mobile.potbelly.compose.resources.MenuItemCardBadgeImageWidth
import com.mobile.potbelly.compose.resources.MenuItemCardImageHeight
import com.mobile.potbelly.compose.resources.MenuItemCardImageWidth
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
public fun MenuItem(state: MenuItemState, modifier: Modifier): Unit {
	// Reading through delegates makes MenuItem recompose when any of these observable values
	// changes; index and the two flags are read directly, without delegates.
	val title by state.title
	val cost by state.cost
	val calories by state.calories
	val imageUrl by state.imageUrl
	val badgeImageUrl by state.badgeImageUrl
	val index = state.index
	val isQuickAdd = state.isQuickAdd
	val shouldHideCalories = state.shouldHideCalories
	// A null image URL becomes an empty string, the same as the container's default.
	MenuItemListContainer(
		title = title,
		cost = cost,
		calories = calories,
		index = index,
		onClick = state.onClickAddToCart,
		modifier = modifier,
		imageUrl = imageUrl.orEmpty(),
		badgeImageUrl = badgeImageUrl,
		isQuickAdd = isQuickAdd,
		shouldHideCalories = shouldHideCalories,
	)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun MenuItemListContainer(
	title: String,
	cost: Double,
	calories: String,
	index: String,
	onClick: (isQuickAdd: Boolean) -> Unit,
	modifier: Modifier = Modifier,
	imageUrl: String = "",
	badgeImageUrl: String? = null,
	isQuickAdd: Boolean = false,
	shouldHideCalories: Boolean = false
): Unit {
	// Rebuilt only when calories, cost or the hide flag change. Cost appears only when above zero
	// and is the only part in Body2Bold dark grey; the separator and calories use the Text's
	// default style. For example, cost 7.99 with calories "720" gives the currency string, " | ",
	// then "720 cal."; cost 0 with the same calories gives just "720 cal."; cost 0 with calories
	// hidden gives an empty string.
	val costAndCalories = remember(calories, cost, shouldHideCalories) {
		buildAnnotatedString {
			withStyle(Body2Bold.asSpanStyle().copy(color = DarkGrey)) {
				if (cost > 0.0) {
					append(cost.toCurrencyString())
				}
			}
			if (!shouldHideCalories) {
				if (cost > 0.0 && calories.isNotEmpty()) {
					append(" | ")
				}
				if (calories.isNotEmpty()) {
					append(calories + " cal.")
				}
			}
		}
	}
	// When the text is empty, the second line is neither emitted nor constrained, so the title is
	// centered on its own.
	val hasCostAndCalories = costAndCalories.text.isNotEmpty()
	// Remembered on the same flags that decide which optional children exist, so the constraint
	// set and the emitted children always match.
	val constraintSet = remember(hasCostAndCalories, isQuickAdd) {
		decoupledConstraints(
			hasCostAndCalories = hasCostAndCalories,
			isQuickAdd = isQuickAdd,
		)
	}
	// The whole card is the default tap target and reports false. Merging descendants lets
	// accessibility read the card as one button labelled with the title, while the images inside
	// are hidden from it.
	val cardModifier = modifier
		.fillMaxWidth()
		.background(MaterialTheme.colorScheme.background)
		.clickable {
			onClick(false)
		}
		.testTag("${title.adaptForTestTag()}_${index}_add_button")
		.semantics(mergeDescendants = true) {
			role = Role.Button
			contentDescription = "Add $title"
		}
	ConstraintLayout(
		constraintSet = constraintSet,
		modifier = cardModifier,
	) {
		val placeholder = painterResource(R.drawable.ic_menuitem_placeholder)
		val context = LocalContext.current
		// The request is sized from the numeric value of the card's dp dimensions and uses the URL
		// as both cache keys; the placeholder drawable is shown while loading and on failure.
		AsyncImage(
			model = ImageRequest.Builder(context)
				.data(imageUrl)
				.size(MenuItemCardImageWidth.value.toInt(), MenuItemCardImageHeight.value.toInt())
				.memoryCacheKey(imageUrl)
				.diskCacheKey(imageUrl)
				.build(),
			contentDescription = null,
			modifier = Modifier
				.layoutId("image")
				.width(MenuItemCardImageWidth)
				.height(MenuItemCardImageHeight)
				.padding(end = TinySpace)
				.semantics {
					invisibleToUser()
				},
			placeholder = placeholder,
			error = placeholder,
		)
		// The badge has no placeholder or error painter; its padding insets it from the top-end
		// corner of the main image, where the constraints pin it.
		AsyncImage(
			model = ImageRequest.Builder(context)
				.data(badgeImageUrl)
				.size(MenuItemCardBadgeImageWidth.value.toInt(), MenuItemCardBadgeImageHeight.value.toInt())
				.memoryCacheKey(badgeImageUrl)
				.diskCacheKey(badgeImageUrl)
				.build(),
			contentDescription = null,
			modifier = Modifier
				.layoutId("badge-image")
				.padding(top = SmallSpace, end = SmallSpace)
				.width(MenuItemCardBadgeImageWidth)
				.height(MenuItemCardBadgeImageHeight)
				.semantics {
					invisibleToUser()
				},
		)
		// The constraints stretch the title across the gap between the image and the add button,
		// so text longer than two lines is ellipsized within that width.
		Text(
			text = title,
			modifier = Modifier
				.layoutId("title")
				.padding(vertical = ExtraSmallSpace)
				.testTag("${title.adaptForTestTag()}_${index}_title_text"),
			color = MaterialTheme.colorScheme.onBackground,
			textAlign = TextAlign.Start,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2,
			style = Body1Bold,
		)
		if (hasCostAndCalories) {
			Text(
				text = costAndCalories,
				modifier = Modifier
					.layoutId("cost_and_calories")
					.testTag("${title.adaptForTestTag()}_${index}_cost_and_calories_text"),
				textAlign = TextAlign.Start,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
			)
		}
		// The plus icon has no click handler of its own, so unless the quick-add area covers it, a
		// tap on it reaches the card's handler with false.
		Image(
			painter = painterResource(R.drawable.ic_plus),
			contentDescription = null,
			modifier = Modifier
				.layoutId("add_button")
				.padding(ExtraSmallSpace)
				.semantics {
					invisibleToUser()
				},
		)
		// Emitted after the icon so it is drawn over it; it spans a quarter of the card's width at
		// the image's height, and its tap reports true instead of the card's false.
		if (isQuickAdd) {
			// Wider touch target over the add button for quick add
			Box(
				modifier = Modifier
					.layoutId("add_button_clickable")
					.fillMaxWidth(0.25f)
					.height(MenuItemCardImageHeight)
					.clickable {
						onClick(true)
					}
					.semantics {
						contentDescription = "Quick Add"
						role = Role.Button
					}
					.testTag("${title.adaptForTestTag()}_${index}_quick_add_button"),
			) {
			}
		}
	}
}

@Composable
public fun MenuItemPreview(): Unit {
	// Sample card built from fixed values and a no-op click handler.
	MenuItem(
		state = MenuItemState(
			mutableStateOf(123),
			mutableStateOf("title"),
			mutableStateOf("https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png"),
			mutableStateOf(null),
			mutableStateOf(7.99f.toDouble()),
			mutableStateOf("720 cal."),
			{
			},
			false,
			false,
		),
		modifier = Modifier,
	)
}

/**
 * Layout of the card: image at the start, title (and optional cost/calories line) in the middle,
 * add button at the end.
 */
private fun decoupledConstraints(hasCostAndCalories: Boolean, isQuickAdd: Boolean): ConstraintSet {
	// These string ids must match the layoutId values used in MenuItemListContainer, or a child is
	// placed without constraints.
	val constraints = ConstraintSet {
		val image = createRefFor("image")
		val badgeImage = createRefFor("badge-image")
		val title = createRefFor("title")
		val addButton = createRefFor("add_button")
		// The image and the title link to each other's edges, so the image sits at the start,
		// vertically centered, and the title takes the remaining width.
		constrain(
			ref = image,
		) {
			top.linkTo(
				anchor = parent.top,
			)
			bottom.linkTo(
				anchor = parent.bottom,
			)
			start.linkTo(
				anchor = parent.start,
			)
			end.linkTo(
				anchor = title.start,
			)
		}
		// Pins the badge over the top-end corner of the image.
		constrain(
			ref = badgeImage,
		) {
			top.linkTo(
				anchor = parent.top,
			)
			end.linkTo(
				anchor = image.end,
			)
		}
		if (hasCostAndCalories) {
			val costAndCalories = createRefFor("cost_and_calories")
			// The packed chain keeps the title and the cost line together as one block, centered
			// vertically in the card.
			createVerticalChain(
				title,
				costAndCalories,
				chainStyle = ChainStyle.Packed,
			)
			constrain(
				ref = title,
			) {
				top.linkTo(
					anchor = parent.top,
				)
				bottom.linkTo(
					anchor = costAndCalories.top,
				)
				start.linkTo(
					anchor = image.end,
				)
				end.linkTo(
					anchor = addButton.start,
				)
				width = Dimension.fillToConstraints
			}
			constrain(
				ref = costAndCalories,
			) {
				top.linkTo(
					anchor = title.bottom,
				)
				bottom.linkTo(
					anchor = parent.bottom,
				)
				start.linkTo(
					anchor = image.end,
				)
				end.linkTo(
					anchor = addButton.start,
				)
				width = Dimension.fillToConstraints
			}
		} else {
			// Without a cost line, the title alone is centered between top and bottom.
			constrain(
				ref = title,
			) {
				top.linkTo(
					anchor = parent.top,
				)
				bottom.linkTo(
					anchor = parent.bottom,
				)
				start.linkTo(
					anchor = image.end,
				)
				end.linkTo(
					anchor = addButton.start,
				)
				width = Dimension.fillToConstraints
			}
		}
		// The plus icon is centered vertically at the end; the title's end links to its start.
		constrain(
			ref = addButton,
		) {
			top.linkTo(
				anchor = parent.top,
			)
			bottom.linkTo(
				anchor = parent.bottom,
			)
			end.linkTo(
				anchor = parent.end,
			)
		}
		// The touch area shares the icon's end edge and vertical center; its width and height come
		// from its own modifiers.
		if (isQuickAdd) {
			val addButtonClickable = createRefFor("add_button_clickable")
			constrain(
				ref = addButtonClickable,
			) {
				top.linkTo(
					anchor = parent.top,
				)
				bottom.linkTo(
					anchor = parent.bottom,
				)
				end.linkTo(
					anchor = parent.end,
				)
			}
		}
	}
	return constraints
}
