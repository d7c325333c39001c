/*
 * Gives SimpleArrayMap's array-backed storage the java.util.Map interface. The entrySet, keySet
 * and values views are built only when first asked for, and they live in one shared MapCollections
 * object.
 */
package android.support.v4.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the lazily built views below; getCollection() creates it on first use so entrySet, keySet
 * and values share one instance.
 */
public class ArrayMap extends SimpleArrayMap implements Map {
    MapCollections mCollections;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    private MapCollections getCollection() {
        if (this.mCollections == null) {
            this.mCollections = new ArrayMapCollections(this);
        }
        return this.mCollections;
    }

    public final boolean containsAll(Collection collection) {
        return MapCollections.containsAllHelper(this, collection);
    }

    @Override
    public Set entrySet() {
        MapCollections collections = getCollection();
        // Each view is built once and then kept in the shared collections object, so later calls
        // return the same Set and no new one is allocated.
        if (collections.mEntrySet == null) {
            collections.mEntrySet = new EntrySet(collections);
        }
        return collections.mEntrySet;
    }

    @Override
    public Set keySet() {
        MapCollections collections = getCollection();
        if (collections.mKeySet == null) {
            collections.mKeySet = new KeySet(collections);
        }
        return collections.mKeySet;
    }

    @Override
    public void putAll(Map map) {
        // The map grows once, up front, to the current size plus the incoming count, so the puts
        // below do not regrow it step by step. Incoming keys that are already present leave the
        // extra room unused. For example, mSize 5 plus a 6-entry map asks for capacity 11. Since
        // 11 is neither 4 nor 8, a fresh array pair is allocated.
        ensureCapacity(this.mSize + map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection values() {
        MapCollections collections = getCollection();
        if (collections.mValues == null) {
            collections.mValues = new ValuesCollection(collections);
        }
        return collections.mValues;
    }
}
