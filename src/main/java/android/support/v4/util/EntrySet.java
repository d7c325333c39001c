package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

/** Live entry set of the map behind MapCollections. */
final class EntrySet extends AbstractSet {
    final MapCollections a;

    EntrySet(MapCollections collections) {
        this.a = collections;
    }

    public Iterator iterator() {
        return this.a.b(2);
    }

    public int size() {
        return this.a.a();
    }
}
