// Stand-in for a Google Mobile Ads internal: the request configuration parcel (child-directed
// and under-age-of-consent tags, -1 = unspecified).
package ads;

import v6.t_2;

public final class e3_2 {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public e3_2(t_2 configuration) {
        tagForChildDirectedTreatment = configuration.a;
        tagForUnderAgeOfConsent = configuration.b;
    }
}
