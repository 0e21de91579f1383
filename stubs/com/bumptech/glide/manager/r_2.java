// Stand-in for com.bumptech.glide.manager.r_2, a class R8 merged from several libraries' small
// classes. The role the code creates: 5 = the User Messaging Platform's
// ConsentRequestParameters.Builder (new r_2(5, 0), then build(); the 0 leaves the defaults, so
// neither number is kept).
package com.bumptech.glide.manager;

import com.google.android.ump.ConsentRequestParameters;

public final class r_2 {

    public r_2(int role, int value) {
    }

    public final ConsentRequestParameters build() {
        return new ConsentRequestParameters.Builder().build();
    }
}
