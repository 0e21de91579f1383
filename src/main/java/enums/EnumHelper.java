package enums;

/**
 * Helper for enums kept as ints: an enum value v (1-based) has ordinal v - 1.
 */
public final class EnumHelper {

    public static int ordinal(int value) {
        // For value 1 this gives ordinal 0; value 0 gives -1, since there is no range check.
        return value - 1;
    }

    /** The values 1..count, indexed by ordinal. */
    public static int[] values(int count) {
        // values(3) gives {1, 2, 3}. Count 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static boolean equal(int a, int b) {
        return a == b;
    }
}
