// Stand-in for androidx core's WindowInsetsCompat.BuilderImpl20 under its release-build name
// (CompositeHelper only creates it; none of its members is called).
package m0;

/**
 * Has no members, unlike androidx's builder, which sets and builds insets.
 */
public class w1_2 {
}
