package com.example.demoapplication.pages.player;

import media.MediaItem;

/**
 * Type 2 pager entry wrapping the video's MediaItem.
 */
public final class VideoItem extends ListItem {

   public final MediaItem file;

   public VideoItem(MediaItem file) {
       this.file = file;
   }

    @Override
    public final int getType() {
        return 2;
    }
}
