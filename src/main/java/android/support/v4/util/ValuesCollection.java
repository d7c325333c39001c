/*
 * Presents the map's values as a collection. Iteration uses offset 1, and the iterator's remove
 * deletes the whole entry from the map.
 */
package android.support.v4.util;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Live values of the map behind MapCollections. */
final class ValuesCollection extends AbstractCollection {
    final MapCollections collections;

    ValuesCollection(MapCollections collections) {
        this.collections = collections;
    }

    public Iterator iterator() {
        return this.collections.iterator(1);
    }

    public int size() {
        return this.collections.colGetSize();
    }
}
