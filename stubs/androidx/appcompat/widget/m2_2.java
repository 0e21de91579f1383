// Stand-in for an appcompat interface of the release build that CompositeHelper implements; none of
// its members is called.
package androidx.appcompat.widget;

public interface m2_2 {
}
