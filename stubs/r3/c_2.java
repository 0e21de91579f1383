// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback under its release-build
// name: o = onResultReceived, l = onDiagnosticReceived (its arguments unused); the served methods
// call them, so implementers can be handed to ProfileInstaller.
package r3;

import androidx.profileinstaller.ProfileInstaller;

public interface c_2 extends ProfileInstaller.DiagnosticsCallback {
    void o(int code, Object data);

    void l();

    @Override
    default void onResultReceived(int code, Object data) {
        o(code, data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        l();
    }
}
