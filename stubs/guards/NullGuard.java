// Stand-in for the Preconditions.checkNotNull of Google's internal libraries.
package guards;

public final class NullGuard {
    private NullGuard() {
    }

    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
