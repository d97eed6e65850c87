/*
 * Adds a HashMap from key to node on top of the linked list in IterableLinkedMap, so findNode
 * becomes a hash lookup instead of a scan from the head; put and remove keep that index in step
 * with the list.
 */
package app.linkedmap;

import java.util.HashMap;

public final class HashedLinkedMap extends IterableLinkedMap {
    public final HashMap index = new HashMap();

    @Override
    public final Entry findNode(Object obj) {
        return (Entry) this.index.get(obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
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
        this.index.put(obj, entry);
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        Object remove = super.remove(obj);
        // The key leaves the index only after super.remove has used findNode to locate and unlink
        // the node.
        this.index.remove(obj);
        return remove;
    }
}
