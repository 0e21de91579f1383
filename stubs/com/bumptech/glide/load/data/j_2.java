// Stand-in for Glide's asset-path fetchers under their release-build name: type 0 the InputStream
// one, any other the ParcelFileDescriptor one (served fetchers).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class j_2 extends DelegatingFetcher {
    public j_2(AssetManager assetManager, String assetPath, int type) {
        super(type == 0 ? new StreamAssetPathFetcher(assetManager, assetPath) : new FileDescriptorAssetPathFetcher(assetManager, assetPath));
    }
}
