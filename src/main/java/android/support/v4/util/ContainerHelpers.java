package android.support.v4.util;

/** Shared empty arrays and the binary search over a map's sorted hashes. */
final class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Index of value in the first size entries of the sorted array, or ~lo when it is absent. */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Always negative, even for lo 0: a value that belongs before index 2 gives ~2 = -3.
        return ~lo;
    }
}
