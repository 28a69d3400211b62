/*
 * Continuation for CategoryDto.load: each invokeSuspend records the incoming value and hands this
 * object back to load on the same owner.
 */
package payment.sheet;

import kotlin.coroutines.Continuation;
import uv.c_2;

public final class ConsentContinuation extends c_2 {
    public Object result;
    public int state;
    public final CategoryDto owner;
    public CategoryDto cachedOwner;

    public ConsentContinuation(CategoryDto owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets only the top bit and keeps the lower bits, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE; // 0x80000000

        // Re-enter load() with this continuation to resume it
        return owner.load(null, this);
    }
}
