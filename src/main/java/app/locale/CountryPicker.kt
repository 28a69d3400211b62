/*
 * One class plays several unrelated roles, each chosen by which constructor filled the seven
 * untyped slots, and each method reads those slots back through casts. The first constructor
 * builds a country dropdown. It keeps parallel lists of countries, codes and labels, and
 * getNameAt, getCodeList and convertFromRaw index into them together. The second constructor
 * gathers annotation arguments into a map through the visit methods, and processAnnotation then
 * appends a descriptor to the caller's list unless the loader ignores the class. Other methods
 * treat the slots as frame-metrics, request-building or intent-polling state, so a method only
 * works on an instance whose slots hold the types it casts to.
 */
package app.locale

import android.app.Activity
import android.os.Handler
import android.util.SparseIntArray
import androidx.core.app.FrameMetricsAggregator
import app.annotations.AnnotationDescriptorImpl
import app.arrays.ArrayArgumentVisitor
import app.binary.AnnotationArgumentVisitor
import app.binary.AnnotationArrayArgumentVisitor
import app.builtins.BuiltinClassIds
import app.config.PaymentConfig
import app.constants.ClassLiteralValue
import app.constants.ConstantValue
import app.constants.ConstantValueFactory
import app.constants.EnumValue
import app.constants.KClassValue
import app.constants.NormalClassValue
import app.core.RequestCore
import app.country.Country
import app.country.CountryCode
import app.country.CountryUtils
import app.decoding.ResponseDecoder
import app.descriptors.ClassDescriptor
import app.descriptors.SourceElement
import app.dropdown.CompactDropdownMode
import app.dropdown.DropdownConfig
import app.dropdown.DropdownMode
import app.dropdown.ExpandedDropdownMode
import app.flow.StateCell
import app.http.ApiResponse
import app.http.HttpMethod
import app.inject.Provider
import app.loader.AnnotationLoader
import app.model.RetrievedIntent
import app.modules.ModuleDescriptor
import app.names.ClassId
import app.names.Name
import app.network.RequestOptions
import app.payload.ChoosePayload
import app.payload.Context2
import app.payload.Device
import app.payload.Page
import app.paymentflow.ConfigValueProvider
import app.paymentflow.PaymentIntentArgs
import app.reflect.ArrayWrapper
import app.repository.IntentRepository
import app.requests.ApiRequest
import app.strings.ResolvableStrings
import app.text.IdentifierResolvableString
import app.text.ResolvableString
import app.ui.LambdaGroup
import app.visitors.NestedAnnotationVisitor
import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingException
import com.dynamicyield.sdk.wrapper.core.models.exception.NetworkFailedException
import com.stripe.android.model.StripeIntent
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.a1_2
import io.sentry.g5
import kotlinx.coroutines.delay
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlin.time.Duration.Companion.seconds

@Suppress("UNCHECKED_CAST")
class CountryPicker : DropdownConfig, AnnotationArgumentVisitor, ApiRequest {

    // Shared storage; what each slot holds depends on the constructor that filled it.
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var seventh: Any? = null
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    // Bits of defaultsMask select default values: 4 for the mode, 0x10 and 0x20 for the label mappers.
    constructor(
        onlyShowCountryCodes: Set<String>,
        collapsedLabel: LambdaGroup?,
        expandedLabel: LambdaGroup?,
        defaultsMask: Int
    ) {
        // The parameters are copied to locals so that default bits can replace them; for example,
        // defaultsMask 0x30 replaces both label mappers with LambdaGroup(19) and LambdaGroup(20),
        // whatever the caller passed.
        var collapsed = collapsedLabel
        var expanded = expandedLabel
        val locale = Locale.getDefault()
        // For example, mask 0x14 gives ExpandedDropdownMode(true) plus the default collapsed
        // mapper, while mask 0 keeps the CompactDropdownMode object and both passed mappers.
        val mode: Any = if (defaultsMask and 4 != 0) ExpandedDropdownMode(true) else CompactDropdownMode
        if (defaultsMask and 0x10 != 0) {
            collapsed = LambdaGroup(19)
        }
        if (defaultsMask and 0x20 != 0) {
            expanded = LambdaGroup(20)
        }
        // In this role, first holds the allowed code set, second the mode, third the
        // collapsed-label mapper, fourth the label, fifth the countries, sixth their codes and
        // seventh their expanded labels.
        first = onlyShowCountryCodes
        second = mode
        third = collapsed
        // getLabel reads this slot back with a cast to IdentifierResolvableString.
        fourth = ResolvableStrings.resolvableString(2132018372, emptyArray<Any>(), emptyList())

        // An empty set keeps every country
        val countries = CountryUtils.localizedCountries(locale).filter { country ->
            (first as Set<String>).isEmpty() || (first as Set<String>).contains(country.code.value)
        }
        // The fifth, sixth and seventh lists are parallel: index i in each refers to the same
        // country, which convertFromRaw and getNameAt rely on when they move between lists.
        fifth = countries
        sixth = countries.map { it.code.value }
        // The expanded mapper is non-null here only if the caller passed one or bit 0x20 was set;
        // otherwise the !! throws NullPointerException as soon as any country passes the filter,
        // but not when the list is empty.
        seventh = countries.map { expanded!!.invoke(it) }
    }

    /**
     * Sets up the annotation-argument role. The loader sits in both first and third, second is a
     * fresh argument map that the visit methods fill, and sixth is the caller's list that
     * processAnnotation appends to.
     */
    constructor(
        loader: AnnotationLoader,
        annotationClass: ClassDescriptor,
        classId: ClassId,
        result: MutableList<Any?>,
        source: SourceElement
    ) {
        third = loader
        fourth = annotationClass
        fifth = classId
        sixth = result
        seventh = source
        first = loader
        second = HashMap<Name, Any?>()
    }

    /**
     * Leaves every slot null, so the slots a role needs must be assigned before any method that
     * casts them is called.
     */
    constructor()

    /**
     * Checks three conditions in order and stops at the first false one: the Boolean taken from
     * seventh, isEnableFramesTracking on the options in second, and isEnablePerformanceV2 being
     * off.
     */
    fun isFramesTrackingEnabled(): Boolean {
        val options = second as SentryAndroidOptions
        return (seventh as io.sentry.util.f_2<*>).a() as Boolean && options.isEnableFramesTracking && !options.isEnablePerformanceV2
    }

    // Refreshes the intent status once a second until it reaches a final state.
    suspend fun pollIntentStatus() {
        // Reads the status from the cell in seventh but writes each fetched status into the cell
        // in sixth, so the loop ends only once seventh shows Succeeded or Canceled; a null status
        // keeps it polling.
        when ((seventh as StateCell).value as StripeIntent.Status?) {
            StripeIntent.Status.Succeeded, StripeIntent.Status.Canceled -> return
            else -> {
                val statusState = sixth as StateCell
                statusState.setState(fetchIntentStatus())
            }
        }
        // The wait comes before the recursive call, so each round makes at most one request per
        // second, and cancelling the coroutine at the delay stops the loop.
        delay(1.seconds)
        pollIntentStatus()
    }

    /**
     * Runs the runnable directly when the opening check returns true; otherwise it posts a wrapper
     * around the runnable to the Handler held in the object from fifth.
     */
    fun runSafelyOnUiThread(runnable: Runnable, tag: String?) {
        try {
            if (io.sentry.android.core.internal.util.d_2.a.a()) {
                runnable.run()
                return
            }
            val handler = fifth as io.sentry.android.core.l0_2
            (handler.a as Handler).post(a1_2(this, runnable, tag, 1))
        } catch (t: Throwable) {
            // Any Throwable from the direct run or from posting is swallowed; a warning is logged
            // only when tag is non-null, so a null tag fails silently.
            if (tag != null) {
                (second as SentryAndroidOptions).logger.K(g5.WARNING, "Failed to execute $tag")
            }
        }
    }

    override fun getLabel(): ResolvableString {
        return fourth as IdentifierResolvableString
    }

    override fun getDebugMeta(): io.sentry.internal.debugmeta.c_2 {
        return sixth as io.sentry.internal.debugmeta.c_2
    }

    /**
     * Maps a raw code to its label by finding the Country in the default locale, taking its index
     * in fifth and reading the label at that index in seventh. Any miss falls back to the first
     * label, or to an empty string when there are no labels; for example, a code left out by
     * onlyShowCountryCodes gives index -1 and returns the first label.
     */
    override fun convertFromRaw(rawValue: String): String {
        val labels = seventh as ArrayList<*>
        val code = CountryCode.create(rawValue)
        // Uses the current default locale, which may differ from the one the list was built with
        // if the default has changed since.
        val locale = Locale.getDefault()
        val country = CountryUtils.countryByCode(code, locale)
        if (country != null) {
            val index = (fifth as ArrayList<*>).indexOf(country)
            val label = if (index == -1) null else labels[index] as String?
            if (label != null) {
                return label
            }
        }
        return labels.firstOrNull() as String? ?: ""
    }

    @Throws(DecodingException::class)
    override fun decode(data: String): List<*> {
        return ((first as RequestCore).decoder as ResponseDecoder).decode(data)
    }

    override fun buildResponse(statusCode: Int?, items: List<*>?, error: Exception?): ApiResponse {
        return io.sentry.config.a_2.I(this, statusCode, items, error)
    }

    /**
     * getOrNull turns an out-of-range index into null, so getNameAt(-1), an index past the end, or
     * a null name from the mapper in third all return an empty string instead of throwing.
     */
    override fun getNameAt(i: Int): String {
        val country = (fifth as ArrayList<*>).getOrNull(i) as Country?
        if (country != null) {
            val name = (third as (Any?) -> Any?).invoke(country) as String?
            if (name != null) {
                return name
            }
        }
        return ""
    }

    /**
     * Returns the codes in the same order as the countries in fifth and the labels in seventh.
     */
    override fun getCodeList(): List<String> {
        return sixth as ArrayList<String>
    }

    override fun getHttpMethod(): HttpMethod {
        return third as HttpMethod
    }

    /**
     * Builds the request body from first and second: device info stamped with the current time,
     * the page, the configured channel, the user and a session value from a helper call, all
     * serialized as a ChoosePayload.
     */
    override fun getPayload(): String {
        val core = first as RequestCore
        val device = Device(core.getConfig().deviceInfo, Date())
        val page = second as Page
        // A missing locale is set on the shared Page object itself, so later payloads built from
        // the same page also carry en_US.
        if (page.locale == null) {
            page.locale = "en_US"
        }
        val channel = core.getConfig().channel
        val context = Context2(page, device, channel = channel)
        val user = core.getUser()
        val session = kotlin.jvm.internal.l_2.O(core)
        return core.serialize(ChoosePayload(user, session, null, context, null))
    }

    override fun getUrl(): String {
        return io.sentry.config.a_2.J(this)
    }

    /**
     * Like the other slot getters, this only casts, so it throws ClassCastException on an instance
     * built for another role; for example, on a dropdown instance seventh holds the label list,
     * not a String.
     */
    override fun getRow(): String {
        return seventh as String
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun buildNetworkException(
        message: String,
        type: String?,
        name: String?,
        responseCode: Int?
    ): NetworkFailedException {
        return io.sentry.config.a_2.s(this, message, responseCode, name)
    }

    override fun getList(): ArrayList<String> {
        return seventh as ArrayList<String>
    }

    override fun getName(): String {
        return fourth as String
    }

    override fun getConfigHolder(): DropdownMode {
        return second as DropdownMode
    }

    override fun getSource(): RequestCore {
        return first as RequestCore
    }

    override fun getDescription(): String {
        return fifth as String
    }

    /**
     * The resource returned from sixth is held for the whole body and closed by use even if a step
     * throws. When tracking is enabled, the method posts a runnable built for the activity and
     * stores a frame-count snapshot in the WeakHashMap in fourth, whose entries can drop once the
     * activity is no longer referenced; a null snapshot stores nothing.
     */
    fun addActivity(activity: Activity) {
        (sixth as io.sentry.util.a_2).a().use {
            if (isFramesTrackingEnabled()) {
                runSafelyOnUiThread(io.sentry.android.core.b_2(this, activity, 0), "FrameMetricsAggregator.add")
                val counts = snapshotFrameCounts()
                if (counts != null) {
                    (fourth as WeakHashMap<Activity, Any?>).put(activity, counts)
                }
            }
        }
    }

    // Totals the recorded frames: above 700 ms counts as frozen, above 16 ms as slow.
    fun snapshotFrameCounts(): io.sentry.android.core.c_2? {
        // The seventh flag is evaluated twice here, once inside isFramesTrackingEnabled and once
        // directly, and null is returned if either check fails.
        if (!isFramesTrackingEnabled() || !((seventh as io.sentry.util.f_2<*>).a() as Boolean)) {
            return null
        }
        // Only the SparseIntArray at index 0 is read; its keys are treated as durations and its
        // values as frame counts.
        val metrics = ((first as io.sentry.util.f_2<*>).a() as FrameMetricsAggregator).a.b as Array<SparseIntArray?>
        var total = 0
        var slow = 0
        var frozen = 0
        // An empty metrics array or a null first entry yields all-zero counts rather than null.
        if (metrics.size > 0) {
            val array = metrics[0]
            if (array != null) {
                var i = 0
                while (i < array.size()) {
                    val duration = array.keyAt(i)
                    val count = array.valueAt(i)
                    total += count
                    // Both tests are strict, so a key of exactly 700 counts as slow and 16 as
                    // neither; for example, the entries {10:50, 20:3, 800:1} give total 54, slow 3
                    // and frozen 1.
                    if (duration > 700) {
                        frozen += count
                    } else if (duration > 16) {
                        slow += count
                    }
                    i++
                }
            }
        }
        return io.sentry.android.core.c_2(total, slow, frozen)
    }

    suspend fun fetchIntentStatus(): Enum<*>? {
        // The config is read from the provider in second on every call, so each poll builds its
        // request options from the current value.
        val config = (second as Provider<*>).get() as PaymentConfig
        val repository = first as IntentRepository
        val clientSecret = (third as PaymentIntentArgs).clientSecret
        val options = RequestOptions(ConfigValueProvider(config, 0), ConfigValueProvider(config, 1))
        // A failed retrieval becomes null through getOrNull, so the method then returns null
        // instead of throwing.
        val intent = repository.retrieveIntent(clientSecret, options, emptyList()).getOrNull() as RetrievedIntent?
        return intent?.status
    }

    override fun processAnnotation() {
        val loader = third as AnnotationLoader
        val classId = fifth as ClassId
        val arguments = second as HashMap<Name, Any?>
        var skipped = false
        // For a repeatable annotation, the class named in its value argument is checked as well,
        // and the whole annotation is dropped if the loader ignores that class, even when its own
        // classId is not ignored.
        if (classId == BuiltinClassIds.repeatableAnnotation) {
            val value = arguments[Name.identifier("value")]
            // Only a KClassValue wrapping a NormalClassValue is checked; a missing value or a
            // value of another kind leaves skipped false.
            val classValue: ConstantValue? = value as? KClassValue
            if (classValue != null) {
                val normalValue = classValue.value as? NormalClassValue
                if (normalValue != null) {
                    skipped = loader.isIgnored(normalValue.literal.classId)
                }
            }
        }
        // A kept annotation becomes a descriptor built from the annotation class's default type,
        // the collected argument map and the source, and it is appended to the list from sixth.
        if (skipped || loader.isIgnored(classId)) {
            return
        }
        (sixth as MutableList<Any?>).add(
            AnnotationDescriptorImpl((fourth as ClassDescriptor).defaultType(), arguments, seventh as SourceElement)
        )
    }

    /**
     * Each visit method stores its value under the argument name in the map in second, so a
     * repeated name overwrites the earlier value.
     */
    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
        val value = EnumValue(enumClassId, enumEntryName)
        (second as HashMap<Name, Any?>).put(name, value)
    }

    override fun visit(name: Name, value: Any?) {
        val constant = ConstantValueFactory.create(value, (first as AnnotationLoader).module as ModuleDescriptor)
        // When the factory returns null, the value stored is whatever the helper returns for a
        // message naming the argument.
        val result = constant ?: kotlin.jvm.internal.l_2.t("Unsupported annotation argument: $name")
        (second as HashMap<Name, Any?>).put(name, result)
    }

    override fun visitAnnotation(name: Name, classId: ClassId): AnnotationArgumentVisitor {
        val list = ArrayList<Any?>()
        // The nested annotation gets its own result list, and the returned visitor wraps the
        // loader's visitor together with this instance, the argument name and that list.
        val visitor = (first as AnnotationLoader).loadAnnotation(classId, SourceElement.NONE, list)
        return NestedAnnotationVisitor(visitor, this, name, list)
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {
        val classValue = KClassValue(NormalClassValue(value))
        (second as HashMap<Name, Any?>).put(name, classValue)
    }

    /**
     * The array visitor receives the loader, the argument name, this instance as its parent and a
     * fresh element list.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor {
        val loader = first as AnnotationLoader
        val visitor = ArrayArgumentVisitor()
        visitor.loader = loader
        visitor.name = name
        visitor.parent = this
        visitor.elements = ArrayList()
        return visitor
    }

    companion object {

        /**
         * The length is read reflectively, so calling this on a receiver that is not an array
         * throws IllegalArgumentException.
         */
        @JvmName("wrapArray")
        @JvmStatic
        fun Any.wrap(): ArrayWrapper = ArrayWrapper(java.lang.reflect.Array.getLength(this), javaClass, this)

        // Returns the array with element first: moved to the front if present, otherwise prepended.
        @JvmStatic
        fun prependIn(element: Any?, array: Array<Any?>): Array<Any?> {
            val length = array.size
            for (i in 0 until length) {
                // Matching is by identity, so an equal but distinct object is not found and is
                // prepended as a new element.
                if (array[i] === element) {
                    // When the element is already first, the same array instance is returned
                    // without any copy.
                    if (i == 0) {
                        return array
                    }
                    // The copy keeps the runtime component type; for example, [a,b,c,d] with c at
                    // i=2 becomes [c,a,b,d], with the first i elements shifted right by one and
                    // those after i left in place.
                    val result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, length) as Array<Any?>
                    System.arraycopy(array, 0, result, 1, i)
                    result[0] = element
                    val next = i + 1
                    val remaining = length - next
                    if (remaining > 0) {
                        System.arraycopy(array, next, result, next, remaining)
                    }
                    return result
                }
            }
            // When the element is not found, the result is one element longer; for example, [a,b]
            // with x becomes [x,a,b], and an empty array becomes [x].
            val result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, length + 1) as Array<Any?>
            if (length > 0) {
                System.arraycopy(array, 0, result, 1, length)
            }
            result[0] = element
            return result
        }
    }
}
