// Stand-in for datatransport's SynchronizationGuard.CriticalSection (obfuscated s6.b_2).
package s6;

public interface b_2 {

    Object c();
}
