// Stand-in for androidx core's FontResourcesParserCompat.FontFileResourceEntry under its
// release-build name: b = weight, c = italic.
package d0;

public final class g_2 {
    public final int b;
    public final boolean c;

    public g_2(int weight, boolean italic) {
        this.b = weight;
        this.c = italic;
    }
}
