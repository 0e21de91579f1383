package com.google.android.gms.common.api.internal;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.example.demoapplication.pages.player.TaskRunnable;

/**
 * Stand-in for Material's SideSheetBehavior.StateSettlingTracker (a private class of the served
 * jar, left under this R8 name): e is the SideSheetBehavior, a its drag helper, f the sheet view,
 * b the state being settled to and c whether the settling step (pages.player.TaskRunnable role 11)
 * is already posted.
 */
public class w_2 {
    public final Object e;
    public final ViewDragHelper a;
    public final View f;
    public int b;
    public boolean c;

    public w_2(Object sideSheetBehavior, ViewDragHelper a, View f) {
        this.e = sideSheetBehavior;
        this.a = a;
        this.f = f;
    }

    public void b(int targetState) {
        this.b = targetState;
        if (!c) {
            c = true;
            f.postOnAnimation(new TaskRunnable(this, 11));
        }
    }
}
