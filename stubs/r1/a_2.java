// Stand-in for Media3's BandwidthMeter.EventListener under its release-build name.
package r1;

public interface a_2 {
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
}
