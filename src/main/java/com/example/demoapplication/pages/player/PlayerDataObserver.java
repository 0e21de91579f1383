/*
 * Watches two LiveData streams for the player screen, with the type picking which one. Type 0
 * takes a Map deletion message whose "dataName" matches this screen's mediaName. It removes the
 * current page from the adapter, fixes position and the counter, and points currentMedia and
 * onAdPage at the page that is now shown. Any other type takes the Integer page counter. Every N
 * counts, with N read from remote config, it either shows an interstitial (whose AdCallback resets
 * the counter) or inserts a native ad page just after the visible page. It reads and writes the
 * activity's pagerAdapter, position, counter, isFirstLoad, currentMedia and onAdPage fields.
 */
package com.example.demoapplication.pages.player;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.EventLogger;
import com.example.demoapplication.Ads.InterstitialAdManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import config.AppConfig;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerDataObserver implements Observer {
    public final int type;
    public final PlayerActivity activity;

    public PlayerDataObserver(PlayerActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data)
    {
        Integer zero = 0;
        int type = this.type;
        PlayerActivity activity = this.activity;
        switch (type) {
            case 0:
                if (data instanceof Map) {
                    Map map = (Map) data;
                    // The map must hold "dataName" and an Integer "position". Messages meant for
                    // another screen's mediaName are ignored.
                    if (map.get("dataName").toString().equals(activity.mediaName)) {
                        int position = (Integer) map.get("position");
                        // When only one page is left, deleting it would leave an empty pager, so
                        // the activity closes instead.
                        if (activity.pagerAdapter.getItemCount() == 1) {
                            activity.finish();
                        } else if (position >= 0 && position < activity.pagerAdapter.getItemCount() + 1) {
                            // The map's position only gates this branch; the page actually removed
                            // is activity.position, the one on screen.
                            PlayerAdapter adapter = activity.pagerAdapter;
                            int current = activity.position;
                            adapter.items.remove(current);
                            adapter.notifyItemRemoved(current);
                            // If the last page was removed, position now equals the item count and
                            // must step back. For example, with 5 items at position 4, removal
                            // leaves 4 items, so position becomes 3 and adjustCounter(false) runs.
                            // Otherwise the next page slides into the same index and
                            // adjustCounter(true) runs.
                            if (activity.position == activity.pagerAdapter.getItemCount()) {
                                --activity.position;
                                activity.adjustCounter(false);
                            } else {
                                activity.adjustCounter(true);
                            }

                            ListItem item = activity.pagerAdapter.getItem(activity.position);
                            if (item != null) {
                                // An ad page leaves currentMedia at its previous value and only
                                // sets onAdPage.
                                if (item instanceof AdItem) {
                                    activity.onAdPage = true;
                                } else {
                                    activity.onAdPage = false;
                                    // currentMedia is cleared first, so a page type other than 1
                                    // or 2 leaves it null.
                                    activity.currentMedia = null;
                                    if (item.getType() == 1) {
                                        activity.currentMedia = ((ImageItem) item).file;
                                    } else if (item.getType() == 2) {
                                        activity.currentMedia = ((VideoItem) item).file;
                                    }
                                }
                            }
                        }
                    }
                }

                return;
            default:
                {
                    Integer count = (Integer) data;
                    boolean isImage = activity.mediaName.endsWith("Image");
                    AtomicBoolean isFirstLoad = activity.isFirstLoad;
                    MutableLiveData<Integer> counter = activity.counter;
                    // A count of 0 never triggers ads. Because mediaName cannot end in both
                    // "Image" and "Video", at most one of the two ad blocks runs per change.
                    if (isImage && count.intValue() != 0) {
                        // A zero image_ads value turns image ads off and also keeps the modulo
                        // below from dividing by zero.
                        if (AppConfig.remote.getLong("image_ads") == 0L) {
                            return;
                        }

                        // Only multiples pass. With image_ads = 3, counts 3, 6 and 9 continue,
                        // while 4 returns here.
                        if (count.intValue() % AppConfig.remote.getLong("image_ads") != 0L) {
                            return;
                        }

                        // A nonzero image_inter_na picks a full-screen interstitial over an inline
                        // native ad page.
                        if (AppConfig.remote.getLong("image_inter_na") != 0L) {
                            if (InterstitialAdManager.getInstance(activity) != null) {
                                InterstitialAdManager.getInstance(activity).showAd(activity, new AdCallback(this, 0));
                            } else {
                                EventLogger.logEvent(null, "IN_" + PlayerDataObserver.class.getSimpleName() + "_5");
                            }
                        } else {
                            if (count.intValue() < 0) {
                                counter.setValue(zero);
                                return;
                            }

                            RecyclerView.LayoutManager layoutManager = activity.pager.getLayoutManager();
                            View childAt = activity.pager.getChildAt(0);
                            layoutManager.getClass();
                            // The pager's first attached child is taken as the visible page. Its
                            // adapter position plus one is the slot right after it, so a child at
                            // position 4 gives insertAt 5.
                            int insertAt = layoutManager.getPosition(childAt) + 1;
                            // Skips insertion when an ad page already sits at insertAt, so two
                            // such ads are not placed back to back.
                            if (insertAt >= 0 && insertAt < activity.pagerAdapter.getItemCount()
                                    && activity.pagerAdapter.getItem(insertAt) instanceof AdItem) {
                                return;
                            }

                            // pollAd takes an ad from the loader. When none is ready, the event is
                            // logged and no page is inserted.
                            com.google.android.gms.ads.nativead.NativeAd nativeAd = NativeAdLoader.getInstance(activity).pollAd();
                            if (nativeAd == null) {
                                EventLogger.logEvent(null, "NA_PlayerActivity_1");
                                return;
                            }

                            AdItem adItem;
                            // getAndSet runs first, so the first-load flag is cleared on the first
                            // insertion whatever play_native_diff says. Only that first inserted
                            // ad can ever be a NativeAdItem.
                            if (isFirstLoad.getAndSet(false) && AppConfig.remote.getLong("play_native_diff") != 0L) {
                                adItem = new NativeAdItem(0);
                            } else {
                                adItem = new AdItem();
                            }

                            adItem.ad = nativeAd;
                            adItem.loaded = false;
                            PlayerAdapter adapter = activity.pagerAdapter;
                            // Inserting shifts later pages up by one, and notifyItemInserted tells
                            // the pager so that its positions match the list.
                            adapter.items.add(insertAt, adItem);
                            adapter.notifyItemInserted(insertAt);
                        }
                    }

                    // The video path uses video_inter, checked for zero before the modulo, in the
                    // same every-N way as the image path.
                    if (activity.mediaName.endsWith("Video") && count.intValue() != 0
                            && AppConfig.remote.getLong("video_inter") != 0L
                            && count.intValue() % AppConfig.remote.getLong("video_inter") == 0L) {
                        if (AppConfig.remote.getLong("video_inter_na") != 0L) {
                            InterstitialAdManager adManager = InterstitialAdManager.getInstance(activity);
                            if (adManager != null) {
                                adManager.showAd(activity, new AdCallback(this, 1));
                            } else {
                                EventLogger.logEvent(null, "IN_" + PlayerDataObserver.class.getSimpleName() + "_5");
                            }
                        } else if (count.intValue() < 0) {
                            counter.setValue(zero);
                        } else {
                            RecyclerView.LayoutManager layoutManager = activity.pager.getLayoutManager();
                            View childAt = activity.pager.getChildAt(0);
                            layoutManager.getClass();
                            int insertAt = layoutManager.getPosition(childAt) + 1;
                            // This is the inverse of the image path's skip test: the ad is
                            // inserted only when insertAt is out of range or does not already hold
                            // an AdItem.
                            if (insertAt < 0 || insertAt >= activity.pagerAdapter.getItemCount()
                                    || !(activity.pagerAdapter.getItem(insertAt) instanceof AdItem)) {
                                com.google.android.gms.ads.nativead.NativeAd nativeAd = NativeAdLoader.getInstance(activity).pollAd();
                                if (nativeAd == null) {
                                    EventLogger.logEvent(null, "NA_PlayerActivity_1");
                                } else {
                                    AdItem adItem;
                                    if (isFirstLoad.getAndSet(false) && AppConfig.remote.getLong("play_native_diff") != 0L) {
                                        adItem = new NativeAdItem(1);
                                    } else {
                                        adItem = new AdItem();
                                    }

                                    adItem.ad = nativeAd;
                                    adItem.loaded = false;
                                    PlayerAdapter adapter = activity.pagerAdapter;
                                    adapter.items.add(insertAt, adItem);
                                    adapter.notifyItemInserted(insertAt);
                                }
                            }
                        }
                    }
                    return;
                }
        }

    }
}
