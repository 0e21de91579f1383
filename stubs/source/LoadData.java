// Stand-in for Media3's MediaLoadData: the data a load event carries, passed through unchanged by
// the event forwarding in MultiRoleHandler.
package source;

public class LoadData {
}
