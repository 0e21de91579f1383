/*
 * Builds an object according to kind. Kind 0 reads a Context from the source and returns a new
 * PrefsRegistry. Any other kind takes the source's value as a zzdtu and wraps it in a
 * ConfigWrapper.
 */
package app.settings;

import android.content.Context;

import com.google.android.gms.internal.ads.zzciw;
import com.google.android.gms.internal.ads.zzdtu;
import com.google.android.gms.internal.ads.zzhdp;
import com.google.android.gms.internal.ads.zzhec;

import wrapper.ConfigWrapper;

public final class ServiceFactory implements zzhdp {
  public final int kind;
  public final zzhec source;

  public ServiceFactory(zzhec source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object zzb() {
    int currentKind = kind;
    zzhec provider = source;
    switch (currentKind) {
      case 0:
          // For kind 0, the source must be a zzciw, or this cast throws ClassCastException.
          Context context = ((zzciw) provider).zza();
          return new PrefsRegistry(context);

      default:
          zzdtu config = (zzdtu) provider.zzb();
          return new ConfigWrapper(config);
    }
  }
}
