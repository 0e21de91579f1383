/*
 * Handles the grant-access button of a status tab by asking the hosting MainActivity to request
 * storage access. It passes along the callback that should run once access is granted. mode only
 * picks which of the two status fragment classes the stored fragment is cast to; after that cast,
 * both paths make the same call.
 */
package app.status;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.common.StorageAccessCallback;

public final class PermissionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Handed on unchanged to requestStorageAccess; this class never calls it itself.
     */
    public final StorageAccessCallback item;
    public final int mode;

    public PermissionClickListener(Fragment statusFragment, StorageAccessCallback marker, int n) {
        this.mode = n;
        this.fragment = statusFragment;
        this.item = marker;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 needs an app.status.StatusFragment, any other mode an
        // app.statusui.StatusFragment; a mismatched fragment throws ClassCastException.
        switch (this.mode) {
            default: {
                app.statusui.StatusFragment statusFragment = (app.statusui.StatusFragment)this.fragment;
                int n = app.statusui.StatusFragment.UNUSED_FLAG;
                ((MainActivity)statusFragment.getActivity()).requestStorageAccess(this.item);
                return;
            }
            // Mode 0 falls out of the switch to the path below.
            case 0:
        }
        // Both paths need the result of getActivity() to be a MainActivity.
        StatusFragment statusFragment = (StatusFragment)this.fragment;
        int n = StatusFragment.DEFAULT_TAB;
        ((MainActivity)statusFragment.getActivity()).requestStorageAccess(this.item);
    }
}
