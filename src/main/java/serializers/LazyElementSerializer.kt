package serializers

import kotlinx.serialization.KSerializer

/**
 * One slot of a DTO's element-serializer table (the form the serialization plugin gives its
 * child serializers): built on first use, indexed like the descriptor's elements, and read by the
 * written-out serializers with `.value`.
 */
@Suppress("UNCHECKED_CAST")
fun lazyElement(build: () -> KSerializer<*>): Lazy<KSerializer<Any>> =
    lazy(LazyThreadSafetyMode.PUBLICATION) { build() as KSerializer<Any> }
