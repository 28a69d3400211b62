/*
 * Turns SecurityViewModel into SecurityScreenState, binding onClick as a method reference so a
 * click on the screen reaches the view model.
 */
package com.mobile.potbelly.ui.securityjailbreack

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreenState

@Composable
fun SecurityViewModel.toState(): SecurityScreenState =
    SecurityScreenState(
        onClick = ::onClick
    )
