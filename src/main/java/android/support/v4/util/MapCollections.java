package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set (mEntrySet), key set (mKeySet) and values (mValues) of a map stored by index;
 * each is a live view that reads and writes through the index methods below.
 */
abstract class MapCollections {
    EntrySet mEntrySet;
    KeySet mKeySet;
    ValuesCollection mValues;

    /**
     * Stops at the first missing key; an empty collection gives true.
     */
    static boolean containsAllHelper(Map map, Collection collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /** Number of entries. */
    abstract int colGetSize();

    /** The key (offset 0) or value (offset 1) of entry index. */
    abstract Object colGetEntry(int index, int offset);

    /** Entry index of key, or negative when absent. */
    abstract int colIndexOfKey(Object key);

    /** Sets entry index's value and returns the old one. */
    abstract Object colSetValue(int index, Object value);

    /** Removes entry index. */
    abstract void colRemoveAt(int index);

    /** The map itself. */
    abstract Map colGetMap();

    /** Walks the keys (offset 0), the values (1) or the entries (2); remove() removes the entry. */
    final Iterator iterator(final int offset) {
        return new Iterator() {
            // Index of the entry last returned, -1 before the first next().
            int index = -1;
            // Set by next and cleared by remove, so remove works at most once per next.
            boolean canRemove;

            public boolean hasNext() {
                // Reads the size on every call, so entries removed through remove() shorten the
                // walk.
                return index + 1 < colGetSize();
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Kept as at so the entry's setValue writes back to the index it was read from.
                final int at = ++index;
                canRemove = true;
                if (offset < 2) {
                    return colGetEntry(at, offset);
                }
                return new AbstractMap.SimpleEntry(colGetEntry(at, 0), colGetEntry(at, 1)) {
                    public Object setValue(Object value) {
                        // Updates the entry's own copy and the map's slot, and returns the map's
                        // old value.
                        super.setValue(value);
                        return colSetValue(at, value);
                    }
                };
            }

            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                // Steps index back so the entry that shifts into the removed slot comes next.
                colRemoveAt(index--);
            }
        };
    }
}
