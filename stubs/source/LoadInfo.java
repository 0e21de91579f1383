// Stand-in for Media3's LoadEventInfo: the description of one load, passed through unchanged by
// the event forwarding in MultiRoleHandler.
package source;

public class LoadInfo {
}
