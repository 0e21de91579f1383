// Stand-in for androidx.versionedparcelable.VersionedParcel under the name the decompiled parcel
// writer extends: the served VersionedParcel, with its three shared caches, and its
// createSubParcel / setOutputField / readField reaching the writer's createChild / beginField /
// seekToField, so the served versionedparcelable code can drive a ParcelWriter.
package parcel;

import androidx.versionedparcelable.VersionedParcel;

import cache.CacheMap;

public abstract class BaseParcel extends VersionedParcel {
    public final CacheMap readerCache;
    public final CacheMap writerCache;
    public final CacheMap classCache;

    public BaseParcel(CacheMap readerCache, CacheMap writerCache, CacheMap classCache) {
        super(readerCache, writerCache, classCache);
        this.readerCache = readerCache;
        this.writerCache = writerCache;
        this.classCache = classCache;
    }

    public abstract BaseParcel createChild();

    public abstract void beginField(int id);

    public abstract boolean seekToField(int id);

    @Override
    protected VersionedParcel createSubParcel() {
        return createChild();
    }

    @Override
    protected void setOutputField(int fieldId) {
        beginField(fieldId);
    }

    @Override
    protected boolean readField(int fieldId) {
        return seekToField(fieldId);
    }
}
