/*
 * Renders a product-customization section with a free-text notes field and, for restaurants that
 * allow it, a field naming who the item is for. It holds no state of its own: both texts come from
 * the caller and each edit goes back through the matching callback, so the caller must pass the
 * new strings back in for the fields to change. The restaurant model sets the notes character cap,
 * whether the recipient field shows, its placeholder and the notes keyboard action.
 */
package com.mobile.potbelly.compose.menu.product.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import java.util.Locale

/**
 * Composes name + special instructions text fields that taken together put down any recipient
 * or special instructions info.
 *
 * @param recipientText Current value of the recipient field
 * @param onRecipientTextChange Callback for handling change of value to [recipientText]
 * @param specialInstructionsText Current value of the additional notes field
 * @param onSpecialInstructionsTextChange Callback for handling change of value to [specialInstructionsText]
 * @param restaurant Data required for rendering correct fields and labels
 * @param backgroundColor Background of the whole section
 */
@Composable
@Suppress("LongParameterList", "ModifierMissing", "FunctionNaming")
public fun ProductCustomizationRecipientAndSpecialInstructions(
    recipientText: String,
    onRecipientTextChange: (String) -> Unit,
    specialInstructionsText: String,
    onSpecialInstructionsTextChange: (String) -> Unit,
    restaurant: RestaurantSpecialInstructionModel,
    backgroundColor: Color = OffWhite
) {
    // The column paints backgroundColor behind the fields, but the label paints OffWhite on its
    // own row, so a non-default color leaves the header strip OffWhite.
    Column(modifier = Modifier.background(color = backgroundColor).fillMaxWidth()) {
        // Upper-casing with Locale.ROOT keeps the label's casing the same on every device language
        // instead of following locale rules such as Turkish dotted i.
        Text(
            modifier = Modifier
                .background(color = OffWhite)
                .fillMaxWidth()
                .padding(all = dimens.paddingMedium)
                .testTag(tag = "special_instructions_label"),
            text = stringResource(R.string.menu_add_product_special_instructions_label)
                .uppercase(Locale.ROOT),
            style = Body2Bold,
            color = Green,
            textAlign = TextAlign.Start
        )

        // Special instructions field that always appears for all restaurant brands
        PotbellyOutlinedTextField(
            data = TextFieldTextUIData(
                value = specialInstructionsText,
                onValueChange = onSpecialInstructionsTextChange,
                placeholder = stringResource(R.string.additional_notes),
            ), modifier = Modifier
                .padding(top = dimens.spacingSmall)
                .padding(horizontal = dimens.paddingMedium),
            testTag = "additional_notes_field",
            configuration = TextFieldUIConfiguration().copy(
                maxCharacters = restaurant.specialInstructionsMaxLength,
                imeAction = if (restaurant.supportsProductRecipientNames) ImeAction.Next else ImeAction.Done
            )
        )
        // Recipient field that only appears on some restaurant brands
        if (restaurant.supportsProductRecipientNames) {
            // Colons are stripped, so "Name:" becomes "Name"; if nothing is left, as with an empty
            // label or just ":", the localized who-is-this-for string is used.
            val recipientLabel = restaurant.productRecipientNameLabel.replace(":", "")
                .takeIf { it.isNotEmpty() } ?: stringResource(R.string.who_is_this_for)
            // The notes field above asks for ImeAction.Next only when this field exists, so the
            // keyboard moves on to it; here no configuration is passed, so action and length limit
            // come from whatever PotbellyOutlinedTextField uses by default.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    value = recipientText,
                    onValueChange = onRecipientTextChange,
                    placeholder = recipientLabel,
                ),
                modifier = Modifier
                    .padding(horizontal = dimens.paddingMedium)
                    .padding(top = dimens.spacingSmall),
                testTag = "who_is_this_for_field"
            )
        }
    }
}

/**
 * Empty texts, no-op callbacks, recipients enabled and an empty label make both fields render,
 * with the recipient placeholder falling back to the localized string.
 */
@Composable
@Preview
private fun ProductCustomizationNameAndSpecialInstructionsPreview() {
    PotbellyUITheme {
        ProductCustomizationRecipientAndSpecialInstructions(
            recipientText = "",
            onRecipientTextChange = {},
            specialInstructionsText = "",
            onSpecialInstructionsTextChange = {},
            restaurant = RestaurantSpecialInstructionModel(
                specialInstructionsMaxLength = Int.MAX_VALUE,
                supportsSpecialInstructions = true,
                supportsProductRecipientNames = true,
                productRecipientNameLabel = ""
            )
        )
    }
}
