// Stand-in for Glide's local-Uri file-descriptor fetchers under their release-build name:
// type 0 the ParcelFileDescriptor one, any other the AssetFileDescriptor one (served fetchers).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 extends DelegatingFetcher {
    public a_2(ContentResolver resolver, Uri uri, int type) {
        super(type == 0 ? new FileDescriptorLocalUriFetcher(resolver, uri) : new AssetFileDescriptorLocalUriFetcher(resolver, uri));
    }
}
