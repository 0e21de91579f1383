// Stand-in for the Preconditions.checkNotNull of Google's internal libraries: Guava's (served).
package guards;

import com.google.common.base.Preconditions;

public final class NullGuard {
    private NullGuard() {
    }

    public static <T> T check(T value) {
        return Preconditions.checkNotNull(value);
    }
}
