// Stand-in for protobuf-lite's ByteString under its release-build name: wraps the served ByteString.
package androidx.datastore.preferences.protobuf;

public final class k_2 {
    public final ByteString value;

    public k_2(ByteString value) {
        this.value = value;
    }
}
