/*
 * Reuses WebActivity's page view, but takes the address from the game_url string resource instead
 * of the intent's "url" extra.
 */
package com.example.demoapplication.pages.web;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * The settings screen's games entry: a web page with games, shown like the terms and privacy
 * pages.
 */
public class GameActivity extends WebActivity {

    @Override
    public String pageUrl() {
        return getString(R.string.game_url);
    }
}
