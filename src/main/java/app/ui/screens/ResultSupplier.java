/*
 * Produces a value from a list of flows, choosing one of several fixed reductions by the case
 * index given at construction. Most cases first read each flow's current value into a new list in
 * the same order, then reduce that list with CollectionJoiner and CollectionUtils helpers. Cases
 * 11 and 12 return the stored list itself. Both fields are final, so one instance takes the same
 * branch on every call, while the values it reads can differ between calls as the flows change.
 */
package app.ui.screens;

import java.util.ArrayList;
import java.util.Iterator;

import flow.CoroutineFlow;
import function.Producer;
import util.CollectionJoiner;
import util.CollectionUtils;

public final class ResultSupplier implements Producer {
    /**
     * Values 0 to 13 select their own branch; any other value, negatives included, falls to the
     * default branch, which reduces the same way as case 0.
     */
    public final int caseIndex;
    /**
     * For every case except 11 and 12, each element must be a CoroutineFlow, or the cast in the
     * mapping loop throws ClassCastException; a null list throws NullPointerException when
     * iterated.
     */
    public final ArrayList entries;

    public ResultSupplier(int caseIndex, ArrayList entries) {
        this.caseIndex = caseIndex;
        this.entries = entries;
    }
    @Override
    public final Object invoke() {
        switch (this.caseIndex){
            // Cases 0, 5, 13 and default take the same steps: map to values, filter, select, then
            // cast to Item, so a non-Item result throws ClassCastException.
            case 0:
                ArrayList arrayList = this.entries;
                // The new list receives one value per flow in entry order, leaving entries itself
                // unchanged; the size from sizeOrDefault is only the starting capacity.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((CoroutineFlow) it.next()).getValue());
                }
                return (Item) CollectionJoiner.selectElement(CollectionJoiner.filterElements(arrayList2));
            // Cases 1, 2, 3, 6, 8, 9 and 10 are identical: map to values, collect with
            // CollectionJoiner, then merge with CollectionUtils; the result is returned without a
            // cast.
            case 1:
                ArrayList arrayList3 = this.entries;
                ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList3, 10));
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(((CoroutineFlow) it2.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList4));
            case 2:
                ArrayList arrayList5 = this.entries;
                ArrayList arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList5, 10));
                Iterator it3 = arrayList5.iterator();
                while (it3.hasNext()) {
                    arrayList6.add(((CoroutineFlow) it3.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList6));
            case 3:
                ArrayList arrayList7 = this.entries;
                ArrayList arrayList8 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList7, 10));
                Iterator it4 = arrayList7.iterator();
                while (it4.hasNext()) {
                    arrayList8.add(((CoroutineFlow) it4.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList8));
            case 4:
                ArrayList arrayList9 = this.entries;
                ArrayList arrayList10 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList9, 10));
                Iterator it5 = arrayList9.iterator();
                while (it5.hasNext()) {
                    arrayList10.add(((CoroutineFlow) it5.next()).getValue());
                }
                // Case 4 turns the value list into a single result through joinToString rather
                // than selecting or merging, returning whatever that helper builds.
                return CollectionJoiner.joinToString(arrayList10, "", null, null, null, 62);
            case 5:
                ArrayList arrayList11 = this.entries;
                ArrayList arrayList12 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList11, 10));
                Iterator it6 = arrayList11.iterator();
                while (it6.hasNext()) {
                    arrayList12.add(((CoroutineFlow) it6.next()).getValue());
                }
                return (Item) CollectionJoiner.selectElement(CollectionJoiner.filterElements(arrayList12));
            case 6:
                ArrayList arrayList13 = this.entries;
                ArrayList arrayList14 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList13, 10));
                Iterator it7 = arrayList13.iterator();
                while (it7.hasNext()) {
                    arrayList14.add(((CoroutineFlow) it7.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList14));
            case 7:
                ArrayList arrayList15 = this.entries;
                ArrayList arrayList16 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList15, 10));
                Iterator it8 = arrayList15.iterator();
                while (it8.hasNext()) {
                    arrayList16.add(((CoroutineFlow) it8.next()).getValue());
                }
                // Case 7 scans values in entry order and returns the first non-null one. For
                // example, values [null, a, b] give a, while an empty list or all nulls give null.
                Iterator it9 = arrayList16.iterator();
                while (it9.hasNext()) {
                    // The cast happens before the null test: a null passes the cast and is
                    // skipped, but a non-null value that is not an Item throws ClassCastException.
                    Item next = (Item) it9.next();
                    if (next != null) {
                        return next;
                    }
                }
                return null;
            case 8:
                ArrayList arrayList17 = this.entries;
                ArrayList arrayList18 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList17, 10));
                Iterator it10 = arrayList17.iterator();
                while (it10.hasNext()) {
                    arrayList18.add(((CoroutineFlow) it10.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList18));
            case 9:
                ArrayList arrayList19 = this.entries;
                ArrayList arrayList20 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList19, 10));
                Iterator it11 = arrayList19.iterator();
                while (it11.hasNext()) {
                    arrayList20.add(((CoroutineFlow) it11.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList20));
            case 10:
                ArrayList arrayList21 = this.entries;
                ArrayList arrayList22 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList21, 10));
                Iterator it12 = arrayList21.iterator();
                while (it12.hasNext()) {
                    arrayList22.add(((CoroutineFlow) it12.next()).getValue());
                }
                return CollectionUtils.mergeElements(CollectionJoiner.collectElements(arrayList22));
            case 11:
                // Cases 11 and 12 return the constructor's list, not the flow values, so later
                // changes to that list by its owner are seen by whoever holds this result.
                return this.entries;
            case 12:
                return this.entries;
            case 13:
                ArrayList arrayList23 = this.entries;
                ArrayList arrayList24 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList23, 10));
                Iterator it13 = arrayList23.iterator();
                while (it13.hasNext()) {
                    arrayList24.add(((CoroutineFlow) it13.next()).getValue());
                }
                return (Item) CollectionJoiner.selectElement(CollectionJoiner.filterElements(arrayList24));
            default:
                ArrayList arrayList25 = this.entries;
                ArrayList arrayList26 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList25, 10));
                Iterator it14 = arrayList25.iterator();
                while (it14.hasNext()) {
                    arrayList26.add(((CoroutineFlow) it14.next()).getValue());
                }
                return (Item) CollectionJoiner.selectElement(CollectionJoiner.filterElements(arrayList26));
        }
    }
}
