/*
 * Multi-purpose wrapper in which type says what value holds, and each interface method casts value
 * to the one kind it needs. A method works only on an instance of the matching type: the
 * ContentInfo readers and toString need one built from a ContentInfo (type 6), p needs type 17, 19
 * or 20 or a value of lb.c_2, and the executor use needs type 0. getInstance builds the shared
 * type 0 instance, whose value is a five-thread pool that other classes cast to ExecutorService
 * for background tasks. Each constructor fixes type either from a given number or from the class
 * of its argument.
 */
package com.example.demoapplication.common;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.d1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutR8;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.measurement.zzr;

import ads.j2_2;

import g8.p3_2;
import g8.u3_2;
import g8.x2_2;
import g8.z2_2;

import i5.f0_2;
import i5.g0_2;

import j1.p0_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import m0.f2_2;
import m0.i2_2;
import m0.v0_2;

import na.c1_2;

import s1.w0;

public class TaggedWrapper implements d1_2, m0.t_2, e0.m_2, m0.g_2,
        u1.c_2, i5.x_2, i5.a_2, i5.c_2, f0_2, zzane, zzgax, com.google.android.gms.common.internal.c_2, zzr {

    /**
     * Lazily built shared instance; volatile for the double-checked lock in getInstance.
     */
    public static volatile TaggedWrapper instance;
    public static TaggedWrapper fallbackInstance;
    public int type;
    public Object value;

    public TaggedWrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Chooses value by type: 7 gets an object built with this, 10 gets q1.m_2(8), 12 an empty
     * CopyOnWriteArrayList, 16 an empty ArrayDeque, 21 lb.c_2(null), 23 null, and 24 a j2_2 whose
     * d is seeded with one fixed string; every other number, 0 included, gets a fixed pool of five
     * threads.
     */
    public TaggedWrapper(int i) {
        this.type = i;
        if (i != 7) {
            if (i != 10) {
                if (i != 12) {
                    if (i != 16) {
                        if (i != 21) {
                            if (i != 23) {
                                if (i != 24) {
                                    // Reached for type 0, so this pool is the value getInstance
                                    // shares.
                                    this.value = Executors.newFixedThreadPool(5);
                                } else {
                                    this.value = new j2_2();
                                    ((j2_2) this.value).d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                }
                            } else {
                                this.value = null;
                            }
                        } else {
                            this.value = new lb.c_2((Object) null);
                        }
                    } else {
                        this.value = new ArrayDeque();
                    }
                } else {
                    this.value = new CopyOnWriteArrayList();
                }
            } else {
                this.value = new q1.m_2(8);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.value = new n0.k_2(this);
        } else {
            this.value = new n0.j_2(this);
        }
    }

    /**
     * Type 22; value is whatever zzb returns for this context.
     */
    public TaggedWrapper(Context context) {
        this.type = 22;
        this.value = zzc.zza(context).zzb();
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.type = 6;
        // Fails fast on null so the ContentInfo readers never cast a null value.
        Objects.requireNonNull(contentInfo);
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Double-checked like DownloadNotifier; the outer check skips the lock once the type 0
     * instance exists.
     */
    public static TaggedWrapper getInstance() {
        if (instance == null) {
            synchronized (TaggedWrapper.class) {
                if (instance == null) {
                    instance = new TaggedWrapper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Paired with j: data is produced as an InputStream, which j builds from a byte array.
     */
    @Override
    public final Class a() {
        return InputStream.class;
    }

    /**
     * b, d, e and h all cast value to ContentInfo, so they need a type 6 instance; any other value
     * throws ClassCastException.
     */
    @Override
    public final ClipData b() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void c(int i) {
    }

    @Override
    public final int d() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ContentInfo e() {
        return (ContentInfo) this.value;
    }

    /**
     * f and i read fields of the given argument, not of value, so they work on any type.
     */
    @Override
    public final int f(Object obj) {
        return ((d0.g_2) obj).b;
    }

    @Override
    public void g(int i) {
    }

    @Override
    public final int h() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final boolean i(Object obj) {
        return ((d0.g_2) obj).c;
    }

    @Override
    public final Object j(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    /**
     * Needs value to be a ContentResolver.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 k(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    /**
     * New insets are stored only when they differ from those kept in B, so repeated equal insets
     * skip the relayout. C records whether e() is positive, and drawing is switched off when C is
     * false and there is no background.
     */
    @Override
    public final i2_2 m(View view, i2_2 insets) {
        int i;
        CoordinatorLayoutR8 coordinatorLayout = (CoordinatorLayoutR8) this.value;
        if (!l0.b_2.a(coordinatorLayout.B, insets)) {
            coordinatorLayout.B = insets;
            coordinatorLayout.C = insets.e() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.C && coordinatorLayout.getBackground() == null);
            f2_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = v0_2.a;
                    if (m0.d0_2.b(childAt) && ((y.d_2) childAt.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }
            // Layout is requested only for changed insets; the same insets object is returned
            // either way.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 o(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 0);
    }

    /**
     * Builds a loader from value by type: 17 from an AssetManager, 19 from Resources plus a
     * Uri-to-AssetFileDescriptor loader made by the factory, 20 from this, and any other type
     * casts value to lb.c_2, which only type 21 sets.
     */
    @Override
    public final i5.w_2 p(i5.b0_2 multiModelLoaderFactory) {
        switch (this.type) {
            case 17:
                return new i5.b_2((AssetManager) this.value, this);
            case 19:
                return new i5.l_2((Resources) this.value, multiModelLoaderFactory.a(Uri.class, AssetFileDescriptor.class));
            case 20:
                return new g0_2(this);
            default:
                return new j5.a_2((lb.c_2) this.value);
        }
    }

    /**
     * Forwards the failure to value as a q_2.
     */
    @Override
    public final void onConnectionFailed(u7.b_2 result) {
        ((com.google.android.gms.common.api.internal.q_2) this.value).onConnectionFailed(result);
    }

    /**
     * Always null, so callers get no holder from here.
     */
    public n0.h_2 resolveHolderAlt(int id) {
        return null;
    }

    /**
     * Logs, then posts the error to the dispatcher's handler; with no handler the error is only
     * logged. Needs a w0 value, as the type 9 constructor sets.
     */
    public final void onAudioSinkError(Exception exc) {
        m1.p_2.d("MediaCodecAudioRenderer", "Audio sink error", exc);
        u4.c_2 eventDispatcher = ((w0) this.value).U0;
        Handler handler = (Handler) eventDispatcher.b;
        if (handler != null) {
            handler.post(new s1.l_2(eventDispatcher, exc, 1));
        }
    }

    /**
     * Always false, so no command is handled here.
     */
    public boolean handleCommand(int id, int flags, Bundle bundle) {
        return false;
    }

    @Override
    public final String toString() {
        // Only type 6 prints its ContentInfo; every other type falls back to Object's default.
        int i = this.type;
        if (i == 6) {
            StringBuilder sb = new StringBuilder("ContentInfoCompat{");
            sb.append((ContentInfo) this.value);
            sb.append("}");
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * CopyOnWriteArrayList iterates a snapshot, so removing inside the loop does not throw; every
     * entry whose b is this listener, by identity, is flagged c and removed.
     */
    public final void removeListener(r1.a_2 listener) {
        for (a2.b_2 entry : (CopyOnWriteArrayList<a2.b_2>) this.value) {
            if (entry.b == listener) {
                entry.c = true;
                ((CopyOnWriteArrayList) this.value).remove(entry);
            }
        }
    }

    /**
     * Stores the bundle under AdMobAdapter's class name in b; when the bundle sets
     * _emulatorLiveAds true, the fixed string added by the type 24 constructor is taken out of d.
     */
    public final void putAdMobExtras(Bundle bundle) {
        j2_2 request = (j2_2) this.value;
        Objects.requireNonNull(request);
        Class<AdMobAdapter> cls = AdMobAdapter.class;
        request.b.putBundle(cls.getName(), bundle);
        if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((j2_2) this.value).d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Returns the f result: 0 for formats that fail the image check, 4 for supported images, 1 for
     * other images. Example: image/png gives 4, image/heif gives 4 only when m1.b0_2.a is 26 or
     * more, and an image/gif that passes the check gives 1.
     */
    public final int resolveImageFormat(j1.u_2 format) {
        String mimeType = format.m;
        // application/x-image-uri passes this check but matches no case below, so it gives 1.
        if (mimeType != null && ("image".equals(p0_2.f(mimeType)) || "application/x-image-uri".equals(mimeType))) {
            Objects.requireNonNull(mimeType);
            boolean supported;
            switch (mimeType) {
                case "image/heif":
                    supported = m1.b0_2.a >= 26;
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    supported = true;
                    break;
                default:
                    supported = false;
                    break;
            }
            return q1.e_2.f(supported ? 4 : 1, 0, 0, 0);
        }
        return q1.e_2.f(0, 0, 0, 0);
    }

    /**
     * Forwards to value as a zzccf.
     */
    @Override
    public final void zza(zzanj zzanj) {
        ((zzccf) this.value).zzd(zzanj);
    }

    /**
     * On failure it logs, reports an sgf event with the message and the current S count, then,
     * when zzjs is on, calls J() again unless zzb has already set R. The count before incrementing
     * is compared with zzjt, so with a limit of 3 retries happen at counts 0, 1 and 2 and stop at
     * 3.
     */
    @Override
    public final void zza(Throwable th) {
        c7.l_2.B.g.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        l7.b_2 generator = (l7.b_2) this.value;
        c1_2.O(generator.A, generator.e, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("sgi_rn", Integer.toString(((l7.b_2) this.value).S.get())));
        zzcbn.zzh("Failed to initialize webview for loading SDKCore. ", th);
        if (((Boolean) d7.w_2.d.c.zza(zzbdc.zzjs)).booleanValue()) {
            if (((l7.b_2) this.value).R.get()) {
                return;
            }
            int andIncrement = ((l7.b_2) this.value).S.getAndIncrement();
            if (andIncrement < ((Integer) d7.w_2.d.c.zza(zzbdc.zzjt)).intValue()) {
                ((l7.b_2) this.value).J();
            }
        }
    }

    /**
     * When zzjs is on, reports sgs with the S count and sets R, which makes any later failure
     * return before retrying.
     */
    @Override
    public final void zzb(Object obj) {
        zzcbn.zze("Initialized webview successfully for SDKCore.");
        if (((Boolean) d7.w_2.d.c.zza(zzbdc.zzjs)).booleanValue()) {
            c1_2.O(((l7.b_2) this.value).A, ((l7.b_2) this.value).e, "sgs", new Pair("sgi_rn", Integer.toString(((l7.b_2) this.value).S.get())));
            ((l7.b_2) this.value).R.set(true);
        }
    }

    /**
     * Picks a target from totalShards minus 1 and the two flags, then logs key with up to three
     * list entries. Example: totalShards 2 with enablePersistence false and optOut true picks t;
     * totalShards 3 has no case and falls to z.
     */
    @Override
    public final void zza(int totalShards, String key, List superProperties, boolean enablePersistence, boolean optOut) {
        z2_2 logger = ((u3_2) ((p3_2) this.value).a).w;
        u3_2.g(logger);
        x2_2 target;
        switch (totalShards - 1) {
            case 0:
                target = logger.A;
                break;
            case 1:
                if (enablePersistence) {
                    target = logger.u;
                } else if (optOut) {
                    target = logger.t;
                } else {
                    target = logger.v;
                }
                break;
            case 3:
                target = logger.B;
                break;
            case 4:
                if (enablePersistence) {
                    target = logger.x;
                } else if (optOut) {
                    target = logger.w;
                } else {
                    target = logger.y;
                }
                break;
            default:
                target = logger.z;
                break;
        }
        // Size picks the overload: 1, 2 or 3 entries go out with key, while an empty list or one
        // of more than 3 logs key alone.
        int size = superProperties.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    target.a(key);
                    return;
                }
                target.d(key, superProperties.get(0), superProperties.get(1), superProperties.get(2));
                return;
            }
            target.c(superProperties.get(0), key, superProperties.get(1));
            return;
        }
        target.b(superProperties.get(0), key);
    }

    /**
     * Type 9, the type whose w0 value onAudioSinkError casts.
     */
    public TaggedWrapper(w0 renderer) {
        this(renderer, 9);
    }

    /**
     * Type 13 for a u2.d_2 value.
     */
    public TaggedWrapper(u2.d_2 source) {
        this(source, 13);
    }

    /**
     * Always null, like resolveHolderAlt.
     */
    public n0.h_2 resolveHolder(int id) {
        return null;
    }
}
