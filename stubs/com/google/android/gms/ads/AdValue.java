// Stand-in for Google Mobile Ads: AdValue, the value reported for a paid impression.
package com.google.android.gms.ads;

public final class AdValue {
    final int precisionType;
    final String currencyCode;
    final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
