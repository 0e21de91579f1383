// Stand-in for a Media3 object of the release build that TaggedWrapper type 13 holds; none of its
// members is read.
package u2;

public final class d_2 {
}
