// Stand-in for the R8-merged Google Mobile Ads VideoOptions.Builder (a = custom controls
// requested, b = start muted).
package s1;

public final class j_2 {
    public boolean a;
    public boolean b = true;
}
