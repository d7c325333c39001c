/*
 * Presents the map's keys as a set. Iteration uses offset 0, and contains and remove use the map's
 * key index lookup instead of AbstractSet's scan.
 */
package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

/** Live key set of the map behind MapCollections. */
final class KeySet extends AbstractSet {
    final MapCollections collections;

    KeySet(MapCollections collections) {
        this.collections = collections;
    }

    public Iterator iterator() {
        return this.collections.iterator(0);
    }

    public int size() {
        return this.collections.colGetSize();
    }

    public boolean contains(Object key) {
        return this.collections.colIndexOfKey(key) >= 0;
    }

    public boolean remove(Object key) {
        int index = this.collections.colIndexOfKey(key);
        if (index < 0) {
            return false;
        }
        // Removing by index drops the key's value as well, so the map shrinks by one entry.
        this.collections.colRemoveAt(index);
        return true;
    }
}
