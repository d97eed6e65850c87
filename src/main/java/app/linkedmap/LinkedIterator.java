/*
 * Walks linked entries from a start node to an end node, following next or previous according to
 * AscendingIterator's direction. As a ModificationListener it moves those bounds when the list
 * removes a node during iteration.
 */
package app.linkedmap;

import java.util.Iterator;

public abstract class LinkedIterator implements Iterator, ModificationListener {
    public Entry endNode;
    public Entry nextNode;

    public LinkedIterator(Entry entry, Entry entry2) {
        this.endNode = entry2;
        this.nextNode = entry;
    }

    @Override
    public final void onNodeRemoved(Entry entry) {
        Entry entry2 = this.endNode;
        // When the removed node is the only one left to visit, the iteration ends.
        if (entry2 == entry && entry == this.nextNode) {
            this.nextNode = null;
            this.endNode = null;
        }
        // A removed end node is replaced by its neighbour one step back toward the start. For
        // example, walking A, B, C forward and removing C makes B the new end.
        if (this.endNode == entry) {
            // direction 0 walks towards the tail, any other value towards the head
            switch (((AscendingIterator) this).direction) {
                case 0:
                    this.endNode = entry2.previous;
                    break;
                default:
                    this.endNode = entry2.next;
                    break;
            }
        }
        if (this.nextNode == entry) {
            this.nextNode = advance();
        }
    }

    public final Entry advance() {
        Entry entry = this.nextNode;
        Entry entry2 = this.endNode;
        // Returns null once the current node is the end, which makes hasNext false on the next
        // check.
        if (entry == entry2 || entry2 == null) {
            return null;
        }
        switch (((AscendingIterator) this).direction) {
            case 0:
                return entry.next;
            default:
                return entry.previous;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Entry entry = this.nextNode;
        this.nextNode = advance();
        return entry;
    }
}
