/*
 * Exercises the ad binder classes in one process. A stub is called directly through
 * IBinder.transact with a hand-built Parcel, and a proxy is pointed at a local Binder that answers
 * like the remote side, so both ends of each interface are checked without a second process. The
 * tests assert which callbacks fire, what transact returns for known and unknown codes, and the
 * values read back from reply parcels.
 */
package ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.*;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzbpq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** The GMA binder stubs and proxies, called with transactions as the SDK's other side sends them. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderStubsTest {

    /** Sends one transaction carrying the interface token and an optional int argument. */
    static boolean transact(IBinder binder, String descriptor, int code, Integer arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first, as Parcel.enforceInterface on the receiving side
        // expects; a wrong descriptor throws instead of dispatching.
        data.writeInterfaceToken(descriptor);
        if (arg != null) data.writeInt(arg);
        // Code 8 carries an AdErrorParcel written with zzavi.zze instead of an int, while code 2
        // carries the int passed as arg.
        if (code == 8) zzavi.zze(data, new AdErrorParcel(2, "no fill", "d"));
        // Rewinding lets the receiver read the token and arguments from the start.
        data.setDataPosition(0);
        boolean handled = binder.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        // readException rethrows any exception the callee wrote into the reply; it is skipped for
        // unhandled codes, whose reply stays empty.
        if (handled) reply.readException();
        return handled;
    }

    // IAdListener: 1 closed, 2 failed to load (code), 3 left application (no callback), 4 loaded,
    // 5 opened, 6 clicked, 7 impression, 8 failed to load (AdErrorParcel), 9 swipe-gesture click.
    @Test
    public void adListenerStubDispatchesEachTransactionToItsCallback() throws Exception {
        List<String> events = new ArrayList<>();
        AdListenerStub stub = new AdListenerStub() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
            public void onAdFailedToShow(AdErrorParcel e) { events.add("failed " + e.code + " " + e.message); }
            public void onAdImpression() { events.add("impression"); }
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdSwipeClicked() { events.add("swipe"); }
            public void onUserEarnedReward() { events.add("reward"); }
        };
        String descriptor = "com.google.android.gms.ads.internal.client.IAdListener";
        for (int code = 1; code <= 9; code++) {
            // All nine codes must be accepted; code 2 carries the int 3, which comes back as
            // "failed 3".
            assertTrue(transact(stub, descriptor, code, code == 2 ? 3 : null));
        }
        // Code 10 lies outside the interface, so transact returns false and adds no event.
        assertFalse(transact(stub, descriptor, 10, null));
        // Nine codes give eight events, because code 3 has no callback. They arrive in code order,
        // and onUserEarnedReward never fires since no code here reaches it.
        assertEquals(Arrays.asList("closed", "failed 3", "loaded", "opened", "clicked", "impression",
                "failed 2 no fill", "swipe"), events);
    }

    @Test
    public void metadataStubHandlesOnlyTransactionOne() throws Exception {
        // A one-element array lets the lambda count calls, since a captured local variable must be
        // effectively final.
        int[] calls = {0};
        AdMetadataListenerStub stub = new AdMetadataListenerStub(() -> calls[0]++);
        String descriptor = "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener";
        assertTrue(transact(stub, descriptor, 1, null));
        assertFalse(transact(stub, descriptor, 2, null));
        // Exactly one call shows that code 1 reached the runnable and code 2 was refused without
        // calling it.
        assertEquals(1, calls[0]);
    }

    @Test
    public void responseInfoReadsBackThroughItsTransactions() throws Exception {
        AdapterResponse loaded = new AdapterResponse("com.x.Adapter", 42);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ResponseInfoStub stub = new ResponseInfoStub() {
            public List getAdapterResponses() { return Collections.singletonList(loaded); }
            public AdapterResponse getLoadedAdapter() { return loaded; }
            public String getMediationAdapterClassName() { return "com.x.Adapter"; }
            public String getMediationAdapterName() { return "x"; }
            public Bundle getResponseExtras() { return extras; }
            public String getResponseId() { return "resp-1"; }
        };
        // A stub passed in comes back as itself, and null gives null.
        assertSame(stub, ResponseInfoStub.asInterface(stub));
        assertNull(ResponseInfoStub.asInterface(null));
        // The anonymous Binder only forwards to the stub and has no local interface attached, so
        // asInterface must build a ResponseInfoProxy, and every getter below makes a full parcel
        // round trip.
        ResponseInfo remote = ResponseInfoStub.asInterface(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        });
        assertTrue(remote instanceof ResponseInfoProxy);
        assertEquals("com.x.Adapter", remote.getMediationAdapterClassName());
        assertEquals("resp-1", remote.getResponseId());
        // The 42 surviving the trip shows the list entries are parcelled with their fields intact.
        assertEquals(42, ((AdapterResponse) remote.getAdapterResponses().get(0)).latencyMillis);
        assertEquals("com.x.Adapter", remote.getLoadedAdapter().adapterClassName);
        assertEquals("v", remote.getResponseExtras().getString("k"));
        assertEquals("x", remote.getMediationAdapterName());
    }

    @Test
    public void liteSdkInfoProxyReadsVersionAndAdapterCreator() throws Exception {
        // creator is written back as a strong binder, and because both sides share the process,
        // assertSame expects the proxy to return that very object.
        zzbpq creator = new zzbpq() { };
        Binder sdk = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface makes the fake side fail if the proxy writes a different token.
                data.enforceInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
                reply.writeNoException();
                // Code 1 answers with a VersionInfo and any other code with the creator binder, so
                // the two proxy calls must use code 1 and some other code respectively.
                if (code == 1) zzavi.zze(reply, new VersionInfo(23, 6, 0));
                else reply.writeStrongBinder(creator);
                return true;
            }
        };
        LiteSdkInfoProxy proxy = new LiteSdkInfoProxy(sdk);
        assertEquals(23, proxy.getLiteSdkVersion().major);
        assertSame(creator, proxy.getAdapterCreator());
    }

    @Test
    public void overlayCreationTaskBuildsTheOverlayForItsActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayCreationTask task = new OverlayCreationTask(new android.support.v4.media.d_2(), activity);
        // The dynamite flag is off, so the broker's local creator makes the overlay.
        assertSame(activity, ((adoverlay.h_2) task.createOverlay()).a);
        // The function given to createRemoteOverlay unwraps its argument, so getting the activity
        // back shows it was passed in wrapped with ObjectWrapper.
        assertSame(activity, task.createRemoteOverlay(w -> ObjectWrapper.unwrap(w)));
        assertNull(task.reportAdOverlay());
    }
}
