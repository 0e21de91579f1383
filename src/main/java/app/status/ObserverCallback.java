/*
 * Observer that serves three roles, chosen by mode. Mode 0 watches status loading results on a
 * StatusFragment: it hides the loading indicator, reloads whichever image or video list is named
 * in the map's "dataName" entry, then posts "updateBStatusFinished". Mode 1 watches saved-media
 * changes and only flags refreshes as pending. Any other mode receives purchase lists for
 * MainActivity and removes the banner ad once a VIP purchase is seen. The target is cast according
 * to the mode, so an instance's mode must match the type of its target.
 */
package app.status;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.MainActivity;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StringHolder;

import java.util.List;
import java.util.Map;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import banner.BannerAdController;

import org.greenrobot.eventbus.EventBus;

public final class ObserverCallback
implements Observer {
    public final Object target;
    public final int mode;

    public ObserverCallback(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                List list = (List)object;
                // Only the first configured product id is checked, and purchase state 1 is the
                // Billing library's PURCHASED state.
                String string = (String)BillingManager.productIds.get(0);
                for (Purchase purchase : (List<Purchase>)list) {
                    if (!purchase.getProducts().contains(string) || purchase.getPurchaseState() != 1) continue;
                    // Until the purchase has made the user VIP, a matching purchase changes nothing.
                    if (!BillingManager.isVip) break;
                    MainActivity mainActivity = (MainActivity)this.target;
                    BannerAdController bannerAd = mainActivity.bannerAd;
                    // The observer removal and the hiding of remove_ad happen only while a banner
                    // exists, so a later matching update finds bannerAd null and changes nothing.
                    // setVisibility(8) is View.GONE.
                    if (bannerAd != null) {
                        bannerAd.destroy();
                        mainActivity.bannerAd = null;
                        BillingManager.getInstance(mainActivity.getApplication()).acknowledgedPurchases.removeObserver(mainActivity.purchaseObserver);
                        mainActivity.findViewById(R.id.remove_ad).setVisibility(8);
                    }
                    break;
                }
                return;
            }
            case 0: {
                StatusFragment statusFragment = (StatusFragment)this.target;
                // The flag makes sure the loading indicator is hidden only once, even when several
                // updates arrive.
                if (statusFragment.loadingShown) {
                    statusFragment.loadingShown = false;
                    statusFragment.showLoading(false);
                }
                // A value that is not a Map only hides the loader; nothing is reloaded and no
                // finished event is posted.
                if (!(object instanceof Map)) return;
                String string = ((Map)object).get("dataName").toString();
                int n = StatusFragment.DEFAULT_TAB;
                // Both checks use contains, so a dataName that mentions both bStatusImage and
                // bStatusVideo reloads both lists.
                if (string.contains("bStatusImage")) {
                    StatusListFragment statusListFragment = statusFragment.imageFragment;
                    // The list fragment is flagged and updated even when the adapter is still
                    // null; only the data reload depends on the adapter.
                    statusListFragment.needsGroupUpdate = true;
                    statusListFragment.updateGroupVisibility();
                    MediaListAdapter mediaListAdapter = statusFragment.imageAdapter;
                    if (mediaListAdapter != null) {
                        mediaListAdapter.reloadData("bStatusImage");
                    }
                }
                if (string.contains("bStatusVideo")) {
                    statusFragment.videoFragment.needsGroupUpdate = true;
                    statusFragment.videoFragment.updateGroupVisibility();
                    MediaListAdapter mediaListAdapter = statusFragment.videoAdapter;
                    if (mediaListAdapter != null) {
                        mediaListAdapter.reloadData("bStatusVideo");
                    }
                }
                // Posted to the default EventBus after any reloads, whether or not either name
                // matched.
                EventBus.getDefault().post(new StringHolder("updateBStatusFinished"));
                return;
            }
            case 1: {
                if (!(object instanceof Map)) return;
                String string = ((Map)object).get("dataName").toString();
                if (string.contains("savedImage")) {
                    StatusFragment statusFragment = (StatusFragment)this.target;
                    // This only marks a refresh as pending, and only when the adapter exists and
                    // the tab is not visible or is paused; videos get the same test below.
                    if (statusFragment.imageAdapter != null && (!statusFragment.isVisible() || statusFragment.isPaused)) {
                        statusFragment.imageRefreshPending = true;
                    }
                }
                // Example: dataName "savedImage" may set imageRefreshPending and then returns
                // here, leaving video untouched.
                if (!string.contains("savedVideo")) return;
                StatusFragment statusFragment = (StatusFragment)this.target;
                if (statusFragment.videoAdapter == null) return;
                if (statusFragment.isVisible() && !statusFragment.isPaused) return;
                statusFragment.videoRefreshPending = true;
                return;
            }
        }
    }
}
