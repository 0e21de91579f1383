// Stand-in for a Media3 configuration object of the release build that CompositeHelper type 14
// holds; none of its members is read.
package t1;

public final class i_2 {
}
