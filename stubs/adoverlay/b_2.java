// Stand-in for a Google Mobile Ads internal: what a close button closes (an ad overlay, h_2).
package adoverlay;

public interface b_2 {
}
