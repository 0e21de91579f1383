// Stand-in for a Media3 value of the release build passed to the ID3 decoder (an int setting).
package q1;

public final class m_2 {
    public final int a;

    public m_2(int value) {
        this.a = value;
    }
}
