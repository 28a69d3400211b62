/*
 * Each instance pairs a captured target with an integer selector, and invoke casts the target to
 * the type that selector's branch expects and runs that branch's action. Selectors 0 through 28
 * have their own branches, and every other value falls to the else branch. A target whose type
 * does not match its selector fails at the cast with ClassCastException. Most branches delegate to
 * a single call, while selectors 6, 16, 22, 25 and 26 hold inline logic for payment states, cache
 * setup, hashed-intent parsing, id assembly and bitmap decoding.
 */
package com.mobile.potbelly.ui.app

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity

import com.mobile.potbelly.compose.authentication.dismissGenericSnackbar
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedViewModel
import com.mobile.potbelly.ui.checkout.guestorderplaced.onOkayClicked
import com.mobile.potbelly.ui.perk.rewards.product.options.RewardProductCustomizationViewModel
import com.mobile.potbelly.ui.perk.rewards.product.options.convertCustomization
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl
import com.selnonex.olopay.internal.googlepay.GooglePayLauncherActivity
import com.stripe.android.core.exception.GenericStripeException

import ct.PaymentMethodsState
import ct.PreviewLambda
import ct.RetryHolder
import ct.UiEvent

import ds.ScopedState

import app.address.ScreenHolder

import app.values.Marker2

import gs.HashedIntent

import app.ui.screens.TrackingState

import h8.IdParts

import app.paymentsheet.coroutines.ActionRequired
import app.paymentsheet.coroutines.Hidden
import app.paymentsheet.coroutines.Idle
import app.paymentsheet.coroutines.Loading
import app.paymentsheet.coroutines.Wrapped

import zq.ErrorCause

import java.math.BigInteger

/** Runs one of several actions on the captured [target], chosen by [selector]. */
class ActionDispatcher(@JvmField val target: Any, @JvmField val selector: Int) : () -> Any? {
  /**
   * The result type depends on the branch: for example Boolean for 6, InputMethodManager for 8,
   * BigInteger for 25 and a bundle or null for 14. Block branches that end in an explicit Unit
   * return Unit instead of the value of their last call.
   */
  override fun invoke(): Any? = when (selector) {
    0 -> (target as PotbellyAppState).onClearBagClicked()
    1 -> (target as GuestOrderAlreadyPlacedViewModel).onOkayClicked()
    2 -> (target as RewardProductCustomizationViewModel).convertCustomization()
    3 -> BiometricsAuthImpl.performBiometricAuthCancelled(target as BiometricsAuthImpl)
    4 -> GooglePayLauncherActivity.j(target as GooglePayLauncherActivity)
    5 -> { (target as PreviewLambda).invoke(UiEvent.dismiss); Unit }
    6 -> {
      val state = target as PaymentMethodsState
      // The result is true only when the list is non-empty and every item is settled as a failure.
      // An item counts only if it is ActionRequired with a validator whose check() is false, or
      // Wrapped with an ErrorCause cause. One Idle, Loading or Hidden item makes the result false,
      // and an empty list also gives false rather than the vacuous true of all.
      state.methods.isNotEmpty() && state.methods.all { itemState ->
        when (val item = itemState.state) {
          is Idle, is Loading, Hidden -> false
          is ActionRequired -> { val value = itemState.validator; !value.check() }
          is Wrapped -> { val e = item.cause; e is ErrorCause }
        }
      }
    }
    7 -> { (target as RetryHolder).onAction.invoke(); Unit }
    // The field b is cast to a View so that its own context can supply the input method service.
    8 -> { val context = (target as d1.m).b as android.view.View; context.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    // Passing false for fullEditor gives a connection in dummy mode instead of a full text editor.
    9 -> { val manager = target as d1.t_2; BaseInputConnection(manager.a_3, false) }
    10 -> { (target as gz.q0_2).dispose(); Unit }
    11 -> (target as ScopedState).value
    12 -> target as Marker2
    13 -> (target as ComponentActivity).reportFullyDrawn()
    // A null registry yields null. Otherwise a bundle from fw.a_2.l() is filled through it.a.f,
    // and null is returned when nothing was written into it, so callers never see an empty bundle.
    14 -> { val registry = (target as e2.k_2).c; registry?.let { val bundle = fw.a_2.l(); it.a.f(bundle); if (bundle.isEmpty) null else bundle } }
    15 -> jw.k_2.R(target as nv.k_2)
    // The size fraction is 0.2, or 0.15 when ActivityManager reports a low-RAM device. A lookup
    // failure is swallowed and leaves 0.2. The range check rejects values outside [0.0, 1.0], and
    // NaN fails both comparisons. The value from sizeProvider becomes the max size of the primary
    // cache, which wraps the secondary cache built with 10.
    16 -> { val context = (target as androidx.lifecycle.d_2).a as Context; var percent = 0.2; try { if (y4.a_2.getSystemService(context, ActivityManager::class.java)!!.isLowRamDevice) { percent = 0.15 } } catch (e: Exception) { }; if (!(0.0 <= percent) || !(percent <= 1.0)) { throw IllegalArgumentException("percent must be in the range [0.0, 1.0].") }; val sizeProvider = com.braze.models.w_2(percent, context, 1); val secondaryCache = cg.a_2(10, 0.toByte()); val maxSize = (sizeProvider.invoke() as Number).toLong(); val primaryCache = c3.b_2(maxSize, secondaryCache); p9.d_2(primaryCache, secondaryCache) }
    // A value that is not f0.e1_2 is reported through k0.b_2.a with the message text. The new
    // value is stored in k. Only when a non-null previous value is replaced, and either a pending
    // m_2 exists or t is false, is m_2 passed to K, cleared, and j0 run.
    17 -> { val from = target as f0.h_2; val indication = h3.l_2.h(from, f0.a1_2.a) as f0.e1_2?; if (indication !is f0.e1_2) { val message = "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "; k0.b_2.a("$message$indication") }; val prev = from.k; from.k = indication; if (prev != null && indication != prev) { val pending = from.m_2; if (pending != null || !from.t) { if (pending != null) from.K(pending); from.m_2 = null; from.j0() } }; Unit }
    // The four fields a to d of the looked-up configuration are copied into a new f0.k_2, and both
    // fields are cleared when no configuration is found.
    18 -> { val node = target as f0.d2_2; val configuration = h3.l_2.h(node, f0.q1_2.a) as f0.l_2?; node.m_2 = configuration; node.n = if (configuration != null) f0.k_2(configuration.a, configuration.b, configuration.c, configuration.d) else null; Unit }
    19 -> (target as com.mobile.potbelly.compose.authentication.AuthenticationScreenState).dismissGenericSnackbar()
    20 -> (target as f4.c_2).d0(g1.z2_2.b)
    // Nothing happens unless a is non-null. In that case f1 receives b together with dz.f_2(29),
    // and c's c() runs only if c is present.
    21 -> { val n = target as g1.c2_2; if (n.a != null) { ov.s_2.f1(n.b, dz.f_2(29)); n.c?.c() }; Unit }
    // Success and failure both return through nv.n. A value that is not Base64 is wrapped as
    // invalidHashedValueNotBase64 with the decode error as its cause. Decoded text that j1 does
    // not turn into exactly two parts is wrapped as invalidHashedValueIncorrectFormat. Only a
    // two-part result becomes an nv.k_2 built from the first and second parts.
    22 -> run parse@{ val hashedIntent = target as HashedIntent; val bytes = try { Base64.decode(hashedIntent.hashedValue, 0) } catch (exc: IllegalArgumentException) { val exception = GenericStripeException("invalidHashedValueNotBase64", IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!", exc)); return@parse nv.n(jw.k_2.y(exception)) }; val decoded = String(bytes, cz.a_2.b); val parsed = cz.o_2.j1(decoded, arrayOf(":"), 0, 6); if (parsed.size == 2) nv.n(nv.k_2(parsed[0], parsed[1])) else { val exception2 = GenericStripeException("invalidHashedValueIncorrectFormat", IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!")); nv.n(jw.k_2.y(exception2)) } }
    23 -> { val screen = target as ScreenHolder; val callback = screen.supplier; callback.invoke(); Unit }
    24 -> { val state = target as TrackingState; state.callback?.invoke(); Unit }
    // The parts are combined as (high << 64) | (mid << 32) | low. For example, high=1, mid=0 and
    // low=5 give 2^64 + 5.
    25 -> { val idParts = target as IdParts; (BigInteger.valueOf(idParts.high).shiftLeft(32).or(BigInteger.valueOf(idParts.mid))).shiftLeft(32).or(BigInteger.valueOf(idParts.low)) }
    // The stream is read twice. A peeked bounds-only pass fills outWidth, outHeight and the MIME
    // type. For JPEG, WebP, HEIC and HEIF it also reads the EXIF orientation: values 2, 4, 5 and 7
    // flip the image, 3 and 4 rotate it 180, 5 and 8 rotate it 270, and 6 and 7 rotate it 90.
    // After each read, any exception captured by the tracker is rethrown.
    26 -> { val request = target as h9.e_2; val decodeOptions = BitmapFactory.Options(); val extras = request.b; val body = request.a; val tracker = h9.b_2(body.source()); val source = x00.b_2.c(tracker); decodeOptions.inJustDecodeBounds = true; val peekStream = x00.b0_2(source.peek()); BitmapFactory.decodeStream(peekStream, null, decodeOptions); (tracker.b as Exception?)?.let { throw it }; decodeOptions.inJustDecodeBounds = false; val paint = h9.o_2.a; val mimeType = decodeOptions.outMimeType; val orientationInfo = if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")) { val peek = source.peek(); val reader = h9.m(x00.b0_2(peek)); val readStream = m6.g_2(reader); val orientation = readStream.c(); val flip = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5; val rot = when (readStream.c()) { 3, 4 -> 180; 5, 8 -> 270; 6, 7 -> 90; else -> 0 }; h9.l_2(flip, rot) } else h9.l_2.c; val rotationDegrees = orientationInfo.b; val isFlipped = orientationInfo.a; (tracker.b as Exception?)?.let { throw it }; decodeOptions.inMutable = false; val colorSpace = u9.i_2.c(extras); val context = extras.a; if (colorSpace != null) { decodeOptions.inPreferredColorSpace = e9.o_2.e(extras, u9.i_2.c) as ColorSpace }; decodeOptions.inPremultiplied = e9.o_2.e(extras, u9.i_2.d) as Boolean; val configObj = e9.o_2.e(extras, u9.i_2.b) as Bitmap.Config?; val conf = if ((isFlipped || rotationDegrees > 0) && (configObj == null || sz.u_2.d(configObj))) { Bitmap.Config.ARGB_8888 } else { configObj }; val allowRgb565 = e9.o_2.e(extras, u9.i_2.g) as Boolean; val configHigh = if (allowRgb565 && conf == Bitmap.Config.ARGB_8888 && decodeOptions.outMimeType == "image/jpeg") { Bitmap.Config.RGB_565 } else { conf }; decodeOptions.inPreferredConfig = if (decodeOptions.outConfig == Bitmap.Config.RGBA_F16 && configHigh != Bitmap.Config.HARDWARE) { Bitmap.Config.RGBA_F16 } else { configHigh }; val _outWidth = decodeOptions.outWidth; val _outHeight = decodeOptions.outHeight; if (_outWidth > 0 && _outHeight > 0) { val rawWidth = if (rotationDegrees == 90 || rotationDegrees == 270) _outHeight else _outWidth; val rawHeight = if (rotationDegrees == 90 || rotationDegrees == 270) _outWidth else _outHeight; val sizeRequest = extras.b; val scaling = extras.c; val size = az.f_2.o(rawWidth, rawHeight, sizeRequest, scaling, e9.o_2.e(extras, u9.h_2.b) as v9.i_2); val targetW = (size shr 32).toInt(); val targetH = (size and 0xffffffffL).toInt(); val inSampleW = Integer.highestOneBit(rawWidth / targetW); val inSampleH = Integer.highestOneBit(rawHeight / targetH); val sampleRaw = when (scaling.ordinal) { 0 -> kotlin.math.min(inSampleW, inSampleH); 1 -> kotlin.math.max(inSampleW, inSampleH); else -> throw NoWhenBranchMatchedException() }; val inSampleSize = if (sampleRaw < 1) 1 else sampleRaw; decodeOptions.inSampleSize = inSampleSize; val scaleWideX = targetW.toDouble() / (rawWidth.toDouble() / inSampleSize); val scaleWideY = targetH.toDouble() / (rawHeight.toDouble() / inSampleSize); val scaleWide = when (scaling.ordinal) { 0 -> kotlin.math.max(scaleWideX, scaleWideY); 1 -> kotlin.math.min(scaleWideX, scaleWideY); else -> throw NoWhenBranchMatchedException() }; val scale = if (extras.d == v9.d_2.INEXACT && scaleWide > 1.0) 1.0 else scaleWide; decodeOptions.inScaled = scale != 1.0; if (scale != 1.0) { if (scale > 1.0) { decodeOptions.inDensity = fw.a_2.j0(Int.MAX_VALUE.toDouble() / scale); decodeOptions.inTargetDensity = Int.MAX_VALUE } else { decodeOptions.inDensity = Int.MAX_VALUE; decodeOptions.inTargetDensity = fw.a_2.j0(Int.MAX_VALUE.toDouble() * scale) } } } else { decodeOptions.inSampleSize = 1; decodeOptions.inScaled = false }; val decodedSource = source.use { instance -> BitmapFactory.decodeStream(x00.b0_2(instance), null, decodeOptions) }; (tracker.b as Exception?)?.let { throw it }; val decoded = decodedSource ?: error("${"BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."}"); decoded.setDensity(context.resources.displayMetrics.densityDpi); val maybeTransformed = if (!isFlipped && rotationDegrees <= 0) decoded else { val mat = Matrix(); val cx = decoded.width / 2f; val cy = decoded.height / 2f; if (isFlipped) { mat.postScale(-1f, 1f, cx, cy) }; if (rotationDegrees > 0) { mat.postRotate(rotationDegrees.toFloat(), cx, cy) }; val rect = android.graphics.RectF(0f, 0f, decoded.width.toFloat(), decoded.height.toFloat()); mat.mapRect(rect); if (rect.left != 0f || rect.top != 0f) { mat.postTranslate(-rect.left, -rect.top) }; val output = if (rotationDegrees == 90 || rotationDegrees == 270) { Bitmap.createBitmap(decoded.height, decoded.width, decoded.config ?: Bitmap.Config.ARGB_8888) } else { Bitmap.createBitmap(decoded.width, decoded.height, decoded.config ?: Bitmap.Config.ARGB_8888) }; Canvas(output).drawBitmap(decoded, mat, paint); decoded.recycle(); output }; val drawable = BitmapDrawable(context.resources, maybeTransformed); h9.i_2(e9.o_2.c(drawable), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled) }
    27 -> com.braze.managers.b_2.a(target as com.braze.managers.b_2)
    28 -> com.braze.managers.b0_2.b(target as com.braze.models.dust.e_2)
    else -> com.braze.managers.b0_2.a(target as com.braze.models.dust.d_2)
  }
}
