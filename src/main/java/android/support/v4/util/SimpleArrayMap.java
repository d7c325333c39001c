package android.support.v4.util;

import java.util.Map;

/**
 * f_2[i] holds the hash of entry i's key; h counts entries and f_2.length is the capacity. Removal
 * shifts entries, so an index holds only until the next put or remove.
 */
public class SimpleArrayMap {
    // recycled arrays for capacity 4 and how many are kept
    static Object[] b;
    static int c_3;
    // recycled arrays for capacity 8 and how many are kept
    static Object[] d;
    static int e;
    int[] f_2;
    // keys at even slots, values at odd slots
    Object[] g;
    int h;

    public SimpleArrayMap() {
        this.f_2 = ContainerHelpers.a;
        this.g = ContainerHelpers.c;
        this.h = 0;
    }

    public SimpleArrayMap(int i) {
        if (i == 0) {
            this.f_2 = ContainerHelpers.a;
            this.g = ContainerHelpers.c;
        } else {
            e(i);
        }
        this.h = 0;
    }

    /**
     * Sizes 4 and 8 reuse a cached pair if any. The cache is shared by all instances and locked on
     * ArrayMap.class; its link slots are cleared before use.
     */
    private void e(int size) {
        if (size == 8) {
            synchronized (ArrayMap.class) {
                if (d != null) {
                    this.g = d;
                    d = (Object[])this.g[0];
                    this.f_2 = (int[])this.g[1];
                    this.g[1] = null;
                    this.g[0] = null;
                    --e;
                    return;
                }
            }
        }
        else if (size == 4) {
            synchronized (ArrayMap.class) {
                if (b != null) {
                    this.g = b;
                    b = (Object[])this.g[0];
                    this.f_2 = (int[])this.g[1];
                    this.g[1] = null;
                    this.g[0] = null;
                    --c_3;
                    return;
                }
            }
        }
        this.f_2 = new int[size];
        this.g = new Object[size << 1];
    }

    /**
     * Caches freed arrays of capacity 4 or 8, at most 10 each; slot 0 links the list and slot 1
     * keeps the hash array, so e gets both back.
     */
    private static void a(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (e < 10) {
                    array[0] = d;
                    array[1] = hashes;
                    // Clears the key and value slots above the link slots so cached arrays hold no
                    // old references; size 0 clears nothing.
                    for (int i = (size << 1) - 1; i >= 2; --i) {
                        array[i] = null;
                    }
                    d = array;
                    ++e;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (c_3 < 10) {
                    array[0] = b;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; --i) {
                        array[i] = null;
                    }
                    b = array;
                    ++c_3;
                }
            }
        }
    }

    /**
     * Finds a non-null key: returns its entry index, or the negative bitwise complement of the
     * insertion point.
     */
    private int a(Object key, int hash) {
        int after;
        int before;
        int result;
        int size = this.h;
        if (size == 0) {
            result = -1;
        } else {
            int index = ContainerHelpers.a(this.f_2, size, hash);
            // A hash hit with a different key is checked against neighbours with the same hash,
            // forward then backward.
            if (index >= 0 && !key.equals(this.g[index << 1])) {
                for (after = index + 1; after < size && this.f_2[after] == hash; ++after) {
                    if (!key.equals(this.g[after << 1])) continue;
                    return after;
                }
                for (before = index - 1; before >= 0 && this.f_2[before] == hash; --before) {
                    if (!key.equals(this.g[before << 1])) continue;
                    return before;
                }
                // No match: the insertion point is just past the forward run, e.g. a run ending
                // before 5 returns ~5 = -6.
                return after ^ 0xFFFFFFFF;
            }
            return index;
        }
        return result;
    }

    /**
     * Same search for the null key, stored with hash 0 and matched by identity.
     */
    private int a() {
        int before;
        int result;
        int after;
        int size = this.h;
        if (size == 0) {
            result = -1;
        } else {
            int index = ContainerHelpers.a(this.f_2, size, 0);
            if (index >= 0 && this.g[index << 1] != null) {
                for (after = index + 1; after < size && this.f_2[after] == 0; ++after) {
                    if (this.g[after << 1] != null) continue;
                    return after;
                }
                for (before = index - 1; before >= 0 && this.f_2[before] == 0; --before) {
                    if (this.g[before << 1] != null) continue;
                    return before;
                }
                return after ^ 0xFFFFFFFF;
            }
            return index;
        }
        return result;
    }

    public final int a(Object key) {
        return key == null ? this.a() : this.a(key, key.hashCode());
    }

    public final Object a(int index, Object value) {
        int valueIndex = 1 + (index << 1);
        Object old = this.g[valueIndex];
        this.g[valueIndex] = value;
        return old;
    }

    public final void a(int capacity) {
        if (this.f_2.length < capacity) {
            int[] oldHashes = this.f_2;
            Object[] oldArray = this.g;
            this.e(capacity);
            if (this.h > 0) {
                System.arraycopy(oldHashes, 0, this.f_2, 0, this.h);
                System.arraycopy(oldArray, 0, this.g, 0, this.h << 1);
            }
            // Released only after copying, because recycling clears their slots.
            SimpleArrayMap.a(oldHashes, oldArray, this.h);
        }
    }

    /**
     * Entry index of the first equal value, e.g. slot 5 is entry 2, or -1; null matches the first
     * null value.
     */
    final int b(Object value) {
        int end = this.h * 2;
        Object[] array = this.g;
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

    public final Object b(int index) {
        return this.g[index << 1];
    }

    public final Object c(int index) {
        return this.g[1 + (index << 1)];
    }

    public void clear() {
        if (this.h != 0) {
            SimpleArrayMap.a(this.f_2, this.g, this.h);
            this.f_2 = ContainerHelpers.a;
            this.g = ContainerHelpers.c;
            this.h = 0;
        }
    }

    public boolean containsKey(Object key) {
        return this.a(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return this.b(value) >= 0;
    }

    public final Object d(int index) {
        Object old = this.g[(index << 1) + 1];
        // Removing the only entry releases the arrays and returns to the empty state.
        if (this.h <= 1) {
            SimpleArrayMap.a(this.f_2, this.g, this.h);
            this.f_2 = ContainerHelpers.a;
            this.g = ContainerHelpers.c;
            this.h = 0;
        } else if (this.f_2.length > 8 && this.h < this.f_2.length / 3) {
            int newSize = this.h > 8 ? this.h + (this.h >> 1) : 8;
            int[] oldHashes = this.f_2;
            Object[] oldArray = this.g;
            this.e(newSize);
            --this.h;
            if (index > 0) {
                System.arraycopy(oldHashes, 0, this.f_2, 0, index);
                System.arraycopy(oldArray, 0, this.g, 0, index << 1);
            }
            if (index < this.h) {
                System.arraycopy(oldHashes, index + 1, this.f_2, index, this.h - index);
                System.arraycopy(oldArray, index + 1 << 1, this.g, index << 1, this.h - index << 1);
            }
        } else {
            --this.h;
            if (index < this.h) {
                System.arraycopy(this.f_2, index + 1, this.f_2, index, this.h - index);
                System.arraycopy(this.g, index + 1 << 1, this.g, index << 1, this.h - index << 1);
            }
            // Nulls the last pair, now either a stale copy of a moved entry or the removed entry
            // itself.
            this.g[this.h << 1] = null;
            this.g[(this.h << 1) + 1] = null;
        }
        return old;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            if (this.size() != map.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.h; ++i) {
                    Object key = this.b(i);
                    Object value = this.c(i);
                    // get returns null for both a null value and a missing key, so containsKey
                    // tells them apart.
                    Object otherValue = map.get(key);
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
        int index = this.a(key);
        return index >= 0 ? this.g[1 + (index << 1)] : null;
    }

    /**
     * Sum of key hash XOR value hash per entry, as Map.hashCode requires; a null key is hashed as
     * 0 and a null value counts 0.
     */
    @Override
    public int hashCode() {
        int index = 0;
        int[] hashes = this.f_2;
        Object[] array = this.g;
        int size = this.h;
        int valueIndex = 1;
        int result = 0;
        while (index < size) {
            Object value = array[valueIndex];
            result += (value == null ? 0 : value.hashCode()) ^ hashes[index];
            ++index;
            valueIndex += 2;
        }
        return result;
    }

    public boolean isEmpty() {
        return this.h <= 0;
    }

    public Object put(Object key, Object value) {
        int valueIndex;
        int index;
        int newSize;
        int hash;
        if (key == null) {
            hash = 0;
            index = this.a();
        } else {
            hash = key.hashCode();
            index = this.a(key, hash);
        }
        if (index >= 0) {
            valueIndex = 1 + (index << 1);
            Object old = this.g[valueIndex];
            this.g[valueIndex] = value;
            value = old;
        } else {
            int insertAt = index ^ -1;
            // Growth when full: under 4 entries to 4, under 8 to 8, then by half, e.g. 12 entries
            // become 18.
            if (this.h >= this.f_2.length) {
                newSize = 4;
                if (this.h >= 8) {
                    newSize = this.h + (this.h >> 1);
                } else if (this.h >= 4) {
                    newSize = 8;
                }
                int[] oldHashes = this.f_2;
                Object[] oldArray = this.g;
                this.e(newSize);
                if (this.f_2.length > 0) {
                    System.arraycopy(oldHashes, 0, this.f_2, 0, oldHashes.length);
                    System.arraycopy(oldArray, 0, this.g, 0, oldArray.length);
                }
                SimpleArrayMap.a(oldHashes, oldArray, this.h);
            }
            if (insertAt < this.h) {
                System.arraycopy(this.f_2, insertAt, this.f_2, insertAt + 1, this.h - insertAt);
                System.arraycopy(this.g, insertAt << 1, this.g, insertAt + 1 << 1, this.h - insertAt << 1);
            }
            this.f_2[insertAt] = hash;
            this.g[insertAt << 1] = key;
            this.g[1 + (insertAt << 1)] = value;
            ++this.h;
            value = null;
        }
        return value;
    }

    public Object remove(Object key) {
        int index = this.a(key);
        return index >= 0 ? this.d(index) : null;
    }

    public int size() {
        return this.h;
    }

    @Override
    public String toString() {
        String result;
        if (this.isEmpty()) {
            result = "{}";
        } else {
            StringBuilder builder = new StringBuilder(this.h * 28);
            builder.append('{');
            for (int i = 0; i < this.h; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }
                Object key = this.b(i);
                // A map holding itself prints (this Map), avoiding endless recursion through
                // toString.
                if (key != this) {
                    builder.append(key);
                } else {
                    builder.append("(this Map)");
                }
                builder.append('=');
                Object value = this.c(i);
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
