/*
 * Exposes a value taken from the stored receiver: get() reads value from an s1.z0_2 when kind is
 * 0, otherwise b from an sz.j_2.
 */
package app.payments.coroutines

class ValueGetter(
    flags: Int,
    @JvmField val kind: Int,
    ownerClass: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.q_2(receiver, ownerClass, name, signature, flags) {

    override operator fun get(): Any? {
        return when (kind) {
            0 -> (receiver as s1.z0_2<*>).value
            else -> (receiver as sz.j_2<*>).b
        }
    }
}
