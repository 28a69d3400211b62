/*
 * Holds UI and data helpers that share one singleton. The composables build a form field with its
 * error and helper text, a modal bottom sheet that tints the status bar to match its scrim, and a
 * full-screen WebView that closes itself on a matching URL. The other functions map integrity
 * failures to attestation errors, load drawables with layered fallbacks, store a keyset as hex in
 * shared preferences and read one back, and map a preferences DTO to its model. The only shared
 * state is vectorDrawableSupported, which getCompatDrawable sets to false after a
 * NoClassDefFoundError and then checks on every later call.
 */
package app.compose2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import bottomsheet.SheetAppearance
import bottomsheet.SheetController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.stripe.attestation.AttestationError
import components.FormSection
import data.model.user.CommunicationPreferencesDto
import elements.FieldElement
import encoding.Hex
import forms.FieldConfig
import keysetio.KeysetSource
import keysets.KeysetHolder
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import app.entity.CommunicationPreferences
import prefs.PrefsTarget
import sheets.BottomSheetLayout
import app.ui.compose.AppTheme
import tinkproto.KeysetProto
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.GeneralSecurityException

object ComposeUiHelper {
    /**
     * The shown code only ever sets this to false, so once one themed lookup fails with a missing
     * class, every later call goes straight to the framework lookup.
     */
    @Volatile
    @kotlin.jvm.JvmStatic
    var vectorDrawableSupported: Boolean = true

    @Composable
    fun showFieldError(
        enabled: Boolean,
        element: FieldElement,
        config: FieldConfig,
        modifier: Modifier
    ) {
        val error by element.controller.field.error.collectAsState()
        val helperText by element.helperText.collectAsState()
        // The message is null when there is no error. With format args the resource is formatted
        // with them, so the fallback below runs only when formatArgs is null.
        val errorMessage = error?.let { fieldError ->
            val formatArgs = fieldError.formatArgs
            val formatted = if (formatArgs != null) {
                stringResource(fieldError.errorMessage, *formatArgs)
            } else {
                null
            }
            formatted ?: stringResource(fieldError.errorMessage)
        }
        Column {
            FormSection(null, errorMessage, modifier) {
                element.controller.Content(enabled, element, config)
            }
            // Copying the delegated state into a local lets the null check smart-cast it.
            val label = helperText
            if (label != null) {
                Text(text = label, color = AppTheme.colors.secondaryText)
            }
        }
    }

    @Composable
    fun ModalBottomSheet(
        state: SheetController,
        modifier: Modifier = Modifier,
        cornerRadius: Dp = AppTheme.dimensions.sheetCornerRadius,
        onDismissed: () -> Unit,
        content: @Composable () -> Unit
    ) {
        val systemUiController = rememberSystemUiController()
        val scrimColor = Color.Black.copy(alpha = 0.32f)
        val backgroundColor = MaterialTheme.colors.surface
        // This has no keys, so the shape and colors are fixed at first composition. Later changes
        // to cornerRadius or the surface color do not reach the sheet.
        val appearance = remember {
            SheetAppearance(
                RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                backgroundColor,
                scrimColor
            )
        }
        // The Unit key means the sheet is shown once, when it enters composition.
        LaunchedEffect(Unit) {
            state.sheetState.show()
        }
        // The status bar takes the scrim color only while the sheet is fully expanded.
        val statusBarAlpha by animateFloatAsState(
            targetValue = if (state.sheetState.currentValue == ModalBottomSheetValue.Expanded) {
                // For example, when the sheet is Expanded the target alpha is 0.32, and in any
                // other state it is 0. The tween animates between the two.
                appearance.scrimColor.alpha
            } else {
                0.0f
            },
            animationSpec = tween(),
            label = "StatusBarColorAlpha"
        )
        // The alpha is a key, so this restarts on each animated value and pushes every
        // intermediate color to the status bar.
        LaunchedEffect(systemUiController, statusBarAlpha) {
            systemUiController.setStatusBarColor(appearance.scrimColor.copy(alpha = statusBarAlpha))
        }
        LaunchedEffect(systemUiController) {
            try {
                // This suspends until the sheet leaves composition. The finally block then resets
                // the status bar to transparent.
                awaitCancellation()
            } finally {
                systemUiController.setStatusBarColor(Color.Transparent)
            }
        }
        BottomSheetLayout(state, appearance, modifier, onDismissed, content)
    }

    @Composable
    fun QrCodeWebView(
        onClose: () -> Unit,
        url: String,
        clientSecret: String
    ) {
        // The flag is kept in remember so it survives recomposition. The view stays INVISIBLE
        // until the first page finishes loading.
        val pageLoaded = remember { MutableStateFlow(false) }
        val isPageLoaded by pageLoaded.collectAsState()
        // This is a plain local, so it resets on each recomposition. Both the factory and update
        // blocks reassign it so the client can reach the current view.
        var webViewRef: WebView? = null
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                            pageLoaded.value = true
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // A navigation whose URL contains clientSecret counts as the end of
                            // the flow. Loading stops, onClose runs, and returning true blocks the
                            // navigation. Any other URL loads normally.
                            if (request?.url?.toString()?.contains(clientSecret) == true) {
                                webViewRef?.stopLoading()
                                onClose()
                                return true
                            }
                            return false
                        }
                    }
                    webViewRef = this
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize().testTag("qr_code_web_view"),
            update = { view ->
                webViewRef = view
                view.visibility = if (isPageLoaded) View.VISIBLE else View.INVISIBLE
            }
        )
    }

    fun toAttestationError(throwable: Throwable): AttestationError {
        return if (throwable is StandardIntegrityException) {
            // A StandardIntegrityException keeps its own message when it has one. Any other
            // throwable gets the generic message, and both keep the cause.
            AttestationError(throwable.message ?: "Integrity error occurred", throwable)
        } else {
            AttestationError("An unknown error occurred", throwable)
        }
    }

    /**
     * The lookups run in order: the AppCompat themed path while the flag allows it, then a
     * fallback chosen by the error type. An IllegalStateException is rethrown when both contexts
     * share a package name; otherwise ContextCompat is used. A missing class or a
     * NotFoundException falls through to the framework call at the end.
     */
    fun getCompatDrawable(context: Context, resContext: Context, resId: Int, theme: Resources.Theme?): android.graphics.drawable.Drawable? {
        try {
            if (vectorDrawableSupported) {
                return getThemedDrawable(resContext, resId, theme)
            }
        } catch (e: NoClassDefFoundError) {
            vectorDrawableSupported = false
        } catch (e: IllegalStateException) {
            if (context.getPackageName() == resContext.getPackageName()) {
                throw e
            }
            return ContextCompat.getDrawable(resContext, resId)
        } catch (e: Resources.NotFoundException) {
            // Fall back to the framework lookup below.
        }
        // When theme is null, the resource context's own theme is used.
        return resContext.getResources().getDrawable(resId, theme ?: resContext.getTheme())
    }

    fun getThemedDrawable(
        context: Context,
        resId: Int,
        theme: Resources.Theme?
    ): android.graphics.drawable.Drawable? {
        // Wrapping with the theme's resource configuration makes AppCompat resolve the drawable
        // for that configuration, not the base context's.
        val ctx = if (theme != null) {
            ContextThemeWrapper(context, theme).apply {
                applyOverrideConfiguration(theme.getResources().getConfiguration())
            }
        } else {
            context
        }

        return AppCompatResources.getDrawable(ctx, resId)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun readKeysetHandle(encoder: KeysetSource): KeysetHolder {
        // The cast needs a ByteArrayInputStream, and any other stream type throws
        // ClassCastException. The finally block closes the stream even when parsing fails.
        val input = encoder.input as ByteArrayInputStream
        val keyset = try {
            KeysetProto.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry())
        } finally {
            input.close()
        }
        return KeysetHolder.fromKeyset(keyset)
    }

    @Throws(IOException::class)
    fun writeKeyset(encoder: KeysetHolder, pref: PrefsTarget) {
        // The serialized proto bytes are stored as a hex string under pref.key.
        val keysetHandle = encoder.keyset as KeysetProto
        // commit writes synchronously and returns whether the write succeeded, which makes the
        // failure check below possible.
        val success = (pref.editor as SharedPreferences.Editor).putString(pref.key as String, Hex.encode(keysetHandle.toByteArray())).commit()
        if (!success) {
            throw IOException("Failed to write to SharedPreferences")
        }
    }

    fun CommunicationPreferencesDto.toModel(): CommunicationPreferences {
        // The fields are passed by position, so this order must match the CommunicationPreferences
        // constructor.
        return CommunicationPreferences(emailOffers, smsOffers, pushOffers, emailReceipts, smsReceipts)
    }
}
