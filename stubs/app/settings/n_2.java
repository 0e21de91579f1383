// Stand-in for a Google Mobile Ads internal: base of the SDK's background tasks; run() does zza().
package app.settings;

public abstract class n_2 implements Runnable {
    public abstract void zza();

    @Override
    public final void run() {
        zza();
    }
}
