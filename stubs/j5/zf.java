// Stand-in for the mobile ads SDK's app-open load callback wrapper (shrunk name j5.zf); not the real SDK.
package j5;

import i4.a_2;

public class zf {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public zf(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
