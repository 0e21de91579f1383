// Stand-in for Glide's DataFetcher under its release-build name (the served interface).
package com.bumptech.glide.load.data;

public interface e_2<T> extends DataFetcher<T> {
}
