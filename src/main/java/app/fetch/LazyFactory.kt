/*
 * Builds a value on demand from an EventSink, and kind picks which source in its config supplies
 * it.
 */
package app.fetch

import app.coroutines.EventSink
import app.holder.ObjectHolder
import app.wrapper.ObjectWrapper

class LazyFactory(val context: EventSink,val kind: Int) : () -> Any
{
    // Kind 0 uses the handler and kind 1 builds an ObjectWrapper. Every other kind, including
    // negative ones, falls through to the provider.
    override fun invoke(): Any = when(kind)
    {
        0 -> context.config.handler.handle(context)
        1 -> context.config.run{ ObjectWrapper(key,ck,context.source,context.target,context.options,context.resolve(),ObjectHolder(this,context.current() ),context.current()) } as Any
        else -> context.config.provider.provide(context) as Any
    }
}
