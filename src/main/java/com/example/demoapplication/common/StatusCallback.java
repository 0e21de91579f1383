package com.example.demoapplication.common;

/**
 * Receives item clicks and the start of a selection from the media grids.
 */
public interface StatusCallback {
    void onItemClick(int position);
    void onSelectStart(String name);
}
