// Stand-in for Google Mobile Ads: InitializationStatus. The stand-in has no mediation adapters, so
// its adapter status map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * Values are plain Objects here, where the SDK's map holds AdapterStatus values.
     */
    Map<String, Object> getAdapterStatusMap();
}
