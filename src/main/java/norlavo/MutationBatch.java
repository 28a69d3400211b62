/*
 * Groups one batch of DOM changes supplied by the caller: added node records, removed nodes with
 * their parent ids, and attribute updates. source is fixed at 0, texts at ov.u_2.a and
 * isAttachIframe at null. Each field carries a pl.b_2 tag with its own name.
 */
package norlavo;

import java.util.ArrayList;
import java.util.List;

public final class MutationBatch {
    @pl.b_2("adds")
    private final List<NodeRecord> adds;
    @pl.b_2("removes")
    private final List<NodeParentRef> removes;
    @pl.b_2("attributes")
    private final List<AttributeUpdate> attributes;
    @pl.b_2("source")
    private final int source;
    @pl.b_2("texts")
    private final List<Object> texts;
    @pl.b_2("isAttachIframe")
    private final Boolean isAttachIframe;

    public MutationBatch(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.adds = arrayList;
        this.removes = arrayList2;
        this.attributes = arrayList3;
        this.source = 0;
        this.texts = ov.u_2.a;
        this.isAttachIframe = null;
    }
}
