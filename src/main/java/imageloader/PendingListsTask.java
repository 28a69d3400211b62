/*
 * Provider task tied to a ResultLists holder. Mode 0 works on holder.pending and any other mode on
 * holder.completed. It invokes every provider in that list in index order, collects what each
 * returns into one new ArrayList, then replaces the holder's list.
 */
package imageloader;

import java.util.ArrayList;
import java.util.List;

public final class PendingListsTask implements dw.a_2 {
    public final int mode;
    public final ResultLists holder;

    public PendingListsTask(ResultLists resultLists, int i) {
        this.mode = i;
        this.holder = resultLists;
    }

    // Flattens the results of the queued providers, then drops the providers.
    @Override // dw.a_2
    public final Object invoke() {
        ArrayList arrayList;
        switch (this.mode) {
            case 0:
                List list = this.holder.pending;
                arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ov.s_2.x0((List) ((dw.a_2) list.get(i)).invoke(), arrayList);
                }
                // Replacing the list after the loop means the providers read here are invoked only
                // once by this task. A later call reads ov.u_2.a instead of the original list.
                this.holder.pending = ov.u_2.a;
                break;
            default:
                List list2 = this.holder.completed;
                arrayList = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ov.s_2.x0((List) ((dw.a_2) list2.get(i2)).invoke(), arrayList);
                }
                this.holder.completed = ov.u_2.a;
                break;
        }
        return arrayList;
    }
}
