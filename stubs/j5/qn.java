// Stand-in for the mobile ads SDK's request-data builder (shrunk name j5.qn); not the real SDK.
package j5;

import java.util.ArrayList;
import java.util.List;

public class qn {
    // Ids of devices that get test ads.
    public final List<String> d = new ArrayList<String>();
}
