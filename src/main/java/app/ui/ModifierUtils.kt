/*
 * ModifierUtils holds static helpers, all in its companion object, with no state shared between
 * them. Most join strings, numbers, booleans or chars with StringBuilder. The builder-taking ones
 * append to the caller's builder, so its contents stay after the call. Others issue fixed call
 * sequences on a composer `s1.r_2`, such as an invoke followed by one or two `q` calls.
 */
package app.ui

import androidx.compose.ui.node.LayoutNode
import kotlin.KotlinNothingValueException

/**
 * Shared helpers for building strings and issuing repeated composer calls.
 */
abstract class ModifierUtils {
	companion object {
		@JvmStatic
		fun appendLongBetween(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
			builder.append(prefix)
			builder.append(value)
			builder.append(suffix)
		}

		@JvmStatic
		fun concat(first: String, second: String, third: String): String {
			return first + second + third
		}

		@JvmStatic
		fun jsonTokenName(token: Int): String {
			// Codes outside 1–10, including 0, give the literal string "null", not a null
			// reference.
			return when (token) {
				1 -> "BEGIN_ARRAY"
				2 -> "END_ARRAY"
				3 -> "BEGIN_OBJECT"
				4 -> "END_OBJECT"
				5 -> "NAME"
				6 -> "STRING"
				7 -> "NUMBER"
				8 -> "BOOLEAN"
				9 -> "NULL"
				10 -> "END_DOCUMENT"
				else -> "null"
			}
		}

		@JvmStatic
		fun aggregateChildKindSet(node: LayoutNode): Int {
			// Reads the aggregate child kind set from the head of the node's chain.
			return node.nodes.head.aggregateChildKindSet
		}

		@JvmStatic
		fun rememberNewValue(composer: s1.r_2): j0.m {
			val value = j0.m()
			// The same new instance is handed to the composer and returned to the caller.
			composer.k0(value)
			return value
		}

		// Returns the element at the given distance from the end of the list.
		@JvmStatic
		fun fromEnd(offset: Int, list: ArrayList<*>): Any? {
			// An offset of 1 gives the final element. An offset of 0 or one above the size throws
			// IndexOutOfBoundsException.
			return list.get(list.size - offset)
		}

		@JvmStatic
		fun appendIntAndFinish(value: Int, suffix: String, builder: StringBuilder): String {
			builder.append(value)
			builder.append(suffix)
			// Returns a snapshot of the text; the builder keeps it and can still be appended to.
			return builder.toString()
		}

		@JvmStatic
		fun concatLong(value: Long, prefix: String): String {
			return StringBuilder(prefix).append(value).toString()
		}

		@JvmStatic
		fun wrap(value: Any?, prefix: String, suffix: String): String {
			return StringBuilder(prefix).append(value).append(suffix).toString()
		}

		@JvmStatic
		fun concatViaBuilder(first: String, second: String, third: String): String {
			// Gives the same text as `concat` but builds it through an explicit StringBuilder.
			return StringBuilder(first).append(second).append(third).toString()
		}

		@JvmStatic
		fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
			builder.append(value)
			builder.append(suffix)
			return builder.toString()
		}

		@JvmStatic
		fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String {
			builder.append(first)
			builder.append(second)
			builder.append(third)
			return builder.toString()
		}

		@JvmStatic
		fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
			builder.append(first)
			builder.append(second)
			builder.append(third)
			builder.append(fourth)
			return builder.toString()
		}

		@JvmStatic
		fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
			builder.append(value)
			builder.append(suffix)
			return builder.toString()
		}

		@JvmStatic
		fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String): String {
			builder.append(value)
			builder.append(suffix)
			return builder.toString()
		}

		@JvmStatic
		fun builderOf(text: String): StringBuilder {
			return StringBuilder().append(text)
		}

		@JvmStatic
		fun builderWithLong(prefix: String, suffix: String, value: Long): StringBuilder {
			return StringBuilder(prefix).append(value).append(suffix)
		}

		@JvmStatic
		fun builderWithStrings(first: String, second: String, third: String): StringBuilder {
			return StringBuilder(first).append(second).append(third)
		}

		@JvmStatic
		fun nothingValueException(message: String): KotlinNothingValueException {
			// Calls `e3.a_2.c` with the message first, then returns the exception without throwing
			// it.
			e3.a_2.c(message)
			return KotlinNothingValueException()
		}

		@JvmStatic
		fun checkedRef(result: Any?): kotlin.jvm.internal.f0_2 {
			// `h0` runs on the result before the new `f0_2` is made.
			jw.k_2.h0(result)
			return kotlin.jvm.internal.f0_2()
		}

		@JvmStatic
		fun propertyReference(
			owner: Class<*>,
			name: String,
			signature: String,
			flags: Int,
			factory: kotlin.jvm.internal.h0_2
		) = factory.h(kotlin.jvm.internal.y_2(owner, name, signature, flags))

		@JvmStatic
		fun applyColor(value: Long, target: s1.d0_2) = target.a(o2.t_2(value))

		// Throws a NullPointerException with a trimmed stack trace when the value is zero.
		@JvmStatic
		fun throwNpeIfZero(value: Int) {
			if (value == 0) {
				val e = NullPointerException()
				kotlin.jvm.internal.m.k(e, kotlin.jvm.internal.m::class.java.name)
				throw e
			}
		}

		@JvmStatic
		fun invokeAndEnd(value: Int, function: Function2<Any?, Any?, Any?>, composer: s1.r_2, flag: Boolean) {
			// The function gets the composer as its first argument and `value` as its second; `q`
			// runs only after it returns.
			function.invoke(composer, value)
			composer.q(flag)
		}

		@JvmStatic
		fun invokeAndEndTwice(
			value: Int,
			function: Function2<Any?, Any?, Any?>,
			composer: s1.r_2,
			flag: Boolean,
			secondFlag: Boolean
		) {
			function.invoke(composer, value)
			composer.q(flag)
			// The two `q` calls run in argument order: `flag` first, then `secondFlag`.
			composer.q(secondFlag)
		}

		@JvmStatic
		fun recordAndApply(value: Int, composer: s1.r_2, key: Int, apply: h3.e_2) {
			// The value goes to `k0` before `b` is called with the key.
			composer.k0(value)
			composer.b(key, apply)
		}

		@JvmStatic
		fun applyThenUpdate(value: Int, composer: s1.r_2, apply: h3.e_2, otherComposer: s1.r_2, update: h3.d_2) {
			// `w` runs on the first composer before `D` runs on the second.
			s1.z_2.w(composer, value, apply)
			s1.z_2.D(otherComposer, update)
		}

		@JvmStatic
		fun appendColor(value: Long, suffix: String, builder: StringBuilder) {
			// The cast to Any? makes the converted color go through the object overload of
			// `append`.
			builder.append(o2.t_2.i(value) as Any?)
			builder.append(suffix)
		}

		@JvmStatic
		fun appendTwoInts(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
			// Nothing is returned; the caller reads the result from its own builder.
			builder.append(first)
			builder.append(separator)
			builder.append(second)
			builder.append(suffix)
		}
	}
}
