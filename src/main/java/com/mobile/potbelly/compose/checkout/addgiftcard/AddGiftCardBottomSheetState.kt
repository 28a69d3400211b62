/*
 * Groups the Compose State values that an add-gift-card bottom sheet reads with the callbacks it
 * uses to report user input.
 */
package com.mobile.potbelly.compose.checkout.addgiftcard

import androidx.compose.runtime.State

/**
 * Fields hold State rather than plain values, so one instance can stay fixed while its readers
 * recompose on each change.
 */
data class AddGiftCardBottomSheetState(
  val isLoading: State<Boolean>,
  val inlineError: State<String?>,
  val onDismissRequest: () -> Unit,
  val cardNumber: State<String>,
  val cardNumberValid: State<Boolean?>,
  val pinNumber: State<String>,
  val pinNumberValid: State<Boolean?>,
  val bottomCtaEnabled: State<Boolean>,
  val cardNumberChanged: (changedText: String) -> Unit,
  val onCardNumberFocusChanged: (isFocused: Boolean) -> Unit,
  val pinNumberChanged: (changedText: String) -> Unit,
  val onPinNumberFocusChanged: (isFocused: Boolean) -> Unit,
  val actionAddGiftCard: () -> Unit,
)
