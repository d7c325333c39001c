package android.support.v4.util;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Live values of the map behind MapCollections. */
final class ValuesCollection extends AbstractCollection {
    final MapCollections a;

    ValuesCollection(MapCollections collections) {
        this.a = collections;
    }

    public Iterator iterator() {
        return this.a.b(1);
    }

    public int size() {
        return this.a.a();
    }
}
