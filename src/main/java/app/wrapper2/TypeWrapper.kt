/*
 * Bundles many unrelated roles into one holder chosen by the integer kind that travels with the
 * payload value. The roles are rope building for byte strings, stream reading and skipping,
 * copying streams into files through a byte pool, assembling payment form elements, launching a
 * biometric prompt, passing window insets to a coordinator layout's children, walking supertypes,
 * and no-op type-builder setters. Most secondary constructors fix the kind and wrap their argument
 * into value, and initialValue supplies defaults when only a kind is given. Each method casts
 * value to the type its role expects, so calling it on a wrapper built for another role throws a
 * ClassCastException.
 */
package app.wrapper2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import annotationinfo.AnnotationsInfo
import biometrics.BiometricFragment
import biometrics.CryptoHandle
import biometrics.CryptoHandles
import biometrics.ShowPromptTask
import biometricstatus.AuthenticatorCheck
import bytestrings.ByteString
import bytestrings.ConcatRope
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.stripe.android.view.StripeEditText
import comparators.SelectorComparator
import coordinator.ChildLayoutParams
import countries.CountryConfig
import descriptorimpl.TypeAttributesImpl
import descriptors.ClassInfo
import descriptors.DeclarationOwner
import descriptors.ReceiverInfo
import descriptors.TypeAttributes
import descriptors.TypeBuilder
import descriptors.VisibilityInfo
import elements.ButtonItem
import elements.CheckboxController
import elements.CheckboxElement
import elements.CountryElement
import elements.DropdownController
import elements.FieldId
import elements.FormItem
import elements.SectionElements
import elements.TextFieldController
import elements.TextFieldElement
import encoders.FileEncoder
import encoders.ImageEncoderOptions
import executors.HandlerExecutor
import flowops.FilteredFlow
import flows.CoroutineFlow
import flows.FlowTerminals
import formargs.CheckoutDetails
import formargs.PaymentSession
import formatting.IntentFormatting
import formspecs.AccountNumberConfig
import formspecs.AccountSpec
import formspecs.AddressSpec
import formspecs.BankElement
import formspecs.BankSpec
import formspecs.BrandSpec
import formspecs.CheckboxSpec
import formspecs.ContactSpec
import formspecs.CountrySpec
import formspecs.DeliveryCoverageHeaders
import formspecs.DropdownElement
import formspecs.DropdownItem
import formspecs.DropdownSpec
import formspecs.EmailSpec
import formspecs.EmptyElement
import formspecs.FormSpec
import formspecs.HeaderElement
import formspecs.IbanConfig
import formspecs.IbanElement
import formspecs.IbanSpec
import formspecs.LabelSpec
import formspecs.LogoElement
import formspecs.MandateTextElement
import formspecs.MerchantFooterSpec
import formspecs.MerchantHeaderSpec
import formspecs.NameSpec
import formspecs.NoticeSpec
import formspecs.OtpSpec
import formspecs.PairSpec
import formspecs.PhoneSpec
import formspecs.ProgressSpec
import formspecs.ReferenceSpec
import formspecs.ResultSpec
import formspecs.SepaSpec
import formspecs.SheetState
import formspecs.SimpleTextSpec
import formspecs.StaticTextElement
import formspecs.TextSpec
import graph.Neighbors
import imageio.Reader
import jose.CodecConfig
import keyset.KeysetMessage
import linkaccount.LinkAccountInfo
import linkaccount.PaymentMethodUtils
import linkconfig.LinkConfiguration
import linkconfig.LinkLaunchMode
import linkconfig.LinkPaymentType
import linkconfig.PaymentSelectionMode
import linkmethods.BankAccountSource
import linkmethods.CardSource
import mapping.ClassMapper
import app.payment.emit.EnumSwitchMap
import markers.Marker
import modelloading.LruModelCache
import modelloading.ModelLoader
import modelloading.ModelLoaderFactory
import modelloading.ModelLoaderRegistry
import modelloading.ModelSource
import modelloading.RegistryLoader
import naming.NameInfo
import plugins.PluginProvider
import pools.BytePool
import requests.DeliveryCallback
import requests.SecondaryPreviewLambda
import sheetconfig.AddressCollectionMode
import sheetconfig.CollectionMode
import sheetconfig.TermsDisplay
import sorting.SpecRank
import app.db.ComposeHelpers
import specsupport.DropdownConfig
import streamloader.StreamLoader
import streams.TrackedStreams
import strings.ResolvableStrings
import substitution.SubstitutionInfo
import supportkit.ContextHelper
import supportkit.PromptInfo
import supportkit.TextConfig
import targets.TrackedTarget
import textutil.StringJoin
import types.TypeInfo
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import viewinsets.ViewHelpers
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.ServiceLoader
import java.util.Stack

/**
 * Multi-purpose holder: what [value] holds and which of the implemented methods apply depend on [kind].
 */
class TypeWrapper(@JvmField var value: Any?, @JvmField val kind: Int) : TypeBuilder, Neighbors<Any?>, Marker,
    ModelLoaderFactory<Any, Any>, FileEncoder<Any>, InsetsListener, Reader {

    /**
     * Wraps the saved-state handle with kind 24, then passes the flag and its key string to the
     * handle before construction finishes; the second Boolean is not read.
     */
    constructor(hasLaunchedCardScan: Boolean, ignored: Boolean, savedStateHandle: SavedStateHandle) : this(savedStateHandle, 24) {
        savedStateHandle.d(hasLaunchedCardScan, "KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN")
    }

    /**
     * The edit text becomes value with kind 6, which is the shape deleteLastCharacter expects.
     */
    constructor(backUpTarget: StripeEditText) : this(backUpTarget, 6)

    /**
     * Computes the set of allowed link sources once at construction and stores it as value with
     * kind 4.
     */
    constructor(account: LinkAccountInfo, configuration: LinkConfiguration, linkLaunchMode: LinkLaunchMode) :
        this(linkSources(account, configuration, linkLaunchMode), 4)

    /**
     * Wraps the context in a ContextHelper with kind 2.
     */
    constructor(context: Context) : this(ContextHelper(context, 7, false), 2)

    /**
     * Wraps the handler in an executor with kind 13, the shape deliverResponse casts value to.
     */
    constructor(handler: Handler) : this(HandlerExecutor(handler, 4), 13)

    /**
     * The byte parameter is never read; it only keeps this signature apart from the single-Int
     * constructor, and initialValue picks value from kind.
     */
    constructor(kind: Int, marker: Byte) : this(initialValue(kind), kind)

    /**
     * Holds the target only weakly with kind 28, so clearReference and getReferent work on it
     * while the target itself can still be collected.
     */
    constructor(target: TrackedTarget) : this(WeakReference(target), 28)

    /**
     * Kind 21 stores the session that collectFieldSpecs reads its billing, merchant and
     * initial-value settings from.
     */
    constructor(arguments: PaymentSession) : this(arguments, 21)

    /**
     * The argument is ignored; the wrapper always starts with a null value and kind 17.
     */
    constructor(placeholder: Int) : this(null, 17)

    companion object {
        // Mutable companion slot shared by every caller in the process; nothing in this class
        // assigns it.
        @JvmField
        var instance: TypeWrapper? = null

        @JvmStatic
        fun ofBytes(data: ByteArray): TypeWrapper {
            // Kind 20 gives the stream shape that readKeyset and the byte-reading methods cast
            // value to.
            return TypeWrapper(ByteArrayInputStream(data), 20)
        }

        @JvmStatic
        fun concatenate(builder: TypeWrapper, left: ByteString, right: ByteString): ByteString {
            builder.pushByteString(left)
            builder.pushByteString(right)
            val stack = builder.value as Stack<ByteString>
            var byteString: ByteString = stack.pop()
            while (!stack.isEmpty()) {
                val next = stack.pop()
                byteString = ConcatRope(next, byteString)
            }
            return byteString
        }

        // Default payloads for the kind-only constructor. Kind 18 nests a kind-15 wrapper holding
        // an LRU cache, which build(source) later hands to StreamLoader. Any kind not listed,
        // including 17 or 24, gets the immutable empty set.
        private fun initialValue(kind: Int): Any? {
            return when (kind) {
                5 -> ServiceLoader.load(PluginProvider::class.java)
                10 -> null
                14 -> ModelLoaderRegistry(7)
                15 -> LruModelCache(500L)
                18 -> TypeWrapper(15, 0.toByte())
                26 -> Stack<Any?>()
                27 -> HashSet<Any?>()
                else -> Collections.EMPTY_SET
            }
        }

        // A bank source is added only when the account has a session, the configuration gives a
        // connections availability, the intent supports "bank_account", and any selection mode
        // either chooses nothing or chooses BankAccount. Cards need only "card" support and a
        // matching or absent selection. Launch modes other than PaymentSelectionMode impose no
        // selection filter, and the result may be empty.
        private fun linkSources(account: LinkAccountInfo, configuration: LinkConfiguration, linkLaunchMode: LinkLaunchMode): Set<Any> {
            val availability = configuration.connectionsAvailability
            val supportedTypes = PaymentMethodUtils.supportedTypes(configuration.stripeIntent, account)
            val selection = if (linkLaunchMode is PaymentSelectionMode) linkLaunchMode else null
            val selectedType = selection?.selectedType
            return buildSet<Any> {
                if (account.session != null && availability != null && supportedTypes.contains("bank_account") &&
                    (selectedType == null || selectedType == LinkPaymentType.BankAccount)) {
                    add(BankAccountSource(availability))
                }
                if (supportedTypes.contains("card") && (selectedType == null || selectedType == LinkPaymentType.Card)) {
                    add(CardSource.instance)
                }
            }
        }
    }

    /**
     * Only valid for kind 28; after this, getReferent returns null.
     */
    fun clearReference() {
        (value as WeakReference<*>).clear()
    }

    // Keeps the stack of rope pieces balanced by their minimum lengths per depth.
    fun pushByteString(bytes: ByteString) {
        // Balanced pieces are placed on the stack, merging small neighbours. An unbalanced
        // ConcatRope is split recursively so that its leaves arrive in left-to-right order.
        if (bytes.isBalanced()) {
            val size = bytes.size()
            val minLengths = ConcatRope.minLengths
            // On a miss, binarySearch returns minus the insertion point minus one, and the two
            // steps turn that into the insertion point minus one, which is the last entry below
            // size. For a table of 1, 2, 3, 5, 8 and a size of 4, the search returns -4, which
            // becomes 2, the index of 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // A top piece shorter than the next entry is too small to stay below bytes, so it must
            // be merged first.
            val threshold = minLengths[depth + 1]
            val stack = value as Stack<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < threshold) {
                // All consecutive top pieces shorter than the entry at depth are joined, with
                // older pieces on the left, into one left operand before bytes is appended.
                val lowerThreshold = minLengths[depth]
                var merged: ByteString = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < lowerThreshold) {
                    val left = stack.pop()
                    merged = ConcatRope(left, merged)
                }
                var rope = ConcatRope(merged, bytes)
                // The combined rope keeps absorbing stack tops while they are shorter than the
                // table entry one above the rope's own depth, and it stops at the first piece that
                // is large enough.
                while (!stack.isEmpty()) {
                    val lengths = ConcatRope.minLengths
                    var ropeDepth = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val ropeThreshold = lengths[ropeDepth]
                    if (stack.peek().size() >= ropeThreshold) {
                        break
                    }
                    val left = stack.pop()
                    rope = ConcatRope(left, rope)
                }
                stack.push(rope)
                return
            }
            // The top piece is already large enough, or the stack is empty, so bytes is pushed on
            // its own.
            stack.push(bytes)
            return
        }
        // ConcatRope is the only unbalanced kind that can be split; any other unbalanced subclass
        // is rejected.
        if (bytes !is ConcatRope) {
            val typeName = bytes.javaClass.toString()
            // The value 49 is the length of the fixed message prefix, so the builder is sized for
            // the prefix plus the class name.
            val capacity = typeName.length + 49
            val message = StringJoin.concat(StringBuilder(capacity), "Has a new type of ByteString been created? Found ", typeName)
            throw IllegalArgumentException(message)
        }
        pushByteString(bytes.left)
        pushByteString(bytes.right)
    }

    /**
     * Returns null once the reference is cleared or the target has been collected.
     */
    fun getReferent(): Any? {
        return (value as WeakReference<*>).get()
    }

    /**
     * Value must be a Set of extra allowed names; it is the empty set for default kinds. Having no
     * critical parameters passes. Otherwise every parameter must be "b64" or in the set, and the
     * first other one returns false. For example, parameters "b64" and "exp" with an empty set
     * give false.
     */
    fun hasOnlyAllowedCodecs(config: CodecConfig): Boolean {
        val params = config.criticalParams ?: return true
        for (param in params) {
            if (Collections.singleton("b64").contains(param) || Collections.unmodifiableSet(value as Set<*>).contains(param)) {
                continue
            }
            return false
        }
        return true
    }

    /**
     * Removes one trailing character from the kind-6 edit text. Empty text is left as it is, but
     * focus and the end-of-text cursor are still applied.
     */
    fun deleteLastCharacter() {
        val editText = value as StripeEditText
        val text = editText.text?.toString() ?: "" // get text
        if (text.isNotEmpty()) { // if the text is not empty, set the new text
            editText.setText(text.substring(0, text.length - 1)) // set the new text
        }
        editText.requestFocus() // set the focus to the end
        editText.setSelection(editText.length())
    }

    /**
     * Value must be the kind-13 executor. The request is marked delivered and tagged on the
     * calling thread before the delivery work is queued, so that state is set before the work
     * runs.
     */
    fun deliverResponse(request: SecondaryPreviewLambda<*>, response: DeliveryCallback<*>, runnable: androidx.core.app.e_2?) {
        request.markDelivered()
        request.addMarker("post-response")
        (value as HandlerExecutor).execute(com.bugsnag.android.e0_2(request, response, runnable, false, 4))
    }

    @Throws(IOException::class)
    fun readKeyset(): KeysetMessage {
        // Value must be the kind-20 stream from ofBytes. It is closed even when parsing throws, so
        // each wrapper yields at most one keyset.
        val stream = value as ByteArrayInputStream
        try {
            return KeysetMessage.parseFrom(stream, com.google.crypto.tink.shaded.protobuf.q_2.a())
        } finally {
            stream.close()
        }
    }

    /**
     * Value must be the kind-21 session. The method makes one pass over specs to note which
     * default sections they already cover and to drop those the billing or terms settings exclude.
     * It then adds specs for uncovered defaults, sorts everything, and renders each spec into form
     * elements in that order.
     */
    fun collectFieldSpecs(checkout: CheckoutDetails?, specs: List<FormSpec>, placeholders: List<*>?, termsDisplay: TermsDisplay?): ArrayList<Any?> {
        val arguments = value as PaymentSession
        val billingConfig = arguments.billingDetailsConfig
        val merchantName = arguments.merchantName
        val initialValues = arguments.initialValues
        val saveForFutureUse = arguments.saveForFutureUse
        // Starts with the four default sections; each matching spec removes its entry, so a
        // default is generated later only when no spec covered it.
        val remainingDefaults = mutableListOf(SheetState.Name, SheetState.Email, SheetState.Phone, SheetState.BillingAddress)
        val filteredSpecs = ArrayList<FormSpec>()

        // Filter out specs based on the billing details and terms configuration
        for (spec in specs) {
            when (spec) {
                is NameSpec -> remainingDefaults.remove(SheetState.Name)
                is EmailSpec -> remainingDefaults.remove(SheetState.Email)
                is PhoneSpec -> remainingDefaults.remove(SheetState.Phone)
                is AddressSpec -> remainingDefaults.remove(SheetState.BillingAddress)
                is SepaSpec -> remainingDefaults.remove(SheetState.SepaMandate)
                is ReferenceSpec -> {
                    val field = spec.field
                    // The switch map turns the field's ordinal into a case number; case 1 counts
                    // as covering the billing address, and any other case removes the field itself
                    // from the defaults.
                    when (EnumSwitchMap.ordinalCases[field.ordinal]) {
                        1 -> remainingDefaults.remove(SheetState.BillingAddress)
                        else -> remainingDefaults.remove(field)
                    }
                }
            }
            // Sections whose collection mode is Never are dropped, and mandate or terms text is
            // dropped when terms are never shown. A reference is replaced by whatever spec
            // ComposeHelpers resolves, which may be null and then is skipped.
            val keptSpec: FormSpec? = when (spec) {
                is NameSpec -> if (billingConfig.name == CollectionMode.Never) null else spec
                is EmailSpec -> if (billingConfig.email == CollectionMode.Never) null else spec
                is PhoneSpec -> if (billingConfig.phone == CollectionMode.Never) null else spec
                is AddressSpec -> if (billingConfig.address == AddressCollectionMode.Never) null else spec
                is ReferenceSpec -> ComposeHelpers.specFor(spec.field, placeholders, saveForFutureUse, billingConfig, termsDisplay)
                is SepaSpec -> if (termsDisplay == TermsDisplay.NEVER) null else spec
                is TextSpec -> if (termsDisplay == TermsDisplay.NEVER) null else spec
                else -> spec
            }
            if (keptSpec != null) {
                filteredSpecs.add(keptSpec)
            }
        }

        // Add specs for fields not provided
        val extraSpecs = ArrayList<FormSpec>()
        // Each still-uncovered default is resolved the same way as references, and defaults that
        // resolve to null add nothing.
        for (field in remainingDefaults) {
            val spec = ComposeHelpers.specFor(field, placeholders, saveForFutureUse, billingConfig, termsDisplay)
            if (spec != null) {
                extraSpecs.add(spec)
            }
        }

        // Combine and sort specs
        val allSpecs = extraSpecs + filteredSpecs
        // Generated defaults come before the given specs, and because sortedWith is stable, specs
        // that rank equally keep this order.
        val sortedSpecs = allSpecs.sortedWith(SelectorComparator(SpecRank(12), 2))

        // Render processed specs into form elements
        val elements = ArrayList<Any?>()
        for (spec in sortedSpecs) {
            // Every known spec type renders into zero or more elements, and references render
            // nothing here. Any spec type not listed stops the whole call with
            // NoWhenBranchMatchedException.
            val items: List<Any?> = when (spec) {
                is ResultSpec -> listOf(StaticTextElement(spec.stringRes, spec.id))
                is LabelSpec -> {
                    val intent = checkout?.intent
                    // The header text is null when there is no checkout or it has no intent.
                    val text = if (intent != null) IntentFormatting.describe(intent) else null
                    listOf(HeaderElement(spec.id, text))
                }
                is ContactSpec -> listOf(LogoElement(spec.id))
                is ProgressSpec -> listOf(EmptyElement())
                is BrandSpec -> listOf(spec.transform(merchantName))
                is TextSpec -> listOf(MandateTextElement(spec.id, merchantName))
                is PairSpec -> {
                    val firstId = spec.firstId
                    // Both fields of the row take their starting text from initialValues under
                    // their own ids.
                    val firstField = TextFieldElement(firstId, TextFieldController(TextConfig(4, 0.toByte()), initialValues[firstId]))
                    val secondId = spec.secondId
                    val secondField = TextFieldElement(secondId, TextFieldController(TextConfig(3, 0.toByte()), initialValues[secondId]))
                    val fields = listOf(firstField, secondField)
                    listOf(SectionElements.wrapRow(ResolvableStrings.of(2132018434, arrayOf<Any?>(), emptyList<Any?>()), fields))
                }
                is CheckboxSpec -> {
                    val id = spec.id
                    val label = androidx.core.app.d_2(arrayOf<Any?>(merchantName), 23)
                    // parseBoolean yields true only for "true", ignoring case, so a missing or
                    // other value leaves the box unchecked.
                    val checked = java.lang.Boolean.parseBoolean(initialValues[id])
                    listOf(CheckboxElement(id, CheckboxController(label, checked)))
                }
                is BankSpec -> {
                    val id = spec.id
                    val banks = DeliveryCoverageHeaders.banks
                    listOf(BankElement(id, banks, initialValues[id]))
                }
                is OtpSpec -> listOf(ButtonItem(FieldId.forName("otp"), FormItem()))
                is NameSpec -> listOf(spec.config.transform(initialValues))
                is EmailSpec -> listOf(spec.transform(initialValues))
                is PhoneSpec -> listOf(spec.transform(initialValues))
                is SimpleTextSpec -> listOf(spec.transform(initialValues))
                is AccountSpec -> {
                    val id = spec.id
                    val controller = TextFieldController(AccountNumberConfig(), initialValues[id])
                    listOf(SectionElements.wrap(TextFieldElement(id, controller), null))
                }
                is IbanSpec -> {
                    val id = spec.id
                    val controller = TextFieldController(IbanConfig(), initialValues[id])
                    listOf(SectionElements.wrap(IbanElement(id, controller), null))
                }
                is NoticeSpec -> listOf(StaticTextElement(2132018538, spec.id))
                is DropdownSpec -> {
                    val id = spec.id
                    val label = ResolvableStrings.of(spec.label.resourceId, arrayOf<Any?>(), emptyList<Any?>())
                    val items = spec.items
                    val config = DropdownConfig()
                    config.label = label
                    config.items = items
                    // rawItems and displayItems are parallel lists built from the same items in
                    // the same order.
                    config.rawItems = items.map { it.apiValue }
                    config.displayItems = (config.items as List<DropdownItem>).map { it.displayText }
                    val controller = DropdownController(config, initialValues[id])
                    listOf(SectionElements.wrap(DropdownElement(id, controller), null))
                }
                is CountrySpec -> {
                    val id = spec.id
                    val config = CountryConfig(spec.countries, null, null, 62)
                    val controller = DropdownController(config, initialValues[id])
                    listOf(SectionElements.wrap(CountryElement(id, controller), null))
                }
                is AddressSpec -> spec.transform(initialValues, arguments.shippingValues, arguments.addressConfig)
                is SepaSpec -> listOf(spec.config.transform(merchantName))
                is ReferenceSpec -> emptyList()
                is MerchantHeaderSpec -> listOf(spec.config.transform(merchantName, merchantName))
                is MerchantFooterSpec -> listOf(spec.config.transform(merchantName, merchantName))
                else -> throw NoWhenBranchMatchedException()
            }
            elements.addAll(items)
        }
        return elements
    }

    /**
     * All TypeBuilder setters except setKind ignore their arguments and return this for chaining;
     * build() then only returns value.
     */
    override fun setParameters(parameters: List<*>?): TypeBuilder {
        return this
    }

    override fun setKind(kind: Int): TypeBuilder {
        // The kind is passed to a helper with its name, and nothing on this wrapper changes.
        io.ktor.util.collections.a_2.i(kind, "kind")
        return this
    }

    override fun build(): TypeAttributes? {
        // Returns null when value is null, and throws if value holds another role's payload.
        return value as TypeAttributesImpl?
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Reads big-endian, because Kotlin evaluates the left call first; bytes 0x12 then 0x34
        // give 0x1234, which is 4660.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun setCopyOverrides(): TypeBuilder {
        return this
    }

    override fun setSignatureChange(): TypeBuilder {
        return this
    }

    override fun build(source: ModelSource): ModelLoader<Any, Any> {
        // Kind 14 loads from its registry. Every other kind expects value to be a nested wrapper,
        // such as kind 18's inner kind-15 cache.
        return when (kind) {
            14 -> RegistryLoader(value as ModelLoaderRegistry, 1)
            else -> StreamLoader(value as TypeWrapper)
        }
    }

    override fun setReturnType(type: TypeInfo): TypeBuilder {
        return this
    }

    override fun setPreserveSource(): TypeBuilder {
        return this
    }

    override fun setDropOriginal(): TypeBuilder {
        return this
    }

    override fun setName(name: NameInfo): TypeBuilder {
        return this
    }

    @Throws(IOException::class)
    override fun read(length: Int, buffer: ByteArray): Int {
        // Loops because one read may return fewer bytes than asked. A stream ending early returns
        // the partial count, so length 10 over 4 remaining bytes gives 4. The method throws only
        // when the stream is already at its end, and a length of 0 returns 0 without reading.
        var totalRead = 0
        var result = 0
        while (totalRead < length) {
            result = (value as InputStream).read(buffer, totalRead, length - totalRead)
            if (result == -1) {
                break
            }
            totalRead += result
        }
        if (totalRead == 0 && result == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return totalRead
    }

    override fun setVisibility(visibility: VisibilityInfo): TypeBuilder {
        return this
    }

    override fun setSubstitution(substitution: SubstitutionInfo?): TypeBuilder {
        return this
    }

    override fun getNeighbors(node: Any?): Iterable<Any?> {
        // Value must be a ClassMapper. Each supertype whose classifier's original is a ClassInfo
        // is mapped, and falls back to itself when the mapper returns null. Supertypes with other
        // classifiers are skipped, so the result can be shorter than the supertype list.
        val mapper = value as ClassMapper
        val supertypes = (node as ClassInfo).getTypeShape().getSupertypes()
        val result = ArrayList<Any?>()
        for (type in supertypes as Iterable<TypeInfo>) {
            val classifier = type.getTypeShape().getDeclaredClassifier()
            var mapped: ClassInfo? = null
            val original = classifier?.getOriginal()
            val classInfo = if (original is ClassInfo) original else null
            if (classInfo != null) {
                mapped = mapper.map(classInfo)
                if (mapped == null) {
                    mapped = classInfo
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun setHiddenForClash(): TypeBuilder {
        return this
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        var result = insets
        val impl = insets.impl
        val coordinator = value as CoordinatorLayout
        // Insets equal to those already held cause no state change and no relayout, and the input
        // is returned unchanged.
        if (!Objects.equals(coordinator.n, insets)) {
            coordinator.n = insets
            val hasTopInset = insets.systemWindowInsetTop() > 0
            coordinator.o = hasTopInset
            // The layout can skip drawing only when there is no top inset to paint and no
            // background.
            coordinator.setWillNotDraw(!hasTopInset && coordinator.background == null)
            if (!impl.isConsumed()) {
                val childCount = coordinator.childCount
                for (i in 0 until childCount) {
                    val child = coordinator.getChildAt(i)
                    val viewTags = ViewHelpers.viewTags
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    // Each behavior gets the insets left by the one before; once they are consumed,
                    // the later children get none.
                    if (child.fitsSystemWindows && behavior != null) {
                        // Only children that fit system windows and have a behavior take part.
                        result = behavior.onApplyWindowInsets(coordinator, child, result)
                        if (result.impl.isConsumed()) break
                    }
                }
            }
            // Relayout is requested whenever the insets changed, including when they arrived
            // already consumed.
            coordinator.requestLayout()
        }
        return result
    }

    override fun setReceiver(receiver: ReceiverInfo?): TypeBuilder {
        return this
    }

    override fun setHiddenForResolution(): TypeBuilder {
        return this
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read gives -1 at the end and 0 to 255 otherwise, so the value always fits in
        // a Short.
        val read = (value as InputStream).read()
        if (read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    override fun setOwner(owner: DeclarationOwner): TypeBuilder {
        return this
    }

    @Throws(IOException::class)
    override fun skip(len: Long): Long {
        val ins = value as InputStream
        if (len < 0L) {
            return 0L
        }
        var remaining = len
        while (remaining > 0L) {
            var skipped = ins.skip(remaining)
            if (skipped <= 0L) {
                if (ins.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return len - remaining
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationsInfo): TypeBuilder {
        return this
    }

    /**
     * Value must be a BytePool. A 64 KiB buffer is borrowed and always returned in finally. The
     * output is closed inside the try so that close errors count as failure, and it is closed
     * again in finally for the error path, where close errors are ignored. Failures are logged
     * only at debug level and return false. The input stream is never closed here.
     */
    override fun encode(data: Any, file: File, options: ImageEncoderOptions): Boolean {
        val stream = data as InputStream
        val pool = value as BytePool
        val buf = pool.obtain(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = TrackedStreams.wrap(FileOutputStream(file), file)
            while (true) {
                val numRead = stream.read(buf)
                if (numRead == -1) {
                    break
                }
                os.write(buf, 0, numRead)
            }
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            pool.release(buf)
        }
        return success
    }

    override fun setSubstitutionOnly(): TypeBuilder {
        return this
    }

    fun authenticate(promptInfo: PromptInfo, cryptoHandle: CryptoHandle?) {
        // Value may be null; a null manager is logged and the call returns without doing anything
        // else.
        val manager = value as FragmentManager?
        if (manager == null) {
            io.sentry.android.core.v0_2.d("BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null.")
            return
        }
        if (manager.P()) {
            io.sentry.android.core.v0_2.d("BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        val fragmentManager = value as FragmentManager
        // Reuses a fragment already registered under the tag; otherwise a new one is added in a
        // transaction and the transaction is run immediately before its activity is read.
        var fragment = fragmentManager.D("androidx.biometric.BiometricFragment") as BiometricFragment?
        if (fragment == null) {
            fragment = BiometricFragment()
            val transaction = BackStackRecord(fragmentManager)
            transaction.c(0, fragment, "androidx.biometric.BiometricFragment", 1)
            transaction.f(true, true)
            fragmentManager.z(true)
            fragmentManager.F()
        }
        val activity = fragment.activity
        if (activity == null) {
            io.sentry.android.core.v0_2.d("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }
        val viewModel = fragment.viewModel
        viewModel.promptInfo = promptInfo
        var authenticators = promptInfo.allowedAuthenticators
        // A zero authenticator mask is replaced by a default that depends on whether a crypto
        // handle was supplied.
        if (authenticators == 0) {
            authenticators = if (cryptoHandle != null) 15 else 255
        }
        // Before API 30, that mask without a crypto handle gets a placeholder handle instead of
        // null.
        if (Build.VERSION.SDK_INT < 30 && authenticators == 15 && cryptoHandle == null) {
            viewModel.cryptoHandle = CryptoHandles.createPlaceholder()
        } else {
            viewModel.cryptoHandle = cryptoHandle
        }
        if (fragment.usesCredentialButton()) {
            fragment.viewModel.negativeButtonText = fragment.getString(2132017436)
        } else {
            fragment.viewModel.negativeButtonText = null
        }
        // When the fragment uses a credential button and the check with mask 255 returns nonzero,
        // the credential prompt is shown instead of the biometric one.
        if (fragment.usesCredentialButton() && AuthenticatorCheck(ContextHelper(activity, 9)).canAuthenticate(255) != 0) {
            fragment.viewModel.isConfirmingCredential = true
            fragment.showCredentialPrompt()
            return
        }
        if (fragment.viewModel.isPromptDelayed) {
            // A delayed prompt is posted 600 ms later through the fragment's handler, and the
            // method returns at once.
            fragment.handler.postDelayed(ShowPromptTask(fragment), 600L)
            return
        }
        fragment.showPrompt()
    }

    suspend fun awaitValue(): Any? {
        // Value must be a CoroutineFlow. A non-null current value returns immediately; otherwise
        // the call suspends until the filtered flow emits its first element.
        val flow = value as CoroutineFlow<*>
        val current = flow.value
        if (current == null) {
            return FlowTerminals.first(FilteredFlow(flow, 3))
        }
        return current
    }
}
