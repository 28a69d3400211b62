@file:JvmName("PotbellyCheckboxKt")

package com.mobile.potbelly.compose.ui.checkbox

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens

@Composable
private fun IgniteCheckboxPreview() {
    PotbellyUITheme { PotbellyCheckbox(checked = true, onClick = { }) }
}

/**
 * Checkbox styled for the app, supporting an external onClick and an enabled flag.
 * The checked state is kept locally and starts from [checked].
 */
@Composable
fun PotbellyCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: Function0<Unit>,
    enabled: Boolean = true,
) {
    // remember is keyed on checked; a new checked value from the caller resets the local state.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    IconToggleButton(
        checkedState.value,
        { isChecked: Boolean ->
            onToggleClick(enabled, onClick, checkedState, isChecked)
        },
        modifier.size(dimens.space8),
    ) { checkboxIcon(checkedState) }
}

private fun onToggleClick(
    enabled: Boolean,
    onClick: Function0<Unit>,
    checked: MutableState<Boolean>,
    isChecked: Boolean,
) {
    // When disabled, the state stays and onClick is skipped; isChecked is ignored because the
    // local state is flipped.
    if (enabled) {
        checked.value = !checked.value
        onClick.invoke()
    }
}

@Composable
private fun checkboxIcon(checked: MutableState<Boolean>) {
    // The content description is the text "true" or "false".
    Icon(
        painterResource(
            if (checked.value) R.drawable.ic_checked_toggle else R.drawable.ic_unchecked_toggle,
        ),
        "${checked.value}",
    )
}
