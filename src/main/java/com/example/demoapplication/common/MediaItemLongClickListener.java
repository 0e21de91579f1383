/*
 * Starts multi-select from a long press. It asks the adapter's listener to begin selection for
 * this list; if that turned the item's select mode on, it checks the item and rebinds its cell.
 */
package com.example.demoapplication.common;

import android.view.View;

import media.MediaItem;

/**
 * Long press on a grid cell: asks adapter.itemListener to start selection mode on the adapter's list,
 * then checks the item.
 */
public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final GridItemViewHolder holder;
    public final MediaItem item;

    public MediaItemLongClickListener(GridItemViewHolder holder, MediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaListAdapter adapter = holder.adapter;
        if (item.selectMode || adapter.itemListener == null) {
            // Returning false leaves the long press unconsumed when selection is already on or no
            // listener is set.
            return false;
        }
        adapter.itemListener.onSelectStart(adapter.statusType);
        // Selection mode started (it is refused while another list is selecting): check this item.
        if (item.selectMode) {
            item.setChecked(true);
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        }
        // The press counts as handled even when the listener refused to start selection.
        return true;
    }
}
