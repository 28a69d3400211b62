/*
 * Static helpers for a credential and payment-form layer: a composable label that places a logo
 * inside themed text, packing an Int into the high half of a Long and reading it back, a coroutine
 * timeout wrapper, form element, layout and header builders, a Poly1305 authenticator, mapping of
 * credential DOM error type strings to exceptions, and reflective ViewModel creation. Most form
 * builders just forward to FormDefinitionFactory or CommonHelpers. poly1305Mac is the only caller
 * here of load32 and store32, which convert between bytes and little-endian 32-bit words. The
 * object holds no fields, so no call depends on another having run first.
 */
package app.credential

import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.lifecycle.ViewModel
import collections.EmptyValues
import colors.ColorMath
import coroutines.Timeouts
import credentials.DomErrorType
import forms.FormContext
import forms.FormHeader
import forms.FormLayout
import forms.SpecTransformer
import geometry.PackedValues
import icons.InlineIcon
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.Arrays
import payments.FormArguments
import payments.FormDefinitionFactory
import payments.FormMetadata
import payments.MethodDefinition
import payments.MethodRegistry
import resources.StringResources
import restart.RestartLambda
import richtext.InlineIconText
import runtime.ComposeContext
import runtime.ComposeContextImpl
import specs.SharedDataSpec
import tasks.TransformTask
import text.Messages
import theme.ThemeColors
import timing.Durations
import typography.TextStyles
import ui.ViewModifier

object CommonUtils {

    // Text with the Affirm logo inlined; the logo variant follows the background brightness.
    @JvmStatic
    fun AffirmLabel(modifier: ViewModifier, composer: ComposeContext, changed: Int) {
        // The composer is cast to the concrete implementation because the restart-group and
        // skipping calls below are made on that type.
        val composerImpl = composer as ComposeContextImpl
        composerImpl.startRestartGroup(1603052936)
        // Builds the change bits for the single parameter. If the composer reports a changed
        // modifier the low bits become 4, otherwise 2, and the caller's own bits are ORed in.
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        // Low bits equal to 2 mean the modifier is unchanged. When the composer is also skipping,
        // rendering is bypassed and the previous output is kept.
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Picks one of two drawables from the background: a luminance below 0.5 (a dark theme)
            // selects the first ID, and 0.5 or more selects the second.
            val logo = if (ColorMath.luminance(ThemeColors.current(composerImpl).background) < 0.5) 2131231261 else 2131231260
            val text = StringResources.stringResource(composerImpl, 2132018421)
            val affirmIcon = InlineIcon(logo, 2132018637, null)
            // The map key names the placeholder in the string resource where the icon is drawn.
            // dirty shl 3 and 0x70 moves the modifier's change bits into the slot render expects
            // for its second argument.
            InlineIconText.render(
                text, modifier, mapOf("affirm" to affirmIcon), ThemeColors.current(composerImpl).textColor,
                TextStyles.current(composerImpl).body, false, null, 0, null, composerImpl,
                dirty shl 3 and 0x70, 480
            )
        }
        // A non-null scope means this group may be recomposed alone. The lambda captures the
        // modifier and the original changed bits so the call can be repeated with the same inputs.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(modifier, changed, 7)
        }
    }

    // Packs the value into the upper 32 bits.
    @JvmStatic
    fun packHigh(value: Int): Long {
        // The low half is always zero. For example, packHigh(3) gives 3 shl 32 = 12884901888, and
        // unpackHigh turns that back into 3.
        val base = PackedValues.base
        return (value.toLong() shl 32) or (0L and 0xffffffffL)
    }

    /**
     * Runs the transform under a time limit converted to milliseconds. A null from
     * withTimeoutOrNull becomes a failed Result, and the message lambda runs only in that case.
     */
    @JvmStatic
    suspend fun runWithTimeout(transformer: SpecTransformer, timeout: Long, message: () -> String): Result<Any?> {
        val result = Timeouts.withTimeoutOrNull(Durations.toMillis(timeout), TransformTask(transformer, null, 4))
        if (result != null) {
            return result
        }
        return Result.failure(IllegalStateException(message.invoke()))
    }

    /**
     * Forwards to CommonHelpers and returns its answer unchanged.
     */
    @JvmStatic
    fun supportsDefinition(factory: FormDefinitionFactory, definition: MethodDefinition, sharedDataSpecs: List<*>): Boolean {
        return CommonHelpers.supportsDefinition(factory, definition, sharedDataSpecs)
    }

    // Poly1305 one-time authenticator over the data with a 32-byte key.
    @JvmStatic
    fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
        // Bytes 0 to 15 of the key form r and bytes 16 to 31 form s, the value added at the end.
        // Any other length is rejected before any work is done.
        if (key.size != 32) {
            throw IllegalArgumentException("The key length in bytes must be 32.")
        }
        // r is split into five 26-bit limbs at bit offsets 0, 26, 52, 78 and 104, read from byte
        // offsets 0, 3, 6, 9 and 12 with shifts of 0, 2, 4, 6 and 8. The narrower masks also clear
        // the bits Poly1305 requires to be zero in r.
        val r0 = load32(0, key) and 0x3ffffffL
        val r1 = (load32(3, key) shr 2) and 0x3ffff03L
        val r2 = (load32(6, key) shr 4) and 0x3ffc0ffL
        val r3 = (load32(9, key) shr 6) and 0x3f03fffL
        val r4 = (load32(12, key) shr 8) and 0xfffffL
        // Because 2^130 is congruent to 5 mod 2^130 - 5, product terms that reach past limb 4 wrap
        // around into the low limbs multiplied by 5. These premultiplied limbs do that wrap.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        // The block has 17 bytes so that the extra 1 byte of a full 16-byte block fits at index
        // 16. When data is empty the loop never runs, h stays 0, and the tag equals s.
        val block = ByteArray(17)
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L
        var h0 = 0L
        var offset = 0
        while (offset < data.size) {
            var length = Math.min(16, data.size - offset)
            System.arraycopy(data, offset, block, 0, length)
            block[length] = 1
            // For a short block, every byte after the pad byte is zeroed so that bytes left from
            // the previous block are not included. block[16] then becomes 0, so no extra bit is
            // added.
            if (length != 16) {
                length++
                Arrays.fill(block, length, 17, 0.toByte())
            }
            // Adds each 26-bit limb of the block to the accumulator h. All values stay under about
            // 2^27, so the products below fit in a Long.
            val m0 = h0 + (load32(0, block) and 0x3ffffffL)
            val m1 = h1 + ((load32(3, block) shr 2) and 0x3ffffffL)
            val m2 = h2 + ((load32(6, block) shr 4) and 0x3ffffffL)
            val m3 = h3 + ((load32(9, block) shr 6) and 0x3ffffffL)
            // block[16] shl 24 puts bit 0 of that byte at 104 + 24 = 128 in the full number.
            val m4 = h4 + (((load32(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
            // This is the schoolbook product h*r, where each sum below collects the terms for one
            // limb weight. Each limb carries its bits above 26 into the next, so every sum stays
            // under 2^63.
            val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
            val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
            val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
            val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
            val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
            h4 = d4 and 0x3ffffffL
            val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
            offset += 16
            h2 = d2 and 0x3ffffffL
            h3 = d3 and 0x3ffffffL
            h0 = carry and 0x3ffffffL
            h1 = (d1 and 0x3ffffffL) + (carry shr 26)
        }
        // Runs one full carry pass so that every limb is below 2^26 before the final comparison
        // with p.
        val t2 = h2 + (h1 shr 26)
        val f2 = t2 and 0x3ffffffL
        val t3 = h3 + (t2 shr 26)
        val f3 = t3 and 0x3ffffffL
        val t4 = h4 + (t3 shr 26)
        val f4 = t4 and 0x3ffffffL
        val t0 = (t4 shr 26) * 5L + h0
        val f0 = t0 and 0x3ffffffL
        val f1 = (h1 and 0x3ffffffL) + (t0 shr 26)
        // Compute h - p and pick it when it is not negative.
        val g0 = f0 + 5L
        val g1 = f1 + (g0 shr 26)
        val g2 = f2 + (g1 shr 26)
        val g3 = f3 + (g2 shr 26)
        val g4 = f4 + (g3 shr 26) - 67108864L
        // The arithmetic shift gives all ones when g is negative, meaning h < p, so h is kept. It
        // gives zero otherwise, so g is kept. The choice uses masks rather than a branch.
        val mask = g4 shr 63
        val invMask = mask.inv()
        val sel1 = (f1 and mask) or (g1 and 0x3ffffffL and invMask)
        val sel2 = (f2 and mask) or (g2 and 0x3ffffffL and invMask)
        val sel3 = (f3 and mask) or (g3 and 0x3ffffffL and invMask)
        // Repacks the five 26-bit limbs into four 32-bit words and adds s word by word, carrying
        // through bit 32 of each sum.
        val out0 = load32(16, key) + (((f0 and mask) or (g0 and 0x3ffffffL and invMask) or (sel1 shl 26)) and 0xffffffffL)
        val out1 = load32(20, key) + (((sel1 shr 6) or (sel2 shl 20)) and 0xffffffffL) + (out0 shr 32)
        val out2 = load32(24, key) + (((sel2 shr 12) or (sel3 shl 14)) and 0xffffffffL) + (out1 shr 32)
        // Masking the last word drops the final carry, so the tag is (h + s) mod 2^128.
        val out3 = (load32(28, key) + (((sel3 shr 18) or (((f4 and mask) or (g4 and invMask)) shl 8)) and 0xffffffffL) + (out2 shr 32)) and 0xffffffffL
        val mac = ByteArray(16)
        store32(0, out0 and 0xffffffffL, mac)
        store32(4, out1 and 0xffffffffL, mac)
        store32(8, out2 and 0xffffffffL, mac)
        store32(12, out3, mac)
        return mac
    }

    /**
     * Looks up the method definition by the spec's code. A missing code gives null, which is still
     * passed to requirementsFor. The spec's fields, an empty value set and those requirements go
     * to the transformer.
     */
    @JvmStatic
    fun defaultBuildFormElements(metadata: FormMetadata, sharedDataSpec: SharedDataSpec, transformSpecToElements: SpecTransformer): ArrayList<*> {
        val fields = sharedDataSpec.fields
        val code = sharedDataSpec.code
        val definition = MethodRegistry.definitionsByCode.value[code]
        val requirements = metadata.requirementsFor(definition?.type)
        return transformSpecToElements.transform(metadata, fields, EmptyValues.INSTANCE, requirements)
    }

    @JvmStatic
    fun buildFormElements(
        factory: FormDefinitionFactory,
        metadata: FormMetadata,
        sharedDataSpec: SharedDataSpec,
        transformSpecToElements: SpecTransformer,
        arguments: FormArguments
    ): List<*> {
        // The arguments and transformer parameters are not used by the factory call except as
        // shown: only metadata, spec and transformer are forwarded.
        return factory.buildFormElements(metadata, sharedDataSpec, transformSpecToElements)
    }

    /**
     * Gets a builder from the factory for this spec and builds the layout with the given context.
     */
    @JvmStatic
    fun buildFormLayout(factory: FormDefinitionFactory, metadata: FormMetadata, sharedDataSpec: SharedDataSpec, context: FormContext): FormLayout {
        return factory.formBuilder(metadata, sharedDataSpec).build(context)
    }

    /**
     * Maps a credential error type string to an exception, falling back to a custom exception with
     * the same type and message.
     */
    @JvmStatic
    fun createGetCredentialException(type: String, message: String?): GetCredentialException {
        try {
            // The fallback uses index 26, the same index as the unknown-error string below, and is
            // built on every call, including calls for unmatched types.
            val fallback = GetPublicKeyCredentialDomException(DomErrorType(26), null)
            val exception: Exception
            // The 29 recognised strings map to indices 0 to 28 in alphabetical order of their
            // suffix. For example, the string ending TYPE_TIMEOUT_ERROR gives DomErrorType(24).
            if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(0), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(1), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(2), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(3), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(4), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(5), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(6), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(7), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(8), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(9), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(10), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(11), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(12), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(13), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(14), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(15), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(16), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(17), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(18), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(19), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(20), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(21), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(22), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(23), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(24), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(25), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(26), message, fallback)
            } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR") {
                exception = CommonHelpers.toDomException(DomErrorType(27), message, fallback)
            } else {
                if (type != "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR") {
                    throw FrameworkClassParsingException()
                }
                exception = CommonHelpers.toDomException(DomErrorType(28), message, fallback)
            }
            // Only the parsing exception is caught, so a failing cast here would propagate to the
            // caller.
            return exception as GetCredentialException
        } catch (e: FrameworkClassParsingException) {
            // Keeps the raw type string so the caller can still tell which error arrived.
            return GetCredentialCustomException(message, type)
        }
    }

    /**
     * Creates a ViewModel through a public no-argument constructor, wrapping each failure in a
     * RuntimeException that names the class.
     */
    @JvmStatic
    fun createViewModel(modelClass: Class<*>): ViewModel {
        val declaredConstructor: Constructor<*>
        try {
            // getDeclaredConstructor also finds non-public constructors, which is why visibility
            // is checked separately below.
            declaredConstructor = modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(Messages.prefixed(modelClass, "Cannot create an instance of "), e)
        }
        if (!Modifier.isPublic(declaredConstructor.modifiers)) {
            throw RuntimeException(Messages.prefixed(modelClass, "Cannot create an instance of "))
        }
        try {
            // Exceptions thrown by the constructor itself are not caught here and reach the
            // caller.
            val instance = declaredConstructor.newInstance()
            return instance!! as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException(Messages.prefixed(modelClass, "Cannot create an instance of "), e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(Messages.prefixed(modelClass, "Cannot create an instance of "), e)
        }
    }

    /**
     * Forwards unchanged to CommonHelpers with all five arguments.
     */
    @JvmStatic
    fun buildDefinitionElements(
        factory: FormDefinitionFactory,
        definition: MethodDefinition,
        metadata: FormMetadata,
        sharedDataSpecs: List<*>,
        arguments: FormArguments
    ): List<*> {
        return CommonHelpers.buildDefinitionElements(factory, definition, metadata, sharedDataSpecs, arguments)
    }

    /**
     * Forwards unchanged to CommonHelpers and passes the flag through.
     */
    @JvmStatic
    fun buildDefinitionLayout(
        factory: FormDefinitionFactory,
        definition: MethodDefinition,
        metadata: FormMetadata,
        sharedDataSpecs: List<*>,
        flag: Boolean
    ): FormLayout {
        return CommonHelpers.buildDefinitionLayout(factory, definition, metadata, sharedDataSpecs, flag)
    }

    // Reads the upper 32 bits of a packed value.
    @JvmStatic
    fun unpackHigh(packed: Long): Int {
        // The arithmetic shift keeps the sign, so packHigh(-1), which is 0xFFFFFFFF00000000, gives
        // back -1.
        return (packed shr 32).toInt()
    }

    // Reads four bytes as an unsigned little-endian value.
    @JvmStatic
    fun load32(offset: Int, bytes: ByteArray): Long {
        // Reads bytes offset to offset+3, so the array needs at least offset+4 bytes. For the
        // bytes 01 02 03 04 the result is 0x04030201.
        val low = (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8) or ((bytes[offset + 2].toInt() and 0xff) shl 16)
        // Masking after toLong stops a top byte of 0x80 or more from making the value negative,
        // which keeps the result in 0 to 2^32 - 1.
        return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
    }

    /**
     * Forwards unchanged to CommonHelpers.
     */
    @JvmStatic
    fun buildFormHeader(factory: FormDefinitionFactory, metadata: FormMetadata, definition: MethodDefinition, sharedDataSpecs: List<*>): FormHeader {
        return CommonHelpers.buildFormHeader(factory, metadata, definition, sharedDataSpecs)
    }

    // Writes the low four bytes of the value in little-endian order.
    @JvmStatic
    fun store32(offset: Int, value: Long, bytes: ByteArray) {
        // Writes the least significant byte first and shifts right by 8 each time. Bits above 32
        // are ignored, so 0x04030201 is written as 01 02 03 04 at offset to offset+3.
        var remaining = value
        var i = 0
        while (i < 4) {
            bytes[offset + i] = (0xffL and remaining).toInt().toByte()
            i++
            remaining = remaining shr 8
        }
    }
}
