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

import t1.g0_2;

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
            // Any mode but 0 and 1 handles purchases for the MainActivity target.
            default: {
                List list = (List)object;
                String string = (String)BillingManager.productIds.get(0);
                for (Purchase purchase : (List<Purchase>)list) {
                    if (!purchase.a().contains(string) || purchase.b() != 1) continue;
                    // With removeAdsEnabled false, a matching purchase changes nothing.
                    if (!BillingManager.removeAdsEnabled) break;
                    MainActivity mainActivity = (MainActivity)this.target;
                    g0_2 bannerAd = mainActivity.bannerAd;
                    if (bannerAd != null) {
                        bannerAd.i();
                        // Clearing the field makes later deliveries skip this block, so the
                        // observer is detached and the view hidden once.
                        mainActivity.bannerAd = null;
                        BillingManager.getInstance(mainActivity.getApplication()).acknowledgedPurchases.g(mainActivity.adStateObserver);
                        mainActivity.findViewById(R.id.remove_ad).setVisibility(8);
                    }
                    break;
                }
                return;
            }
            case 0: {
                StatusFragment statusFragment = (StatusFragment)this.target;
                // hasData hides the loading indicator only on the first delivery after it was set.
                if (statusFragment.hasData) {
                    statusFragment.hasData = false;
                    statusFragment.showLoading(false);
                }
                // Non-Map values are ignored; a Map must carry "dataName", otherwise toString
                // throws NullPointerException.
                if (!(object instanceof Map)) return;
                String string = ((Map)object).get("dataName").toString();
                int n = StatusFragment.DEFAULT_TAB;
                // Both checks use contains, so a name holding both tokens updates images and
                // videos.
                if (string.contains("bStatusImage")) {
                    StatusListFragment statusListFragment = statusFragment.imageFragment;
                    // needsGroupUpdate is set before updateGroupVisibility, which reads it.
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
                // Posted even when neither name matched.
                wc.e_2.b().e(new StringHolder("updateBStatusFinished"));
                return;
            }
            case 1: {
                if (!(object instanceof Map)) return;
                String string = ((Map)object).get("dataName").toString();
                if (string.contains("savedImage")) {
                    StatusFragment statusFragment = (StatusFragment)this.target;
                    // This only marks a refresh as pending, and only when the adapter exists and
                    // w() is false or the fragment is resumed; 341 applies the same test to
                    // videos.
                    if (statusFragment.imageAdapter != null && (!statusFragment.w() || statusFragment.isResumed)) {
                        statusFragment.imageRefreshPending = true;
                    }
                }
                if (!string.contains("savedVideo")) return;
                StatusFragment statusFragment = (StatusFragment)this.target;
                if (statusFragment.videoAdapter == null) return;
                if (statusFragment.w() && !statusFragment.isResumed) return;
                statusFragment.videoRefreshPending = true;
                return;
            }
        }
    }
}
