package com.example.demoapplication.common;

import android.view.View;

public final class AdsViewHolder extends BaseViewHolder {

    public final MediaListAdapter adapter;

    public NativeAdItem item;
    /**
     * adapter.context must be a LifecycleOwner, because a new holder callback is registered on its d.
     */
    public AdsViewHolder(MediaListAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        ((androidx.lifecycle.LifecycleOwner) adapter.context).getLifecycle().addObserver(new AdsViewHolderObserver(this, item));
    }
}
