/*
 * Feeds a RecyclerView with a mixed list of media rows and native ad slots. updateItems turns a
 * MediaItem list into the items list and inserts ad entries based on statusType, VIP state and
 * remote config values. getItemViewType and onCreateViewHolder pick a holder layout from each
 * entry's type. onBindViewHolder either fills ad holders from the shared NativeAdLoader or loads
 * media thumbnails with Glide and sets buttons and click listeners. reloadData rebuilds from a
 * named StatusDataStore list, and scheduleReload posts delayed work on a Handler after cancelling
 * any request still queued.
 */
package com.example.demoapplication.common;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAdView;

import config.AppConfig;


import enums.EnumHelper;

import listeners.SaveClickListener;

import tasks.ReloadRunnable;

import java.io.File;
import java.util.ArrayList;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;


import media.MediaItem;

public final class MediaListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final Context context;
    /**
     * Layout inflated for media rows only; ad rows always use the fixed ad layouts.
     */
    public final int layoutResId;
    /**
     * The list name's "tatus" substring or "saved" prefix decides ad placement and whether a row
     * uses the save or the delete button. It also forms the NA_ event names.
     */
    public final String statusType;
    public final NativeAdLoader adManager;
    public StatusCallback itemListener;

    /**
     * Ad and content entries in display order. Every position RecyclerView passes indexes into
     * this list, so a rebuild through updateItems must be followed by a notify call.
     */
    public final ArrayList<ItemCountSource> items = new ArrayList<>();
    public Boolean isEnabled = false;

    /**
     * Created lazily by scheduleReload, bound to the Looper of the thread that first calls it.
     */
    public Handler handler;
    /**
     * Created on the first scheduleReload and reused while the data name stays the same; each call
     * cancels the queued runnable.
     */
    public ReloadRunnable pendingFilter;

    public MediaListAdapter(Context context, ArrayList<MediaItem> mediaList, String statusType, int layoutResId) {
        this.context = context;
        this.statusType = statusType;
        this.layoutResId = layoutResId;
        this.adManager = NativeAdLoader.getInstance(context);
        // Must run last because updateItems reads statusType.
        updateItems(mediaList);
    }

    /**
     * Return item count
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returns the view type of the item at the given position.
     *
     * @param position index of the item in {@link #items}.
     * @return ordinal of the item's type.
     */
    @Override
    public final int getItemViewType(int position) {
        ItemCountSource adapterType = this.items.get(position);
        // onBindViewHolder branches on this same value, and onCreateViewHolder picks a layout from
        // it.
        return EnumHelper.ordinal(adapterType.count());
    }

    /**
     * Binds a native ad or a media item to the given holder.
     *
     * @param holder   holder created by {@link #onCreateViewHolder}.
     * @param position index of the item in {@link #items}.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        ItemCountSource adapterType = this.items.get(position);

        int type = EnumHelper.ordinal(adapterType.count());
        // Zero marks a media row, and 1 or 2 an ad row; any other value leaves the holder as it
        // is.
        if (type != 0) {
            if (type == 1 || type == 2) {
                AdsViewHolder adsViewHolder = (AdsViewHolder) viewHolder;
                NativeAdItem bannerItem = (NativeAdItem) adapterType;
                adsViewHolder.item = bannerItem;
                MediaListAdapter adapter = adsViewHolder.adapter;

                // A freshly polled ad replaces the slot's old one, which is destroyed first. On a
                // slot's first fill the ad layout is made visible, because the branch below hides
                // it while the slot is empty.
                if (adapter.adManager != null && adapter.adManager.hasAdAvailable()) {
                    com.google.android.gms.ads.nativead.NativeAd nativeAd = adapter.adManager.pollAd();
                    if (nativeAd != null) {
                        if (bannerItem.nativeAd != null) {
                            bannerItem.nativeAd.destroy();
                        } else {
                            adsViewHolder.itemView.findViewById(R.id.native_ad_small_layout).setVisibility(View.VISIBLE);
                        }
                        bannerItem.nativeAd = nativeAd;
                    }
                }

                // Still empty means no ad was ready: the row collapses and an NA_<statusType>_1
                // event is logged. A filled slot logs _2 and shows its ad.
                if (bannerItem.nativeAd == null) {
                    if (adapter.statusType != null) {
                        EventLogger.logEvent(null, "NA_" + adapter.statusType + "_1");
                    }
                    adsViewHolder.itemView.findViewById(R.id.native_ad_small_layout).setVisibility(View.GONE);
                } else {
                    if (adapter.statusType != null) {
                        EventLogger.logEvent(null, "NA_" + adapter.statusType + "_2");
                    }
                    NativeAdView adView = adsViewHolder.itemView.findViewById(R.id.native_ad_small);
                    NativeAdLoader.populateNativeAdView(null, adView, bannerItem.nativeAd);
                }

            }
            return;
        }

        GridItemViewHolder imageViewHolder = (GridItemViewHolder) viewHolder;
        ContentItem mediaListItem = (ContentItem) adapterType;
        Context context = this.context;

        // isUri chooses whether Glide loads from a content Uri or from a File.
        if (mediaListItem.media.isUri) {
            Glide.with(context).load(mediaListItem.media.getUri()).into(imageViewHolder.coverImage);
        } else {
            RequestManager requestManager = Glide.with(context);
            File file = mediaListItem.media.getFile();
            requestManager.load(file).into(imageViewHolder.coverImage);
        }

        if (mediaListItem.media.isSaved) {
            imageViewHolder.haveLoad.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.haveLoad.setVisibility(View.GONE);
        }
        // In select mode the check icon shows and the list's own action button is hidden: delete
        // for saved lists, save for all others.
        if (mediaListItem.media.selectMode) {
            imageViewHolder.selectButton.setVisibility(View.VISIBLE);
            if (imageViewHolder.adapter.statusType.startsWith("saved")) {
                imageViewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                imageViewHolder.saveButton.setVisibility(View.GONE);
            }
        } else {
            imageViewHolder.selectButton.setVisibility(View.GONE);
            // Outside select mode, saved lists show delete when show_delete is nonzero. Other
            // lists show save only for unsaved items while ss_save is nonzero.
            if (imageViewHolder.adapter.statusType.startsWith("saved")) {

                if (AppConfig.remote.getLong("show_delete") != 0) {
                    imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
                }
            } else if (!mediaListItem.media.isSaved && AppConfig.remote.getLong("ss_save") != 0) {
                imageViewHolder.saveButton.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.saveButton.setVisibility(View.GONE);
            }
        }

        if (mediaListItem.media.isSelected) {
            imageViewHolder.selectButton.setImageResource(R.drawable.ic_selected);
        } else {
            imageViewHolder.selectButton.setImageResource(R.drawable.ic_noselect);
        }
        if (mediaListItem.media.isVideo) {
            imageViewHolder.videoPlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.videoPlay.setVisibility(View.GONE);
        }
        // Index 0 is the width and index 1 the height; both are applied as the cover's layout
        // size.
        if (mediaListItem.media.dimensions != null) {
            int[] dimensions = mediaListItem.media.dimensions;
            int width = dimensions[0];
            int height = dimensions[1];
            imageViewHolder.coverImage.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        // Listeners are rebuilt on every bind so they refer to the item shown now. The row and the
        // delete button share MediaItemClickListener and differ only in the final 0 or 1.
        imageViewHolder.itemView.setOnClickListener(new MediaItemClickListener(imageViewHolder, mediaListItem.media, mediaListItem, 0));
        imageViewHolder.deleteButton.setOnClickListener(new MediaItemClickListener(imageViewHolder, mediaListItem.media, mediaListItem, 1));
        imageViewHolder.saveButton.setOnClickListener(new SaveClickListener(imageViewHolder, mediaListItem.media, mediaListItem, context, 1));
        imageViewHolder.itemView.setOnLongClickListener(new MediaItemLongClickListener(imageViewHolder, mediaListItem.media));
    }

    /**
     * Inflates the item view for the given view type.
     *
     * @param parent   the {@link RecyclerView} the view is inflated into.
     * @param viewType index of the item's type.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The value from getItemViewType is mapped through EnumHelper.values(3): 2 gives the small
        // ad layout, 3 the top ad layout, and anything else a media row.
        int itemViewType = EnumHelper.values(3)[viewType];
        if (itemViewType == 2) {
            return new AdsViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.ad_native_small, parent, false));
        } else if (EnumHelper.values(3)[viewType] == 3) {
            return new AdsViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.ad_native_top, parent, false));
        } else {
            return new GridItemViewHolder(this, LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false));
        }
    }

    /**
     * Rebuilds the item list, inserting native ad items unless ads are removed
     */
    public final void updateItems(ArrayList<MediaItem> mediaList) {
        // Example: savedImage with save_native 4 and ten media gives C0–C3, ad, C4–C7, ad, C8, C9,
        // which is twelve entries. statusImage with ss_native nonzero gives one ad then all media,
        // and an empty list gives nothing.
        this.items.clear();
        for (int i = 0; i < mediaList.size(); i++) {
            // Checked for each item, so a VIP user gets content entries only.
            if (!BillingManager.isVip) {
                String str = this.statusType;
                // Status lists get at most one ad, placed before the first item, and only while
                // ss_native is nonzero. Saved lists get one every save_native items, none at 0.
                if (i == 0 && str.contains("tatus")) { // all status (b and regular)
                    if (AppConfig.remote.getLong("ss_native") != 0) {
                        this.items.add(new NativeAdItem());
                    }
                } else if (str.startsWith("saved") && i != 0 && AppConfig.remote.getLong("save_native") != 0
                        && (i % AppConfig.remote.getLong("save_native") == 0)) {
                    this.items.add(new BannerItem());
                }
            }
            this.items.add(new ContentItem(mediaList.get(i)));
        }
    }

    /**
     * Notifies the observer for every item whose type value is 1
     */
    public final void removeAds() {
        // Only asks RecyclerView to rebind those rows; the items list keeps every entry.
        for (int i = 0; i < this.items.size(); i++) {
            if (EnumHelper.equal(this.items.get(i).count(), 1)) {
                notifyItemChanged(i);
            }
        }
    }

    public final void reloadData(String dataName) {
        // A full rebuild, so a whole-set notice is sent instead of per-item changes.
        updateItems(StatusDataStore.getInstance().getList(dataName));
        notifyDataSetChanged();
    }

    public final void scheduleReload(String dataName) {
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Debounce: each call removes the queued runnable and posts again 200 ms later. For
        // example, calls at 0 ms and 150 ms give one run at 350 ms.
        if (this.pendingFilter != null) {
            this.handler.removeCallbacks(this.pendingFilter);
        }
        // A new runnable is made only when the name changes, so the last name requested is the one
        // that runs.
        if (this.pendingFilter == null || !this.pendingFilter.dataName.equals(dataName)) {
            this.pendingFilter = new ReloadRunnable(29, this, dataName);
        }
        this.handler.postDelayed(this.pendingFilter, 200L);
    }
}
