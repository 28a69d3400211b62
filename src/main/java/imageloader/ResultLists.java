/*
 * Stores five lists and builds two delegates through k5.e_2.D: PendingListsTask mode 0 for pending
 * and mode 1 for completed. Those tasks read and then overwrite pending and completed, which is
 * why only those two fields are non-final.
 */
package imageloader;

import java.util.List;

public final class ResultLists {
    public List completed;
    public final nv.p_2 completedFlat$delegate;
    public final List follow;
    public final nv.p_2 pendingFlat$delegate;
    public List pending;
    public final List prefetch;
    public final List promote;

    public ResultLists(List list, List list2, List list3, List list4, List list5) {
        this.promote = list;
        this.follow = list2;
        this.prefetch = list3;
        this.pending = list4;
        this.completed = list5;
        this.pendingFlat$delegate = k5.e_2.D(new PendingListsTask(this, 0));
        this.completedFlat$delegate = k5.e_2.D(new PendingListsTask(this, 1));
    }
}
