/*
 * Holds the views of one grid cell for a MediaListAdapter: the cover image, play overlay, delete,
 * save and select buttons, and the have_load text. Each is looked up once by id in the
 * constructor. It keeps the owning adapter so code given only the holder, such as TaskRunnable's
 * save handling, can find the item's position and refresh the row.
 */
package com.example.demoapplication.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class GridItemViewHolder extends BaseViewHolder {

    public final ImageView coverImage, videoPlay, deleteButton, saveButton, selectButton;
    public static final int defaultType = 0;
    public final TextView haveLoad;
    public final MediaListAdapter adapter;

    public GridItemViewHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.coverImage = view.findViewById(R.id.cover_image);
        this.haveLoad = view.findViewById(R.id.have_load);
        this.selectButton = view.findViewById(R.id.selectBut);
        this.videoPlay = view.findViewById(R.id.video_play);
        this.deleteButton = view.findViewById(R.id.deleteBut);
        this.saveButton = view.findViewById(R.id.save_but);
    }
}
