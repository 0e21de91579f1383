// Stand-in for Google Mobile Ads: OnAdMetadataChangedListener (the app-facing metadata callback).
package callbacks;

public interface MetadataListener {
    void onAdMetadataChanged();
}
