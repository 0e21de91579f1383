// Stand-in for the androidx.collection.ArrayMap caches a VersionedParcel shares with its sub-parcels
// (read methods, write methods, parcelizer classes): the served ArrayMap.
package cache;

import androidx.collection.ArrayMap;

public class CacheMap extends ArrayMap {
}
