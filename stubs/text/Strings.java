// Stand-in for the R8 string-concatenation helper MultiRoleHandler uses: builder(a, b, c, d, e)
// starts a StringBuilder holding a + b + c + d + e. MultiRoleHandler's kind 7 also takes one as
// its constructor argument.
package text;

public final class Strings {
    public static StringBuilder builder(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a).append(b).append(c).append(d).append(e);
        return builder;
    }
}
