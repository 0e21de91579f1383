/*
 * List entry wrapping one media item; its count of 1 marks it as content when lists are scanned.
 */
package com.example.demoapplication.common;

final public class ContentItem extends ItemCountSource {

    public final media.MediaItem media;

    public ContentItem(media.MediaItem content) {
        this.media = content;
    }

    @Override
    public final int count() {
        return 1;
    }
}
