// Stand-in for Glide's StreamLocalUriFetcher under its release-build name (the served fetcher).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

public final class n_2 extends StreamLocalUriFetcher implements e_2<InputStream> {
    public n_2(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }
}
