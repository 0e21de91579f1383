// Stand-in for Google Mobile Ads: the AdMob mediation adapter class; its name keys the AdMob
// network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
