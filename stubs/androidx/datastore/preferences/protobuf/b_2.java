// Stand-in for protobuf-lite's AbstractMessageLite under its release-build name: a message that a
// schema (l1_2) writes field by field.
package androidx.datastore.preferences.protobuf;

/**
 * Declares no members, unlike protobuf-lite's AbstractMessageLite.
 */
public abstract class b_2 {
}
