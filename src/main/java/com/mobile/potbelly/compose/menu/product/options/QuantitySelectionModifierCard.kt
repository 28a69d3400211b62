/*
 * Draws a counter card for one option of a quantity group, using GridContainerText for its text
 * and two text buttons around the current count. The card keeps no state of its own: it reads
 * option.count on each composition, and each tap passes the group, the option and a count one away
 * from the current one to onClick. The displayed number only changes if the caller writes the new
 * count back into option.count. Within the card, the limits are applied only by enabling or
 * disabling the buttons, using the maxCount and isAllowedToAddMoreItems the caller supplies.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

/**
 * A card for one option of a quantity group: its name, calories and price, and minus/plus
 * buttons that report the new count through onClick. Minus stops at 0; plus stops at maxCount,
 * and is off while the group allows no more items.
 */
@Composable
fun QuantitySelectionModifierCard(
    optionGroup: ProductOptionGroupUIModel,
    option: ProductOptionsUIModel,
    paddingValue: PaddingValues,
    index: Int,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Int) -> Unit,
    isAllowedToAddMoreItems: Boolean,
    maxCount: Int,
) {
    // Read once per composition, so both button lambdas use this value. With a count of 2, minus
    // sends 1 and plus sends 3.
    val count = option.count.value
    // This one tag base is shared by the card, its text and its buttons, giving tags such as
    // "<tag>_0_minus" for index 0.
    val testTag = option.name.adaptForTestTag()
    Card(modifier = Modifier.padding(paddingValue).testTag("${testTag}_$index")) {
        Column(modifier = Modifier.padding(dimens.paddingSmall)) {
            GridContainerText(
                singleSelectGridItemText = option.name,
                singleSelectDescriptionText = option.baseCalories.orEmpty(),
                singleSelectPrice = option.cost,
                adjustsParentPrice = option.adjustsParentPrice,
                index = index,
                testTag = testTag,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disabled at 0, so minus can never send -1.
                TextButton(
                    onClick = { onClick(optionGroup, option, count - 1) },
                    enabled = count > 0,
                    modifier = Modifier.testTag("${testTag}_${index}_minus"),
                ) { Text(text = "-", style = body3Bold) }
                Text(text = count.toString(), style = body3Bold, modifier = Modifier.testTag("${testTag}_${index}_count"))
                // Both conditions must hold. With maxCount 3 and a count of 3, plus is disabled
                // even while the group still allows more items.
                TextButton(
                    onClick = { onClick(optionGroup, option, count + 1) },
                    enabled = isAllowedToAddMoreItems && count < maxCount,
                    modifier = Modifier.testTag("${testTag}_${index}_plus"),
                ) { Text(text = "+", style = body3Bold) }
            }
        }
    }
}
