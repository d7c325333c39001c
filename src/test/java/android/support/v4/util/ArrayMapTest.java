/*
 * Checks ArrayMap against java.util.Map behaviour by replaying every change on a HashMap, a null
 * key included, and comparing the two. It then checks that writes through entrySet, keySet, values
 * and their iterators change the map itself, until it is empty.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ArrayMapTest {

    @Test
    public void putReplaceRemoveAndLiveViews() {
        ArrayMap map = new ArrayMap();
        HashMap<Object, Object> expected = new HashMap<>();
        for (int n = 0; n < 20; n++) {
            // put returns the previous value, so a new key gives null.
            assertNull(map.put("k" + n, n));
            expected.put("k" + n, n);
        }
        map.put(null, "nothing");
        expected.put(null, "nothing");
        // Replacing k5 returns its old value 5; a second entry for the same key would break the
        // equality check below.
        assertEquals(5, map.put("k5", 50));
        expected.put("k5", 50);
        assertEquals(7, map.remove("k7"));
        expected.remove("k7");
        assertNull(map.remove("absent"));
        assertEquals(expected, map);
        // Map's contract makes hashCode the sum of each entry's key hash xor value hash, a null
        // key counting as 0, so equal maps must agree.
        assertEquals(expected.hashCode(), map.hashCode());
        assertTrue(map.keySet().contains(null));
        assertTrue(map.values().contains(50));

        int walked = 0;
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            assertEquals(expected.get(entry.getKey()), entry.getValue());
            walked++;
        }
        // 20 puts, plus the null key, minus k7, leaves 20 entries.
        assertEquals(expected.size(), walked);

        // Writes through the views reach the map.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if ("k3".equals(entry.getKey())) {
                entry.setValue(33);
            }
        }
        assertEquals(33, map.get("k3"));
        assertTrue(map.keySet().remove("k4"));
        assertFalse(map.containsKey("k4"));
        for (Iterator it = map.values().iterator(); it.hasNext();) {
            // Only k5 holds 50 after the replacement, so exactly one entry goes.
            if (Integer.valueOf(50).equals(it.next())) {
                it.remove();
            }
        }
        assertFalse(map.containsKey("k5"));
        for (Iterator it = map.keySet().iterator(); it.hasNext();) {
            it.next();
            it.remove();
        }
        assertTrue(map.isEmpty());
        assertEquals("{}", map.toString());
    }
}
