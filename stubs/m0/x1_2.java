// Stand-in for androidx core's WindowInsetsCompat.BuilderImpl29 under its release-build name.
package m0;

public class x1_2 extends w1_2 {
}
