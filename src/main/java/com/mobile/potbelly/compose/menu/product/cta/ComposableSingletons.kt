/*
 * Holds preview bodies, grouped into nested objects named after the composable files they
 * exercise. Each function calls a product-customization composable with fixed sample arguments,
 * such as 300 calories, the first preview product's name, empty strings and callbacks that ignore
 * their input. The functions share no state, so any of them can be rendered alone.
 */
package com.mobile.potbelly.compose.menu.product.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.preview.menu.menuPreviewProduct1
import com.mobile.potbelly.compose.utils.quantity.quantityPickerPreviewData

internal object ComposableSingletons {

    object ProductCustomizationNameAndDescriptionKt {
        @Composable
        fun CaloriesPillPreviewContent() {
            CaloriesPill(false, 300)
        }

        @Composable
        fun CaloriesAndServingPreviewContent() {
            CaloriesAndPerServingContainer(300, false, true, true)
        }

        @Composable
        fun NameAndImagePreviewContent() {
            // A null product name falls back to an empty string, because
            // ProductCustomizationNameAndImage takes a non-null name.
            val it = menuPreviewProduct1.name
            ProductCustomizationNameAndImage(it ?: "", "", "")
        }

        @Composable
        fun NameAndImageDuplicatePreviewContent() {
            val it = menuPreviewProduct1.name
            ProductCustomizationNameAndImage(it ?: "", "", "")
        }

        @Composable
        fun NameAndImageAltPreviewContent() {
            val it = menuPreviewProduct1.name
            ProductCustomizationNameAndImage(it ?: "", "", "")
        }
    }

    object ProductCustomizationRecipientAndSpecialInstructionsKt {
        @Composable
        fun RecipientAndInstructionsPreviewContent() {
            // The text fields start empty. Their change lambdas forward to private functions that
            // discard the value, so typing in a preview changes nothing.
            ProductCustomizationRecipientAndSpecialInstructions(
                "",
                { onRecipientNameChange(it) },
                "",
                { onSpecialInstructionsChange(it) },
                RestaurantSpecialInstructionModel(256, true, true, "Recipient Name"),
            )
        }

        /**
         * This takes the new recipient name and does nothing with it.
         */
        private fun onRecipientNameChange(it: String) {}

        private fun onSpecialInstructionsChange(it: String) {}
    }

    object QuantityPickerAndSubmitButtonKt {
        @Composable
        fun QuantityPickerPreviewContent() {
            // The off-white background and medium top padding match the disclaimer panel's colour
            // and spacing.
            Column(
                modifier = Modifier
                    .background(color = OffWhite)
                    .padding(top = dimens.paddingMedium),
            ) {
                // quantityPickerPreviewData supplies the sample quantity data. The submit lambda
                // calls a function with an empty body.
                QuantityPickerAndSubmitButton(quantityPickerPreviewData, 6.99, false, { noOpSubmitAction() })
            }
        }

        private fun noOpSubmitAction() {}
    }
}
