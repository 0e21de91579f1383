/*
 * Holds the ImageView of a still-image page in the player list. pausePlayer and startPlayer do
 * nothing because images have no playback.
 */
package com.example.demoapplication.pages.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class ContentViewHolderImage extends PlayerHolder {



    public Context context;

    public ContentViewHolderImage(View itemView) {
        super(itemView);

        this.image = ((ImageView) itemView.findViewById(R.id.image_player));
    }

    public final ImageView image;

    @Override
    public final void pausePlayer() {}

    @Override
    public final void startPlayer() {}
}
