/*
 * Yields the owner's one element once. It guards against changes made through the owner by
 * comparing the mod count captured at construction with the current one. next marks the iterator
 * consumed before that check, and remove clears the whole owner after it.
 */
package collections.internal;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator over a collection holding a single element: yields it once
public final class ElementIterator implements Iterator {
    public final SingleElementCollection owner;
    public boolean consumed;
    public final int expectedModCount;

    public ElementIterator(SingleElementCollection owner) {
        this.owner = owner;
        this.expectedModCount = SingleElementCollection.initialModCount(owner);
    }

    public final void checkForComodification() {
        SingleElementCollection owner = this.owner;
        int current = SingleElementCollection.currentModCount(owner);
        int expected = this.expectedModCount;
        if (current != expected) {
            throw new ConcurrentModificationException("ModCount: " + SingleElementCollection.reportedModCount(owner) + "; expected: " + expected);
        }
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        // Set before the check, so after a ConcurrentModificationException the iterator still
        // reports no next element.
        this.consumed = true;
        this.checkForComodification();
        return this.owner.element;
    }

    @Override
    public void remove() {
        this.checkForComodification();
        // Clearing the owner removes its only element, which is the one this iterator yields.
        this.owner.clear();
    }
}
