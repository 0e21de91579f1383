// Stand-in for j1.m_2, a class of the release build (under a Media3 name) that hosts R8 outlines:
// p() is the outlined run of four Map.put calls myApplication uses for its remote-config defaults.
// Its type also serves as the dummy parameter R8 adds to tell constructors apart
// (new u4.l_2((j1.m_2) null), new lb.c_2((j1.m_2) null)).
package j1;

import java.util.Map;

public final class m_2 {

    private m_2() {
    }

    /** Puts k1=v1, k2=v2, k3=v3 and k4=v4 into the map: each key follows its value. */
    public static void p(Object v1, Map map, String k1, Object v2, String k2, Object v3, String k3, Object v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }
}
