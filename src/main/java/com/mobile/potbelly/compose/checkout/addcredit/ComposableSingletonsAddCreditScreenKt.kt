package com.mobile.potbelly.compose.checkout.addcredit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

// Sample screen content with an empty inline error and the scan button hidden.
internal val addCreditScanButtonHiddenContent: @Composable () -> Unit = {
  AddCreditScreen(
      AddCreditState(
      mutableStateOf(true),
      mutableStateOf(""),
      mutableStateOf(""),
      mutableStateOf(false),
      mutableStateOf(true),
      mutableStateOf(false),
      {},
      {},
      {},
      {},
      {}
  )
  )
}

// Sample screen content without an inline error and with the scan button shown.
internal val addCreditScanButtonShownContent: @Composable () -> Unit = {
  AddCreditScreen(
      AddCreditState(
      mutableStateOf(true),
      mutableStateOf<String?>(null),
      mutableStateOf(""),
      mutableStateOf(false),
      mutableStateOf(true),
      mutableStateOf(true),
      {},
      {},
      {},
      {},
      {}
  )
  )
}
