/*
 * Stores map entries in two parallel arrays: the key hashes in ascending order, and the keys and
 * values interleaved. A lookup binary-searches the hash, then scans the run of equal hashes for an
 * equal key. A miss returns the bitwise complement of the insertion slot, which put decodes to
 * keep the order. Arrays of capacity 4 and 8 are recycled through static caches shared by every
 * instance. put grows the arrays, and removeAt shifts entries down and can shrink them.
 */
package android.support.v4.util;

import java.util.Map;

/**
 * mHashes[i] holds the hash of entry i's key; mSize counts entries and mHashes.length is the
 * capacity. Removal shifts entries, so an index holds only until the next put or remove.
 */
public class SimpleArrayMap {
    // recycled arrays for capacity 4 and how many are kept
    static Object[] mBaseCache;
    static int mBaseCacheSize;
    // recycled arrays for capacity 8 and how many are kept
    static Object[] mTwiceBaseCache;
    static int mTwiceBaseCacheSize;
    /**
     * Kept in ascending order, which binarySearch depends on, so equal hashes always sit next to
     * each other. A null key is stored with hash 0.
     */
    int[] mHashes;
    // keys at even slots, values at odd slots
    Object[] mArray;
    int mSize;

    public SimpleArrayMap() {
        // Both arrays have length 0. The first put therefore finds mSize >= length (0 >= 0) and
        // allocates capacity 4.
        this.mHashes = ContainerHelpers.EMPTY_INTS;
        this.mArray = ContainerHelpers.EMPTY_OBJECTS;
        this.mSize = 0;
    }

    public SimpleArrayMap(int capacity) {
        if (capacity == 0) {
            this.mHashes = ContainerHelpers.EMPTY_INTS;
            this.mArray = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        this.mSize = 0;
    }

    /**
     * Sizes 4 and 8 reuse a cached pair if any. The cache is shared by all instances and locked on
     * ArrayMap.class; its link slots are cleared before use.
     */
    private void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArrayMap.class) {
                if (mTwiceBaseCache != null) {
                    this.mArray = mTwiceBaseCache;
                    mTwiceBaseCache = (Object[])this.mArray[0];
                    this.mHashes = (int[])this.mArray[1];
                    this.mArray[1] = null;
                    this.mArray[0] = null;
                    --mTwiceBaseCacheSize;
                    return;
                }
            }
        }
        else if (size == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCache != null) {
                    this.mArray = mBaseCache;
                    mBaseCache = (Object[])this.mArray[0];
                    this.mHashes = (int[])this.mArray[1];
                    this.mArray[1] = null;
                    this.mArray[0] = null;
                    --mBaseCacheSize;
                    return;
                }
            }
        }
        // Any size other than 4 or 8, or an empty cache, gets new arrays. mArray needs two slots
        // per entry, so size 4 gives 8 slots.
        this.mHashes = new int[size];
        this.mArray = new Object[size << 1];
    }

    /**
     * Caches freed arrays of capacity 4 or 8, at most 10 each; slot 0 links the list and slot 1
     * keeps the hash array, so allocArrays gets both back.
     */
    private static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                // Once 10 arrays of this capacity are cached, further freed arrays are not kept
                // and are left to the garbage collector.
                if (mTwiceBaseCacheSize < 10) {
                    array[0] = mTwiceBaseCache;
                    array[1] = hashes;
                    // The key and value slots from 2 up to 2*size-1 are cleared, so a cached array
                    // holds no entries. For example, size 3 clears slots 5 down to 2. Slots 0 and
                    // 1 have just been overwritten with the cache links.
                    for (int i = (size << 1) - 1; i >= 2; --i) {
                        array[i] = null;
                    }
                    mTwiceBaseCache = array;
                    ++mTwiceBaseCacheSize;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCacheSize < 10) {
                    array[0] = mBaseCache;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; --i) {
                        array[i] = null;
                    }
                    mBaseCache = array;
                    ++mBaseCacheSize;
                }
            }
        }
    }

    /**
     * Returns the entry index of key. If the key is absent it returns ~insertAt, which is always
     * negative.
     */
    private int indexOf(Object key, int hash) {
        int after;
        int before;
        int result;
        int size = this.mSize;
        // An empty map returns -1, which is ~0, so put inserts at slot 0.
        if (size == 0) {
            result = -1;
        } else {
            // When the hash is absent, the negative result from binarySearch is returned unchanged
            // as the miss code.
            int index = ContainerHelpers.binarySearch(this.mHashes, size, hash);
            // A matching hash does not mean a matching key. The code scans forward and then
            // backward across the run of equal hashes, starting from wherever the search landed.
            if (index >= 0 && !key.equals(this.mArray[index << 1])) {
                for (after = index + 1; after < size && this.mHashes[after] == hash; ++after) {
                    if (!key.equals(this.mArray[after << 1])) continue;
                    return after;
                }
                for (before = index - 1; before >= 0 && this.mHashes[before] == hash; --before) {
                    if (!key.equals(this.mArray[before << 1])) continue;
                    return before;
                }
                // No equal key was found in the run. The return is ~after, the slot just past the
                // run, so a new key with this hash is appended at the run's end. For example, a
                // run at 2..4 with no match gives after 5 and returns -6.
                return after ^ 0xFFFFFFFF;
            }
            return index;
        }
        return result;
    }

    /**
     * Works like indexOf for the null key, hash 0. Non-null keys whose hashCode is 0 share the
     * same run, so each slot is tested for null rather than with equals.
     */
    private int indexOfNull() {
        int before;
        int result;
        int after;
        int size = this.mSize;
        if (size == 0) {
            result = -1;
        } else {
            int index = ContainerHelpers.binarySearch(this.mHashes, size, 0);
            if (index >= 0 && this.mArray[index << 1] != null) {
                for (after = index + 1; after < size && this.mHashes[after] == 0; ++after) {
                    if (this.mArray[after << 1] != null) continue;
                    return after;
                }
                for (before = index - 1; before >= 0 && this.mHashes[before] == 0; --before) {
                    if (this.mArray[before << 1] != null) continue;
                    return before;
                }
                return after ^ 0xFFFFFFFF;
            }
            return index;
        }
        return result;
    }

    public final int indexOfKey(Object key) {
        return key == null ? this.indexOfNull() : this.indexOf(key, key.hashCode());
    }

    /**
     * index must be below mSize. The value sits at slot 2*index+1, so index 3 writes slot 7. The
     * old value is returned.
     */
    public final Object setValueAt(int index, Object value) {
        int valueIndex = 1 + (index << 1);
        Object old = this.mArray[valueIndex];
        this.mArray[valueIndex] = value;
        return old;
    }

    /**
     * Only grows the arrays and never shrinks them. At capacity or above, nothing happens.
     */
    public final void ensureCapacity(int capacity) {
        if (this.mHashes.length < capacity) {
            int[] oldHashes = this.mHashes;
            Object[] oldArray = this.mArray;
            this.allocArrays(capacity);
            if (this.mSize > 0) {
                System.arraycopy(oldHashes, 0, this.mHashes, 0, this.mSize);
                System.arraycopy(oldArray, 0, this.mArray, 0, this.mSize << 1);
            }
            // freeArrays clears slots of oldArray, so the copy above has to run first. The old
            // pair goes to the cache if its length is 4 or 8.
            SimpleArrayMap.freeArrays(oldHashes, oldArray, this.mSize);
        }
    }

    /**
     * A linear scan over the odd value slots that returns the first matching entry. i>>1 turns a
     * slot into an entry index, so slot 5 gives entry 2. A null value matches only null.
     */
    final int indexOfValue(Object value) {
        int end = this.mSize * 2;
        Object[] array = this.mArray;
        if (value == null) {
            for (int i = 1; i < end; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < end; i += 2) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return this.mArray[index << 1];
    }

    public final Object valueAt(int index) {
        return this.mArray[1 + (index << 1)];
    }

    public void clear() {
        // An empty map keeps its arrays. Otherwise capacity drops back to 0, and the old arrays
        // may be cached.
        if (this.mSize != 0) {
            SimpleArrayMap.freeArrays(this.mHashes, this.mArray, this.mSize);
            this.mHashes = ContainerHelpers.EMPTY_INTS;
            this.mArray = ContainerHelpers.EMPTY_OBJECTS;
            this.mSize = 0;
        }
    }

    public boolean containsKey(Object key) {
        return this.indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return this.indexOfValue(value) >= 0;
    }

    /**
     * The entry's index must be below mSize. Entries after it move down one place, so their
     * indices change.
     */
    public final Object removeAt(int index) {
        Object old = this.mArray[(index << 1) + 1];
        // Removing the last entry releases both arrays instead of shifting anything.
        if (this.mSize <= 1) {
            SimpleArrayMap.freeArrays(this.mHashes, this.mArray, this.mSize);
            this.mHashes = ContainerHelpers.EMPTY_INTS;
            this.mArray = ContainerHelpers.EMPTY_OBJECTS;
            this.mSize = 0;
        } else if (this.mHashes.length > 8 && this.mSize < this.mHashes.length / 3) {
            int newSize = this.mSize > 8 ? this.mSize + (this.mSize >> 1) : 8;
            int[] oldHashes = this.mHashes;
            Object[] oldArray = this.mArray;
            this.allocArrays(newSize);
            --this.mSize;
            if (index > 0) {
                System.arraycopy(oldHashes, 0, this.mHashes, 0, index);
                System.arraycopy(oldArray, 0, this.mArray, 0, index << 1);
            }
            // Entries after index are copied one place lower into the new arrays. This keeps the
            // hashes sorted.
            if (index < this.mSize) {
                System.arraycopy(oldHashes, index + 1, this.mHashes, index, this.mSize - index);
                System.arraycopy(oldArray, index + 1 << 1, this.mArray, index << 1, this.mSize - index << 1);
            }
        } else {
            // Removes in place: the tail shifts down, and the freed last key and value slots are
            // nulled so they hold no references.
            --this.mSize;
            if (index < this.mSize) {
                System.arraycopy(this.mHashes, index + 1, this.mHashes, index, this.mSize - index);
                System.arraycopy(this.mArray, index + 1 << 1, this.mArray, index << 1, this.mSize - index << 1);
            }
            this.mArray[this.mSize << 1] = null;
            this.mArray[(this.mSize << 1) + 1] = null;
        }
        return old;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The other object only needs to be a java.util.Map. Its size must match, and each of this
        // map's keys must map to an equal value there.
        if (object instanceof Map) {
            Map map = (Map) object;
            if (this.size() != map.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.mSize; ++i) {
                    Object key = this.keyAt(i);
                    Object value = this.valueAt(i);
                    Object otherValue = map.get(key);
                    // get returns null both for a missing key and for a key mapped to null. A null
                    // value is therefore confirmed with containsKey.
                    if (value == null) {
                        if (otherValue != null) return false;
                        if (!map.containsKey(key)) return false;
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            catch (NullPointerException nullPointerException) {
                return false;
            }
            catch (ClassCastException classCastException) {
                return false;
            }
        }
        return false;
    }

    public Object get(Object key) {
        int index = this.indexOfKey(key);
        // A missing key also gives null, the same as a key mapped to null.
        return index >= 0 ? this.mArray[1 + (index << 1)] : null;
    }

    @Override
    public int hashCode() {
        int index = 0;
        int[] hashes = this.mHashes;
        Object[] array = this.mArray;
        int size = this.mSize;
        int valueIndex = 1;
        int result = 0;
        while (index < size) {
            Object value = array[valueIndex];
            // Each entry adds (value hash XOR key hash), following the Map.Entry hashCode rule.
            // The sum does not depend on entry order. For example, key hash 5 and value hash 3 add
            // 6.
            result += (value == null ? 0 : value.hashCode()) ^ hashes[index];
            ++index;
            valueIndex += 2;
        }
        return result;
    }

    public boolean isEmpty() {
        return this.mSize <= 0;
    }

    public Object put(Object key, Object value) {
        int valueIndex;
        int index;
        int newSize;
        int hash;
        if (key == null) {
            hash = 0;
            index = this.indexOfNull();
        } else {
            hash = key.hashCode();
            index = this.indexOf(key, hash);
        }
        // The key already exists, so only its value slot is replaced and the old value is
        // returned.
        if (index >= 0) {
            valueIndex = 1 + (index << 1);
            Object old = this.mArray[valueIndex];
            this.mArray[valueIndex] = value;
            value = old;
        } else {
            int insertAt = index ^ -1;
            // The arrays are full. Growth goes from under 4 entries to 4, from 4–7 entries to 8,
            // and from 8 or more to 1.5 times. For example, 12 entries grow to 18.
            if (this.mSize >= this.mHashes.length) {
                newSize = 4;
                if (this.mSize >= 8) {
                    newSize = this.mSize + (this.mSize >> 1);
                } else if (this.mSize >= 4) {
                    newSize = 8;
                }
                int[] oldHashes = this.mHashes;
                Object[] oldArray = this.mArray;
                this.allocArrays(newSize);
                if (this.mHashes.length > 0) {
                    // The old arrays are full, so copying their whole length moves every entry.
                    // freeArrays runs only after the copy because it clears slots.
                    System.arraycopy(oldHashes, 0, this.mHashes, 0, oldHashes.length);
                    System.arraycopy(oldArray, 0, this.mArray, 0, oldArray.length);
                }
                SimpleArrayMap.freeArrays(oldHashes, oldArray, this.mSize);
            }
            // Later entries shift up one place to open insertAt, which keeps mHashes sorted.
            if (insertAt < this.mSize) {
                System.arraycopy(this.mHashes, insertAt, this.mHashes, insertAt + 1, this.mSize - insertAt);
                System.arraycopy(this.mArray, insertAt << 1, this.mArray, insertAt + 1 << 1, this.mSize - insertAt << 1);
            }
            this.mHashes[insertAt] = hash;
            this.mArray[insertAt << 1] = key;
            this.mArray[1 + (insertAt << 1)] = value;
            ++this.mSize;
            // A new key returns null.
            value = null;
        }
        return value;
    }

    public Object remove(Object key) {
        int index = this.indexOfKey(key);
        // A missing key returns null and changes nothing.
        return index >= 0 ? this.removeAt(index) : null;
    }

    public int size() {
        return this.mSize;
    }

    @Override
    public String toString() {
        String result;
        if (this.isEmpty()) {
            result = "{}";
        } else {
            // The buffer is sized at 28 characters per entry. A key or value that is this map
            // itself prints as "(this Map)", so printing does not recurse into itself.
            StringBuilder builder = new StringBuilder(this.mSize * 28);
            builder.append('{');
            for (int i = 0; i < this.mSize; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }
                Object key = this.keyAt(i);
                if (key != this) {
                    builder.append(key);
                } else {
                    builder.append("(this Map)");
                }
                builder.append('=');
                Object value = this.valueAt(i);
                if (value != this) {
                    builder.append(value);
                    continue;
                }
                builder.append("(this Map)");
            }
            builder.append('}');
            result = builder.toString();
        }
        return result;
    }
}
