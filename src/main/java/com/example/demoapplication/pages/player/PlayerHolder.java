package com.example.demoapplication.pages.player;

import android.view.View;

import t3.e1_2;

/**
 * Base for pager holders; each subclass must support pausing and repeat-mode toggling.
 */
public abstract class PlayerHolder extends e1_2{
    protected PlayerHolder(View view)
    {
        super(view);
    }
    public abstract void pausePlayer();
    public abstract void toggleRepeatMode();
}
