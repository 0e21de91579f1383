package com.example.demoapplication.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no behaviour; it only passes the view to RecyclerView.ViewHolder.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View view) {
        super(view);
    }
}
