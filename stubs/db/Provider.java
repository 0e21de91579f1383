// Stand-in for the unidentified provider type MultiRoleHandler's kind 26 holds (no member is used).
package db;

public interface Provider {
}
