// Stand-in for com.bumptech.glide.manager.r_2, a class R8 merged from several libraries' small
// classes. The role the code creates: 5 = the User Messaging Platform's
// ConsentRequestParameters.Builder (new r_2(5, 0), then build(); the 0 leaves the defaults).
package com.bumptech.glide.manager;

import com.google.android.ump.ConsentRequestParameters;

public final class r_2 {

    public final int role;
    public final int value;

    public r_2(int role, int value) {
        this.role = role;
        this.value = value;
    }

    public final ConsentRequestParameters build() {
        return new ConsentRequestParameters.Builder().build();
    }
}
