// Stand-in for Google Mobile Ads: MediaContent of a native ad (implemented by ads.u2_2, whose
// fields the app's inlined SDK code reads).
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's MediaContent, which declares methods such as hasVideoContent and
 * getVideoController.
 */
public interface MediaContent {
}
