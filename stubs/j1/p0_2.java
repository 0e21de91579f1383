// Stand-in for Media3's MimeTypes under its release-build name: f = getTopLevelType (the part
// before the slash, or null without one).
package j1;

public final class p0_2 {
    private p0_2() {
    }

    public static String f(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash);
    }
}
