/*
 * Handles taps on a grid cell, and type picks the job. Type 0, the cell itself, either toggles
 * selection or reports the item to the adapter's listener. Any other type opens a delete
 * confirmation whose buttons get DialogClickListener and DialogDismissListener. The holder
 * supplies the adapter, whose items, statusType and context locate the item and host the dialog.
 */
package com.example.demoapplication.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import media.MediaItem;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Clicks on a grid cell. Type 0 (the cell): in select mode it toggles the item's check, otherwise
 * it opens the item through adapter.itemListener at its index in the store list. Type 1 (the delete
 * button): asks for confirmation; OK runs DialogClickListener type 0.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final GridItemViewHolder holder;
    public final MediaItem item;
    public final ContentItem contentItem;
    public final int type;

    public MediaItemClickListener(GridItemViewHolder holder, MediaItem item, ContentItem contentItem, int type) {
        this.holder = holder;
        this.item = item;
        this.contentItem = contentItem;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        MediaListAdapter adapter = holder.adapter;
        switch (type) {
            case 0:
                if (item.selectMode) {
                    item.setChecked(!item.isSelected);
                    // Only this cell is rebound, and it is found by its ContentItem in the
                    // adapter's own items list.
                    adapter.notifyItemChanged(adapter.items.indexOf(contentItem));
                } else if (adapter.itemListener != null) {
                    // The index is the item's position in the store list for this statusType, not
                    // the adapter position; it is -1 when the item is not in that list.
                    adapter.itemListener.onItemClick(StatusDataStore.getInstance().getList(adapter.statusType).indexOf(item));
                }
                return;
            default:
                AlertDialog dialog = new AlertDialog.Builder(adapter.context)
                        .setMessage(R.string.txt_delete)
                        .setPositiveButton(R.string.txt_delete, null)
                        .setNegativeButton(R.string.txt_cancel, null)
                        .create();
                dialog.show();
                // The button listeners are set after show() because the buttons exist only from
                // then on. Replacing a button's listener also stops the dialog's default dismiss
                // on tap, and both listeners receive the dialog.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(adapter, item, dialog, 0));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissListener(dialog, 0));
                return;
        }
    }
}
