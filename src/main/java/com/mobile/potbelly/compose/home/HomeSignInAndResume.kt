package com.mobile.potbelly.compose.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.DarkBlue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextButton
import java.util.Locale

@Composable
fun SignInContainer(onSignInClicked: () -> Unit) {
    // Merging descendants lets accessibility services read the prompt text and the button as one
    // node.
    Row(
        modifier = Modifier
            .padding(horizontal = dimens.sectionSpacing)
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.already_have_an_account),
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag("already_have_account_text"),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            style = Body2Regular,
        )
        LargerClickableTextButton(
            stringResource(R.string.sign_in).uppercase(Locale.ROOT),
            "sign_in",
            onSignInClicked,
            Modifier.weight(1f, fill = false),
            color = DarkBlue,
        )
    }
}

@Composable
fun UpdateInformationOnResumeLifeCycle(executeOnResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so the observer moves to a new owner and is removed on dispose.
    // executeOnResume is captured when the effect starts. A new lambda from recomposition is used
    // only after the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                println("UpdateInformationOnResumeLifeCycle - Running")
                executeOnResume()
            }
        }
        // An observer added while the owner is already resumed receives ON_RESUME right away, so
        // the callback also runs on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
