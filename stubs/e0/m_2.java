// Stand-in for androidx core's TypefaceCompatBaseImpl.StyleExtractor under its release-build name:
// f = getWeight, i = isItalic.
package e0;

public interface m_2 {
    int f(Object item);

    boolean i(Object item);
}
