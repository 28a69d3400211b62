package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.utils.text.toCurrencyString

/**
 * The text block of an option card: its name, then its calories and, when the option costs
 * something, its added price ("+$0.75"). An option that adjusts the parent's price shows the
 * price without the plus sign.
 */
@Composable
fun GridContainerText(
    modifier: Modifier = Modifier,
    singleSelectGridItemText: String,
    singleSelectDescriptionText: String,
    singleSelectPrice: Double,
    adjustsParentPrice: Boolean,
    index: Int,
    testTag: String = "",
) {
    Column(modifier = modifier.testTag("${testTag}_$index")) {
        Text(text = singleSelectGridItemText, style = body3Bold)
        val caloriesText = if (singleSelectDescriptionText.isNotEmpty()) "$singleSelectDescriptionText cal" else ""
        val priceText = when {
            singleSelectPrice <= 0.0 -> ""
            adjustsParentPrice -> singleSelectPrice.toCurrencyString()
            else -> "+${singleSelectPrice.toCurrencyString()}"
        }
        val line = listOf(caloriesText, priceText).filter { it.isNotEmpty() }.joinToString(" | ")
        if (line.isNotEmpty()) {
            Text(text = line, style = body3Regular)
        }
    }
}
