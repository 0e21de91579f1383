package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Ad lifecycle callbacks over Binder; a failed load carries an int error code or a
 * parcelled error.
 */
public interface AdListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdFailedToShow(AdErrorParcel AdErrorParcel) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdSwipeClicked() throws RemoteException;

    void onUserEarnedReward() throws RemoteException;
}
