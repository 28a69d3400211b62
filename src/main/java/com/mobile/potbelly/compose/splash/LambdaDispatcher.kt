/*
 * LambdaDispatcher is one two-argument function whose behavior is fixed by the integer kind given
 * at construction. Each invoke switches on kind and casts both untyped arguments to the types that
 * branch expects, so a caller must pair each kind with matching arguments or get a
 * ClassCastException. Kinds 0 to 12 forward to content functions, passing p2 as an Int. Other
 * kinds handle a cancellation cause, save or restore state, gate composer calls, merge coroutine
 * contexts and set up an HttpURLConnection. Any kind not listed returns whether the two arguments
 * are equal.
 */
package com.mobile.potbelly.compose.splash

import com.mobile.potbelly.ui.app.`ComposableSingletons$GenerateNavItemsKt`
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class LambdaDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
		0 -> `ComposableSingletons$SplashScreenKt`.splashScreenPreviewContent(p1 as s1.n, p2 as Int)
		1 -> `ComposableSingletons$GenerateNavItemsKt`.homeActiveButton(p1 as s1.n, p2 as Int)
		2 -> `ComposableSingletons$GenerateNavItemsKt`.orderLabel(p1 as s1.n, p2 as Int)
		3 -> `ComposableSingletons$GenerateNavItemsKt`.scanActiveButton(p1 as s1.n, p2 as Int)
		4 -> `ComposableSingletons$GenerateNavItemsKt`.scanInactiveButton(p1 as s1.n, p2 as Int)
		5 -> `ComposableSingletons$GenerateNavItemsKt`.scanLabel(p1 as s1.n, p2 as Int)
		6 -> `ComposableSingletons$GenerateNavItemsKt`.homeInactiveButton(p1 as s1.n, p2 as Int)
		7 -> `ComposableSingletons$GenerateNavItemsKt`.homeLabel(p1 as s1.n, p2 as Int)
		8 -> `ComposableSingletons$GenerateNavItemsKt`.perksActiveButton(p1 as s1.n, p2 as Int)
		9 -> `ComposableSingletons$GenerateNavItemsKt`.perksInactiveButton(p1 as s1.n, p2 as Int)
		10 -> `ComposableSingletons$GenerateNavItemsKt`.perksLabel(p1 as s1.n, p2 as Int)
		11 -> `ComposableSingletons$GenerateNavItemsKt`.orderActiveButton(p1 as s1.n, p2 as Int)
		12 -> `ComposableSingletons$GenerateNavItemsKt`.orderInactiveButton(p1 as s1.n, p2 as Int)
		13 -> {
			(p1 as d6.n0_2).b.c0((p2 as Throwable?) ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
			Unit
		}
		14 -> {
			val state = p2 as s1.z0_2<*>
			// Any state that is not an f2.p_2 fails here with IllegalArgumentException.
			require(state is f2.p_2<*>) { "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()" }
			val value = state.value
			val saved = (x3.a0_2.d.b as Function2<Any?, Any?, Any?>).invoke(p1, value)
			// When the saver returns null, this branch returns null and wraps nothing.
			if (saved != null) s1.i1(saved, state.c() as s1.q2_2<Any?>) else null
		}
		15 -> {
			val pair = p2 as e2.f_2
			val controller = pair.a
			val slotTable = pair.b
			val keys = slotTable.b
			val values = slotTable.c
			val metaData = slotTable.a
			var i = 0
			// last is the index of the final meta word; an array with fewer than two words skips
			// the scan entirely.
			val last = metaData.size - 2
			if (last >= 0) {
				while (true) {
					var metaIndex = metaData[i]
					// A word is scanned byte by byte only when this masked test fails; words that
					// pass it are skipped whole.
					if ((metaIndex.inv() shl 7) and metaIndex and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
						// every group holds 8 slots except the last one, which holds 7
						val bitEnd = 8 - ((i - last).inv() ushr 31)
						var l = 0
						while (l < bitEnd) {
							// Only slots whose low byte is under 128 are read; the shift below
							// brings the next slot's byte down.
							if ((metaIndex and 0xffL) < 128L) {
								// Slot l of word i maps to entry i * 8 + l; word 2, slot 3 gives
								// 19.
								val index = (i shl 3) + l
								val restoredValue = (values[index] as e2.h_2).e()
								// An empty restored value removes the key instead of storing the
								// empty result.
								if (restoredValue.isEmpty()) controller.remove(keys[index])
								else controller.put(keys[index], restoredValue)
							}
							metaIndex = metaIndex shr 8
							l++
						}
						// Only the last word has bitEnd 7, so the scan ends after it.
						if (bitEnd != 8) break
					}
					if (i != last) {
						i++
					} else break
				}
			}
			// An empty result yields null.
			controller.takeIf { it.isNotEmpty() }
		}
		16 -> p2
		17 -> (p2 as f0.a2_2).a.j()
		18 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			// S runs only when P returns false; P receives bit 0 of changed and whether the low
			// two bits differ from 2, so changed = 2 passes false.
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		19 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		20 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		21 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		22 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		23 -> {
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			if (!composer.P(changed and 1, (changed and 3) != 2)) {
				composer.S()
			}
			Unit
		}
		24 -> {
			val content = g1.z0_2.f
			val changed = p2 as Int
			val composer = p1 as s1.r_2
			// Content is invoked only when P returns true; otherwise S runs.
			if (composer.P(changed and 1, (changed and 3) != 2)) {
				content.invoke(null, composer, 0)
			} else {
				composer.S()
			}
			Unit
		}
		// The second argument is ignored.
		25 -> p1 as Boolean
		26 -> (p1 as CoroutineContext).plus(p2 as sv.e_2)
		27 -> (p1 as CoroutineContext).plus(p2 as sv.e_2)
		28 -> {
			val connection = p1 as HttpURLConnection
			val request = p2 as hp.o0_2
			// Both timeouts come from fixed hp.k_2 fields, not from the request.
			connection.connectTimeout = hp.k_2.a
			connection.readTimeout = hp.k_2.b
			connection.useCaches = request.e()
			connection.requestMethod = request.b().a
			for ((key, value) in request.a()) {
				connection.setRequestProperty(key, value)
			}
			// Only POST turns on output. setRequestProperty replaces earlier values, so c()
			// headers override a() entries with the same key.
			if (hp.m0_2.POST == request.b()) {
				connection.doOutput = true
				val headers = request.c()
				if (headers != null) {
					for ((key, value) in headers.entries) {
						connection.setRequestProperty(key, value)
					}
				}
				// use closes the stream after g writes, even if g throws.
				connection.outputStream.use { stream ->
					request.g(stream)
				}
			}
			Unit
		}
		else -> p1 == p2
	}
}
