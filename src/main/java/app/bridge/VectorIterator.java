/*
 * Walks the entries held in owner.f by position, using its f() as the count and g(i) to fetch each
 * one. remove() blanks the current entry, writes the r_2.c marker into its slot and steps the
 * index back. A remove must therefore follow a next and cannot be repeated.
 */
package app.bridge;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.bridge.q_2;

import x.r_2;
import x.t0_2;

import x6.a0_2;

public final class VectorIterator implements Iterator, ew.a_2 {
     public boolean canRemove;
     public final q_2 owner;
     public int index;
    public VectorIterator(q_2 owner) {
        this.owner = owner;
        // Starting at -1 makes the first next() return position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((t0_2)this.owner.f).f();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.canRemove = true;
            a0_2 entry = (a0_2)((t0_2)this.owner.f).g(++this.index);
            return entry;
        }
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        } else {
            t0_2 entries = (t0_2)this.owner.f;
            a0_2 entry = (a0_2)entries.g(this.index);
            entry.c = null;
            // Marks the slot as deleted; the array is compacted later.
            if (entries.c[this.index] != r_2.c) {
                entries.c[this.index] = r_2.c;
                // The flag is set only when the slot changed, so a slot that already holds the
                // marker leaves entries.a untouched.
                entries.a = true;
            }

            --this.index;
            this.canRemove = false;
        }
    }
}
