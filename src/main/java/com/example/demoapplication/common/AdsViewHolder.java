package com.example.demoapplication.common;

import android.view.View;

public final class AdsViewHolder extends BaseViewHolder {

    public final MediaListAdapter adapter;

    public NativeAdItem item;
    /**
     * adapter.context must be a g.m_2, because a new holder callback is registered on its d.
     */
    public AdsViewHolder(MediaListAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        ((g.m_2)adapter.context).d.a(new VideoImageListAdapter$AdsViewHolder$1(this, item));
    }
}
