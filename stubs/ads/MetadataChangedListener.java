// Stand-in for a Google Mobile Ads internal: the Binder interface for ad metadata changes.
package ads;

public interface MetadataChangedListener {
    void onMetadataChanged();
}
