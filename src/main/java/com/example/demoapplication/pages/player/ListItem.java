package com.example.demoapplication.pages.player;

/**
 * Pager entry. The types in use are 1 image, 2 video, 3 ad and 4 NativeAdItem.
 */
public abstract class ListItem {
    public abstract int getType();

}
