/*
 * Checks shared UI under Robolectric through ComposeProbe. A themed large button opens the generic
 * image dialog, and each dialog button runs its action and closes the dialog. On a small-screen
 * configuration, the theme's dimensions and the small-by-height check must agree. The dialog's
 * visibility lives in remembered state that the button sets and each action clears.
 */
package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.utils.isSmallScreenByHeight
import dimens.Dimensions
import dimens.DimensionsDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedUiTest {

    @Test
    fun themedButtonOpensDialogWhoseButtonsRunTheStateActions() {
        val actions = mutableListOf<String>()
        val probe = ComposeProbe.show {
            PotbellyUITheme {
                // The value is remembered so it survives the recomposition a click causes. The
                // dialog reads it through DialogState.showDialog.
                var showDialog by remember { mutableStateOf(false) }
                LargePrimaryButton(text = "Clear bag", onClick = { showDialog = true }, testTag = "clear")
                GenericWithImageDialog(
                    dialogState = DialogState(
                        isCancellable = false,
                        positiveAction = { actions += "positive"; showDialog = false },
                        negativeAction = { actions += "negative"; showDialog = false },
                        showDialog = showDialog
                    ),
                    image = painterResource(R.drawable.ic_alert_yellow),
                    title = "HEADS UP",
                    positiveText = "Continue",
                    negativeText = "Cancel",
                    description = "Your bag will be emptied."
                )
            }
        }
        // Before any click only the button's text shows, so the dialog draws nothing while
        // showDialog is false.
        assertEquals(listOf("Clear bag"), probe.texts())

        probe.click("Clear bag")
        val shown = probe.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("HEADS UP", "Your bag will be emptied.", "Continue", "Cancel")))

        probe.click("Cancel")
        assertEquals(listOf("negative"), actions)
        // Cancel ran the negative action, which cleared showDialog, so the dialog is gone and only
        // the button remains.
        assertEquals(listOf("Clear bag"), probe.texts())

        // click returns the probe, so the reopen and the Continue click chain. The action list now
        // holds both actions, in click order.
        probe.click("Clear bag").click("Continue")
        assertEquals(listOf("negative", "positive"), actions)
        assertEquals(listOf("Clear bag"), probe.texts())
    }

    @Test
    @Config(qualifiers = "w360dp-h560dp-xxhdpi")
    fun aSmallPhoneGetsTheSmallDimensions() {
        var dimensions: Dimensions? = null
        var smallByHeight = false
        // getDimens and isSmallScreenByHeight are read inside the composition under the theme, and
        // their results are kept in locals for the asserts below.
        ComposeProbe.show { PotbellyUITheme { dimensions = getDimens(); smallByHeight = isSmallScreenByHeight() } }
        // The w360dp-h560dp qualifier gives a 360 by 560 dp screen, which must select
        // smallDimensions.
        assertEquals(DimensionsDefaults.smallDimensions, dimensions)
        assertTrue(smallByHeight)
    }
}
