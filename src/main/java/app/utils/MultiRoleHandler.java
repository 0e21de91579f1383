/*
 * Packs many unrelated roles into one class: each constructor sets `kind` and fills the untyped
 * slots `primary` and `secondary`, and each method casts those slots to the types its role needs.
 * The roles shown are a hex digest cache for image cache keys, a bitmap pool strategy keyed by
 * size and config, a media source listener that remaps window and period ids before posting events
 * to a handler, a program stream timestamp search, billing receiver registration, a Recaptcha site
 * key continuation, status screen callbacks, a field spec builder and a prefix or config lookup. A
 * method called on a handler built for another role fails with a ClassCastException at its first
 * cast.
 */
package app.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.C;

import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusCallback;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.gms.internal.firebase_auth_api.zzab;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzaha;
import com.google.android.gms.internal.firebase_auth_api.zzj;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.imagecache.DigestWrapper;
import app.status.StatusFragment;

import support.Checks;
import support.ConfigCache;
import support.EventLogger;
import support.MeasurementHost;
import support.ValueLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import resource.AnimatedResource;

import mediautil.ByteConstants;
import mediautil.TimeAdjuster;
import mediautil.TimerRunnable;

import com.google.common.base.Preconditions;


import playback.ConcatTimeline;
import playback.DrmEventTask;
import playback.LoadErrorTask;
import playback.LoadEventTask;
import playback.SourceHolder;
import playback.SourceList;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import lru.GroupedLinkedMap;

import source.LoadData;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventListener;

import media.MediaItem;

import review.ReviewFlow;
import com.google.android.play.core.review.ReviewInfo;

import encoding.FieldSpec;
import fieldmeta.FieldTag;
import fieldmeta.FieldTagKind;

/**
 * Only then, toString and zza branch on kind; every other method relies on the slot types set by
 * the constructor used.
 */
public final class MultiRoleHandler implements SourceEventListener, drm.DrmEventListener, extractor.TimestampSearcher, bitmappool.PoolStrategy, StatusCallback, hooks.Hook, zzo, ValueLookup, ReviewFlow, Continuation {
    /**
     * Role selector set by the constructors, for example 5 for the timestamp search, 8 for billing
     * and 18 for a prefixed tag.
     */
    public int kind;

    /**
     * First role slot, such as the digest cache, the key pool, the source holder, the
     * TimeAdjuster, the Context or the tag string.
     */
    public Object primary;

    /**
     * Second role slot, such as the digest pool, the GroupedLinkedMap, the SourceList, the
     * PacketBuffer, the billing receiver or the prefix.
     */
    public Object secondary;

    /**
     * Returns the hex digest for a cache key, reusing a cached string when there is one; otherwise
     * borrows a DigestWrapper from the pool in secondary, feeds it the key, hex-encodes the hash
     * and stores the result in the SizedCache in primary.
     */
    public final String computeHexDigest(com.bumptech.glide.load.Key msgDigest) {
        String digest;
        // Each cache access locks the cache object itself, so reads and writes from different
        // threads do not interleave.
        synchronized ((imageutil.SizedCache) this.primary) {
            ///1. 存在现成的摘要.
            digest = (String) ((imageutil.SizedCache) this.primary).get(msgDigest);
        }
        if (digest == null) {
            //2. 不存在**现成的摘要**
            DigestWrapper messageDigest = (DigestWrapper) ((pools.ObjectPool) secondary).acquire();

            // Stops at once if the pool hands back no wrapper, before the key is written into it.
            com.bumptech.glide.util.Preconditions.checkNotNull(messageDigest);
            try {
                ///2.1 把当前的键更新到缓冲中.
                msgDigest.updateDiskCacheKey(messageDigest.digest);
                //2.2 计算更新后的摘要.
                byte[] digestBytes = messageDigest.digest.digest();

                // HEX_BUFFER is one static array shared by all callers, so filling it and copying
                // it into a String both happen under its lock; new String(char[]) copies, so later
                // overwrites do not change the returned digest.
                char[] hexBuffer = imageutil.ImageUtil.HEX_BUFFER;
                synchronized (hexBuffer) {
                    //2.3 调整字符数组.
                    for (int index = 0; index < digestBytes.length; ++index) {
                        // Masking turns a signed byte into 0..255; for byte -81 this gives 175,
                        // whose high nibble 10 and low nibble 15 pick the characters at those
                        // indexes of HEX_CHARS.
                        int byteValue = digestBytes[index] & 255;
                        // Each byte fills two chars, so byte i writes slots 2i and 2i+1.
                        int charBufferIndex = index * 2;
                        char[] hexCharMap = imageutil.ImageUtil.HEX_CHARS;
                        hexBuffer[charBufferIndex] = hexCharMap[byteValue >>> 4];
                        hexBuffer[charBufferIndex + 1] = hexCharMap[byteValue & 15];
                    }
                    digest = new String(hexBuffer);
                }
            } finally {
                ((pools.ObjectPool) secondary).release(messageDigest);
            }
        }
        // Stores the digest so the next call with an equal key finds it in step 1 and skips
        // hashing.
        synchronized ((imageutil.SizedCache) this.primary) {
            ((imageutil.SizedCache) this.primary).put(msgDigest, digest);
        }

        return digest;
    }

    /**
     * Builds a size label for logs from the bracketed width and height parts, followed by the
     * config's string form.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder builder = text.Strings.builder("[", width, "x", height, "], ");
        builder.append(config);
        return builder.toString();
    }

    /**
     * For kind 22 this continues a site key fetch and yields the Recaptcha client task; for any
     * other kind it ignores the task and returns what the Callable in primary returns.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 22:
                String tenantId = (String) primary;
                // A failed fetch is turned into a failed task holding an AuthFailure with the same
                // message; checkNotNull throws if the exception or its message is null.
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    String message = exception.getMessage();
                    Preconditions.checkNotNull(message);
                    return Tasks.forException(new authcore.AuthFailure(message));
                }

                zzaha response = (zzaha) task.getResult();
                String content = response.zzb();
                // When content fails this check, the tenant has no site key and the chain fails
                // with that message.
                if (zzac.zzd(content)) {
                    ///1.1 content为空的情况下
                    String errorMessage = "No Recaptcha Enterprise siteKey configured for tenant/project "
                            .concat(String.valueOf(tenantId));
                    return Tasks.forException(new authcore.AuthFailure(errorMessage));
                }

                /// A. 从content中解析出`site key`
                List<String> parts = zzab.zzb(zzj.zzb('/')).zzd(content);
                // Only exactly four parts are accepted, and the key is the fourth; a list of three
                // or five parts yields null and fails below.
                String siteKey = parts.size() != 4 ? null : parts.get(3);
                if (TextUtils.isEmpty(siteKey)) {
                    /// A.1 `site key`为空.
                    String errorMessage = "Invalid siteKey format ".concat(String.valueOf(content));
                    return Tasks.forException(new Exception(errorMessage));
                }

                // Priority 4 is Log.INFO, so the success line is written only when INFO is enabled
                // for this tag.
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + tenantId);
                }

                // The response is kept on the cache before the client is requested, and
                // ensureActive runs before the app context is used.
                recaptcha.SiteKeyCache handler = (recaptcha.SiteKeyCache) secondary;
                handler.config = response;
                appcore.AppInstance app = (appcore.AppInstance) handler.app;
                app.ensureActive();
                Task<RecaptchaTasksClient> client = Recaptcha.getTasksClient((Application) app.context, siteKey);

                recaptcha.SiteKeyCache cache = (recaptcha.SiteKeyCache) secondary;
                String webProjectId = (String) primary;
                ((Map) cache.clients).put(webProjectId, client);

                return client;
            default:
                return ((Callable) primary).call();
        }
    }

    @Override
    public String toString() {
        // Kind 10 handlers are built by the default branch of the two-int constructor, so they
        // print the GroupedLinkedMap in secondary under the AttributeStrategy label.
        switch (kind) {
            case 10:
                return "AttributeStrategy:\n  " + secondary;
            default:
                return super.toString();
        }
    }

    /**
     * Kind 8 only: unregisters the receiver held by the receiver's owner, and only when it is
     * flagged as registered, so a second call just logs.
     */
    public void unregisterBillingReceiver() {
        billing.BillingReceiver receiver = (billing.BillingReceiver) secondary;
        Context context = (Context) primary;
        synchronized ((billing.BillingReceiver) (receiver)) {
            // The flag is read and cleared under the receiver's lock, keeping it in step with
            // registerBillingReceiver.
            if (((billing.BillingReceiver) (receiver)).registered) {
                context.unregisterReceiver((billing.BillingReceiver) ((billing.BillingReceiver) (receiver)).owner.secondary);
                ((billing.BillingReceiver) (receiver)).registered = false;
            } else {
                zzb.zzk("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
    }

    @Override
    public String describe(Bitmap bitmap) {
        // Uses the bitmap's own size and config, so it prints the same label describeSize gives
        // for those values.
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Keys come from the KeyPool in primary instead of being allocated on each lookup.
        bitmappool.SizeKey key = (bitmappool.SizeKey) ((bitmappool.KeyPool) primary).obtain();
        key.width = width;
        key.height = height;
        key.config = config;

        return (Bitmap) ((GroupedLinkedMap) secondary).get(key);
    }

    @Override
    public void put(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        keypool.KeyPoolBase keyPool = (bitmappool.KeyPool) this.primary;

        bitmappool.SizeKey key = (bitmappool.SizeKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;

        ((GroupedLinkedMap) this.secondary).put(key, bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return (Bitmap) ((GroupedLinkedMap) this.secondary).removeLast();
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // The pool's accounting uses ImageUtil's byte size for the bitmap.
        return imageutil.ImageUtil.getSize(bitmap);
    }

    @Override
    public void run() {
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) secondary).eventHandler;
            // The final argument 0 is the only thing telling this task apart from the canceled (2)
            // and completed (1) tasks built below.
            LoadEventTask event = new LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 0);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) secondary).eventHandler;
            LoadEventTask event = new LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 2);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) secondary).eventHandler;
            LoadEventTask event = new LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 1);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) secondary).eventHandler;
            LoadErrorTask event = new LoadErrorTask(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled, 0);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }


    @Override
    public void onItemClick(int position) {
        StatusFragment fragment = (StatusFragment) secondary;
        String name = (String) primary;

        Intent intent = new Intent(fragment.getContext(), PlayerActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }

    @Override
    public Task launchReview(RateActivity rateActivity, ReviewInfo reviewInfo) {
        if (reviewInfo != (ReviewInfo) secondary) {
            return Tasks.forException(new com.google.android.play.core.review.ReviewException(-2));
        }
        return Tasks.forResult(null);
    }

    /**
     * Requires API 28 or later, where ImageDecoder and AnimatedImageDrawable exist; a still image
     * is rejected with an IOException instead of being wrapped.
     */
    public static AnimatedResource decodeAnimatedImage(ImageDecoder.Source source, int backgroundColor, int maxFrameSize, com.bumptech.glide.load.Options strategy) throws IOException {
        // 从ImageDecoder.Source获得的结果是Drawable而不是Bitmap
        Drawable decoded = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(backgroundColor, maxFrameSize, strategy));

        // 不是动画图片时失败
        if (!(decoded instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + decoded);
        }

        return new AnimatedResource((AnimatedImageDrawable) decoded, 2);
    }

    /**
     * Scans the peeked bytes for pack headers and their SCR timestamps to locate the target time.
     */
    @Override
    public extractor.SearchResult search(extractor.StreamInput extractorInput, long targetTime) throws IOException {
        // Raw SCR values go through this adjuster before being compared with targetTime.
        TimeAdjuster timestampAdjuster = (TimeAdjuster) primary;
        long startPosition = extractorInput.position();
        // Searches at most 20000 bytes from the current position; with length 50000 and position
        // 45000 the window is 5000 bytes.
        int limit = (int) Math.min(20000L, extractorInput.length() - startPosition);

        ((mediautil.PacketBuffer) secondary).resize(limit);
        // The search works only on this copy in the PacketBuffer; offsets in results are added to
        // startPosition to make them absolute.
        extractorInput.peek(0, ((mediautil.PacketBuffer) secondary).data, limit);

        // lastScrValuePosition is where scanning resumed after the last parsed pack;
        // lastScrValueEnd is the offset just past the last SCR that was still below the target.
        int lastScrValuePosition = -1;
        int lastScrValueEnd = -1;
        // TIME_UNSET is used throughout as "no SCR seen yet".
        long lastScrTime = C.TIME_UNSET;
        while (true) {
            mediautil.PacketBuffer temp = (mediautil.PacketBuffer) secondary;
            // Under four bytes no start code can follow: return type -2 with the last SCR time and
            // the offset after its pack, or NONE if no SCR was read.
            if (temp.limit - temp.position < 4) {
                if (lastScrTime != C.TIME_UNSET) {
                    return new extractor.SearchResult(-2, lastScrTime, startPosition + lastScrValuePosition);
                }
                return extractor.SearchResult.NONE;
            }

            // 442 (0x1BA) 是包头的起始码.
            if (psutil.PackUtil.peekInt(temp.position, temp.data) != 442) {
                // Not a pack header, so slide one byte and test again.
                temp.skip(1);
                continue;
            } else {
                temp.skip(4);
                long scrValue = psreader.ScrReader.readScr(temp);
                // A pack whose SCR reads as TIME_UNSET leaves the saved state untouched and is
                // only skipped over.
                if (scrValue != C.TIME_UNSET) {
                    long scrTime = timestampAdjuster.adjust(scrValue);
                    // The first SCR past the target decides the result: with no earlier SCR the
                    // target lies before this window (type -1, start position); otherwise the seek
                    // point is just after the previous SCR.
                    if (scrTime > targetTime) {
                        if (lastScrTime == C.TIME_UNSET) {
                            return new extractor.SearchResult(-1, scrTime, startPosition);
                        }
                        return extractor.SearchResult.found(startPosition + lastScrValueEnd);
                    }
                    // Close enough counts as found: with target 1050000 an SCR of 1000000 gives
                    // 1100000 and returns here, while 900000 gives 1000000 and scanning continues.
                    if (100000 + scrTime > targetTime) {
                        return extractor.SearchResult.found(startPosition + temp.position);
                    }
                    lastScrValueEnd =  temp.position;
                    lastScrTime = scrTime;
                }
            }

            int streamEnd;
            int length;
            int oldLimit = temp.limit;
            // Skipping the rest of the pack header needs ten bytes; any shortage here or below
            // jumps to the limit, which ends the loop on the next check.
            if (temp.limit - temp.position < 10) {
                temp.setPosition(oldLimit);
            } else {
                temp.skip(9);
                // The low three bits of the tenth byte give how many more header bytes to skip; a
                // byte of 0xFA gives 2.
                length = temp.readUnsignedByte() & 7;
                if (temp.limit - temp.position < length) {
                    temp.setPosition(oldLimit);
                } else {
                    temp.skip(length);
                    if (temp.limit - temp.position >= 4) {
                        // A block starting with 443 carries a two-byte length and is skipped
                        // whole.
                        if (psutil.PackUtil.peekInt(temp.position, temp.data) == 443) {
                            temp.skip(4);
                            length = temp.readUnsignedShort();
                            if (temp.limit - temp.position < length) {
                                temp.setPosition(oldLimit);
                            } else {
                                temp.skip(length);
                            }
                        }
                        // Then skips each following packet whose start code begins with the
                        // 0x000001 prefix, other than 442 and 441, by its two-byte length; it
                        // stops at the next pack header, at 441, at non-start-code bytes or with
                        // under four bytes left.
                        while (true) {
                            streamEnd = temp.limit;
                            if (streamEnd - temp.position < 4) {
                                break;
                            }
                            int startCode = psutil.PackUtil.peekInt(temp.position, temp.data);
                            if (startCode != 442 && startCode != 441 && startCode >>> 8 == 1) {
                                temp.skip(4);
                                if (temp.limit - temp.position < 2) {
                                    temp.setPosition(oldLimit);
                                    break;
                                }
                                length = temp.readUnsignedShort();
                                streamEnd = temp.position + length;
                                // A length running past the data is clamped to the limit, so the
                                // position never leaves the buffer.
                                streamEnd = Math.min(temp.limit, streamEnd);
                                temp.setPosition(streamEnd);
                            } else {
                                break;
                            }
                        }
                    } else {
                        temp.setPosition(oldLimit);
                    }
                }
            }
            // Remembers where the bytes after this pack and its packets begin, which becomes the
            // offset of a type -2 result.
            lastScrValuePosition = temp.position;
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            DrmEventTask event = new DrmEventTask(this, eventTime, 3);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception error) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            MultiRoleTask event = new MultiRoleTask(this, eventTime, error, 6);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            MultiRoleTask event = new MultiRoleTask(this, eventTime, mediaLoadData, 5);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            DrmEventTask event = new DrmEventTask(this, eventTime, 2);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            DrmEventTask event = new DrmEventTask(this, eventTime, 0);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId, int state) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            TimerRunnable timerRunnable = new TimerRunnable(this, eventTime, state, 1);
            ((mediautil.HandlerPoster) listeners).post(timerRunnable);
        }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> eventTime = resolveWindowPair(windowIndex, mediaPeriodId);
        if (eventTime != null) {
            mediautil.EventPoster listeners = ((SourceList) this.secondary).eventHandler;
            DrmEventTask event = new DrmEventTask(this, eventTime, 1);
            ((mediautil.HandlerPoster) listeners).post(event);
        }
    }

    /**
     * Maps a child's window and period to the combined timeline: the window index is shifted by
     * the holder's indexOffset (window 1 with offset 3 becomes 4), and the period is kept only if
     * the holder lists one with the same sequence number.
     */
    public Pair<Integer, PeriodId> resolveWindowPair(int windowIndex, PeriodId periodId) {
        PeriodId childId = null;
        if (periodId != null) {
            SourceHolder holder = (SourceHolder) this.primary;
            int index = 0;
            while (true) {
                if (index >= holder.periods.size()) {
                    break;
                }
                // Periods are matched by sequenceNumber only; the matched id gets a uid pairing
                // the holder's uid with the child's uid so equal child uids from different holders
                // stay distinct.
                if (((PeriodId) holder.periods.get(index)).sequenceNumber == periodId.sequenceNumber) {
                    Object uid = holder.uid;
                    int marker = ConcatTimeline.sentinel;
                    childId = periodId.withPeriodUid(Pair.create(uid, periodId.periodUid));
                    break;
                }
                index++;
            }
            // A period this holder does not list returns null, and every caller then drops the
            // event.
            if (childId == null) {
                return null;
            }
            periodId = childId;
        }
        return Pair.create(windowIndex + ((SourceHolder) this.primary).indexOffset, periodId);
    }

    @Override
    public void reset() {
        mediautil.PacketBuffer buffer = (mediautil.PacketBuffer) this.secondary;
        byte[] empty = ByteConstants.EMPTY;
        buffer.getClass();
        buffer.wrap(empty.length, empty);
    }

    @Override
    public void onSelectStart(String name) {
        StatusFragment fragment = (StatusFragment) this.secondary;
        if (!fragment.lastDataName.equals("")) {
            Toast.makeText(((StatusFragment) this.secondary).requireContext(),
                    R.string.downloading, Toast.LENGTH_SHORT).show();
            return;
        }

        StatusFragment statusFragment = (StatusFragment) this.secondary;
        // Setting lastDataName here is what makes a second call return early above, and the
        // adapter choice below reads it back.
        statusFragment.lastDataName = name;
        statusFragment.backCallback.setEnabled(true);
        statusFragment.moreSelectGroup.setVisibility(View.VISIBLE);
        // Names containing "bStatusImage" use the image adapter; all others use the video adapter.
        MediaListAdapter adapter = statusFragment.lastDataName.contains("bStatusImage")
                ? statusFragment.imageAdapter
                : statusFragment.videoAdapter;

        ArrayList<MediaItem> items = com.example.demoapplication.common.StatusDataStore.getInstance().getList(statusFragment.lastDataName);
        // Every item of the list enters select mode so the adapter redraws it with selection
        // controls.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selectMode = true;
            if (items.get(i).isSelected) {
                boolean inSavedDir = items.get(i).isSaved;
            }
        }

        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            statusFragment.resetItems(statusFragment.lastDataName);
            analytics.EventLogger.logException(e);
        }
    }

    /**
     * Builds a FieldSpec named by primary; the map is copied and made read-only, so later withTag
     * calls do not change a spec already built, and no tags gives an empty map.
     */
    public FieldSpec build() {
        return new FieldSpec((String) primary,
                (Map) secondary == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) secondary)));
    }

    /**
     * Creates the map on first use and stores the tag under the FieldTagKind class key, so a
     * second call replaces the first tag.
     */
    public void withTag(FieldTag tag) {
        if ((Map) secondary == null) {
            secondary = new HashMap<>();
        }
        ((Map) secondary).put(FieldTagKind.class, tag);
    }

    /**
     * Passes the event to the interceptor in primary; a RemoteException is logged on the
     * measurement host's error channel if a host exists, and is otherwise dropped.
     */
    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((zzci) primary).zze(origin, name, params, timestamp);
        } catch (RemoteException e) {
            AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) secondary;
            MeasurementHost host = service.a;
            if (host != null) {
                EventLogger logger = host.logger;
                MeasurementHost.ensureInitialized(logger);
                logger.errorChannel.log(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Generic form for roles set up by the caller; kind comes first here.
     */
    public MultiRoleHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same fields as the constructor above with the arguments in reverse order, kind last.
     */
    public MultiRoleHandler(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiRoleHandler(TimeAdjuster adjuster, int variant) {
        this(adjuster);
    }

    /**
     * Timestamp search role (kind 5): the adjuster plus a fresh PacketBuffer that search fills and
     * reset empties.
     */
    public MultiRoleHandler(TimeAdjuster adjuster) {
        this.kind = 5;
        this.primary = adjuster;
        this.secondary = new mediautil.PacketBuffer();
    }

    /**
     * Billing role (kind 8): the receiver is given this handler as its owner, and the register and
     * unregister methods read the receiver back through owner.secondary.
     */
    public MultiRoleHandler(Context context, billing.PurchasesListener listener, BillingCallback callback) {
        this.kind = 8;
        this.primary = context;
        this.secondary = new billing.BillingReceiver(this, listener, callback);
    }

    /**
     * Prefixed tag role (kind 18): tags over 23 characters throw, so a 24-character tag fails; a
     * null or empty name leaves no prefix, and zza then returns its input unchanged.
     */
    public MultiRoleHandler(String tag, String name) {
        kind = 18;
        int length = tag.length();
        Object[] formatArgs = {tag, 23};

        boolean withinLimit = true;
        if (length > 23) {
            withinLimit = false;
        }
        if (!withinLimit) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
        this.primary = tag;
        if (name != null && name.length() > 0) {
            this.secondary = name;
        } else {
            this.secondary = null;
        }
    }

    /**
     * Builds a role from kind alone: 11 the digest cache and pool, 24 two counters, 14 nothing, 15
     * an empty string and list, 16 a concurrent map and counter, and any other kind the bitmap
     * pool pair of KeyPool and GroupedLinkedMap.
     */
    public MultiRoleHandler(int kind, int variant) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 24) {
                switch(kind) {
                    case 14:
                        return;
                    case 15:
                        this.primary = "";
                        this.secondary = new ArrayList();
                        return;
                    case 16:
                        this.primary = new ConcurrentHashMap<>();
                        this.secondary = new AtomicInteger(0);
                        return;
                    default:
                        this.primary = new bitmappool.KeyPool(0);
                        this.secondary = new GroupedLinkedMap(9);
                        return;
                }
            } else {
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
            }
        } else {
            this.primary = new imageutil.SizedCache(1000L);
            // The pool's factory gets a CompositeHelper made with this handler and code 23.
            this.secondary = factory.PoolFactory.create(10, new CompositeHelper(
                    this, 23));
        }
    }

    public MultiRoleHandler(text.Strings strings) {
        // Kind 7 leaves both slots null.
        this.kind = 7;
    }

    /**
     * Kind 25 keeps the tag as given with no length check; any other kind is replaced by 18, with
     * the 23-character check and no prefix.
     */
    public MultiRoleHandler(String tag, int kind) {
        this.kind = kind;
        if (kind != 25) {
            boolean withinLimit = true;
            this.kind = 18;
            int length = tag.length();
            Object[] formatArgs = new Object[]{tag, 23};
            if (length > 23) {
                withinLimit = false;
            }

            if (withinLimit) {
                this.primary = tag;
                this.secondary = null;
            } else {
                throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
            }
        } else {
            this.secondary = null;
            this.primary = tag;
        }
    }

    /**
     * Kind 6 pairs the database with a set that compares members by reference; other kinds pair it
     * with an EntityAdapter made with code 3.
     */
    public MultiRoleHandler(androidx.room.RoomDatabase database, int kind) {
        this.kind = kind;
        if (kind != 6) {
            this.primary = database;
            this.secondary = new EntityAdapter(this, database, 3);
        } else {
            Checks.requireParam(database, "database");
            this.primary = database;
            Set identitySet = Collections.newSetFromMap((Map)(new IdentityHashMap()));
            Checks.requireExpressionValue(identitySet, "newSetFromMap(IdentityHashMap())");
            this.secondary = identitySet;
        }
    }

    public MultiRoleHandler(db.Provider task) {
        // Kind 26: the provider plus a map wrapped so each call on it is synchronized.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = task;
        this.kind = 26;
    }

    ///////////////////////////////////////////////////////////////////////////
    //~ register、unregister Receiver
    ///////////////////////////////////////////////////////////////////////////

    public void registerBillingReceiver() {
        // The filter covers both the purchases-updated and the alternative billing actions, and
        // one receiver handles both.
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) primary).getApplicationContext().getPackageName();
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        billing.BillingReceiver receiver = (billing.BillingReceiver) secondary;
        Context context = (Context) primary;
        synchronized ((billing.BillingReceiver) (receiver)) {
            // Registration happens at most once until unregisterBillingReceiver clears the flag
            // under the same lock.
            if (!((billing.BillingReceiver) (receiver)).registered) {
                // On API 33 and above registration goes through ContextCompat with the exported
                // flag; older versions use the plain Context call.
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.core.content.ContextCompat.registerReceiver(context, (billing.BillingReceiver) ((billing.BillingReceiver) (receiver)).owner.secondary, filter, androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
                } else {
                    ((Context) ((billing.BillingReceiver) (receiver)).owner.primary).getApplicationContext().getPackageName();
                    context.registerReceiver((billing.BillingReceiver) ((billing.BillingReceiver) (receiver)).owner.secondary, filter);
                }
                ((billing.BillingReceiver) (receiver)).registered = true;
            }
        }
    }

    /**
     * Sets the uri on the stored Intent itself, so the Intent keeps the last uri, then starts it
     * with the options Bundle in secondary.
     */
    public void startActivityForUri(Context context, Uri uri) {
        ((Intent) primary).setData(uri);
        androidx.core.content.ContextCompat.startActivity(context, (Intent) primary, (Bundle) secondary);
    }

    @Override
    public String zza(String s) {
        // Kind 18 prepends the stored prefix to s; other kinds look s up in the ConfigCache
        // settings map for the name in primary, giving null when that map or key is missing.
        switch (MultiRoleHandler.this.kind) {
            case 18:
                String prefix = (String) MultiRoleHandler.this.secondary;
                return prefix != null ? prefix.concat(s) : s;
            default:
                String value;
                // Map.getOrDefault needs API 24 or later on Android.
                Map map = (Map) ((ConfigCache) MultiRoleHandler.this.secondary).settings.getOrDefault((String) MultiRoleHandler.this.primary, (Object) null);
                if (map != null && map.containsKey(s)) {
                    value = (String) map.get(s);
                } else {
                    value = null;
                }
                if (value == null) {
                    return null;
                }
                return value;
        }
    }
}
