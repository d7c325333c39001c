package android.support.v4.util;

import java.util.Map;

/** The index methods of MapCollections over an ArrayMap's storage. */
final class ArrayMapCollections extends MapCollections {
    final ArrayMap e;

    ArrayMapCollections(ArrayMap map) {
        this.e = map;
    }

    int a() {
        return this.e.h;
    }

    Object a(int index, int offset) {
        return this.e.g[(index << 1) + offset];
    }

    int a(Object key) {
        return this.e.a(key);
    }

    Object a(int index, Object value) {
        return this.e.a(index, value);
    }

    void a(int index) {
        this.e.d(index);
    }

    Map b() {
        return this.e;
    }
}
