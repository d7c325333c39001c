package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

/** Live key set of the map behind MapCollections. */
final class KeySet extends AbstractSet {
    final MapCollections a;

    KeySet(MapCollections collections) {
        this.a = collections;
    }

    public Iterator iterator() {
        return this.a.b(0);
    }

    public int size() {
        return this.a.a();
    }

    public boolean contains(Object key) {
        return this.a.a(key) >= 0;
    }

    public boolean remove(Object key) {
        int index = this.a.a(key);
        if (index < 0) {
            return false;
        }
        this.a.a(index);
        return true;
    }
}
