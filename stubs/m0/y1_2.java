// Stand-in for androidx core's WindowInsetsCompat.BuilderImpl30 under its release-build name.
package m0;

public class y1_2 extends x1_2 {
}
