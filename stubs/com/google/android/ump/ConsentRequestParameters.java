// Stand-in for User Messaging Platform: ConsentRequestParameters. The app sets none of its options.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
