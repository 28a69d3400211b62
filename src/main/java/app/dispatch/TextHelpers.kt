/*
 * Small top-level helpers, each computing one value: sums over protobuf size functions, hashes of
 * the form (hash + seed) * multiplier, and strings built by appending arguments to a StringBuilder
 * in a fixed order. Helpers that take or extend a StringBuilder change that builder, so its
 * contents persist after the call.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.zzic
import java.util.Locale

fun shadedSizePlusTwo(
    value: Int,
    first: Int,
    second: Int,
): Int = com.google.crypto.tink.shaded.protobuf.n.D0(value) + first + second

fun shadedSizePlusThree(
    value: Int,
    first: Int,
    second: Int,
    third: Int,
): Int = com.google.crypto.tink.shaded.protobuf.n.E0(value) + first + second + third

/**
 * A null s makes the java.lang.StringBuilder(String) constructor throw NullPointerException, while
 * a null s2 is appended as the text null.
 */
fun concatWithBuilder(
    s: String?,
    s2: String?,
): String = StringBuilder(s).append(s2).toString()

fun protobufSizePlusThree(
    value: Int,
    first: Int,
    second: Int,
    third: Int,
): Int = com.google.protobuf.t_2.k(value) + first + second + third

/**
 * Int.hashCode is the value itself, so value 3, seed 1 and multiplier 31 give 124; overflow wraps.
 */
fun hashIntCombine(
    value: Int,
    seed: Int,
    multiplier: Int,
): Int = (value.hashCode() + seed) * multiplier

/**
 * Multiplication runs before the integer division, which truncates toward zero. The arguments 7,
 * 3, 2, 1 give 21 / 2 = 10, then 11. A divisor of 0 throws ArithmeticException.
 */
fun mulDivAdd(
    value: Int,
    factor: Int,
    divisor: Int,
    addend: Int,
): Int = value * factor / divisor + addend

fun Int.hashString(
    multiplier: Int,
    name: String,
): Int = ((name.hashCode() + this) * multiplier)

fun Int.hashObject(
    multiplier: Int,
    name: s3.t0_2,
): Int = ((name.hashCode() + this) * multiplier)

fun ArrayList<*>.hashList(
    seed: Int,
    multiplier: Int,
): Int = ((hashCode() + seed) * multiplier)

/**
 * Consumes one element, throwing NullPointerException if it is null, then returns the exception
 * without throwing it.
 */
fun Iterator<*>.castFailure(): ClassCastException {
    next()!!
    return ClassCastException()
}

/**
 * s is appended before i, despite the parameter order.
 */
fun appendStringAndInt(
    i: Int,
    s: String?,
    builder: StringBuilder,
): String {
    builder.append(s)
    builder.append(i)
    return builder.toString()
}

fun appendLongAndString(
    l: Long,
    s: String?,
    builder: StringBuilder,
): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

fun appendViewName(
    view: RecyclerView,
    builder: StringBuilder,
): String {
    builder.append(view.C())
    return builder.toString()
}

/**
 * Appending a Class uses its toString, which adds a class or interface prefix, unlike c.name in
 * appendClassNameToBuilder.
 */
fun concatClassName(
    it: Class<*>?,
    s: String?,
): String = StringBuilder(s).append(it).toString()

fun appendClassNameToBuilder(
    c: Class<*>,
    builder: StringBuilder,
    s: String?,
): String {
    builder.append(c.name)
    builder.append(s)
    return builder.toString()
}

fun String?.concatWithFragment(
    fragment: androidx.fragment.app.l0_2?,
    expectedMessageToBeShown: String?,
): String =
    StringBuilder(
        this,
    ).append(fragment)
        .append(expectedMessageToBeShown)
        .toString()

/**
 * Kotlin's String?.plus turns a null receiver into the text null instead of throwing.
 */
fun String?.concatPlain(expectedMessageToBeShown: String?): String = this + expectedMessageToBeShown

fun String?.concatWithLong(
    expectedMessageToBeShown: String?,
    timestamp: Long,
): String = StringBuilder(this).append(timestamp).append(expectedMessageToBeShown).toString()

fun String?.concatFour(
    expectedMessageToBeShown: String?,
    s3: String?,
    s4: String?,
): String = StringBuilder(this).append(expectedMessageToBeShown).append(s3).append(s4).toString()

fun String?.concatBuilder(innerRest: StringBuilder?): String =
    StringBuilder(this).append(
        innerRest as Any?,
    ).toString()

fun StringBuilder.appendLongAndChar(
    iGitDir: Long,
    mGrantURILabel: Char,
): String {
    append(iGitDir)
    append(mGrantURILabel)
    return toString()
}

fun StringBuilder.appendObjectAndChar(
    itm: Any?,
    obj: Char,
): String {
    append(itm)
    append(obj)
    return toString()
}

fun StringBuilder.appendTwoStrings(
    s1: String?,
    s2: String?,
): String {
    append(s1)
    append(s2)
    return toString()
}

fun Locale.toLowerLocale(
    localeExpression: String?,
    it: String,
    lowercase: Locale,
    resultExpression: String?,
): String = it.lowercase(lowercase)

/**
 * keyValue is appended fourth. Key a, oldValue b, localPickup c, keyValue 5 and suffix d give
 * abc5d, and the builder itself is returned.
 */
fun buildString(
    keyValue: Int,
    key: String?,
    oldValue: String?,
    localPickup: String?,
    suffix: String?,
): StringBuilder =
    StringBuilder(key)
        .append(oldValue)
        .append(localPickup)
        .append(keyValue)
        .append(suffix)

fun String?.mapOfPair(value: String?) = ov.c0_2.e0(nv.k_2(this, value))

/**
 * composer receives Z(i) and then q(flag) before the exception is returned, not thrown.
 */
fun noWhenBranch(
    i: Int,
    composer: s1.r_2,
    flag: Boolean,
): NoWhenBranchMatchedException {
    composer.Z(i)
    composer.q(flag)
    return NoWhenBranchMatchedException()
}

fun zzic.logMessage(message: String?) = zzaV().zzb().zza(message)

fun appendClassNameAndSuffix(
    c: Class<*>,
    builder: StringBuilder,
    name: String?,
) {
    builder.append(c.name)
    builder.append(name)
}

/**
 * restore on the result of i() runs before l receives canvasClip.
 */
fun q2.d_2.restoreAndSetLong(canvasClip: Long) {
    i().restore()
    l(canvasClip)
}
