package android.support.v4.b;

import java.util.AbstractSet;
import java.util.Iterator;

/** Live entry set of the map behind f. */
final class h extends AbstractSet {
    final f a;

    h(f collections) {
        this.a = collections;
    }

    public Iterator iterator() {
        return this.a.b(2);
    }

    public int size() {
        return this.a.a();
    }
}
