/*
 * Adapts an ArrayMap to MapCollections. Size, key lookup, value setting and removal go straight to
 * the map, so the key, value and entry views read and write its storage directly.
 */
package android.support.v4.util;

import java.util.Map;

/** The index methods of MapCollections over an ArrayMap's storage. */
final class ArrayMapCollections extends MapCollections {
    final ArrayMap map;

    ArrayMapCollections(ArrayMap map) {
        this.map = map;
    }

    int colGetSize() {
        return this.map.mSize;
    }

    Object colGetEntry(int index, int offset) {
        // Keys and values alternate in mArray, so entry 3's value (offset 1) is mArray[7].
        return this.map.mArray[(index << 1) + offset];
    }

    int colIndexOfKey(Object key) {
        return this.map.indexOfKey(key);
    }

    Object colSetValue(int index, Object value) {
        return this.map.setValueAt(index, value);
    }

    void colRemoveAt(int index) {
        this.map.removeAt(index);
    }

    Map colGetMap() {
        return this.map;
    }
}
