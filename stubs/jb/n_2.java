// Stand-in for a Firebase callable interface (obfuscated jb.n_2): a() = compute the value
// (TaskRunnable's default role completes a TaskCompletionSource with it).
package jb;

public interface n_2 {

    Object a() throws Exception;
}
