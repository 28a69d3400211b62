/*
 * Continuation that keeps fetch's request, loader, context, target and index in fields.
 * invokeSuspend stores the incoming result and sets the sign bit of label, leaving its other bits
 * intact. It then calls fetch again with null and 0, passing this object.
 */
package imageloader;

import imageloader.ImageRequest;
import request.RequestLoader;

public final class StateMachineContinuation extends uv.c_2 {
    public Object result;
    public int label;
    public RequestLoader loader;
    public ImageRequest request;
    public FetchContext fetchContext;
    public Renderable target;
    public int index;
    public final ImageFetcher this$0;

    public StateMachineContinuation(ImageFetcher imageFetcher, uv.c_2 continuation) {
        super(continuation);
        this.this$0 = imageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, 0, this);
    }
}
