package android.support.v4.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the lazily built views below; a() creates it on first use so entrySet, keySet and values
 * share one instance.
 */
public class ArrayMap extends SimpleArrayMap implements Map {
    MapCollections a;

    public ArrayMap() {
    }

    public ArrayMap(int i) {
        super(i);
    }

    private MapCollections a() {
        if (this.a == null) {
            this.a = new ArrayMapCollections(this);
        }
        return this.a;
    }

    public final boolean a(Collection collection) {
        return MapCollections.a(this, collection);
    }

    @Override
    public Set entrySet() {
        MapCollections collections = a();
        if (collections.b == null) {
            collections.b = new EntrySet(collections);
        }
        return collections.b;
    }

    @Override
    public Set keySet() {
        MapCollections collections = a();
        if (collections.c == null) {
            collections.c = new KeySet(collections);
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
        MapCollections collections = a();
        if (collections.d == null) {
            collections.d = new ValuesCollection(collections);
        }
        return collections.d;
    }
}
