package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set (b), key set (c) and values (d) of a map stored by index; each is a live view that
 * reads and writes through the index methods below.
 */
abstract class MapCollections {
    EntrySet b;
    KeySet c;
    ValuesCollection d;

    static boolean a(Map map, Collection collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /** Number of entries. */
    abstract int a();

    /** The key (offset 0) or value (offset 1) of entry index. */
    abstract Object a(int index, int offset);

    /** Entry index of key, or negative when absent. */
    abstract int a(Object key);

    /** Sets entry index's value and returns the old one. */
    abstract Object a(int index, Object value);

    /** Removes entry index. */
    abstract void a(int index);

    /** The map itself. */
    abstract Map b();

    /** Walks the keys (offset 0), the values (1) or the entries (2); remove() removes the entry. */
    final Iterator b(final int offset) {
        return new Iterator() {
            int index = -1;
            boolean canRemove;

            public boolean hasNext() {
                return index + 1 < a();
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                final int at = ++index;
                canRemove = true;
                if (offset < 2) {
                    return a(at, offset);
                }
                return new AbstractMap.SimpleEntry(a(at, 0), a(at, 1)) {
                    public Object setValue(Object value) {
                        super.setValue(value);
                        return a(at, value);
                    }
                };
            }

            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                a(index--);
            }
        };
    }
}
