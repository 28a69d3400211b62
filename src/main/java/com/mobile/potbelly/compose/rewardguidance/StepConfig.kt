package com.mobile.potbelly.compose.rewardguidance

/**
 * Data class that holds the configuration for a guidance configuration.
 * @property totalSteps the total number of steps in the guidance
 * @property labels the labels for each step
 * @property showCircles whether to show the circles for each step
 */
data class StepConfig(val totalSteps: Int, val labels: List<String>, val showCircles: Boolean = true)
