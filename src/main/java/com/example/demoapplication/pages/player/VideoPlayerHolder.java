package com.example.demoapplication.pages.player;

import android.view.View;

import androidx.media3.ui.PlayerView;

import q1.f0_2;
import q1.r_2;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Pager holder that creates its own player for each inflated view and attaches it, with controls
 * on, to the video_player view.
 */
public final class VideoPlayerHolder extends PlayerHolder {
    public f0_2 player;
    public PlayerView playerView;

    public VideoPlayerHolder(View view)
    {
        super(view);
        r_2 builder=new r_2(view.getContext());
        a8.a_2.h(!builder.t);
        builder.t=true;
        player=new f0_2(builder);
        playerView=view.findViewById(R.id.video_player);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        player.L();

        // The view's context is cast to g.m_2, so this holder only works inside that activity
        // type; any other context throws ClassCastException.
        g.m_2 activity=(g.m_2)view.getContext();
        activity.d.a(new ContentViewHolderVideo$1(this));
    }
    @Override
    public final void pausePlayer(){
        player.T();
    }

    @Override
    public final void toggleRepeatMode(){
        player.L();
        f0_2 player=this.player;
        player.a0();
        int repeatMode=player.D();
        int mode=player.A.e(repeatMode,true);
        player.W(mode,mode!=1?2:1,true);

    }
}
