package android.support.v4.b;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Live values of the map behind f. */
final class k extends AbstractCollection {
    final f a;

    k(f collections) {
        this.a = collections;
    }

    public Iterator iterator() {
        return this.a.b(1);
    }

    public int size() {
        return this.a.a();
    }
}
