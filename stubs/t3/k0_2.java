// Stand-in for the R8-merged Google Mobile Ads close-button configuration (in dp): a = left
// padding, b = right padding, c = bottom padding, d = button size.
package t3;

public final class k0_2 {
    public final int a, b, c, d;

    public k0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
