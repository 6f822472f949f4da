// Stand-in for the mobile ads SDK's banner view (shrunk name g4.h_2); not the real SDK.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads the banner. The answer comes later on the main looper, to the listener set by then:
     * a missing unit id fails, any other fills and takes the ad size.
     */
    public void a(e_2 request) {
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    if (adListener != null) {
                        adListener.c(new k_2(k_2.ERROR_CODE_INVALID_REQUEST));
                    }
                    return;
                }
                if (adSize != null) {
                    float density = getResources().getDisplayMetrics().density;
                    setMinimumWidth((int) (adSize.width * density));
                    setMinimumHeight((int) (adSize.height * density));
                }
                if (adListener != null) {
                    adListener.e();
                }
            }
        });
    }
}
