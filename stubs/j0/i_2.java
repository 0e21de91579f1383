// Stand-in for androidx core's FontsContractCompat.FontInfo under its release-build name:
// c = weight, d = italic.
package j0;

public final class i_2 {
    public final int c;
    public final boolean d;

    public i_2(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}
