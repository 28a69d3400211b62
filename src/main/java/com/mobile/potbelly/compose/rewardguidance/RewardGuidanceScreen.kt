/*
 * Renders a step-by-step reward selection flow whose steps come from the model's getSteps(). A
 * local stepIndex, kept in memory by remember, chooses the current step. A pick step lists the
 * allowed products of one slot. A review step offers Continue and Back. Once the index falls
 * outside the step list, a completion message appears. The screen moves forward only after the
 * outer callback has run and the model reports a next step for the current one, so the caller
 * learns of each choice before the screen changes.
 */
package com.mobile.potbelly.compose.rewardguidance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton

/**
 * Main Compose screen for reward guidance.
 *
 * @param model            Immutable UI model describing all slots and steps.
 * @param onProductSelected Called when the user picks a product ([RewardGuidanceUIModel.Step.PickItem]).
 * @param onReviewCompleted Called when the user confirms the [RewardGuidanceUIModel.Step.ReviewItem].
 * @param onBackPressed     Called when the user navigates back from the first step.
 * @param modifier          Optional [Modifier] for the root composable.
 */
@Composable
fun RewardGuidanceScreen(
    model: RewardGuidanceUIModel,
    onProductSelected: (RewardGuidanceUIModel.MenuProduct) -> Unit,
    onReviewCompleted: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Index of the current step in the model's steps.
    var stepIndex by remember { mutableIntStateOf(0) }
    // The list is rebuilt on every recomposition, while stepIndex is kept across recompositions. A
    // new model therefore keeps the old index.
    val steps = model.getSteps()
    // getOrNull yields null when stepIndex is outside the list, for example when getSteps() is
    // empty and the index is 0. Null sends the body to the completion branch.
    val currentStep: RewardGuidanceUIModel.Step? = steps.getOrNull(stepIndex)

    // The top bar is left empty when currentStep is null, so the completion view has no header.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (currentStep != null) {
                // The step number is one-based: stepIndex 0 is shown as step 1. The third
                // StepConfig value is true only when there are two or more steps.
                RewardGuidanceHeader(
                    stepIndex + 1,
                    StepConfig(
                        steps.size,
                        steps.map { it.description },
                        steps.size > 1,
                    ),
                )
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Binding currentStep to step gives a smart-cast value, which the lambdas below pass
            // to model.nextStep.
            when (val step = currentStep) {
                is RewardGuidanceUIModel.Step.PickItem -> {
                    // Each slot spans two steps: pick, then review.
                    val config: RewardGuidanceUIModel.SlotConfiguration? =
                        model.slots.getOrNull(stepIndex / 2)
                    // Worked example: stepIndex 2 gives slot 2 / 2 = 1, the second slot. A missing
                    // slot passes null, which shows the fallback text.
                    ProductSelectionContent(
                        configuration = config,
                        onProductSelected = { product ->
                            onProductSelected(product)
                            if (model.nextStep(step) != null) stepIndex++
                        },
                    )
                }
                is RewardGuidanceUIModel.Step.ReviewItem -> {
                    // Back steps one index back. At index 0 it hands control to onBackPressed, so
                    // the caller decides how to leave the flow.
                    ReviewItemContent(
                        onContinue = {
                            onReviewCompleted()
                            if (model.nextStep(step) != null) stepIndex++
                        },
                        onBack = {
                            if (stepIndex > 0) stepIndex--
                            else onBackPressed()
                        },
                    )
                }
                // Reached only when currentStep is null, meaning stepIndex lies outside the step
                // list.
                null -> {
                    CompletionContent()
                }
            }
        }
    }
}

// PRIVATE HELPERS

@Composable
private fun ProductSelectionContent(
    configuration: RewardGuidanceUIModel.SlotConfiguration?,
    onProductSelected: (RewardGuidanceUIModel.MenuProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null configuration shows a fixed message and returns early, so the list below is never
    // built.
    if (configuration == null) {
        Text(
            text = "No products available",
            modifier = Modifier.padding(dimens.spacingLarge),
            style = Body2Regular,
        )
        return
    }
    // Products from every category are merged into one flat list in the map's iteration order.
    // Category names are not shown.
    val products = configuration.categorizedAllowedProducts.values.flatten()
    // The outer padding is horizontal only. The vertical gaps come from the spacer items.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimens.spacingMedium),
    ) {
        item {
            Spacer(Modifier.height(dimens.spacingMedium))
        }
        // Items carry no explicit key, so each one is identified by its position in the flattened
        // list.
        items(products) { product ->
            ProductCard(
                product = product,
                onClick = { onProductSelected(product) },
            )
            // This spacer follows every card, including the last one. The gap at the bottom is
            // therefore the small spacing plus the medium spacing.
            Spacer(Modifier.height(dimens.spacingSmall))
        }
        item {
            Spacer(Modifier.height(dimens.spacingMedium))
        }
    }
}

@Composable
private fun ProductCard(
    product: RewardGuidanceUIModel.MenuProduct,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping anywhere on the card calls onClick. The small spacing dimension is reused here as
    // the elevation.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = White),
        elevation = CardDefaults.cardElevation(defaultElevation = dimens.spacingExtraSmall),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.spacingMedium),
        ) {
            Text(
                text = product.name,
                color = Green,
                style = Body1Bold,
            )
            // The double negative means the label appears only when the product does have required
            // modifiers.
            if (!product.hasNoRequiredModifiers) {
                Spacer(Modifier.height(dimens.spacingExtraSmall))
                Text(
                    text = "Customizable",
                    color = NeutralGrey,
                    style = Body2Regular,
                )
            }
        }
    }
}

/**
 * Shown for a [RewardGuidanceUIModel.Step.ReviewItem].
 */
@Composable
private fun ReviewItemContent(
    onContinue: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimens.spacingLarge),
    ) {
        Text(
            text = "Review your selection",
            color = Green,
            style = Body1Bold,
        )
        Spacer(Modifier.height(dimens.spacingMedium))
        Text(
            text = "Please review your customization options before continuing.",
            style = Body2Regular,
        )
        // The weighted spacer takes up all leftover height, which pushes both buttons to the
        // bottom. This works because the Column fills the screen.
        Spacer(Modifier.weight(1f))
        // Test tags let UI tests find the Continue and Back buttons.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Continue",
            testTag = "loyalty_guidance_continue_button",
            onClick = onContinue,
        )
        Spacer(Modifier.height(dimens.spacingSmall))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Back",
            testTag = "loyalty_guidance_back_button",
            onClick = onBack,
        )
    }
}

/**
 * A static end state with no actions. The caller learns that the flow is finished through the
 * earlier callbacks.
 */
@Composable
private fun CompletionContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimens.spacingLarge),
    ) {
        Text(
            text = "All items selected!",
            color = Green,
            style = Body1Bold,
        )
        Spacer(Modifier.height(dimens.spacingMedium))
        Text(
            text = "You have completed all selection steps.",
            style = Body2Regular,
        )
    }
}

// PREVIEWS

@Preview(name = "Reward Guidance — Two Customizable Items (Slider)")
@Composable
private fun PreviewRewardGuidanceScreen_TwoCustomizableItems() {
    PotbellyUITheme {
        // The preview has two slots. The first has two sandwiches, both labelled Customizable. The
        // second has one side with no label. All callbacks do nothing, so only the screen's own
        // stepIndex changes when you interact.
        RewardGuidanceScreen(
            model = RewardGuidanceUIModel(
                slots = listOf(
                    RewardGuidanceUIModel.SlotConfiguration(
                        categorizedAllowedProducts = mapOf(
                            RewardGuidanceUIModel.MenuCategory("100", "Sandwiches") to listOf(
                                RewardGuidanceUIModel.MenuProduct(null, null, "Turkey Club", hasNoRequiredModifiers = false),
                                RewardGuidanceUIModel.MenuProduct(null, null, "Italian", hasNoRequiredModifiers = false),
                            )
                        ),
                        kind = RewardGuidanceUIModel.SlotKind.CUSTOMIZABLE,
                    ),
                    RewardGuidanceUIModel.SlotConfiguration(
                        categorizedAllowedProducts = mapOf(
                            RewardGuidanceUIModel.MenuCategory("102", "Sides") to listOf(
                                RewardGuidanceUIModel.MenuProduct(null, null, "Chips", hasNoRequiredModifiers = true),
                            )
                        ),
                        kind = RewardGuidanceUIModel.SlotKind.QUICK_ADDABLE,
                    ),
                ),
            ),
            onProductSelected = {},
            onReviewCompleted = {},
            onBackPressed = {},
        )
    }
}
