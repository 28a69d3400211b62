/*
 * Builds a resolver from the mapper's shared sink and cache: kind 0 gives ViewAttachResolver, any
 * other kind NodeResolver.
 */
package norlavo

class ContextFactory(
    val source: ViewTreeMapper,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        0 -> ViewAttachResolver(source.sink, source.cache, source.state, source.flutterState)
        else -> NodeResolver(source.sink, source.cache, source.idGenerator.value)
    }
}
