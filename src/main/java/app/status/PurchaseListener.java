/*
 * Reloads media adapters when a purchase list contains a completed purchase (state 1) of the first
 * configured product id. Mode 0 serves app.status.StatusFragment and reloads bStatusImage and
 * bStatusVideo. Mode 1 serves SavedMediaFragment with savedImage and savedVideo. Any other mode
 * serves app.statusui.StatusFragment with statusImage and statusVideo. The owner is cast according
 * to the mode, so a mismatched owner throws ClassCastException on the first update.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.saved.SavedMediaFragment;

import com.android.billingclient.api.Purchase;
import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.MediaListAdapter;

import java.util.List;

public final class PurchaseListener
implements Observer {
    public final Fragment owner;
    public final int mode;

    public PurchaseListener(int n, Fragment statusFragment) {
        this.mode = n;
        this.owner = statusFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                app.statusui.StatusFragment statusFragment = (app.statusui.StatusFragment)this.owner;
                List list = (List)object;
                int n = app.statusui.StatusFragment.UNUSED_FLAG;
                String string = (String)BillingManager.productIds.get(0);
                // The loop stops at the first matching purchase, so each update reloads each
                // adapter at most once; an empty list or a list with no match reloads nothing.
                for (Purchase purchase : (List<Purchase>)list) {
                    if (!purchase.getProducts().contains(string) || purchase.getPurchaseState() != 1) continue;
                    MediaListAdapter imageAdapter = statusFragment.imageAdapter;
                    if (imageAdapter != null) {
                        imageAdapter.reloadData("statusImage");
                    }
                    MediaListAdapter mediaListAdapter = statusFragment.videoAdapter;
                    // A null video adapter ends the loop, but the image reload above has already
                    // run by then.
                    if (mediaListAdapter == null) break;
                    mediaListAdapter.reloadData("statusVideo");
                    break;
                }
                return;
            }
            case 1: {
                SavedMediaFragment savedMediaFragment = (SavedMediaFragment)this.owner;
                List list = (List)object;
                int n = SavedMediaFragment.DEFAULT_MODE;
                String string = (String)BillingManager.productIds.get(0);
                for (Purchase purchase : (List<Purchase>)list) {
                    // This is the same product and state test as in the other modes, written as
                    // two separate checks.
                    if (!purchase.getProducts().contains(string)) continue;
                    if (purchase.getPurchaseState() != 1) continue;
                    MediaListAdapter imageAdapter = savedMediaFragment.imageAdapter;
                    if (imageAdapter != null) {
                        imageAdapter.reloadData("savedImage");
                    }
                    MediaListAdapter mediaListAdapter = savedMediaFragment.videoAdapter;
                    if (mediaListAdapter == null) break;
                    mediaListAdapter.reloadData("savedVideo");
                    break;
                }
                return;
            }
            // Case 0 leaves the switch and runs the code below; the other cases return before it.
            case 0: 
        }
        StatusFragment statusFragment = (StatusFragment)this.owner;
        List list = (List)object;
        int n = StatusFragment.DEFAULT_TAB;
        String string = (String)BillingManager.productIds.get(0);
        for (Purchase purchase : (List<Purchase>)list) {
            if (!purchase.getProducts().contains(string) || purchase.getPurchaseState() != 1) continue;
            MediaListAdapter imageAdapter = statusFragment.imageAdapter;
            if (imageAdapter != null) {
                imageAdapter.reloadData("bStatusImage");
            }
            MediaListAdapter mediaListAdapter = statusFragment.videoAdapter;
            if (mediaListAdapter == null) break;
            mediaListAdapter.reloadData("bStatusVideo");
            break;
        }
    }
}
