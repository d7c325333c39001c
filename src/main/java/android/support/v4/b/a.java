package android.support.v4.b;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the lazily built views below; a() creates it on first use so entrySet, keySet and values
 * share one instance.
 */
public class a extends l implements Map {
    f a;

    public a() {
    }

    public a(int i) {
        super(i);
    }

    private f a() {
        if (this.a == null) {
            this.a = new b(this);
        }
        return this.a;
    }

    public final boolean a(Collection collection) {
        return f.a(this, collection);
    }

    @Override
    public Set entrySet() {
        f collections = a();
        if (collections.b == null) {
            collections.b = new h(collections);
        }
        return collections.b;
    }

    @Override
    public Set keySet() {
        f collections = a();
        if (collections.c == null) {
            collections.c = new i(collections);
        }
        return collections.c;
    }

    @Override
    public void putAll(Map map) {
        // Grows storage once to the combined size before inserting; keys already present make this
        // more room than needed.
        a(this.h + map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection values() {
        f collections = a();
        if (collections.d == null) {
            collections.d = new k(collections);
        }
        return collections.d;
    }
}
