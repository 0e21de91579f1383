// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: b = the shown menu.
package k;

public final class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
