/*
 * Presents the map's entries as a set. Iteration uses offset 2, whose entries write setValue back
 * to the map; size is always the live count.
 */
package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

/** Live entry set of the map behind MapCollections. */
final class EntrySet extends AbstractSet {
    final MapCollections collections;

    EntrySet(MapCollections collections) {
        this.collections = collections;
    }

    public Iterator iterator() {
        return this.collections.iterator(2);
    }

    public int size() {
        return this.collections.colGetSize();
    }
}
