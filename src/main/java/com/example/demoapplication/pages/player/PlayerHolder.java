package com.example.demoapplication.pages.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for pager holders; each subclass must support pausing and starting its player.
 */
public abstract class PlayerHolder extends RecyclerView.ViewHolder{
    protected PlayerHolder(View view)
    {
        super(view);
    }
    public abstract void pausePlayer();
    public abstract void startPlayer();
}
