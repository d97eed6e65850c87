/*
 * Keeps key/value entries in a doubly linked list in insertion order: put appends at the tail and
 * remove unlinks a node in place. Each iterator that iterator() hands out is registered in a
 * weak-keyed map. Before relinking, remove notifies every registered iterator so that a live
 * iteration can step past the removed node. equals, hashCode and toString all walk the entries
 * through iterator(), so they register iterators as well.
 */
package app.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable {
    public Entry head;
    public Entry tail;
    /**
     * Keys are the iterators handed out, and the values are unused; because the keys are weak,
     * iterators no longer referenced elsewhere can drop out without explicit unregistering.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    public Entry findNode(Object obj) {
        Entry entry = this.head;
        // Linear scan using key.equals, so lookup cost grows with size; returns null when nothing
        // matches or the list is empty.
        while (entry != null && !entry.key.equals(obj)) {
            entry = entry.next;
        }
        return entry;
    }

    public Object put(Object obj, Object obj2) {
        // An existing key keeps its old value: put returns that value and changes nothing, while a
        // new key is appended and null is returned.
        Entry findNode = findNode(obj);
        if (findNode != null) {
            return findNode.value;
        }
        Entry entry = new Entry(obj, obj2);
        this.size++;
        Entry entry2 = this.tail;
        if (entry2 == null) {
            this.head = entry;
        } else {
            entry2.next = entry;
            entry.previous = entry2;
        }
        this.tail = entry;
        return null;
    }

    public Object remove(Object obj) {
        Entry findNode = findNode(obj);
        if (findNode == null) {
            return null;
        }
        // Iterators are told first, while the removed node still has its previous and next links,
        // which they use to move their bounds past it.
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((ModificationListener) it.next()).onNodeRemoved(findNode);
            }
        }
        Entry entry = findNode.previous;
        Entry entry2 = findNode.next;
        if (entry != null) {
            entry.next = entry2;
        } else {
            this.head = entry2;
        }
        // This is the same node as entry2; when it is null the removed node was the tail, so tail
        // becomes its predecessor.
        Entry entry3 = findNode.next;
        if (entry3 != null) {
            entry3.previous = entry;
        } else {
            this.tail = entry;
        }
        findNode.next = null;
        findNode.previous = null;
        return findNode.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) obj;
        // Sizes must match first; entries are then compared pairwise in list order, so the same
        // entries in a different order make the maps unequal.
        int i = this.size;
        if (i != iterableLinkedMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableLinkedMap.iterator();
        while (true) {
            LinkedIterator linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext() || !((LinkedIterator) it2).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) linkedIterator.next();
            Object next = ((LinkedIterator) it2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        LinkedIterator linkedIterator2 = (LinkedIterator) it;
        // Equal only when both iterators run out at the same step.
        return (linkedIterator2.hasNext() || ((LinkedIterator) it2).hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Sums the entry hash codes, so the result does not depend on order.
        int i = 0;
        Iterator it = iterator();
        while (true) {
            LinkedIterator linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext()) {
                return i;
            }
            i += ((Map.Entry) linkedIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail, 0);
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public final String toString() {
        // Entries a and b give "[a, b]", and an empty map gives "[]".
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            LinkedIterator linkedIterator = (LinkedIterator) it;
            if (!linkedIterator.hasNext()) {
                return sb.append("]").toString();
            }
            sb.append(((Map.Entry) linkedIterator.next()).toString());
            if (linkedIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
