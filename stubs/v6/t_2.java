// Stand-in for a Google Mobile Ads internal copy of RequestConfiguration as the inlined
// MobileAds.initialize reads it: a = child-directed tag, b = under-age-of-consent tag (-1 = unspecified).
package v6;

public final class t_2 {
    public int a = -1;
    public int b = -1;
}
