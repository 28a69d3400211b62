/*
 * A coroutine body that passes its path string to the owning uploader's eventQueue through its a
 * method. create copies the instance for a new continuation. invoke builds a fresh copy and runs
 * its body at once. Mode 0 stays 0 in every copy, and any other mode becomes 1; both modes run the
 * same steps.
 */
package norlavo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LoadCoroutine extends uv.i_2 implements Function2 {
    public final String path;
    public final NorlaVoUploader owner;
    public final int mode;

    /**
     * mode, owner and path are set once here and never change afterward.
     */
    public LoadCoroutine(NorlaVoUploader uploader, String str, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = uploader;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                String str = this.path;
                return new LoadCoroutine(this.owner, str, continuation, 0);
            default:
                String string = this.path;
                return new LoadCoroutine(this.owner, string, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String string = this.path;
                LoadCoroutine loadCoroutine = new LoadCoroutine(this.owner, string, (Continuation) obj2, 0);
                nv.a0_2 unit = nv.a0_2.a;
                loadCoroutine.invokeSuspend(unit);
                return unit;
            default:
                String str = this.path;
                nv.a0_2 unit2 = nv.a0_2.a;
                new LoadCoroutine(this.owner, str, (Continuation) obj2, 1).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        NorlaVoUploader uploader;
        switch (this.mode) {
            case 0:
                nv.a0_2 unit = nv.a0_2.a;
                // jw.k_2.h0 is called on the incoming value before the path is queued, and the
                // body contains no suspension point.
                jw.k_2.h0(obj);
                this.owner.eventQueue.a(this.path);
                return unit;
        }
        // Any mode other than 0 falls through to here and runs the same steps as case 0.
        nv.a0_2 unit2 = nv.a0_2.a;
        jw.k_2.h0(obj);
        str = this.path;
        uploader = this.owner;
        uploader.eventQueue.a(str);
        return unit2;
    }
}
