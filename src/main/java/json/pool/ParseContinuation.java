/*
 * Resumes HeaderParser.parse: invokeSuspend stores the incoming result, flags label and calls
 * parse again with a null argument and this continuation.
 */
package json.pool;

import java.util.LinkedHashMap;

public final class ParseContinuation extends uv.c_2 {
    public nv.b_2 current;
    public HeaderParser parser;
    public LinkedHashMap parentOwner;
    public String key;
    public int index;
    public Object result;
    /**
     * Set by the caller before suspending; invokeSuspend only ORs in the high bit, leaving the low
     * bits intact.
     */
    public int label;
    public final HeaderParser outer;

    public ParseContinuation(HeaderParser outer, uv.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit to mark the call as a resumption.
        this.label |= 0x80000000;
        return HeaderParser.parse(this.outer, null, this);
    }
}
