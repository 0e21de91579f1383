/*
 * Builds a RecyclerView list from the media files stored in StatusDataStore under a key, and binds
 * each entry according to its type ordinal. Images load through Glide, videos are set on the
 * holder's ExoPlayer, and native ads are filled into a NativeAdView. getItemViewType() returns the
 * ordinal, onCreateViewHolder() maps it to a layout and holder class, and onBindViewHolder() casts
 * by the same ordinal, so these three must stay in step. The loop setting is read once at
 * construction. Attaching a holder to the window starts its player and detaching it pauses the
 * player.
 */
package com.example.demoapplication.pages.player;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;

import com.bumptech.glide.Glide;
import com.example.demoapplication.Ads.EmptyVideoEndListener;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.StatusDataStore;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzcbn;

import ads.u2_2;

import enums.EnumHelper;

import java.util.ArrayList;

import media.MediaItem;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import com.google.android.gms.ads.VideoController;

/**
 * Adapter for the player list. It handles image, video and native ad items;
 * each kind of item uses its own layout.
 */
public final class PlayerAdapter extends RecyclerView.Adapter<PlayerHolder> {
    /**
     * Raw list of ListItem subclasses, where a position in this list is the adapter position. The
     * constructor fills it with VideoItem or ImageItem entries, while onBindViewHolder() also
     * casts entries of ad types to AdItem.
     */
    public final ArrayList items = new ArrayList<>();
    public final Context context;
    /**
     * Read once in the constructor from the "loopPlay" preference, which defaults to false, so a
     * later change to that preference does not reach an adapter that already exists.
     */
    public final boolean loopPlay;

    public PlayerAdapter(Context context, String extraFiles) {
        new ArrayList<>();
        // The key selects which stored list is shown. Each entry is cast to MediaItem below, so
        // the list must hold only MediaItem objects.
        ArrayList files = StatusDataStore.getInstance().getList(extraFiles);

        // The item class is chosen once from the key's suffix, not per file: a key ending in
        // "Video" wraps every file in VideoItem, and any other key wraps every file in ImageItem.
        if (extraFiles.endsWith("Video")) {
            for (int i = 0; i < files.size(); i++) {
                items.add(new VideoItem((MediaItem) files.get(i)));
            }
        } else {
            for (int i = 0; i < files.size(); i++) {
                items.add(new ImageItem((MediaItem) files.get(i)));
            }
        }

        this.loopPlay = CompositeHelper.getInstance(context).getBooleanPref("loopPlay", false);
        this.context = context;
    }

    public final ListItem getItem(int position) {
        // Out-of-range positions give null here, whereas getItemId(), getItemViewType() and
        // onBindViewHolder() index the list directly
        // and throw.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return (ListItem) items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is recomputed from the item's hashCode on every call rather than stored, so it is
        // only as stable and as distinct as that hashCode.
        return ((ListItem) items.get(position)).hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the ordinal of the item's type. onCreateViewHolder() receives this value
        // and must create the holder class that onBindViewHolder() casts to for the same ordinal:
        // image holder for 0, video holder for 1, ad holder for 2 and 3.
        return EnumHelper.ordinal(((ListItem) items.get(position)).getType());
    }

    @Override
    public final void onBindViewHolder(PlayerHolder holder, int position) {
        ListItem item = (ListItem) this.items.get(position);
        switch (EnumHelper.ordinal(item.getType())) {
            case 0: {
                ContentViewHolderImage contentViewHolderImage = (ContentViewHolderImage) holder;
                ImageItem imageItem = (ImageItem) item;
                // The holder's context is set first because the Glide.with() calls below read it
                // from the holder.
                contentViewHolderImage.context = this.context;
                MediaItem mediaItem = imageItem.file;
                // An item with no file returns without loading anything into the image view.
                if (mediaItem != null) {
                    // Document-backed items load through their content Uri, while plain files are
                    // passed to Glide as a path string.
                    if (mediaItem.isUri) {
                        Uri uri = imageItem.file.getDocumentFile().getUri();
                        ImageView view = contentViewHolderImage.image;
                        view.setVisibility(View.VISIBLE);
                        Glide.with(contentViewHolderImage.context).load(uri).into(view);
                        return;
                    }
                    String path = imageItem.file.getFile().getPath();
                    ImageView imageView = contentViewHolderImage.image;
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(contentViewHolderImage.context).asDrawable().load(path).into(imageView);
                    return;
                }
                return;
            }
            case 1: {
                VideoPlayerHolder videoPlayerHolder = (VideoPlayerHolder) holder;
                VideoItem videoItem = (VideoItem) item;
                boolean loopPlay =
                    this.loopPlay;
                ExoPlayer player = videoPlayerHolder.player;
                // A holder without a player gets nothing bound, not even the loop listener.
                if (player != null) {
                    // The loop listener is attached once per holder while loopPlay is set.
                    if (loopPlay && videoPlayerHolder.loopListener == null) {
                        player.addListener(videoPlayerHolder.loopListener = new VideoPlayerListener(videoPlayerHolder));
                    }
                    // A document file is set by its content Uri. A plain path is parsed into a Uri
                    // with no scheme: for example, "/storage/x.mp4" gives a Uri whose path is that
                    // string. setMediaItem() is the only player call made here; startPlayer() is
                    // invoked from onViewAttachedToWindow().
                    if (videoItem.file.isUri) {
                        Uri uri = videoItem.file.getDocumentFile().getUri();
                        ExoPlayer mediaPlayer = videoPlayerHolder.player;
                        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder();
                        builder.setUri(uri);
                        mediaPlayer.setMediaItem(builder.build());
                        return;
                    }
                    String path = videoItem.file.getFile().getPath();
                    ExoPlayer mediaPlayer = videoPlayerHolder.player;
                    androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder();
                    // A null path still builds and sets a MediaItem, with a null Uri, rather than
                    // skipping the call.
                    if (path != null) {
                        Uri parse = Uri.parse(path);
                        builder.setUri(parse);
                    } else {
                        builder.setUri((Uri) null);
                    }
                    mediaPlayer.setMediaItem(builder.build());
                    return;
                }
                return;
            }
            case 2:
            case 3: {
                // Replacement needs both an ad queued in the loader and a non-null ad on this item
                // that is already marked loaded. The old ad is destroyed before its slot is
                // reused, and loaded is reset so the native_old log below does not fire.
                if (NativeAdLoader.getInstance(this.context).hasAdAvailable()) {
                    AdItem adItem = (AdItem) item;
                    NativeAd oldAd = adItem.ad;
                    // Replace an ad that was already shown with a fresh one
                    if (oldAd != null && adItem.loaded) {
                        oldAd.destroy();
                        adItem.ad = NativeAdLoader.getInstance(this.context).pollAd();
                        adItem.loaded = false;
                    }
                } else {
                    EventLogger.logEvent(null, "NA_PlayerActivity_1");
                }
                AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
                adsViewHolder.adData = (AdItem) item;
                AdItem adItem3 = (AdItem) item;
                // loaded is still true here only when an ad shown earlier was not replaced, so
                // "native_old" marks a repeat showing. For example, a first bind sees loaded false
                // and logs nothing. A later bind with an ad queued replaces the ad and logs
                // nothing, and a later bind with none queued logs "native_old". loaded is then set
                // to true for the next bind.
                if (adItem3.loaded) {
                    EventLogger.logEvent(null, "native_old");
                }
                adItem3.loaded = true;
                NativeAd nativeAd = adItem3.ad;
                NativeAdView nativeAdView =
                    (NativeAdView) adsViewHolder.itemView.findViewById(R.id.native_ad_view);
                // When the item holds no ad, no assets are registered on the view and no NativeAd
                // is assigned to it.
                if (nativeAd != null) {
                    EventLogger.logEvent(null, "NA_PlayerActivity_2");
                    // Asset views are registered and filled before setNativeAd(), which is the
                    // order the Google Mobile Ads SDK expects so it can track clicks and
                    // impressions on them.
                    MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
                    nativeAdView.setMediaView(mediaView);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    ImageView imageView2 = (ImageView) nativeAdView.findViewById(R.id.ad_app_icon);
                    imageView2.setClipToOutline(true);
                    nativeAdView.setIconView(imageView2);
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    mediaView.setMediaContent(nativeAd.getMediaContent());
                    // A missing body or call to action stays INVISIBLE and keeps its space, while
                    // a missing icon is GONE and takes no space.
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    u2_2 mediaContent = (u2_2) nativeAd.getMediaContent();
                    // An ad without media content has no video controller to bind.
                    if (mediaContent == null) {
                        return;
                    }
                    VideoController controller = mediaContent.b;
                    zzbgf zzbgfVar = mediaContent.a;
                    // A RemoteException from the zzh() lookup is logged, and binding carries on to
                    // the check below.
                    try {
                        if (zzbgfVar.zzh() != null) {
                            controller.b(zzbgfVar.zzh());
                        }
                    } catch (RemoteException e) {
                        zzcbn.zzh("Exception occurred while getting video controller", e);
                    }
                    boolean hasVideoContent = false;
                    // controller.b is read while holding controller.a's monitor.
                    // EmptyVideoEndListener is handed to controller.a(...) only when that field
                    // was found set.
                    synchronized (controller.a) {
                        if (controller.b != null) {
                            hasVideoContent = true;
                        }
                    }
                    if (hasVideoContent) {
                        controller.a(new EmptyVideoEndListener());
                    }
                }
            }
        }
    }

    @Override
    public final PlayerHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each view type from getItemViewType() is mapped through EnumHelper.values(4). Mapped values 3 and 4
        // give the two ad layouts, 1 gives the image layout, and any other value gives the video
        // layout.
        if (EnumHelper.values(4)[viewType] == 3) {
            // Ad holders receive the adapter's context, while image and video holders get only the
            // inflated view. Every layout is inflated with attachToRoot false, so RecyclerView
            // attaches it itself.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ad_native_full_screen, recyclerView, false);
            return new AdsViewHolder(this.context, inflate);
        }
        if (EnumHelper.values(4)[viewType] == 4) {
            View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ad_native_full_screen_bottom, recyclerView, false);
            return new AdsViewHolder(this.context, inflate2);
        }
        if (EnumHelper.values(4)[viewType] == 1) {
            View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.fragment_player, recyclerView, false);
            return new ContentViewHolderImage(inflate3);
        } else {
            View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.fragment_player_video, recyclerView, false);
            return new VideoPlayerHolder(inflate3);
        }
    }

    /**
     * Starts the player of a page that comes on screen.
     */
    @Override
    public final void onViewAttachedToWindow(PlayerHolder holder) {
        holder.startPlayer();
    }

    /**
     * Pauses the player of a page that leaves the screen.
     */
    @Override
    public final void onViewDetachedFromWindow(PlayerHolder holder) {
        holder.pausePlayer();
    }
}
