// Stand-in for a Google Mobile Ads internal: the native-ad options parcel (AdChoices placement,
// image and media options, video options).
package com.google.android.gms.internal.ads;

import ads.h3_2;

public final class zzbfw {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio, swipeDirection, swipeTapAllowed;
    public final boolean returnUrlsForImageAssets, requestMultipleImages, requestCustomMuteThisAd, enableCustomClickGesture;
    public final h3_2 videoOptions;

    public zzbfw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, h3_2 videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio,
                 int swipeDirection, boolean enableCustomClickGesture, int swipeTapAllowed) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeDirection = swipeDirection;
        this.enableCustomClickGesture = enableCustomClickGesture;
        this.swipeTapAllowed = swipeTapAllowed;
    }
}
