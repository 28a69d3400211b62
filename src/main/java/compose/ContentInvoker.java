/*
 * Restart callback for ChannelHolder.updateContent. When invoked with a Composer and an Integer,
 * it calls updateContent again with the stored content and flags from
 * ComposerUtils.updateFlags(7). Both kind values run identical code; the kind only records which
 * return path in updateContent registered the callback, and the constructor's int argument is
 * discarded.
 */
package compose;

import base.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentInvoker implements Function2 {

    public final int kind;

    public final ChannelHolder holder;

    public final Function0 content;

    public ContentInvoker(ChannelHolder channelHolder, Function0 function0, int value, int kind) {
        this.kind = kind;
        this.holder = channelHolder;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object t, Object t2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)t;
                ((Integer)t2).intValue();
                final ChannelHolder holder = this.holder;
                final Function0 content = this.content;
                // The unboxed Integer is ignored; the flags come from updateFlags(7), not from the
                // caller's changed value.
                int flags = ComposerUtils.updateFlags(7);
                holder.updateContent(content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)t;
                ((Integer)t2).intValue();
                final ChannelHolder holder2 = this.holder;
                final Function0 content2 = this.content;
                int flags2 = ComposerUtils.updateFlags(7);
                holder2.updateContent(content2, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
