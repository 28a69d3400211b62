/*
 * Static helpers fall into four groups: rebuilding public-key credential DOM exceptions, resolving
 * payment form pieces from an ElementProvider, turning motion-easing theme attributes into
 * TimeInterpolator objects, and building RestaurantId values. The provider helpers share one
 * dispatch. An ElementSource is asked directly. An ElementVisitor first needs the SharedDataSpec
 * whose name equals the definition's type name, and yields null when none matches. Any other
 * provider subtype throws NoWhenBranchMatchedException. The helpers keep no shared state, so they
 * can be called in any order.
 */
package app.credential

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import app.payment.model.Element
import app.payment.model.ElementArguments
import app.payment.model.ElementMetadata
import app.payment.model.ElementProvider
import app.payment.model.ElementSource
import app.payment.model.ElementVisitor
import app.wrapper2.TypeWrapper
import coroutine.CoroutineBody
import datasource.DataSource
import domerror.DomErrorType
import formspec.SharedDataSpec
import ids.IdBuilder
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import pathparser.PathDataParser
import paymentdata.PaymentMethodData
import tracking.Tracker
import vendor.RestaurantId

abstract class MotionHelper {
    companion object {
    @JvmStatic
    @Throws(FrameworkClassParsingException::class)
    fun createDomException(errorType: DomErrorType, message: String, exception: Exception): Exception {
    // Only errorType and message carry over to the new exception. The argument's runtime class
    // picks which of the two DOM exception types is built, and any other class throws
    // FrameworkClassParsingException.
    return when (exception) {
    is CreatePublicKeyCredentialDomException -> {
    CreatePublicKeyCredentialDomException(errorType, message)
    }
    is GetPublicKeyCredentialDomException -> {
    GetPublicKeyCredentialDomException(errorType, message)
    }
    else -> throw FrameworkClassParsingException()
    }
    }

    @JvmStatic
    fun hasSharedDataSpec(provider: ElementProvider, definition: Element, sharedDataSpecs: List<SharedDataSpec>): Boolean {
    // An ElementSource always counts as having a spec. For an ElementVisitor the answer matches
    // whether the visitor branches of resolveArguments, resolveDataSource and resolveProvider will
    // find a spec rather than return null.
    return when (provider) {
    is ElementSource -> true
    is ElementVisitor -> {
    val spec = sharedDataSpecs.find { it.name == definition.type.name }
    spec != null
    }
    else -> throw NoWhenBranchMatchedException()
    }
    }

    @JvmStatic
    fun isEqualTo(value: Int, other: Int): Boolean {
    return value == other
    }

    @JvmStatic
    fun resolveArguments(provider: ElementProvider, definition: Element, metadata: ElementMetadata, sharedDataSpecs: List<SharedDataSpec>, arguments: ElementArguments): List<*>? {
    // The same arguments object reaches buildItems twice, once wrapped in a TypeWrapper and once
    // as is.
    return when (provider) {
    is ElementSource -> provider.createItems(metadata, arguments)
    is ElementVisitor -> {
    val sharedDataSpec = sharedDataSpecs.find { it.name == definition.type.name }
    sharedDataSpec?.let { spec ->
    provider.buildItems(
    metadata,
    spec,
    TypeWrapper(arguments),
    arguments
    )
    }
    }
    else -> throw NoWhenBranchMatchedException()
    }
    }

    @JvmStatic
    fun resolveDataSource(provider: ElementProvider, definition: Element, metadata: ElementMetadata, sharedDataSpecs: List<SharedDataSpec>, enabled: Boolean): DataSource? {
    // descriptions is read once before dispatch because both branches pass it on.
    val descriptions = metadata.descriptions
    return when (provider) {
    is ElementSource -> provider.createAction(enabled, descriptions)
    is ElementVisitor -> {
    val spec = sharedDataSpecs.find { it.name == definition.type.name }
    spec?.let {
    provider.buildAction(metadata, it, descriptions)
    }
    }
    else -> throw NoWhenBranchMatchedException()
    }
    }

    @JvmStatic
    fun parseControlPoint(controlPointsAsString: Array<String>, index: Int): Float {
    // A non-numeric string makes toFloat throw NumberFormatException. An out-of-range value such
    // as "1.2" fails the require with IllegalArgumentException, while "0.4" returns 0.4f.
    val value = controlPointsAsString[index].toFloat()
    require(value in 0f..1f) {
    "Motion easing control point value must be between 0 and 1; instead got: $value"
    }
    return value
    }

    @JvmStatic
    fun matchesFunction(value: String, functionName: String): Boolean {
    // Both the prefix and the closing parenthesis must match, so "path(M0,0" is rejected but
    // "path(M0,0 L1,1)" matches "path".
    return value.startsWith("$functionName(") && value.endsWith(")")
    }

    @JvmStatic
    fun getMotionEasingAttributeInterpolator(context: Context, attrResId: Int, fallbackInterpolator: TimeInterpolator?): TimeInterpolator? {
    val typedValue = TypedValue()
    // With resolveRefs set to true, an attribute that points to another resource is followed to
    // its final value. A theme without the attribute gets the fallback, which may be null.
    val hasEasingTheme = context.theme.resolveAttribute(attrResId, typedValue, true)
    if (!hasEasingTheme) {
    return fallbackInterpolator
    }
    require(typedValue.type == TypedValue.TYPE_STRING) {
    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for " + "?attr/motionEasing* attributes."
    }
    val typedString = typedValue.string.toString()
    // Anything that is neither a cubic-bezier(...) nor a path(...) string is treated as an interpolator resource.
    if (!matchesFunction(typedString, "cubic-bezier") && !matchesFunction(typedString, "path")) {
    return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
    }
    if (matchesFunction(typedString, "cubic-bezier")) {
    // For "cubic-bezier(0.2,0,0,1)" the inner text splits into "0.2", "0", "0" and "1", giving
    // PathInterpolator(0.2f, 0f, 0f, 1f). dropLastWhile removes trailing empty pieces, so
    // "cubic-bezier(0.2,0,0,1,)" still yields four points.
    val controlPointsAll = typedString.substring("cubic-bezier(".length, typedString.length - 1).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
    require(controlPointsAll.size == 4) {
    ("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
    + controlPointsAll.size)
    }
    val x1 = parseControlPoint(controlPointsAll, 0)
    val y1 = parseControlPoint(controlPointsAll, 1)
    val x2 = parseControlPoint(controlPointsAll, 2)
    val y2 = parseControlPoint(controlPointsAll, 3)
    return PathInterpolator(x1, y1, x2, y2)
    }
    // Earlier branches have already returned for every other string, so this require can only pass
    // here.
    require(matchesFunction(typedString, "path")) {
    "Invalid motion easing type: $typedString"
    }
    val pathData = typedString.substring("path(".length, typedString.length - 1)
    val path = Path()
    val pathDataNodes = PathDataParser.parsePathData(pathData)
    // Only failures from applyToPath are rewrapped with the path data in the message. A
    // RuntimeException from parsePathData propagates unchanged.
    try {
    PathDataParser.applyToPath(pathDataNodes, path)
    } catch (e: RuntimeException) {
    throw RuntimeException("Error in parsing $pathData", e)
    }
    return PathInterpolator(path)
    }

    @JvmStatic
    suspend fun withContextResult(context: CoroutineContext, tracker: Tracker, body: CoroutineBody): Result<Any?> {
    // The body runs on the given context with the tracker, and the caller suspends until the
    // body's Result comes back.
    return withContext(context) { body.invoke(tracker) }
    }

    @JvmStatic
    fun resolveProvider(provider: ElementProvider, metadata: ElementMetadata, definition: Element, sharedDataSpecs: List<SharedDataSpec>): PaymentMethodData? {
    // ElementSource builds its data with no spec. ElementVisitor needs the spec looked up by type
    // name and returns null without one.
    return when (provider) {
    is ElementSource -> provider.createSource()
    is ElementVisitor -> definition.type.name.let { name ->
    sharedDataSpecs.find { it.name == name }
    }?.let { spec ->
    provider.buildForm(
    metadata,
    spec
    )
    }
    else -> throw NoWhenBranchMatchedException()
    }
    }

    @JvmStatic
    fun createZeroInstant(): RestaurantId = IdBuilder.fromInt(0).withOffset(0L)

    @JvmStatic
    fun createInstant(value: Long): RestaurantId = IdBuilder.fromLong(value).withOffset(0L)

    // Returns the attribute's data only when it resolves to a decimal integer.
    @JvmStatic
    fun resolveThemeInt(context: Context, resource: Int, themeValue: Int): Int {
    // A null attribute or any type other than TYPE_INT_DEC, including hex integers or booleans,
    // falls back to themeValue.
    val attribute = com.google.common.util.concurrent.v_2.J(context, resource)
    return if (attribute != null && attribute.type == TypedValue.TYPE_INT_DEC) attribute.data else themeValue
    }
    }

    /**
     * Concrete subclasses must supply this, and none of the companion helpers call it.
     */
    abstract fun resolve(key: String, items: List<*>): List<*>
}
