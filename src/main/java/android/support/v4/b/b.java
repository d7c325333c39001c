package android.support.v4.b;

import java.util.Map;

/** The index methods of f over an a's storage. */
final class b extends f {
    final a e;

    b(a map) {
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
