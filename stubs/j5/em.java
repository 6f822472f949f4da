// Stand-in for the mobile ads SDK's app-open ad loader (shrunk name j5.em); not the real SDK.
package j5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import g4.k_2;
import i4.a_2;

public class em {
    private final String adUnitId;
    private al loadOptions;
    private zf loadCallback;

    public em(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void m0(al loadOptions) throws RemoteException {
        this.loadOptions = loadOptions;
    }

    public void J1(zf loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    /**
     * Starts the load. The answer comes later on the main looper through the zf's callback: a
     * missing unit id fails, any other fills.
     */
    public void V(rn request) throws RemoteException {
        final zf callback = loadCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.callback.onAdFailedToLoad(new k_2(k_2.ERROR_CODE_INVALID_REQUEST));
                } else {
                    callback.callback.onAdLoaded(new a_2());
                }
            }
        });
    }
}
