/*
 * Bound function reference whose invoke runs one of fourteen branches picked by variant, casting
 * the receiver and both arguments to the types that branch needs. Several branches forward to a
 * method on the receiver and return Unit. Branches 3 and 5 forward suspend calls with a
 * continuation, and 4 starts or stops a handle on a node when a flag changes. Branch 8 tests a
 * strict order, while 12 and the final branch turn a type tag and message into
 * androidx.credentials exceptions.
 */
package app.compose

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import com.amplitude.android.norlavo.config.NorlaVoConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : kotlin.jvm.internal.k_2(arity, flags, owner, boundReceiver, name, signature), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Branches 0, 1, 2 and 11 make the same hs.d_2 call, as do 6 and 7 with their a call; each
        // of them returns Unit.
        when (this.variant) {
            0 -> {
                (this.receiver as hs.d_2).d(p0 as ns.a_2?, p1 as String)
                return Unit
            }

            1 -> {
                (this.receiver as hs.d_2).d(p0 as ns.a_2?, p1 as String)
                return Unit
            }

            2 -> {
                (this.receiver as hs.d_2).d(p0 as ns.a_2?, p1 as String)
                return Unit
            }

            3 -> {
                val outcome = (this.receiver as hs.r4_2).d(p0 as zq.b6_2?, p1 as Continuation<Any?>)
                // When d suspends, COROUTINE_SUSPENDED is returned unchanged so the caller
                // suspends; any other value is wrapped in Result.success.
                return if (outcome !== COROUTINE_SUSPENDED) Result.success(outcome) else outcome
            }

            4 -> {
                val previous = p0 as m2.f0_2?
                val current = p1 as m2.f0_2?
                val node = this.receiver as i4.x_2
                // Nothing happens unless the node is attached and the b() flag differs between the
                // previous and current values.
                if (node.isAttached) {
                    val focused = (current as m2.g0_2).b()
                    if (focused != (previous as m2.g0_2).b()) {
                        if (focused) {
                            // The block passed to h3.l_2.p may fill holder.a. A non-null value
                            // gets a() and is kept in node.d; otherwise node.d is set to null.
                            val holder = kotlin.jvm.internal.f0_2()
                            h3.l_2.p(node, b3.c_2(2, holder, node))
                            var handle: p0.p0_2? = null
                            val pending = holder.a as p0.p0_2?
                            if (pending != null) {
                                pending.a()
                                handle = pending
                            }
                            node.d = handle
                        } else {
                            // When the flag turns false, the kept handle gets b() and is dropped,
                            // so the next true transition stores a fresh handle.
                            node.d?.b()
                            node.d = null
                        }
                    }
                }

                return Unit
            }

            // Unlike branch 3, the result of h, suspension marker included, is returned without a
            // Result wrapper.
            5 -> return lp.o0_2.h(this.receiver as lp.o0_2, p0 as zq.b6_2?, p1 as Continuation<Any?>)
            6 -> {
                (this.receiver as com.amplitude.android.norlavo.a_2).a(
                    p0 as NorlaVoConfig,
                    p1 as NorlaVoConfig
                )
                return Unit
            }

            7 -> {
                (this.receiver as com.amplitude.android.norlavo.a_2).a(
                    p0 as NorlaVoConfig,
                    p1 as NorlaVoConfig
                )
                return Unit
            }

            8 -> {
                val first = p0 as py.w_2
                val second = p1 as py.w_2
                val order = qy.j_2.b
                // Strictly ordered: first precedes second but not the other way round.
                return order.b(first, second) && !order.b(second, first)
            }

            9 -> return (this.receiver as qy.l_2).a(p0 as py.w_2, p1 as py.w_2)
            10 -> {
                (this.receiver as hs.u_2).a(p0 as ip.c_2?, p1 as Boolean)
                return Unit
            }

            11 -> {
                (this.receiver as hs.d_2).d(p0 as ns.a_2?, p1 as String)
                return Unit
            }

            12 -> {
                // A null or unrecognised type gives GetCredentialUnknownException. For example,
                // "GET_INTERRUPTED" with message "x" gives GetCredentialInterruptedException("x").
                val type = p0 as String?
                val message = p1 as String?
                return if ((type != null)) {
                    if ((type == "GET_NO_CREDENTIALS")) {
                        NoCredentialException(message)
                    } else {
                        if ((type == "GET_INTERRUPTED")) {
                            GetCredentialInterruptedException(message)
                        } else if ((type == "GET_CANCELED_TAG")) {
                            GetCredentialCancellationException(message)
                        } else {
                            GetCredentialUnknownException(message)
                        }
                    }
                } else {
                    GetCredentialUnknownException(message)
                }
            }

            else -> {
                // A null type equals none of the tags, so it falls through to
                // CreateCredentialUnknownException with the message as given.
                val type = p0 as String?
                val message = p1 as String?
                return if ((type == "CREATE_CANCELED")) {
                    CreateCredentialCancellationException(message)
                } else if ((type == "CREATE_INTERRUPTED")) {
                    CreateCredentialInterruptedException(message)
                } else {
                    CreateCredentialUnknownException(message)
                }
            }
        }
    }
}
