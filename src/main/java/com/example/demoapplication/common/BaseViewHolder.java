package com.example.demoapplication.common;

import android.view.View;

import t3.e1_2;

/**
 * Adds no behaviour; it only passes the view to e1_2.
 */
public abstract class BaseViewHolder extends e1_2 {
    protected BaseViewHolder(View view) {
        super(view);
    }
}
