/*
 * Runs one of six suspend operations picked by caseIndex, reading its inputs from untyped slots
 * whose meaning changes with the case; a slot of the wrong type fails with ClassCastException at
 * its cast. Cases 0 to 2 call the owner's e as ft.h_2, and cases 3 and 4 go through m9.f_2. Any
 * other index runs a block only after taking over the mutex holder's atomic slot. The secondary
 * constructors fill the slots for cases 5 and 1.
 */
package payments2

import app.ui.j1
import payments2.w_2
import gz.h1
import gz.i1
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.payments.coroutines.h0_2
import app.payments.coroutines.i0_2

/**
 * Suspend block shared by several call sites; [caseIndex] selects the one that runs.
 */
class PaymentCoroutine(
    val owner: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Puts priority in fourthArg, the mutex holder in fifthArg and the block in sixthArg, with
     * caseIndex 5, so invoke reaches mutateWithPriority.
     */
    constructor(
        priority: j1,
        mutatorMutex: i0_2,
        block: suspend () -> Any?
    ) : this(null, null, null, null, priority, mutatorMutex, block, 5)

    /**
     * For case 1 the list lands in sixthArg and fifthArg stays null, and the last String becomes
     * fourthArg, which createSubscription reads as firstName.
     */
    constructor(
        owner: w_2,
        firstArg: String?,
        secondArg: String?,
        thirdArg: String?,
        list: List<*>?,
        fourthArg: String?
    ) : this(owner, firstArg, secondArg, thirdArg, fourthArg, null, list, 1)

    override suspend fun invoke(scope: CoroutineScope): Any? {

        // Serves both case 0 and case 1. caseIndex decides between a direct d call that yields a
        // Result and a j call built from a zq.x7_2 request.
        suspend fun createSubscription(): Any? {

            val case = caseIndex

            val _this = owner as w_2
            val paymentMethodId = firstArg as String?
            val cvc = secondArg as String?
            val subscriptionId = thirdArg as String?
            val firstName = fourthArg as String?

            if (case == 1) {
                // Any failure, a null result included, comes back as a failed Result
                return runCatching {
                    requireNotNull(
                        (
                            _this.e as ft.h_2
                        ).d(
                            paymentMethodId,
                            cvc,
                            _this.a.a,
                            subscriptionId,
                            false,
                            _this.a(null),
                            firstName
                        )
                    )
                }
            }

            val subscriptions = _this.e
            val locale = _this.g
            val email = _this.a.a
            // Only case 0 reaches this point. It also reads fifthArg as the last name and sixthArg
            // as the address.
            val lastName = fifthArg as String?
            val address = sixthArg as zq.p1_2?

            return (
                subscriptions as ft.h_2
            ).j(
                zq.x7_2(
                    paymentMethodId,
                    cvc,
                    subscriptionId,
                    firstName,
                    lastName,
                    locale,
                    null,
                    null,
                    email,
                    address,
                    null,
                    null
                ),
                _this.a(null)
            )

        }

        suspend fun updatePaymentMethodV3(): Any? {

            val _this = owner as w_2

            // A null from either i.a() or its a() yields an empty map, so the request then carries
            // only the fixed and optional entries below.
            val paymentMethodData = _this.i.a()?.a() ?: emptyMap<String, Any?>()

            val expand: Map<String, Any?> = mapOf(
                "expand" to listOf(
                    "payment_method"
                )
            )

            val cvc = firstArg as String?
            val cvcOptions: Map<String, Any?> =
                if (cvc != null) {
                    mapOf(
                        "payment_method_options" to mapOf(
                            "card" to mapOf(
                                "cvc" to cvc
                            )
                        )
                    )
                } else {
                    emptyMap()
                }

            val allowRedisplay = secondArg as String?
            val redisplayOptions: Map<String, Any?> =
                if (allowRedisplay != null) {
                    mapOf("allow_redisplay" to allowRedisplay)
                } else {
                    emptyMap()
                }

            val subscriptions = _this.e
            val orderId = _this.a(null)
            val handle = _this.a.a

            // Map plus keeps every key and lets later maps overwrite earlier ones. Example: with
            // cvc "123" and allowRedisplay null, the result holds expand, the stored entries, and
            // payment_method_options.card.cvc = "123", which replaces any payment_method_options
            // coming from paymentMethodData.
            val payoutData = expand + paymentMethodData + cvcOptions + redisplayOptions

            return (
                subscriptions as ft.h_2
            ).i(
                thirdArg as String?,
                fourthArg as String?,
                fifthArg as String?,
                sixthArg as String?,
                handle,
                orderId,
                payoutData
            )

        }

        suspend fun decodeResult(): Any? {

            val _this = owner as m9.f_2

            // firstArg, secondArg and fifthArg are Ref holders whose current element is unwrapped
            // at call time; the other slots are passed as given.
            return m9.f_2.a(
                _this,
                (firstArg as Ref.ObjectRef<*>).element as j9.j_2,
                (secondArg as Ref.ObjectRef<*>).element as e9.d_2,
                thirdArg as u9.g_2,
                fourthArg,
                (fifthArg as Ref.ObjectRef<*>).element as u9.m,
                sixthArg as e9.f_2
            )

        }

        suspend fun executeAndCache(): Any? {

            val _this = owner as m9.f_2
            val request = firstArg as u9.g_2

            val executeResult: m9.a_2 = m9.f_2.b(
                _this,
                request,
                secondArg,
                thirdArg as u9.m,
                fourthArg as e9.f_2
            )

            // Register the component callbacks once while the loader is alive, else shut them down
            val systemCallbacks = _this.b
            // Holding the lock makes the a_3 check and its assignment one step, so concurrent
            // calls register the component callbacks at most once while the weakly held loader is
            // reachable.
            synchronized(systemCallbacks) {
                val imageLoader = (systemCallbacks.b as WeakReference<*>).get() as e9.s_2?
                if (imageLoader != null) {
                    if (systemCallbacks.a_3 == null) {
                        val context = imageLoader.a.a
                        systemCallbacks.a_3 = context
                        context.registerComponentCallbacks(systemCallbacks.e as y9.b_2)
                    }
                } else {
                    systemCallbacks.A()
                }
            }

            val memoryCacheService = _this.d
            val cacheKey = fifthArg as p9.a_2?

            var cached = false
            // An entry is written only when a cache key exists, request.k.b is set,
            // executeResult.a.a() is true and the loader has a memory cache; otherwise cached
            // stays false.
            if (cacheKey != null && request.k.b && executeResult.a.a()) {
                val memoryCache = (memoryCacheService.b as e9.s_2).c()
                if (memoryCache != null) {
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = executeResult.b
                    val diskCacheKey = executeResult.d
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    val image = executeResult.a
                    val immutableExtras = t.e_2.l(extras)
                    val strongCache = memoryCache as p9.d_2
                    synchronized(strongCache.c) {
                        val size = image.size
                        // A negative size throws IllegalStateException inside the lock before f is
                        // called, so nothing is stored.
                        check(size >= 0L) { "Image size must be non-negative: $size" }
                        strongCache.a.f(cacheKey, image, immutableExtras, size)
                    }
                    cached = true
                }
            }

            // The result reports the cache key only if the write above happened. Its last flag is
            // true only for a non-null chain whose b is set.
            val chain = sixthArg as com.fasterxml.jackson.core.type.b_2?

            return u9.o_2(
                executeResult.a,
                request,
                executeResult.c,
                if (cached) cacheKey else null,
                executeResult.d,
                executeResult.b,
                chain != null && chain.b
            )

        }

        suspend fun mutateWithPriority(): Any? {

            val mutatorMutex = fifthArg as i0_2
            // The scope must carry an element under key h1.a; without one, the !! throws
            // NullPointerException before any swap.
            val parentJob = scope.coroutineContext[h1.a]!! as i1
            val newJob = h0_2(fourthArg as j1, parentJob)

            val currentMutatorRef = mutatorMutex.a

            while (true) {
                val oldMutator = currentMutatorRef.get() as h0_2?
                if (oldMutator != null && newJob.a.compareTo(oldMutator.a) < 0) {
                    // Example: if the new entry's a compares below the current holder's, the call
                    // fails here and leaves the holder in place, while an equal or greater value
                    // goes on to the swap. Each outer pass re-reads the holder, so a newcomer that
                    // raced in is checked too.
                    throw CancellationException("Current mutation had a higher priority")
                }
                // Retry the swap while the current mutator is still the one read above
                var swapped = false
                do {
                    if (currentMutatorRef.compareAndSet(oldMutator, newJob)) {
                        swapped = true
                        break
                    }
                } while (currentMutatorRef.get() === oldMutator)
                // Once swapped, the displaced holder's b receives c(null) and the loop ends. If
                // another coroutine replaced oldMutator first, the outer loop starts over.
                if (swapped) {
                    if (oldMutator != null) {
                        oldMutator.b.c(null)
                    }
                    break
                }
            }

            val mutex = mutatorMutex.b
            // e() runs only after this coroutine has become the holder. g(null) in the outer
            // finally runs whether the block returns or throws.
            mutex.e()
            try {
                return try {
                    (sixthArg as suspend () -> Any?)()
                } finally {
                    // Clears the slot only while it still holds newJob; if a later caller has
                    // already taken over, the loop stops and leaves that caller in place. This
                    // clearing happens before g(null).
                    while (!currentMutatorRef.compareAndSet(newJob, null) && currentMutatorRef.get() === newJob) {
                    }
                }
            } finally {
                mutex.g(null)
            }

        }

        // Cases 0 and 1 share createSubscription, which branches on caseIndex internally.
        return when (caseIndex) {

            0 ->
                createSubscription()

            1 ->
                createSubscription()

            2 ->
                updatePaymentMethodV3()

            3 ->
                decodeResult()

            4 ->
                executeAndCache()

            else ->
                mutateWithPriority()

        }
    }
}
