// Stand-in for the mobile ads SDK's request data (shrunk name j5.rn); not the real SDK.
package j5;

import java.util.ArrayList;
import java.util.List;

public class rn {
    public final List<String> testDeviceIds;

    public rn(qn builder) {
        testDeviceIds = new ArrayList<String>(builder.d);
    }
}
