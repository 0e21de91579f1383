package com.example.demoapplication.pages.player;

import media.MediaItem;

/**
 * Type 1 pager entry wrapping the image's MediaItem.
 */
public final class ImageItem extends ListItem {
    public final MediaItem file;

    public ImageItem(MediaItem file) {
        this.file = file;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
